// Stand-in for Minecraft's FoodProperties.
package net.minecraft.world.food;

import java.util.List;

import com.mojang.datafixers.util.Pair;

import net.minecraft.world.effect.MobEffectInstance;

public record FoodProperties(int m_38744_, float m_38745_, boolean m_38747_, List<Pair<MobEffectInstance, Float>> m_38749_) {
}
