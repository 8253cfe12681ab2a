// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.resources;

/**
 * Unlike Minecraft, the constructor accepts invalid characters without throwing.
 */
public record ResourceLocation(String namespace, String path) {
    public static ResourceLocation tryParse(String id) {
        final int colon = id.indexOf(':');
        final String namespace = colon < 1 ? "minecraft" : id.substring(0, colon), path = id.substring(colon + 1);
        return namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9_./-]*") ? new ResourceLocation(namespace, path) : null;
    }

    @Override
    public String toString() { return this.namespace + ":" + this.path; }
}
