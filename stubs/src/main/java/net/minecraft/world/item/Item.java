// Stand-in for the game's Item: an item type, edible when it has food properties.
package net.minecraft.world.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    private final FoodProperties food;

    public Item(Properties properties) {
        this.food = properties.food;
    }

    @Nullable
    public FoodProperties getFoodProperties() {
        return food;
    }

    public ItemStack m_7968_() {
        return new ItemStack(this);
    }

    public String getDescriptionId() {
        return "item." + ForgeRegistries.ITEMS.getKey(this).toString().replace(':', '.');
    }

    /** Eating: the consumer takes the food and its effects, and one item is used up. */
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity consumer) {
        return food == null ? stack : consumer.eat(level, stack);
    }

    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    public boolean isDamageable(ItemStack stack) {
        // Always false here, where the game's answer depends on the item's maximum damage.
        return false;
    }

    @Override
    public String toString() {
        return ForgeRegistries.ITEMS.getKey(this).m_135815_();
    }

    /**
     * Holds only food here, unlike the game's, which also sets stack size and durability.
     */
    public static class Properties {
        private FoodProperties food;

        public Properties m_41489_(FoodProperties food) {
            this.food = food;
            return this;
        }
    }
}
