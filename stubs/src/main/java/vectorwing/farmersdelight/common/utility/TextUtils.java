// Stand-in for the cooking mod's TextUtils: one tooltip line per food effect, with its duration.
package vectorwing.farmersdelight.common.utility;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;

public class TextUtils {
    public static void addFoodEffectTooltip(ItemStack stack, List<Component> tooltip, float durationFactor) {
        FoodProperties food = stack.m_41720_().getFoodProperties();
        if (food == null) return;
        for (Supplier<MobEffectInstance> supplier : food.effects()) {
            MobEffectInstance effect = supplier.get();
            int seconds = (int) (effect.getDuration() * durationFactor / 20);
            // Only poison turns red and levels are left out; the cooking mod colours by effect
            // category and shows levels.
            tooltip.add(Component.m_237115_(effect.getEffect().getDescriptionId())
                    .m_7220_(Component.m_237113_(String.format(" (%d:%02d)", seconds / 60, seconds % 60)))
                    .m_130940_(effect.getEffect() == MobEffects.POISON ? ChatFormatting.RED : ChatFormatting.BLUE));
        }
    }
}
