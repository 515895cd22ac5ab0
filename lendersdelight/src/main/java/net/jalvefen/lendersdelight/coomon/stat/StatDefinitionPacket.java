/*
 * Carries the server's per-food stat definitions and capped overrides to a client as a custom
 * payload. from takes both maps from StatReloadListener, and encode writes them as two counted
 * sections. decode reads those sections back in the same order into fresh maps. Either handle
 * method then passes both maps to StatReloadListener.setClient.
 */
package net.jalvefen.lendersdelight.coomon.stat;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sends the server's per-food stat values and capped overrides to a client, which replaces its
 * own copy with them.
 */
public class StatDefinitionPacket implements CustomPacketPayload {
    /**
     * The codec routes writing and reading through encode and decode, and the namespace and path
     * here identify the payload.
     */
    public static final CustomPacketPayload.Type<StatDefinitionPacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("lendersdelight", "stat_definition"));
    public static final StreamCodec<RegistryFriendlyByteBuf, StatDefinitionPacket> STREAM_CODEC = StreamCodec.ofMember(StatDefinitionPacket::encode, StatDefinitionPacket::decode);

    /**
     * Maps a food key to its stat values, with at most one value per StatType in each inner map.
     */
    private final Map<ResourceLocation, Map<StatType, Float>> definitions;
    private final Map<ResourceLocation, Integer> cappedOverrides;

    /**
     * Stores the given maps without copying them, so encoding writes whatever the supplied maps
     * hold at that moment.
     */
    public StatDefinitionPacket(Map<ResourceLocation, Map<StatType, Float>> definitions, Map<ResourceLocation, Integer> cappedOverrides) {
        this.definitions = definitions;
        this.cappedOverrides = cappedOverrides;
    }

    /**
     * Wraps the server maps returned by StatReloadListener directly, with no copy made here.
     */
    public static StatDefinitionPacket from() {
        return new StatDefinitionPacket(StatReloadListener.getServerStat(), StatReloadListener.getServerCappedOverride());
    }

    /**
     * Wire layout: the food count, then for each food its key, its stat count and its stat/float
     * pairs, then the override count and its key/int pairs. A food with two stats is therefore
     * written as its key, 2, and two stat/float pairs. decode reads the fields in this exact
     * order, so any change here must be mirrored there.
     */
    public static void encode(StatDefinitionPacket packet, FriendlyByteBuf buf) {
        buf.m_130130_(packet.definitions.size());
        for(Map.Entry<ResourceLocation, Map<StatType, Float>> entry : packet.definitions.entrySet()) {
            buf.m_130085_(entry.getKey());
            buf.m_130130_(entry.getValue().size());

            for(Map.Entry<StatType, Float> stat : entry.getValue().entrySet()) {
                buf.m_130068_(stat.getKey());
                buf.writeFloat(stat.getValue());
            }
        }

        buf.m_130130_(packet.cappedOverrides.size());
        for(Map.Entry<ResourceLocation, Integer> entry : packet.cappedOverrides.entrySet()) {
            buf.m_130085_(entry.getKey());
            buf.m_130130_(entry.getValue());
        }
    }

    /**
     * Rejects a food count below 0 or above 10000 with IllegalArgumentException before reading any
     * entries.
     */
    public static StatDefinitionPacket decode(FriendlyByteBuf buf) {
        int size = buf.m_130242_();
        if(size < 0 || size > 10000) {
            throw new IllegalArgumentException("Invalid stat limit");
        }
        Map<ResourceLocation, Map<StatType, Float>> definitions = new HashMap<>();
        for (int i = 0; i < size; i++) {
            ResourceLocation key = buf.m_130281_();
            int length = buf.m_130242_();
            // A food cannot carry more values than there are StatType constants, since the EnumMap
            // holds one value per constant. A stat repeated in the stream overwrites its earlier
            // value.
            if (length < 0 || length > StatType.values().length) {
                throw new IllegalArgumentException("Invalid values");
            }

            Map<StatType, Float> stats = new EnumMap<>(StatType.class);
            for (int j = 0; j < length; j++) {
                StatType type = buf.m_130066_(StatType.class);
                float value = buf.readFloat();
                stats.put(type, value);
            }
            // A repeated food key in the stream replaces the earlier entry.
            definitions.put(key, stats);
        }
        int overrideCount = buf.m_130242_();
        Map<ResourceLocation, Integer> cappedOverrides = new HashMap<>();
        for (int i = 0; i < overrideCount; i++) {
            ResourceLocation key = buf.m_130281_();
            int capped = buf.m_130242_();
            cappedOverrides.put(key, capped);
        }

        return new StatDefinitionPacket(definitions, cappedOverrides);
    }

    /**
     * The definitions are applied inside enqueueWork, so setClient runs on the main thread and not
     * on the network thread.
     */
    public static void handle(StatDefinitionPacket packet, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> StatReloadListener.setClient(packet.definitions, packet.cappedOverrides));
        // Marks the packet handled right away, while the queued work runs later.
        context.get().setPacketHandled(true);
    }

    @Override
    public Type<StatDefinitionPacket> type() {
        return TYPE;
    }

    /**
     * Applies the maps directly on the calling thread, without the enqueueWork step that the
     * static handle uses.
     */
    public void handle() {
        StatReloadListener.setClient(definitions, cappedOverrides);
    }
}
