// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

public class SoundEvents {
    public static final String f_12321_ = "entity.player.burp", f_11911_ = "entity.generic.drink";
}
