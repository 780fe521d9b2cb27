// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.Map;

import net.minecraft.world.effect.MobEffect;

public record Registry<T>(Map<Integer, T> byId) {
    public static final Registry<MobEffect> f_122823_ = new Registry<>(Map.of(16, MobEffect.NIGHT_VISION, 17, MobEffect.HUNGER));

    public T m_7942_(int id) { return byId.get(id); }
}
