package net.jalvefen.lendersdelight;

import static net.jalvefen.lendersdelight.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.Map;

import net.jalvefen.lendersdelight.coomon.stat.StatDefinitionPacket;
import net.jalvefen.lendersdelight.coomon.stat.StatReloadListener;
import net.jalvefen.lendersdelight.coomon.stat.StatSyncPacket;
import net.jalvefen.lendersdelight.coomon.stat.StatType;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PacketTest {
    static final ResourceLocation BERSERKER = new ResourceLocation("lendersdelight:berserker");
    static final ResourceLocation IGNIS = new ResourceLocation("lendersdelight:ignis");

    @BeforeAll
    static void boot() throws Exception {
        TestGame.boot(false, List.of());
        start("");
    }

    static RegistryFriendlyByteBuf buffer() {
        return new RegistryFriendlyByteBuf(Unpooled.buffer());
    }

    @Test
    void statSyncRoundTripReachesTheClientPlayer() {
        RegistryFriendlyByteBuf buf = buffer();
        StatSyncPacket.STREAM_CODEC.encode(buf, new StatSyncPacket(Map.of(StatType.LUCK, 2.5F, StatType.ARMOR_BOOST, 7F), Map.of(BERSERKER, 3, IGNIS, 1)));
        StatSyncPacket.STREAM_CODEC.decode(buf).handle();
        var client = stats(host.client.f_91074_);
        assertEquals(2.5F, client.getStat(StatType.LUCK));
        assertEquals(7F, client.getStat(StatType.ARMOR_BOOST));
        assertEquals(Map.of(BERSERKER, 3, IGNIS, 1), client.getFoodUses());
    }

    @Test
    void statSyncDropsFoodCountOfZero() {
        RegistryFriendlyByteBuf buf = buffer();
        StatSyncPacket.encode(new StatSyncPacket(Map.of(), Map.of(BERSERKER, 0, IGNIS, 2)), buf);
        StatSyncPacket.decode(buf).handle();
        assertEquals(Map.of(IGNIS, 2), stats(host.client.f_91074_).getFoodUses());
    }

    @Test
    void statDefinitionRoundTripReplacesClientDefinitions() {
        RegistryFriendlyByteBuf buf = buffer();
        StatDefinitionPacket.STREAM_CODEC.encode(buf, new StatDefinitionPacket(
                Map.of(BERSERKER, Map.of(StatType.SWIM_SPEED, 1.5F, StatType.LUCK, 4F), IGNIS, Map.of(StatType.ATTACK_SPEED, 2F)), Map.of(IGNIS, 5)));
        StatDefinitionPacket.STREAM_CODEC.decode(buf).handle();
        assertEquals(Map.of(StatType.SWIM_SPEED, 1.5F, StatType.LUCK, 4F), StatReloadListener.getClient(BERSERKER));
        assertEquals(Map.of(StatType.ATTACK_SPEED, 2F), StatReloadListener.getClient(IGNIS));
        assertEquals(5, StatReloadListener.getClientCapped(IGNIS));
        assertEquals(3, StatReloadListener.getClientCapped(BERSERKER));
    }

    @Test
    void statDefinitionDecodeRefusesBadCounts() {
        for (int count : new int[]{-1, 10001}) {
            RegistryFriendlyByteBuf buf = buffer();
            buf.m_130130_(count);
            assertThrows(IllegalArgumentException.class, () -> StatDefinitionPacket.decode(buf));
        }
        RegistryFriendlyByteBuf buf = buffer();
        buf.m_130130_(1).m_130085_(BERSERKER).m_130130_(StatType.values().length + 1);
        assertThrows(IllegalArgumentException.class, () -> StatDefinitionPacket.decode(buf));
    }
}
