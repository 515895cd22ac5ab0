// Stand-in for the game's Potion: a set of effects under the id it is registered by (see Potions).
package net.minecraft.world.item.alchemy;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;

public class Potion {
    private final String id;
    private final List<MobEffectInstance> effects;

    public Potion(String id, MobEffectInstance... effects) {
        this.id = id;
        this.effects = List.of(effects);
    }

    @Override
    public String toString() {
        return id + " " + effects;
    }
}
