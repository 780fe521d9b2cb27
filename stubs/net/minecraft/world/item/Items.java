// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import java.util.List;

import com.mojang.datafixers.util.Pair;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.food.FoodProperties;

public class Items {
    private static final FoodProperties STEW = new FoodProperties(6, 0.6F, false, List.of());
    public static final Item AIR = new Item("Air", null), STICK = new Item("Stick", null), f_42455_ = new Item("Milk Bucket", null),
            f_42399_ = new Item("Bowl", null), f_42446_ = new Item("Bucket", null),
            BREAD = new Item("Bread", new FoodProperties(5, 0.6F, false, List.of())),
            ROTTEN_FLESH = new Item("Rotten Flesh", new FoodProperties(4, 0.1F, false,
                    List.of(new Pair<>(new MobEffectInstance(MobEffect.HUNGER, 600), 0.8F)))),
            f_42400_ = new Item("Mushroom Stew", STEW), f_42734_ = new Item("Beetroot Soup", STEW),
            f_42699_ = new Item("Rabbit Stew", new FoodProperties(10, 0.6F, false, List.of())),
            f_42718_ = new Item("Suspicious Stew", new FoodProperties(6, 0.6F, true, List.of()));
}
