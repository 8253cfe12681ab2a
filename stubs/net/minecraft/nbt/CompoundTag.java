// Stand-in for Minecraft's CompoundTag: SNBT text, not parsed.
package net.minecraft.nbt;

public record CompoundTag(String snbt) {
    @Override
    public String toString() { return this.snbt; }
}
