// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class ItemStack {
    private final Item item;
    private final int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item, int count) {
        this.item = (Item) item;
        this.count = count;
    }

    public int count() { return this.count; }
    public void m_41751_(CompoundTag tag) { this.tag = tag; }
    /**
     * Unlike Minecraft, a custom name in the tag is ignored.
     */
    public Component m_41786_() { return Component.m_237110_("item." + this.item.id().namespace() + "." + this.item.id().path()); }
    public boolean m_41619_() { return this.item.equals(Items.f_41852_) || this.count < 1; }

    @Override
    public String toString() { return this.item.id() + " x" + this.count + (this.tag == null ? "" : " " + this.tag); }
}
