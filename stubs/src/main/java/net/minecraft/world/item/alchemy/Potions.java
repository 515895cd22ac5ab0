// Stand-in for the game's Potions: the registered potions the mod names.
package net.minecraft.world.item.alchemy;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public class Potions {
    public static final Potion POISON = new Potion("minecraft:poison", new MobEffectInstance(MobEffects.POISON, 900));
}
