/*
 * Defines a knife item, built on the inherited KnifeItem behaviour, whose stacks never take
 * durability damage.
 */
package net.jalvefen.lendersdelight.registry.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;

import vectorwing.farmersdelight.common.item.KnifeItem;

public class AbyssalKnife extends KnifeItem {

    public AbyssalKnife(Tier pTier, Item.Properties pProperties) {
        super(pTier, pProperties);
    }

    @Override
    public boolean isDamageable(ItemStack stack) {
        // Returning false for every stack tells the game to skip wear, so the knife never breaks
        // from use.
        return false;
    }
}
