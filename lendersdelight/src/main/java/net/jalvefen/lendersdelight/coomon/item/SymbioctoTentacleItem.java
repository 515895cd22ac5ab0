/*
 * When eaten and level.f_46443_ is false, it finds every Mob within radius 8.0 whose m_5448_() is
 * this exact consumer. For each one it passes null to its target and hurt-record setters, erases
 * three brain memories and, for a NeutralMob, resets its anger state, then switches its aggression
 * flag off. Player consumers also hear a sound. The tooltip adds one blue translated line when the
 * food effect tooltip setting is on.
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
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import vectorwing.farmersdelight.common.Configuration;
import vectorwing.farmersdelight.common.item.ConsumableItem;
import vectorwing.farmersdelight.common.utility.TextUtils;

public class SymbioctoTentacleItem extends ConsumableItem {
    private final boolean hasFoodEffectTooltip;
    private final boolean hasCustomTooltip;

    public SymbioctoTentacleItem(Item.Properties properties) {
        super(properties);
        this.hasFoodEffectTooltip = false;
        this.hasCustomTooltip = true;
    }

    @Override
    public void affectConsumer(ItemStack stack, Level level, LivingEntity consumer) {
        if (level.f_46443_) return;

        // 被清除仇恨的生物
        double radius = 8.0;
        List<Mob> mobs = level.m_6443_(Mob.class,
                consumer.m_20191_().m_82400_(radius),
                entity -> entity.m_5448_() == consumer
        );
        for (Mob mob : mobs) {
            mob.m_6710_(null);
            mob.m_6703_(null);  // 清除最近伤害目标
            mob.m_21335_(null);    // 清除最近攻击目标
            // m_6274_() may return null, so the three memory erases run only when a brain is
            // present; it is called again for each erase rather than stored.
            if (mob.m_6274_() != null) {
                // 清除大脑中的仇恨相关记忆
                mob.m_6274_().m_21936_(MemoryModuleType.f_26372_);
                mob.m_6274_().m_21936_(MemoryModuleType.f_26334_);
                mob.m_6274_().m_21936_(MemoryModuleType.f_26381_);
            }
            // Only NeutralMob types get these extra calls: m_6925_ receives null, and m_21662_
            // runs after it.
            if (mob instanceof NeutralMob neutralMob) {
                neutralMob.m_6925_(null);
                neutralMob.m_21662_();
            }
            // This runs once per matched mob, after the target, hurt-record and memory resets
            // above.
            mob.m_21561_(false);  // 关闭攻击性
        }

        if (consumer instanceof Player player) { // 音效
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_12441_, SoundSource.PLAYERS, 1.0f, 1.0f);
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag isAdvanced) {
        if (Configuration.ENABLE_FOOD_EFFECT_TOOLTIP.get()) {
            if (hasCustomTooltip) {
                MutableComponent text = LEDTextUtils.getTranslation("tooltip." + this);
                tooltip.add(text.m_130940_(ChatFormatting.BLUE));
            }

            if (hasFoodEffectTooltip) {
                TextUtils.addFoodEffectTooltip(stack, tooltip, 1.0F);
            }
        }
    }
}
