// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public record Inventory(List<ItemStack> items) {
    /**
     * Adds the stack without merging it into matching stacks, unlike Minecraft.
     */
    public boolean m_36054_(ItemStack stack) { return items.size() < 36 && items.add(stack); }
}
