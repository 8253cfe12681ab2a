// Stand-in for the game's client main: a level with three recipes, then each quest file through Heracles' client.
package net.minecraft.client.main;

import earth.terrarium.heracles.api.quests.Quest;
import earth.terrarium.heracles.api.quests.QuestSettings;
import earth.terrarium.heracles.client.handlers.ClientQuestNetworking;
import earth.terrarium.heracles.client.screens.quest.QuestScreen;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;

public final class Main {
    /**
     * Unlike Minecraft's Main, which reads launch options and starts the game client, this main
     * only renders the quest files named in its arguments.
     */
    public static void main(String[] args) throws Exception {
        // Without a first --mouse X,Y the mouse is outside the screen.
        final boolean moused = args.length > 1 && args[0].equals("--mouse");
        final String[] mouse = moused ? args[1].split(",") : new String[] {"-1", "-1"};
        Minecraft.m_91087_().f_91073_ = new ClientLevel(recipes());
        for (final String file : Arrays.copyOfRange(args, moused ? 2 : 0, args.length)) {
            final String id = Path.of(file).getFileName().toString().replaceFirst("\\.[^.]*$", "");
            final Quest quest = new Quest(QuestSettings.createDefault(), Files.readString(Path.of(file)));
            System.out.println(id + " default progress: " + progress(quest));
            final QuestScreen screen = new QuestScreen(ClientQuestNetworking.add(id, quest));
            System.out.println(id + " progress: " + progress(quest));
            screen.updateProgress();
            screen.render(new GuiGraphics(), Integer.parseInt(mouse[0]), Integer.parseInt(mouse[1]), 0);
        }
    }

    private static String progress(Quest quest) { return quest.settings().individualProgress() ? "individual" : "shared"; }

    public static RecipeManager recipes() {
        final Ingredient planks = new Ingredient(stack("oak_planks", 1)), none = new Ingredient();
        final RecipeManager recipes = new RecipeManager();
        recipes.put(id("torch"), new Crafting(new NonNullList<>(new Ingredient(stack("coal", 1), stack("charcoal", 1)), new Ingredient(stack("stick", 1))), stack("torch", 4)));
        recipes.put(id("crafting_table"), new Crafting(new NonNullList<>(planks, planks, planks, planks), stack("crafting_table", 1)));
        recipes.put(id("chest"), new Crafting(new NonNullList<>(planks, planks, planks, planks, none, planks, planks, planks, planks), stack("chest", 1)));
        return recipes;
    }

    private static ResourceLocation id(String path) { return new ResourceLocation("minecraft", path); }
    private static ItemStack stack(String item, int count) { return new ItemStack(new Item(id(item)), count); }

    private record Crafting(NonNullList<Ingredient> m_7527_, ItemStack result) implements Recipe<Object> {
        @Override
        public ItemStack m_8043_(RegistryAccess registryAccess) { return this.result; }
    }
}
