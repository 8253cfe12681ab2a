// Stand-in for Minecraft's RecipeManager.
package net.minecraft.world.item.crafting;

import java.util.HashMap;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class RecipeManager extends HashMap<ResourceLocation, Recipe<?>> {
    public Optional<? extends Recipe<?>> m_44043_(ResourceLocation id) { return Optional.ofNullable(this.get(id)); }
}
