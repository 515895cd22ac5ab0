/*
 * Registers the three stat payloads as client-bound when the mod event bus fires
 * RegisterPayloadHandlersEvent, only on a dedicated server. The server can then encode and send
 * them with their stream codecs, as the send helpers require.
 */
package net.jalvefen.lendersdelight.server;

import net.jalvefen.lendersdelight.coomon.stat.ServerConfigPacket;
import net.jalvefen.lendersdelight.coomon.stat.StatDefinitionPacket;
import net.jalvefen.lendersdelight.coomon.stat.StatSyncPacket;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = "lendersdelight", value = Dist.DEDICATED_SERVER, bus = EventBusSubscriber.Bus.MOD)
public class ServerModNetwork {

    @SubscribeEvent
    public static void onPayloadRegister(RegisterPayloadHandlersEvent event) {
        // Client-bound packets; the dedicated server only registers them and never handles them.
        PayloadRegistrar registrar = event.registrar("3.0");
        // Each call pairs a payload type with the codec that writes it, and the three calls are
        // independent of one another.
        registrar.playToClient(StatSyncPacket.TYPE, StatSyncPacket.STREAM_CODEC, (packet, context) -> {
        });
        registrar.playToClient(StatDefinitionPacket.TYPE, StatDefinitionPacket.STREAM_CODEC, (packet, context) -> {
        });
        registrar.playToClient(ServerConfigPacket.TYPE, ServerConfigPacket.STREAM_CODEC, (packet, context) -> {
        });
    }
}
