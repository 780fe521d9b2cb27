// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.world.food.FoodProperties;

public record Item(String name, FoodProperties m_41473_) {
    public boolean m_41472_() { return m_41473_ != null; }
}
