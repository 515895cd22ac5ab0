/*
 * Builds raw buffers by hand and expects StatDefinitionPacket.decode to throw
 * IllegalArgumentException on an entry count outside its range or on a bad number after an item
 * id.
 */
package net.jalvefen.lendersdelight;

import static org.junit.jupiter.api.Assertions.*;

import io.netty.buffer.Unpooled;

import net.jalvefen.lendersdelight.coomon.stat.StatDefinitionPacket;
import net.jalvefen.lendersdelight.coomon.stat.StatType;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;

class PacketTest {
    static RegistryFriendlyByteBuf buffer() {
        return new RegistryFriendlyByteBuf(Unpooled.buffer());
    }

    @Test
    void statDefinitionDecodeRefusesBadCounts() {
        for (int count : new int[]{-1, 10001}) {
            RegistryFriendlyByteBuf buf = buffer();
            // Only the count is written, so each failure must come from the count itself.
            buf.m_130130_(count);
            assertThrows(IllegalArgumentException.class, () -> StatDefinitionPacket.decode(buf));
        }
        RegistryFriendlyByteBuf buf = buffer();
        // One entry: the berserker id followed by StatType.values().length + 1, more than there
        // are stat types.
        buf.m_130130_(1).m_130085_(new ResourceLocation("lendersdelight:berserker")).m_130130_(StatType.values().length + 1);
        assertThrows(IllegalArgumentException.class, () -> StatDefinitionPacket.decode(buf));
    }
}
