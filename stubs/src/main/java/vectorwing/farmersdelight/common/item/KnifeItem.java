// Stand-in for the cooking mod's KnifeItem: a cutting tool made of a tier.
package vectorwing.farmersdelight.common.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;

public class KnifeItem extends Item {
    public KnifeItem(Tier tier, Properties properties) {
        // The tier is ignored; the cooking mod's knife uses it.
        super(properties);
    }
}
