/*
 * Checks what eating the foods from foods() does to Dev's stats under each server stat mode.
 * boot() starts no server; every mode() call restarts it with the given config and wipes Dev's
 * stats and food uses, so the tests stand alone.
 */
package net.jalvefen.lendersdelight;

import static net.jalvefen.lendersdelight.TestGame.*;
import static net.jalvefen.lendersdelight.coomon.stat.StatType.*;
import static org.junit.jupiter.api.Assertions.*;

import gamehost.Out;

import java.nio.file.Files;
import java.util.List;

import net.jalvefen.lendersdelight.coomon.stat.StatMode;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EatingTest {
    static final ResourceLocation BERSERKER = new ResourceLocation("lendersdelight:berserker");

    @BeforeAll
    static void boot() throws Exception {
        TestGame.boot(false, List.of());
        foods();
    }

    static void eat(String item, int times) {
        for (int i = 0; i < times; i++) host.eat(dev, host.item(item));
    }

    @Test
    void accumulateGivesStatsShowsThemMovesAttributesAndSyncs() {
        mode("");
        Out.LINES.clear();
        eat("berserker", 2);
        eat("ignis", 1);
        eat("pasta_with_witherite", 1);
        assertTrue(Out.LINES.contains("Dev [action bar] +2% Armor / +1.5% Luck"), Out.LINES.toString());
        assertTrue(Out.LINES.contains("Dev gains effect minecraft:regeneration for 3600 ticks"), Out.LINES.toString());
        // Berserker twice gives armor 2 + 2 = 4 and luck 1.5 + 1.5 = 3; ignis adds luck 10 for 13
        // and speed 50.
        assertEquals(List.of(4F, 13F, 50F), List.of(stats(dev).getStat(ARMOR_BOOST), stats(dev).getStat(LUCK), stats(dev).getStat(SPEED_BOOST)));
        // From base speed 0.1, a 50% boost gives 0.1 × 1.5 = 0.15.
        assertEquals(0.15, dev.m_21051_(Attributes.f_22279_).m_22135_(), 1e-6);
        // Reading the same 13 through host.client checks the sync.
        assertEquals(13F, stats(host.client.f_91074_).getStat(LUCK));
    }

    @Test
    void onceCappedAndLimitedRestrictRepeats() {
        mode("stat_mode = \"ONCE\"");
        eat("berserker", 2);
        // In ONCE the second berserker counts for nothing: luck stays at one bite's 1.5 and one
        // use is recorded.
        assertEquals(1.5F, stats(dev).getStat(LUCK));
        assertEquals(1, stats(dev).getFoodUse(BERSERKER));
        // berserker's own capped (2) against the default (1) for ignis
        mode("stat_mode = \"CAPPED\"\ncapped_default = 1");
        eat("berserker", 3);
        eat("ignis", 2);
        // Berserker counts 2 of 3 bites for luck 3, ignis 1 of 2 for luck 10: 3 + 10 = 13.
        assertEquals(13F, stats(dev).getStat(LUCK));
        // movement speed 0.1 reaches its limit 0.2 after two bites; luck still rises
        mode("stat_mode = \"LIMITED\"");
        eat("ignis", 3);
        assertEquals(100F, stats(dev).getStat(SPEED_BOOST));
        // Speed stops at 100 (0.1 × 2 = 0.2), yet all three bites add luck: 3 × 10 = 30.
        assertEquals(30F, stats(dev).getStat(LUCK));
    }

    @Test
    void gainsOffOrClamped() {
        mode("enable_stat = false");
        eat("berserker", 1);
        assertEquals(0F, stats(dev).getStat(LUCK));
        mode("stat_multiplier = 0.0");
        eat("berserker", 1);
        assertEquals(0F, stats(dev).getStat(LUCK));
        // a gain that overflows a float stops at Float.MAX_VALUE; with show_stat_gain off nothing is shown
        mode("stat_multiplier = 1.0E39\nshow_stat_gain = false");
        Out.LINES.clear();
        eat("berserker", 1);
        // 1.5 × 1.0E39 lies past the float range of about 3.4E38.
        assertEquals(Float.MAX_VALUE, stats(dev).getStat(LUCK));
        assertFalse(String.join("\n", Out.LINES).contains("[action bar]"), Out.LINES.toString());
    }

    @Test
    void statsSurviveQuitAndRespawnAndConfigReachesTheClient() throws Exception {
        mode("stat_mode = \"CAPPED\"");
        eat("berserker", 1);
        // start(), unlike mode(), keeps stats, so the 1.5 luck must outlast the restart and the
        // respawn.
        start("stat_mode = \"CAPPED\"");
        dev = host.respawn(dev);
        assertEquals(1.5F, stats(dev).getStat(LUCK));
        assertEquals(1, stats(host.client.f_91074_).getFoodUse(BERSERKER));
        assertEquals(2F, stats(host.client.f_91074_).getStat(ARMOR_BOOST));
        Files.writeString(run.resolve("serverconfig/lendersdelight-server.toml"), "stat_mode = \"ONCE\"");
        host.leave(dev);
        dev = host.join("Dev", true);
        // No restart follows the file write; the rejoin alone is expected to bring in ONCE.
        assertEquals(StatMode.ONCE, ServerConfig.STAT_MODE.get());
    }
}
