// Stand-in for the game's FoodProperties: nutrition, saturation and the effects a food gives.
package net.minecraft.world.food;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffectInstance;

public record FoodProperties(int nutrition, float saturationModifier, List<Supplier<MobEffectInstance>> effects) {
    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private final List<Supplier<MobEffectInstance>> effects = new ArrayList<>();

        public Builder nutrition(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        public Builder saturationModifier(float saturationModifier) {
            this.saturationModifier = saturationModifier;
            return this;
        }

        public Builder effect(Supplier<MobEffectInstance> effect, float probability) {
            effects.add(effect);
            return this;
        }

        public Builder fast() {
            return this;
        }

        public FoodProperties build() {
            return new FoodProperties(nutrition, saturationModifier, List.copyOf(effects));
        }
    }
}
