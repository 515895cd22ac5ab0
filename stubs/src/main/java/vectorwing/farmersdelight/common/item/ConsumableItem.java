// Stand-in for the cooking mod's ConsumableItem: a food that runs affectConsumer on the server when eaten, and
// may list its effects in its tooltip.
package vectorwing.farmersdelight.common.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import vectorwing.farmersdelight.common.Configuration;
import vectorwing.farmersdelight.common.utility.TextUtils;

public class ConsumableItem extends Item {
    private final boolean hasFoodEffectTooltip;

    public ConsumableItem(Properties properties) {
        this(properties, false);
    }

    public ConsumableItem(Properties properties, boolean hasFoodEffectTooltip) {
        super(properties);
        this.hasFoodEffectTooltip = hasFoodEffectTooltip;
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity consumer) {
        if (!level.f_46443_) {
            affectConsumer(stack, level, consumer);
        }
        // No container item is given back, unlike the cooking mod's, which returns the crafting
        // remainder, such as a bowl.
        return super.finishUsingItem(stack, level, consumer);
    }

    public void affectConsumer(ItemStack stack, Level level, LivingEntity consumer) {
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        if (Configuration.ENABLE_FOOD_EFFECT_TOOLTIP.get() && hasFoodEffectTooltip) {
            TextUtils.addFoodEffectTooltip(stack, tooltip, 1.0F);
        }
    }
}
