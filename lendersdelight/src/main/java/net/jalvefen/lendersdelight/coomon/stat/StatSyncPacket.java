/*
 * Carries one player's stat values and per-item use counts from the server and writes them into
 * the local player's capability. The encoding is a count followed by stat/float pairs, then a
 * count followed by item-id/int pairs. decode reads the fields back in the same order. The Forge
 * handler applies the data through enqueueWork, while the no-argument handle applies it
 * immediately.
 */
package net.jalvefen.lendersdelight.coomon.stat;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

public class StatSyncPacket implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<StatSyncPacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("lendersdelight", "stat_sync"));
    public static final StreamCodec<RegistryFriendlyByteBuf, StatSyncPacket> STREAM_CODEC = StreamCodec.ofMember(StatSyncPacket::encode, StatSyncPacket::decode);
    private final Map<StatType, Float> stats;
    private final Map<ResourceLocation, Integer> foods;

    public StatSyncPacket(Map<StatType, Float> stats,  Map<ResourceLocation, Integer> foods) {
        this.stats = stats;
        this.foods = foods;
    }

    public static void encode(StatSyncPacket packet, FriendlyByteBuf buf) {
        // The write order must match decode exactly, or every later field is misread.
        buf.m_130130_(packet.stats.size());
        for (Map.Entry<StatType, Float> entry : packet.stats.entrySet()) {
            buf.m_130068_(entry.getKey());
            buf.writeFloat(entry.getValue());
        }
        
        buf.m_130130_(packet.foods.size());
        for (Map.Entry<ResourceLocation, Integer> entry : packet.foods.entrySet()) {
            buf.m_130085_(entry.getKey());
            buf.m_130130_(entry.getValue());
        }

    }

    public static StatSyncPacket decode(FriendlyByteBuf buf) {
        int size = buf.m_130242_();
        Map<StatType, Float> stats = new EnumMap<>(StatType.class);
        for (int i = 0; i < size; i++) {
            stats.put(buf.m_130066_(StatType.class), buf.readFloat());
        }

        int consumedSize = buf.m_130242_();
        Map<ResourceLocation, Integer> foods = new HashMap<>();
        for (int i = 0; i < consumedSize; i++) {
            ResourceLocation resourceLocation = buf.m_130281_();
            int value = buf.m_130242_();
            // Counts of zero or below are dropped, so an item with no recorded uses arrives as
            // absent.
            if (value>0) foods.put(resourceLocation, value);
        }
        return new StatSyncPacket(stats, foods);
    }

    public static void handle(StatSyncPacket packet, Supplier<NetworkEvent.Context> ctx) {
        // Work is queued through the context rather than run inline, because it changes the client
        // player.
        ctx.get().enqueueWork(() -> applyToClient(packet.stats, packet.foods));
        ctx.get().setPacketHandled(true);
    }

    @Override
    public Type<StatSyncPacket> type() {
        return TYPE;
    }

    /**
     * Applies at once without a context, on whichever thread calls it.
     */
    public void handle() {
        applyToClient(stats, foods);
    }

    @OnlyIn(Dist.CLIENT)
    private static void applyToClient(Map<StatType, Float> stats, Map<ResourceLocation, Integer> foods) {
        LocalPlayer localPlayer = Minecraft.m_91087_().f_91074_;
        // With no local player the data is discarded, not kept for later.
        if (localPlayer == null) return;
        localPlayer.getCapability(PlayerStatProvider.PLAYER_STAT).ifPresent(stat -> {
            // Only stats present in the packet are overwritten. Any others keep their current
            // client values.
            for (Map.Entry<StatType, Float> entry : stats.entrySet()) {
                stat.setStat(entry.getKey(),entry.getValue());
            }
            // The use counts are handed to setFoodUses as one map.
            stat.setFoodUses(foods);
        });
    }
}
