/*
 * Client-side tests against one booted game that has a client. Each test passes TOML text to mode
 * and drives the host as the operator Dev. Tooltips are compared as plain strings. render captures
 * Out.LINES after drawing at 100,100, so draw calls can be searched as text. The game and Dev are
 * shared, so eaten foods, stat values and joined players carry over between tests.
 */
package net.jalvefen.lendersdelight;

import static net.jalvefen.lendersdelight.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import gamehost.Out;

import java.util.List;

import net.jalvefen.lendersdelight.client.gui.PlayerStatScreen;
import net.jalvefen.lendersdelight.coomon.stat.StatReloadListener;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClientTest {
    @BeforeAll
    static void boot() throws Exception {
        TestGame.boot(false, List.of());
        foods();
    }

    static List<String> tooltip(String item, boolean control) {
        return host.tooltip(host.item(item), control).stream().map(Component::getString).toList();
    }

    static String render() {
        // Clearing first makes the returned text hold only this render's lines.
        Out.LINES.clear();
        host.render(100, 100);
        return String.join("\n", Out.LINES);
    }

    @Test
    void tooltipListsStatsOrTheStatusLine() {
        mode("stat_multiplier = 2.0\n[armor_boost]\nenable = false");
        // With the multiplier at 2 and armor disabled only luck is listed. Its +3% means a raw
        // value of 1.5, matching the +1.5% shown later at the default multiplier.
        assertEquals(List.of("Berserker", "", "When eaten, permanently:", "+3% Luck"), tooltip("berserker", false));
        assertEquals(List.of("Abyssal Knife"), tooltip("abyssal_knife", false));
        mode("stat_mode = \"ONCE\"");
        host.eat(dev, host.item("berserker"));
        // In ONCE mode, after a bite the status line replaces the header at index 2.
        assertEquals("Stats already obtained from this food", tooltip("berserker", false).get(2));
        mode("stat_mode = \"CAPPED\"");
        host.eat(dev, host.item("berserker"));
        assertEquals(List.of("Berserker", "", "When eaten, permanently:", "+2% Armor", "+1.5% Luck", "Hold Ctrl for the uses left"), tooltip("berserker", false));
        assertEquals("Stat uses left: 1 / 2", tooltip("berserker", true).get(5));
        host.eat(dev, host.item("berserker"));
        assertEquals(List.of("This food gives no more stats", "Stat uses left: 0 / 2"), tooltip("berserker", true).subList(2, 4));
        mode("stat_mode = \"CAPPED\"\nshow_stat_use = false");
        // With uses hidden, the ctrl tooltip keeps only name, blank, header and the two stat
        // lines.
        assertEquals(5, tooltip("berserker", true).size());
        mode("show_tooltip_stat = false");
        assertEquals(List.of("Berserker"), tooltip("berserker", false));
        mode("stat_mode = \"LIMITED\"");
        for (int i = 0; i < 2; i++) host.eat(dev, host.item("ignis"));
        assertEquals("+10% Luck", tooltip("ignis", false).get(5));
        // Setting luck to 100 meets the default luck limit of 100, so every stat of ignis counts
        // as reached.
        command(dev, "/lendersdelight stat set Dev luck 100");
        assertEquals("Every stat of this food is at its limit", tooltip("ignis", false).get(4));
    }

    @Test
    void keyOpensScrollsAndClosesTheStatScreen() {
        mode("stat_mode = \"LIMITED\"\n[luck]\nenable = false");
        command(dev, "/lendersdelight stat set Dev armor_boost 12.5");
        // 75 is OPEN_STAT's default key code.
        host.key(75);
        assertInstanceOf(PlayerStatScreen.class, host.client.f_91080_);
        String first = render();
        assertTrue(first.contains("text \"Mode: stats up to their limits\""), first);
        assertTrue(first.contains("text \"Armor\" at 118,77") && first.contains("text \"+12.5%\""), first);
        // 0.2 is SPEED_BOOST's default limit, formatted by StatType.string.
        assertTrue(first.contains("text \"Limit: 0.2\""), first);
        // four steps down stop at the last of three, so one step up shows the second
        for (int i = 0; i < 4; i++) host.scroll(-1);
        host.key(265);
        assertTrue(render().contains("text \"Movement Speed\" at 118,77"));
        host.scroll(-1);
        String last = render();
        // Luck was disabled by mode, so its row reads Disabled.
        assertTrue(last.contains("text \"Luck\" at 118,217") && last.contains("text \"Disabled\""), last);
        assertTrue(last.contains("text \"Attack Speed\" at 118,77"), last);
        host.key(75);
        // The same key pressed on the open screen closes it.
        assertNull(host.client.f_91080_);
        mode("show_stat_screen = false");
        host.key(75);
        render();
        // With the screen disallowed, nothing stays open even after a render.
        assertNull(host.client.f_91080_);
    }

    @Test
    void logoutClearsSyncedDefinitions() {
        mode("");
        // Before leaving, the client holds definitions for ignis; leaving triggers the logout
        // handler that clears them.
        assertFalse(StatReloadListener.getClient(new ResourceLocation("lendersdelight:ignis")).isEmpty());
        host.leave(dev);
        assertTrue(StatReloadListener.getClient(new ResourceLocation("lendersdelight:ignis")).isEmpty());
        // Dev is rejoined so tests that run afterwards still have a player.
        dev = host.join("Dev", true);
    }
}
