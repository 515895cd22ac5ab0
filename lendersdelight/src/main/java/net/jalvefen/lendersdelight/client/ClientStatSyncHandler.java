/*
 * Handles a StatSyncPacket by queueing its handle method through the payload context, rather than
 * calling it directly in the handler.
 */
package net.jalvefen.lendersdelight.client;

import net.jalvefen.lendersdelight.coomon.stat.StatSyncPacket;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class ClientStatSyncHandler {
    public static void handle(StatSyncPacket packet, IPayloadContext context) {
        context.enqueueWork(packet::handle);
    }
}
