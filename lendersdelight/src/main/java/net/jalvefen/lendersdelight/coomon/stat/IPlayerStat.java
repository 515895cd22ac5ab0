/*
 * Contract of the per-player store: a float value per StatType and an integer use count per food
 * id. Its map getters are what the provider serializes and sends to clients.
 */
package net.jalvefen.lendersdelight.coomon.stat;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * A player's permanent stat values and the number of times each food gave stats.
 */
public interface IPlayerStat {
    float getStat(StatType statType);

    void setStat(StatType statType, float value);

    void addStat(StatType statType, float value);

    /**
     * A consumed mark is one food use, so ONCE and CAPPED share the same counts.
     */
    boolean hasConsumed(ResourceLocation food);

    void markConsumed(ResourceLocation food);

    int getFoodUse(ResourceLocation food);

    void setFoodUse(ResourceLocation food, int use);

    void setFoodUses(Map<ResourceLocation, Integer> foodUses);

    Map<StatType, Float> getStats();

    Map<ResourceLocation, Integer> getFoodUses();
}
