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
 * limits with them.
 */
public class StatDefinitionPacket implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<StatDefinitionPacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("lendersdelight", "stat_definition"));
    public static final StreamCodec<RegistryFriendlyByteBuf, StatDefinitionPacket> STREAM_CODEC = StreamCodec.ofMember(StatDefinitionPacket::encode, StatDefinitionPacket::decode);

    private final Map<ResourceLocation, Map<StatType, Float>> map;
    private final Map<ResourceLocation, Integer> resourceLocationIntegerMap;

    /**
     * Both maps are stored exactly as passed in.
     */
    public StatDefinitionPacket(Map<ResourceLocation, Map<StatType, Float>> map, Map<ResourceLocation, Integer> resourceLocationIntegerMap) {
        this.map = map;
        this.resourceLocationIntegerMap = resourceLocationIntegerMap;
    }

    public static StatDefinitionPacket from() {
        return new StatDefinitionPacket(StatReloadListener.getServerStat(), StatReloadListener.getServerCappedOverride());
    }

    /**
     * Wire order: the food count, then for each food its id, its entry count and the (stat, float)
     * pairs. After that comes the override count and its (id, int) pairs. decode must read in this
     * same order.
     */
    public static void encode(StatDefinitionPacket packet, FriendlyByteBuf buf) {
        buf.m_130130_(packet.map.size());
        for(Map.Entry<ResourceLocation, Map<StatType, Float>> entry : packet.map.entrySet()) {
            buf.m_130085_(entry.getKey());
            buf.m_130130_(entry.getValue().size());

            for(Map.Entry<StatType, Float> type : entry.getValue().entrySet()) {
                buf.m_130068_(type.getKey());
                buf.writeFloat(type.getValue());
            }
        }

        buf.m_130130_(packet.resourceLocationIntegerMap.size());
        for(Map.Entry<ResourceLocation, Integer> entry : packet.resourceLocationIntegerMap.entrySet()) {
            buf.m_130085_(entry.getKey());
            buf.m_130130_(entry.getValue());
        }
    }

    public static StatDefinitionPacket decode(FriendlyByteBuf buf) {
        int limit = buf.m_130242_();
        // Rejects negative or oversized food counts before looping, so the loop runs at most 10000
        // times.
        if(limit < 0 || limit > 10000) {
            throw new IllegalArgumentException("Invalid stat limit");
        }
        Map<ResourceLocation, Map<StatType, Float>> resourceLocationMapMap = new HashMap<>();
        for (int i = 0; i < limit; i++) {
            ResourceLocation key = buf.m_130281_();
            int length = buf.m_130242_();
            // An entry can hold no more pairs than there are StatType constants. A repeated type
            // would overwrite the earlier value in the EnumMap.
            if (length < 0 || length > StatType.values().length) {
                throw new IllegalArgumentException("Invalid values");
            }

            Map<StatType, Float> statTypeFloatMap = new EnumMap<>(StatType.class);
            for (int j = 0; j < length; j++) {
                StatType type = buf.m_130066_(StatType.class);
                float value = buf.readFloat();
                statTypeFloatMap.put(type, value);
            }
            resourceLocationMapMap.put(key, statTypeFloatMap);
        }
        int data = buf.m_130242_();
        Map<ResourceLocation, Integer> integerMap = new HashMap<>();
        for (int i = 0; i < data; i++) {
            ResourceLocation key = buf.m_130281_();
            int use = buf.m_130242_();
            integerMap.put(key, use);
        }

        return new StatDefinitionPacket(resourceLocationMapMap, integerMap);
    }

    /**
     * The definitions are applied inside enqueueWork, so setLimit runs on the main thread and not
     * on the network thread.
     */
    public static void handle(StatDefinitionPacket packet, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> StatReloadListener.setLimit(packet.map, packet.resourceLocationIntegerMap));
        context.get().setPacketHandled(true);
    }

    @Override
    public Type<StatDefinitionPacket> type() {
        return TYPE;
    }

    public void handle() {
        StatReloadListener.setLimit(map, resourceLocationIntegerMap);
    }
}
