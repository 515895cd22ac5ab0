/*
 * When eaten and level.f_46443_ is false, it takes every non-empty stack out of both hands of each
 * nearby living entity other than the consumer, players and armor stands. It then plays a sound
 * for player consumers and sends particles through a ServerLevel. The tooltip method adds one blue
 * translated line when the Configuration.ENABLE_FOOD_EFFECT_TOOLTIP setting is on.
 */
package net.jalvefen.lendersdelight.coomon.item;

import java.util.List;

import javax.annotation.Nullable;

import net.jalvefen.lendersdelight.coomon.utility.LEDTextUtils;
import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import vectorwing.farmersdelight.common.Configuration;
import vectorwing.farmersdelight.common.item.ConsumableItem;
import vectorwing.farmersdelight.common.utility.TextUtils;

public class KoboletonPumpkinItem extends ConsumableItem {
    /**
     * Both flags are fixed in the constructor and read only by the tooltip method; with false here
     * and true below, only the custom line is ever added.
     */
    private final boolean hasFoodEffectTooltip;
    private final boolean hasCustomTooltip;

    public KoboletonPumpkinItem(Item.Properties properties) {
        super(properties);
        this.hasFoodEffectTooltip = false;
        this.hasCustomTooltip = true;
    }

    @Override
    public void affectConsumer(ItemStack stack, Level level, LivingEntity consumer) {
        // Returning early when level.f_46443_ is set stops the entity search and the hand changes
        // from running for that level; the ServerLevel check below still guards the particle call
        // on its own.
        if (level.f_46443_) return;

        // 范围内被缴械的生物
        double radius = 12.0;
        // The filter is checked per entity: the consumer, any Player, any ArmorStand and any
        // entity for which m_6084_ returns false are skipped, so eating it never empties a
        // player's hands.
        List<LivingEntity> mobs = level.m_6443_(LivingEntity.class,
                consumer.m_20191_().m_82400_(radius),
                entity -> entity != consumer
                        && !(entity instanceof Player)
                        && entity.m_6084_()
                        && !(entity instanceof ArmorStand)
        );
        for (LivingEntity livingEntity : mobs) {
            // InteractionHand.values() covers each hand, so an entity holding items in both hands
            // loses both.
            for (InteractionHand hand : InteractionHand.values()) {
                ItemStack itemStack = livingEntity.m_21120_(hand);
                if (!itemStack.m_41619_()) {
                    // The old stack is held in itemStack before the hand is set to
                    // ItemStack.f_41583_, so it can still be passed to m_19983_ after the
                    // replacement.
                    livingEntity.m_21008_(hand, ItemStack.f_41583_);
                    livingEntity.m_19983_(itemStack);
                }
            }
        }

        if (consumer instanceof Player player) { // 音效
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_11708_, SoundSource.PLAYERS, 1.2f, 0.8f);
        }
        // The pattern check is needed because m_8767_ is declared on ServerLevel, not Level; the
        // particles are centred 1.0 above the consumer's second coordinate.
        if (level instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123754_,
                    consumer.m_20185_(),
                    consumer.m_20186_() + 1.0,
                    consumer.m_20189_(),
                    20, 1.0, 1.0, 1.0, 0.1
            );
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag isAdvanced) {
        if (Configuration.ENABLE_FOOD_EFFECT_TOOLTIP.get()) {
            if (hasCustomTooltip) {
                // The key is "tooltip." joined with this item's string form, so the translation
                // entry must match whatever that string form is.
                MutableComponent text = LEDTextUtils.getTranslation("tooltip." + this);
                tooltip.add(text.m_130940_(ChatFormatting.BLUE));
            }

            if (hasFoodEffectTooltip) {
                TextUtils.addFoodEffectTooltip(stack, tooltip, 1.0F);
            }
        }
    }
}
