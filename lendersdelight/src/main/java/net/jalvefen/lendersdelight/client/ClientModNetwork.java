/*
 * Registers, only on the client, handlers for three server-to-client payloads: stat updates, stat
 * definitions and synced server config, each read by its packet's stream codec.
 */
package net.jalvefen.lendersdelight.client;

import net.jalvefen.lendersdelight.coomon.stat.ServerConfigPacket;
import net.jalvefen.lendersdelight.coomon.stat.StatDefinitionPacket;
import net.jalvefen.lendersdelight.coomon.stat.StatSyncPacket;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.ConfigSync;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Dist.CLIENT keeps a dedicated server from loading this subscriber.
 */
@EventBusSubscriber(modid = "lendersdelight", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModNetwork {
    @SubscribeEvent
    public static void onPayloadRegister(RegisterPayloadHandlersEvent event) {
        final PayloadRegistrar registrar = event.registrar("3.0");
        // Handled directly, so any move onto the main thread is left to ClientStatSyncHandler.
        registrar.playToClient(StatSyncPacket.TYPE, StatSyncPacket.STREAM_CODEC, ClientStatSyncHandler::handle);
        // enqueueWork runs handle on the main client thread, not the network thread.
        registrar.playToClient(StatDefinitionPacket.TYPE, StatDefinitionPacket.STREAM_CODEC, (packet, ctx) -> ctx.enqueueWork(packet::handle));
        // The received bytes are applied as the synced contents of lendersdelight-server.toml.
        registrar.playToClient(ServerConfigPacket.TYPE, ServerConfigPacket.STREAM_CODEC, (packet, ctx) -> ctx.enqueueWork(() -> ConfigSync.receiveSyncedConfig(packet.bytes(), "lendersdelight-server.toml")));
    }
}
