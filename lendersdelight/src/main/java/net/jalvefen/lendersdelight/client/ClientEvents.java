/*
 * Client-only game-bus handlers. At the end of each client tick, each time OPEN_STAT's check
 * reports true, a new PlayerStatScreen is opened if the local player exists. On logout, the stat
 * definitions synced from the server are cleared.
 */
package net.jalvefen.lendersdelight.client;

import net.jalvefen.lendersdelight.client.gui.PlayerStatScreen;
import net.jalvefen.lendersdelight.coomon.stat.StatReloadListener;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lendersdelight", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientEvents {

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Handling only the END phase keeps the key check to once per tick instead of twice.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft minecraft = Minecraft.m_91087_();
        while (ClientKeyBind.OPEN_STAT.m_90859_()) {
            // Without the LocalPlayer field, which ClientStatTooltipHelper reads the same way, no
            // screen is opened.
            if (minecraft.f_91074_ != null) {
                minecraft.m_91152_(new PlayerStatScreen());
            }
        }
    }

    /**
     * Definitions received from one server must not show on the next.
     */
    @SubscribeEvent
    public static void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
        StatReloadListener.clearClient();
    }
}
