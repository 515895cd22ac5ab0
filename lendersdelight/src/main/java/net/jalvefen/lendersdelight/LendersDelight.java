/*
 * Mod entry point. Its constructor registers the deferred items, the common config and the server
 * config under the file name lendersdelight-server.toml. It then hooks datapack pack finders,
 * creative tab filling and capability registration onto the mod event bus. PlayerStatEvents reads
 * that server file by the same name on login, so the two names must stay identical.
 */
package net.jalvefen.lendersdelight;

import net.jalvefen.lendersdelight.compatibility.CompatCreativeTabs;
import net.jalvefen.lendersdelight.compatibility.CompatDatapacks;
import net.jalvefen.lendersdelight.coomon.stat.IPlayerStat;
import net.jalvefen.lendersdelight.registry.item.ModItems;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.neoforged.bus.api.IEventBus;

@Mod(LendersDelight.MODID)
public class LendersDelight {
    public static final String MODID = "lendersdelight";

    public LendersDelight() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.ITEMS.register(modEventBus);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, ServerConfig.SPEC, "lendersdelight-server.toml");
        modEventBus.addListener(CompatDatapacks::onAddPackFinders);
        modEventBus.addListener(this::addCreative);
        modEventBus.addListener(this::registerCapabilities);
    }

    /**
     * Every item goes into the food-and-drinks tab unless the cataclysm_delicacies versions are preferred.
     */
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Only the food-and-drinks tab is touched. Every registered entry is handed to the accept
        // method of a CompatCreativeTabs built for cataclysm_delicacies.
        if (event.getTabKey() == CreativeModeTabs.FOOD_AND_DRINKS) {
            CompatCreativeTabs compatCreativeTabs = new CompatCreativeTabs(event, "cataclysm_delicacies");
            ModItems.ITEMS.getEntries().forEach(compatCreativeTabs::accept);
        }
    }

    private void registerCapabilities(RegisterCapabilitiesEvent event) {
        // Registering IPlayerStat here is what lets PlayerStatProvider.PLAYER_STAT resolve to a
        // usable capability.
        event.register(IPlayerStat.class);
    }
}
