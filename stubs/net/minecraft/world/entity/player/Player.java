// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    public final Level f_19853_;
    public final String name;
    public boolean alive = true, spectator, creative;
    public double x, y, z;
    public final FoodData food = new FoodData();
    public final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    public final Inventory inventory = new Inventory(new ArrayList<>());
    private final Random random = new Random();

    public Player(Level level, String name) {
        f_19853_ = level;
        this.name = name;
    }

    public UUID m_142081_() { return UUID.nameUUIDFromBytes(name.getBytes()); }
    public Component m_7755_() { return new TextComponent(name); }
    public boolean m_6084_() { return alive; }
    public boolean m_5833_() { return spectator; }
    public boolean m_7500_() { return creative; }
    public FoodData m_36324_() { return food; }
    public Random m_21187_() { return random; }
    public Inventory m_150109_() { return inventory; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void m_21008_(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
    public void m_21011_(InteractionHand hand, boolean updateSelf) { f_19853_.show(name + " swings"); }

    /**
     * Always replaces any instance of the same effect and returns true, whereas Minecraft keeps
     * the stronger or longer effect and can refuse one.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.effect(), effect);
        return true;
    }

    public boolean m_21219_() {
        boolean had = !effects.isEmpty();
        effects.clear();
        return had;
    }

    public void m_5496_(String sound, float volume, float pitch) {
        f_19853_.show("sound " + sound + " from " + name);
    }

    /**
     * Only logs the drop, whereas Minecraft spawns an item entity.
     */
    public void m_36176_(ItemStack stack, boolean throwRandomly) {
        f_19853_.show(name + " drops " + stack);
    }
}
