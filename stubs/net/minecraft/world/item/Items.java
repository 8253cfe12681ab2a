// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public final class Items {
    public static final Item f_41852_ = new Item(new ResourceLocation("minecraft", "air"));
}
