// Stand-in for Minecraft's ClientPacketListener.
package net.minecraft.client.multiplayer;

import net.minecraft.core.RegistryAccess;

public class ClientPacketListener {
    /**
     * Always one fixed registry, unlike Minecraft's connection-supplied one.
     */
    public RegistryAccess.Frozen m_105152_() { return RegistryAccess.f_243945_; }
}
