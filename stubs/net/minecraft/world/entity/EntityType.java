// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public record EntityType<T>(ResourceLocation id) {
    /**
     * Path slashes stay, unlike Minecraft.
     */
    public Component m_20676_() { return Component.m_237110_("entity." + this.id.namespace() + "." + this.id.path()); }
}
