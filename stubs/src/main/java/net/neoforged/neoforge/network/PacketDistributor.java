// Stand-in for the newer loader's PacketDistributor: encodes a payload for one player and, where that player
// is this game's own client, decodes a fresh copy and hands it to the client's handler.
package net.neoforged.neoforge.network;

import gamehost.Out;

import io.netty.buffer.Unpooled;

import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void sendToPlayer(ServerPlayer player, T payload) {
        PayloadRegistrar.Registration<T> registration = (PayloadRegistrar.Registration<T>) PayloadRegistrar.PLAY_TO_CLIENT.get(payload.type().id());
        if (registration == null) {
            throw new IllegalStateException("Unknown payload type " + payload.type().id() + ": register it as play-to-client first");
        }
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
        registration.codec().encode(buffer, payload);
        Minecraft client = Minecraft.m_91087_();
        boolean here = client != null && client.f_91074_ != null && client.f_91074_.getName().equals(player.getName());
        Out.line((here ? "client received " : "sent ") + payload.type().id() + " (" + buffer.unwrap().readableBytes() + " bytes) to " + player.getName());
        // Payloads for any player but this client's own are only logged and dropped, unlike
        // NeoForge, which sends them over that player's connection.
        if (!here) return;
        T copy = registration.codec().decode(buffer);
        registration.handler().handle(copy, task -> CompletableFuture.runAsync(task, client));
    }
}
