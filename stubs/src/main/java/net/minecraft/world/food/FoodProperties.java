// Stand-in for the game's FoodProperties: nutrition and the effects a food gives.
package net.minecraft.world.food;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffectInstance;

public record FoodProperties(int nutrition, List<Supplier<MobEffectInstance>> effects) {
    public static class Builder {
        private int nutrition;
        private final List<Supplier<MobEffectInstance>> effects = new ArrayList<>();

        public Builder nutrition(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        /**
         * Ignored here, as are the chance in effect and the flag in fast; the game's builder keeps
         * all three.
         */
        public Builder saturationModifier(float saturationModifier) {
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
            return new FoodProperties(nutrition, List.copyOf(effects));
        }
    }
}
