/*
 * When eaten and level.f_46443_ is false, it spawns one AreaEffectCloud at the consumer's
 * position. It sets the cloud's radius, duration value, base potion, owner and an extra effect,
 * adds it to the level, and plays a sound for player consumers. The tooltip adds one red
 * translated line, instead of the blue used by the sibling items, when the food effect tooltip
 * setting is on.
 */
package net.jalvefen.lendersdelight.coomon.item;

import java.util.List;

import javax.annotation.Nullable;

import net.jalvefen.lendersdelight.coomon.utility.LEDTextUtils;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;

import vectorwing.farmersdelight.common.Configuration;
import vectorwing.farmersdelight.common.item.ConsumableItem;
import vectorwing.farmersdelight.common.utility.TextUtils;

public class UrchinkinPumpkinItem extends ConsumableItem {
    private final boolean hasFoodEffectTooltip;
    private final boolean hasCustomTooltip;

    public UrchinkinPumpkinItem(Item.Properties properties) {
        super(properties);
        this.hasFoodEffectTooltip = false;
        this.hasCustomTooltip = true;
    }

    @Override
    public void affectConsumer(ItemStack stack, Level level, LivingEntity consumer) {
        if (level.f_46443_) return;

        // The cloud is built at the consumer's three coordinates and is fully configured before
        // m_7967_ hands it to the level.
        AreaEffectCloud cloud = new AreaEffectCloud(level, consumer.m_20185_(), consumer.m_20186_(), consumer.m_20189_());
        cloud.m_19712_(4.0F); // 范围半径
        // The 200 passed to m_19734_ is the same value given as the second argument of the extra
        // effect instance below.
        cloud.m_19734_(200);
        // A registered potion, so a saved cloud can name it: Poison at the base level.
        cloud.m_19722_(Potions.POISON);
        cloud.m_19718_(consumer); // 释放者为使用者
        // The anonymous subclass makes equals return false for every argument, itself included, so
        // no equality check ever matches this instance; hashCode stays inherited.
        cloud.m_19716_(new MobEffectInstance(MobEffects.f_19614_, 200) {
            @Override
            public boolean equals(Object obj) {
                return false; // 始终视为与其他效果实例不同
            }
        });
        level.m_7967_(cloud);

        if (consumer instanceof Player player) { // 音效
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_12291_, SoundSource.PLAYERS, 1.0f, 1.0f);
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag isAdvanced) {
        if (Configuration.ENABLE_FOOD_EFFECT_TOOLTIP.get()) {
            if (hasCustomTooltip) {
                MutableComponent text = LEDTextUtils.getTranslation("tooltip." + this);
                tooltip.add(text.m_130940_(ChatFormatting.RED));
            }

            if (hasFoodEffectTooltip) {
                TextUtils.addFoodEffectTooltip(stack, tooltip, 1.0F);
            }
        }
    }
}
