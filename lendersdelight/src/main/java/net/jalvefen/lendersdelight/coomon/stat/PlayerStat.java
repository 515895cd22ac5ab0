/*
 * In-memory store behind the capability. It holds an EnumMap of stat values and a HashMap of food
 * use counts, where anything missing reads as 0. Counts are kept strictly positive, so hasConsumed
 * is just a positive count. Both map getters return new maps, which callers can change without
 * affecting the store.
 */
package net.jalvefen.lendersdelight.coomon.stat;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class PlayerStat implements IPlayerStat {
    private final Map<StatType, Float> stats = new EnumMap<>(StatType.class);
    private final Map<ResourceLocation, Integer> foodUses = new HashMap<>();

    @Override
    public float getStat(StatType statType) {
        return stats.getOrDefault(statType, 0F);
    }

    @Override
    public void setStat(StatType statType, float value) {
        stats.put(statType, value);
    }

    @Override
    public void addStat(StatType statType, float value) {
        // Adds onto the current value, e.g. 2.5 plus 1.5 stores 4.0. An unset stat starts from 0,
        // and nothing here clamps negative results.
        setStat(statType, getStat(statType) + value);
    }

    @Override
    public boolean hasConsumed(ResourceLocation food) {
        return getFoodUse(food) > 0;
    }

    @Override
    public void markConsumed(ResourceLocation food) {
        setFoodUse(food, getFoodUse(food) + 1);
    }

    @Override
    public int getFoodUse(ResourceLocation food) {
        return foodUses.getOrDefault(food, 0);
    }

    @Override
    public void setFoodUse(ResourceLocation food, int use) {
        // A count of zero or less is the same as no entry.
        if (use > 0) {
            foodUses.put(food, use);
        } else {
            foodUses.remove(food);
        }
    }

    @Override
    public void setFoodUses(Map<ResourceLocation, Integer> uses) {
        // Clearing first drops foods missing from the argument. Entries of 0 or less are then
        // discarded by setFoodUse.
        foodUses.clear();
        uses.forEach(this::setFoodUse);
    }

    @Override
    public Map<StatType, Float> getStats() {
        return new EnumMap<>(stats);
    }

    @Override
    public Map<ResourceLocation, Integer> getFoodUses() {
        return new HashMap<>(foodUses);
    }
}
