// Stand-in for Minecraft's RegistryAccess.
package net.minecraft.core;

public interface RegistryAccess {
    Frozen f_243945_ = new Frozen() {
    };

    interface Frozen extends RegistryAccess {
    }
}
