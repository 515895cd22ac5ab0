/*
 * Consumable item type that adds nothing to ConsumableItem and passes its properties and
 * effect-tooltip flag straight to the parent constructor.
 */
package net.jalvefen.lendersdelight.coomon.stat;

import net.minecraft.world.item.Item;

import vectorwing.farmersdelight.common.item.ConsumableItem;

public class StatConsumableItem extends ConsumableItem {

    public StatConsumableItem(Item.Properties properties, boolean hasEffectTooltip) {
        super(properties, hasEffectTooltip);
    }

}
