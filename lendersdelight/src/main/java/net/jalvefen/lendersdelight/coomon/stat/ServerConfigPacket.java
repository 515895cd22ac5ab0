/*
 * Carries an opaque byte array as a custom network payload for syncing server config, identified
 * by a fixed namespaced id. The stream codec writes the array length-prefixed and reads it back
 * into a new record.
 */
package net.jalvefen.lendersdelight.coomon.stat;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record ServerConfigPacket(byte[] bytes) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<ServerConfigPacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("lendersdelight", "server_config_sync"));
    /**
     * The write and read lambdas must stay symmetric: readByteArray expects the length prefix that
     * writeByteArray emits.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ServerConfigPacket> STREAM_CODEC = StreamCodec.of(
            (buffer, packet) -> buffer.writeByteArray(packet.bytes),
            buffer -> new ServerConfigPacket(buffer.readByteArray())
    );

    @Override
    public Type<ServerConfigPacket> type() {
        // Returns the shared TYPE constant, so every instance reports the same payload id.
        return TYPE;
    }
}
