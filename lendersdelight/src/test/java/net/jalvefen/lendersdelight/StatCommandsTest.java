/*
 * Drives the /lendersdelight stat commands and checks stored stats, printed feedback, refusals and
 * tab completion. Before each test the server restarts in CAPPED mode with attack_boots disabled,
 * Alex joins and every player's stats are reset; the only stat file gives berserker luck 1 with a
 * cap of 5.
 */
package net.jalvefen.lendersdelight;

import static net.jalvefen.lendersdelight.TestGame.*;
import static net.jalvefen.lendersdelight.coomon.stat.StatType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StatCommandsTest {
    static final ResourceLocation BERSERKER = new ResourceLocation("lendersdelight:berserker");
    static final ResourceLocation IGNIS = new ResourceLocation("lendersdelight:ignis");
    static ServerPlayer alex;

    @BeforeAll
    static void boot() throws Exception {
        TestGame.boot(false, List.of());
        stat("berserker", "{\"item\":\"lendersdelight:berserker\",\"stats\":{\"luck\":1},\"capped\":5}");
    }

    @BeforeEach
    void restart() {
        start("stat_mode = \"CAPPED\"\n[attack_boots]\nenable = false");
        alex = host.join("Alex", false);
        command(dev, "/lendersdelight stat reset @a");
    }

    @Test
    void setAddRemoveAndGet() {
        // reduce keeps only the last printed line, the command's own feedback.
        assertEquals("Dev [chat] Set Armor to 10.0 for 1 player(s)", command(dev, "/lendersdelight stat set Dev armor_boost 10").lines().reduce((a, b) -> b).orElseThrow());
        command(dev, "/lendersdelight stat add @a LUCK 2.5");
        // Upper-case LUCK is accepted, and Dev's luck 0 + 2.5 − 5 is expected to stop at 0 while
        // Alex keeps 2.5.
        command(dev, "/lendersdelight stat remove Dev luck 5");
        assertEquals(10F, stats(dev).getStat(ARMOR_BOOST));
        assertEquals(0F, stats(dev).getStat(LUCK));
        assertEquals(2.5F, stats(alex).getStat(LUCK));
        assertEquals(10F, stats(host.client.f_91074_).getStat(ARMOR_BOOST));
        assertTrue(command(dev, "/lendersdelight stat get Alex luck").contains("Alex has Luck: 2.5%"));
        String all = command(dev, "/lendersdelight stat get Dev");
        assertTrue(all.contains("Stats of Dev:\nArmor: 10%\nAttack Damage: 0% (disabled)"), all);
    }

    @Test
    void resetsAndFoodUses() {
        command(dev, "/lendersdelight stat set Dev luck 3");
        command(dev, "/lendersdelight stat set Dev armor_boost 3");
        stats(dev).setFoodUses(Map.of(BERSERKER, 2, IGNIS, 1));
        // After the slash is the cap in force: berserker's own 5 here, 1 after the ONCE restart;
        // ignis has no stat file, so no cap. The count 2 survives start(), which resets nothing.
        assertTrue(command(dev, "/lendersdelight stat foodget Dev lendersdelight:berserker").contains("Dev ate Berserker: 2 / 5"));
        assertTrue(command(dev, "/lendersdelight stat foodget Dev lendersdelight:ignis").contains("Dev ate Ignis: 1"));
        start("stat_mode = \"ONCE\"");
        assertTrue(command(dev, "/lendersdelight stat foodget Dev lendersdelight:berserker").contains("Dev ate Berserker: 2 / 1"));
        command(dev, "/lendersdelight stat foodreset Dev lendersdelight:berserker");
        // An item name clears just that count; the bare form below clears them all.
        assertEquals(Map.of(IGNIS, 1), stats(dev).getFoodUses());
        command(dev, "/lendersdelight stat foodreset Dev");
        assertEquals(Map.of(), stats(dev).getFoodUses());
        command(dev, "/lendersdelight stat reset Dev luck");
        assertEquals(0F, stats(dev).getStat(LUCK));
        // reset with a stat leaves other stats; the plain reset then clears armor and food uses
        // too.
        assertEquals(3F, stats(dev).getStat(ARMOR_BOOST));
        stats(dev).setFoodUse(BERSERKER, 1);
        command(dev, "/lendersdelight stat reset Dev");
        assertEquals(0F, stats(dev).getStat(ARMOR_BOOST));
        assertEquals(Map.of(), stats(dev).getFoodUses());
    }

    @Test
    void refusals() {
        assertTrue(command(dev, "/lendersdelight stat set Dev bogus 1").contains("Unknown stat: bogus"));
        // The float argument's lower bound of 0 refuses -1.
        assertTrue(command(dev, "/lendersdelight stat set Dev luck -1").contains("Float must not be less than 0.0"));
        // Run as Alex, the command is expected to count as unknown, leaving his luck at 0.
        assertTrue(command(alex, "/lendersdelight stat set Alex luck 9").contains("Alex [error] Unknown or incomplete command"));
        assertEquals(0F, stats(alex).getStat(LUCK));
    }

    @Test
    void suggestions() {
        // Lower-case arm is expected to match the upper-case stat names, returned in sorted order.
        assertEquals(List.of("ARMOR_BOOST", "ARMOR_TOUGHNESS"), host.suggest(dev, "/lendersdelight stat set Dev arm"));
        assertEquals(List.of("lendersdelight:berserker"), host.suggest(dev, "/lendersdelight stat foodget Dev b"));
    }
}
