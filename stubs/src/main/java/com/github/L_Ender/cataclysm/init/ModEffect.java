// Stand-in for the boss mod's ModEffect: the three effects the foods give.
package com.github.L_Ender.cataclysm.init;

import net.minecraft.world.effect.MobEffect;

public class ModEffect {
    public static final MobEffect EFFECTBLESSING_OF_AMETHYST = new MobEffect("cataclysm:blessing_of_amethyst");
    public static final MobEffect EFFECTGHOST_FORM = new MobEffect("cataclysm:ghost_form");
    public static final MobEffect EFFECTMONSTROUS = new MobEffect("cataclysm:monstrous");
}
