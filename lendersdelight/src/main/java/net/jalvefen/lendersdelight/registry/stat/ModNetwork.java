/*
 * Sends the mod's three stat-related payloads from the server to a single player through
 * NeoForge's PacketDistributor. Overloading lets callers pick the method by packet type.
 */
package net.jalvefen.lendersdelight.registry.stat;

import net.jalvefen.lendersdelight.coomon.stat.ServerConfigPacket;
import net.jalvefen.lendersdelight.coomon.stat.StatDefinitionPacket;
import net.jalvefen.lendersdelight.coomon.stat.StatSyncPacket;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;

public class ModNetwork {

    /**
     * Overloads are resolved at compile time by the packet's static type. All three forward the
     * packet unchanged to the same distributor call.
     */
    public static void sendToClient(ServerPlayer player, StatSyncPacket packet) {
        PacketDistributor.sendToPlayer(player, packet);
    }

    public static void sendToClient(ServerPlayer player, StatDefinitionPacket packet) {
        PacketDistributor.sendToPlayer(player, packet);
    }

    public static void sendToClient(ServerPlayer serverPlayer, ServerConfigPacket serverConfigPacket) {
        PacketDistributor.sendToPlayer(serverPlayer, serverConfigPacket);
    }
}
