/*
 * Wraps a creative-tab contents event for one compat mod id; items passed to accept are added to
 * the tab only when CompatManager.isPrefer returns false for that mod.
 */
package net.jalvefen.lendersdelight.compatibility;

import net.minecraft.world.item.Item;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.registries.RegistryObject;

public class CompatCreativeTabs {
    private final BuildCreativeModeTabContentsEvent buildCreativeModeTabContentsEvent;
    private final String modId;

    public CompatCreativeTabs(BuildCreativeModeTabContentsEvent buildCreativeModeTabContentsEvent, String modId) {
        this.buildCreativeModeTabContentsEvent = buildCreativeModeTabContentsEvent;
        this.modId = modId;
    }

    public void accept(RegistryObject<Item> itemRegistryObject) {
        if (!CompatManager.isPrefer(modId)) {
            buildCreativeModeTabContentsEvent.accept(itemRegistryObject);
        }
    }
}
