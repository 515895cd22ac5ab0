// Stand-in for the game's LivingEntity: attributes, two hands, effects, health and the last attacker.
package net.minecraft.world.entity;

import gamehost.Out;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private LivingEntity lastHurtByMob;
    private Entity lastHurtMob;

    protected LivingEntity(Level level, String name, double x, double y, double z) {
        super(level, name, x, y, z);
    }

    protected void addAttribute(Attribute attribute, double baseValue) {
        attributes.put(attribute, new AttributeInstance(attribute, baseValue));
    }

    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public Map<Attribute, AttributeInstance> getAttributes() {
        return attributes;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.f_41583_);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    public void m_6703_(@Nullable LivingEntity entity) {
        lastHurtByMob = entity;
    }

    public void m_21335_(@Nullable Entity entity) {
        lastHurtMob = entity;
    }

    public boolean m_7292_(MobEffectInstance effect) {
        Out.line(getName() + " gains effect " + effect);
        return true;
    }

    /** Applies a food's effects and uses up one of the stack. */
    public ItemStack eat(Level level, ItemStack stack) {
        FoodProperties food = stack.m_41720_().getFoodProperties();
        if (!level.f_46443_) {
            // Every listed effect is given here, without the chance roll the game makes for each.
            food.effects().forEach(effect -> m_7292_(effect.get()));
        }
        // One item is always used up here, where the game spares players in creative mode.
        stack.m_41774_(1);
        return stack;
    }

    @Override
    public String toString() {
        return super.toString() + ", holding " + m_21120_(InteractionHand.MAIN_HAND) + " / " + m_21120_(InteractionHand.OFF_HAND)
                + (lastHurtByMob != null || lastHurtMob != null ? ", last fight " + (lastHurtByMob != null ? lastHurtByMob.getName() : "-") + " / " + (lastHurtMob != null ? lastHurtMob.getName() : "-") : "");
    }
}
