/*
 * Declares the client key mapping for the stat screen and registers it on the mod bus during key
 * mapping registration. ClientEvents then polls OPEN_STAT every tick.
 */
package net.jalvefen.lendersdelight.client;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lendersdelight", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientKeyBind {
    /**
     * Opens the stat screen, K by default.
     */
    public static final KeyMapping OPEN_STAT = new KeyMapping("key.lendersdelight.open_stat", 75, "key.categories.lendersdelight");

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(OPEN_STAT);
    }
}
