// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR);
    private final Item item;
    public int count = 1;
    public String customName;
    public CompoundTag tag;

    public ItemStack(Item item) { this.item = item; }

    public boolean m_41619_() { return item == Items.AIR || count <= 0; }
    public Item m_41720_() { return item; }
    public void m_41774_(int amount) { count -= amount; }
    public boolean m_150930_(Item other) { return item == other; }
    public Component m_41786_() { return new TextComponent(customName != null ? customName : item.name()); }
    public CompoundTag m_41783_() { return tag; }
    /**
     * Prints the display name, or "nothing" when empty, whereas Minecraft prints the count and the
     * item id.
     */
    public String toString() { return m_41619_() ? "nothing" : count + " " + m_41786_().getString(); }
}
