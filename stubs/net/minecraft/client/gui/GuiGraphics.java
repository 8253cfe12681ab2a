// Stand-in for Minecraft's GuiGraphics: prints each draw, placed through the pose stack.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() { return this.pose; }

    public void draw(String what, float x, float y, float width, float height) {
        final float[] box = this.pose.apply(x, y, width, height);
        // Only prints the draw; Minecraft's GuiGraphics renders to the screen.
        System.out.printf("%s at %d,%d size %dx%d%n", what, Math.round(box[0]), Math.round(box[1]), Math.round(box[2]), Math.round(box[3]));
    }

    public void m_280653_(Font font, Component text, int x, int y, int color) {
        final int width = font.m_92852_(text);
        this.draw(String.format("centred text \"%s\" %08x", text.getString(), color), x - width / 2, y, width, font.f_92710_);
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        final int width = font.m_92852_(text);
        this.draw(String.format("text \"%s\" %08x%s", text.getString(), color, shadow ? " shadow" : ""), x, y, width, font.f_92710_);
        return x + width;
    }

    public void m_280480_(ItemStack stack, int x, int y) { this.draw("item " + stack, x, y, 16, 16); }
    public void m_280203_(ItemStack stack, int x, int y) { this.m_280480_(stack, x, y); }

    public void m_280370_(Font font, ItemStack stack, int x, int y) {
        if (stack.count() > 1) {
            this.draw("count " + stack.count(), x, y, 16, 16);
        }
    }
}
