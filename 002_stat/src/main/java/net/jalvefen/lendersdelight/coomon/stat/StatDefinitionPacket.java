/*
 * Carries the server's stat definitions and settings to a client: per-item stat bonuses, the stat
 * mode, per-stat limits, per-item cap overrides and the default cap. On the server, from() builds
 * it from the server-side maps of StatReloadListener and the config. encode writes it, and decode
 * rebuilds it on the client in the same field order. handle then passes the result to
 * StatReloadListener.setLimit, which fills the client-side copies that tooltips read. If the field
 * order in encode changes and decode does not, every later field is misread.
 */
package net.jalvefen.lendersdelight.coomon.stat;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.jalvefen.lendersdelight.ServerConfig;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

public class StatDefinitionPacket {
    private final Map<ResourceLocation,Map<StatType,Float>> map;
    private final StatMode statMode;
    private final Map<StatType,Double> statTypeDoubleMap;
    private final Map<ResourceLocation,Integer> resourceLocationIntegerMap;
    /**
     * Default number of uses per item in CAPPED mode, used for items that have no entry in
     * resourceLocationIntegerMap.
     */
    private final int value;
    public StatDefinitionPacket(Map<ResourceLocation, Map<StatType, Float>> map,StatMode statMode,Map<StatType,Double> statTypeDoubleMap,Map<ResourceLocation,Integer> resourceLocationIntegerMap,int value) {
        this.map = map;
        this.statMode =statMode;
        this.statTypeDoubleMap = statTypeDoubleMap;
        this.resourceLocationIntegerMap = resourceLocationIntegerMap;
        this.value = value;
    }

    /**
     * Reads one limit for each StatType from the config, so the limits map has an entry for every
     * enum constant; the item maps come from the server side of StatReloadListener.
     */
    public static StatDefinitionPacket from() {

        EnumMap<StatType,Double> limits = new EnumMap<>(StatType.class);
        for (StatType statType : StatType.values()) {
            double v = ServerConfig.getStatLimit(statType);
            limits.put(statType,v);
        }
        return new StatDefinitionPacket(StatReloadListener.getServerStat(),ServerConfig.STAT_MODE.get(),limits,StatReloadListener.getServerCappedOverride(),ServerConfig.CAPPED_DEFAULT.get());
    }
    /**
     * Write order: the mode; a count and (type, double) pairs for limits; a count, then for each
     * item its id, a count and (type, float) pairs; the default cap; a count and (id, int)
     * override pairs. decode must read exactly this order.
     */
    public static void encode(StatDefinitionPacket msg, FriendlyByteBuf buf) {
        buf.m_130068_(msg.statMode);
        buf.m_130130_(msg.statTypeDoubleMap.size());
        for (Map.Entry<StatType,Double> entry :msg.statTypeDoubleMap.entrySet()){
            buf.m_130068_(entry.getKey());
            buf.writeDouble(entry.getValue());
        }
        buf.m_130130_(msg.map.size());
        for (Map.Entry<ResourceLocation,Map<StatType,Float>> entry : msg.map.entrySet()){
            buf.m_130085_(entry.getKey());
            buf.m_130130_(entry.getValue().size());
            for (Map.Entry<StatType,Float> i :entry.getValue().entrySet()){
                buf.m_130068_(i.getKey());
                buf.writeFloat(i.getValue());
            }
        }
        buf.m_130130_(msg.value);
        buf.m_130130_(msg.resourceLocationIntegerMap.size());
        for (Map.Entry<ResourceLocation,Integer> entry: msg.resourceLocationIntegerMap.entrySet()){
            buf.m_130085_(entry.getKey());
            buf.m_130130_(entry.getValue());
        }
    }

    public static StatDefinitionPacket decode(FriendlyByteBuf buf) {
        StatMode mode =buf.m_130066_(StatMode.class);
        EnumMap<StatType,Double> limits = new EnumMap<>(StatType.class);
        int limit = buf.m_130242_();
        // A map keyed by StatType holds at most one entry per constant, so a count below zero or
        // above that number means a malformed buffer, and decoding stops with an exception before
        // the loop runs.
        if (limit < 0 || limit > StatType.values().length) {
            throw new IllegalArgumentException("Invalid stat limit");
        }

        for (int i = 0;i < limit;i ++){
            StatType type =buf.m_130066_(StatType.class);
            double v = buf.readDouble();
            limits.put(type,v);
        }

        int size =buf.m_130242_();
        Map<ResourceLocation,Map<StatType,Float>> mapMap = new HashMap<>();
        for (int i = 0; i < size;i ++){
            ResourceLocation id = buf.m_130281_();
            int stats = buf.m_130242_();
            // Each item's stat count gets the same bound as the limit count.
            if (stats < 0 || stats > StatType.values().length) {
                throw new IllegalArgumentException("Invalid values");
            }
            EnumMap<StatType,Float> stat = new EnumMap<>(StatType.class);
            for (int j = 0; j < stats;j ++){
                StatType statType = buf.m_130066_(StatType.class);
                float v = buf.readFloat();
                stat.put(statType,v);
            }
            mapMap.put(id,stat);
        }
        // The default cap sits between the item map and the overrides, matching the write order in
        // encode.
        int value = buf.m_130242_();
        int overrides = buf.m_130242_();
        Map<ResourceLocation,Integer> map1 = new HashMap<>();
        for (int i = 0; i < overrides ; i++){
            ResourceLocation resourceLocation = buf.m_130281_();
            int overrideCapped = buf.m_130242_();
            map1.put(resourceLocation,overrideCapped);
        }
        return new StatDefinitionPacket(mapMap,mode,limits,map1,value);
    }

    public static void handle(StatDefinitionPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The update is queued as work instead of running directly in the handler, so the client
        // maps are swapped on the thread that the queued work runs on.
        ctx.get().enqueueWork(() -> {
            StatReloadListener.setLimit(msg.map,msg.statMode,msg.statTypeDoubleMap,msg.resourceLocationIntegerMap,msg.value);
        });
        ctx.get().setPacketHandled(true);
    }
}
