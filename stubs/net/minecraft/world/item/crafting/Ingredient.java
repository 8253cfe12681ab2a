// Stand-in for Minecraft's Ingredient.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public class Ingredient {
    private final ItemStack[] choices;

    public Ingredient(ItemStack... choices) { this.choices = choices; }

    public boolean m_43947_() { return this.choices.length == 0; }
    public ItemStack[] m_43908_() { return this.choices.clone(); }
}
