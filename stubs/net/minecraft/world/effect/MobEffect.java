// Stand-in for Minecraft's MobEffect.
package net.minecraft.world.effect;

public record MobEffect(String name) {
    public static final MobEffect NIGHT_VISION = new MobEffect("night_vision"), HUNGER = new MobEffect("hunger");
}
