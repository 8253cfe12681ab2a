// Stand-in for Resourceful Lib's ScreenUtils.
package com.teamresourceful.resourcefullib.client.utils;

import net.minecraft.world.item.ItemStack;

public final class ScreenUtils {
    public static void setTooltip(ItemStack stack) {
        // Prints the name, showing no tooltip.
        System.out.println("tooltip \"" + stack.m_41786_().getString() + "\"");
    }
}
