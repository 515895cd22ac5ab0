/*
 * Boots a dedicated server with no other mods and checks that a stat command both sets the value
 * and sends the stat_sync payload.
 */
package net.jalvefen.lendersdelight;

import static net.jalvefen.lendersdelight.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.jalvefen.lendersdelight.coomon.stat.StatType;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DedicatedTest {
    @BeforeAll
    static void boot() throws Exception {
        TestGame.boot(true, List.of());
        start("");
    }

    @Test
    void dedicatedServerRegistersPayloadsAndRunsCommands() {
        String out = command(dev, "/lendersdelight stat set Dev luck 4");
        assertEquals(4F, stats(dev).getStat(StatType.LUCK));
        // The send shows only in the output command() collects.
        assertTrue(out.contains("sent lendersdelight:stat_sync"), out);
    }
}
