// Stand-in for the game's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11708_ = new SoundEvent("f_11708_");
    public static final SoundEvent f_12441_ = new SoundEvent("f_12441_");
    public static final SoundEvent f_12291_ = new SoundEvent("f_12291_");
}
