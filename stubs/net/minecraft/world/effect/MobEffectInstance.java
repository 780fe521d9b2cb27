// Stand-in for Minecraft's MobEffectInstance.
package net.minecraft.world.effect;

public record MobEffectInstance(MobEffect effect, int duration) {
    public MobEffectInstance(MobEffectInstance other) { this(other.effect, other.duration); }
}
