/*
 * Boots with a set of stat files, some valid and some not, and checks what the mod registers and
 * which stat definitions the server keeps and sends to the client. Files a to g sit in the
 * lendersdelight namespace and h under another; only berserker and koboleton_pumpkin are expected
 * to keep definitions, and the reload test adds and then deletes file i.
 */
package net.jalvefen.lendersdelight;

import static net.jalvefen.lendersdelight.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import net.jalvefen.lendersdelight.coomon.item.KoboletonPumpkinItem;
import net.jalvefen.lendersdelight.coomon.stat.StatConsumableItem;
import net.jalvefen.lendersdelight.coomon.stat.StatReloadListener;
import net.jalvefen.lendersdelight.coomon.stat.StatType;
import net.jalvefen.lendersdelight.registry.item.AbyssalKnife;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StartTest {
    static final ResourceLocation BERSERKER = new ResourceLocation("lendersdelight:berserker");
    static final ResourceLocation IGNIS = new ResourceLocation("lendersdelight:ignis");
    static final ResourceLocation PUMPKIN = new ResourceLocation("lendersdelight:koboleton_pumpkin");

    @BeforeAll
    static void boot() throws Exception {
        TestGame.boot(false, List.of());
        stat("a", "{\"item\":\"lendersdelight:berserker\",\"stats\":{\"armor_boost\":2},\"capped\":2}");
        stat("b", "{\"item\":\"lendersdelight:berserker\",\"stats\":{\"luck\":1.5}}");
        stat("c", "{\"item\":\"minecraft:apple\",\"stats\":{\"luck\":1}}");
        stat("d", "{\"item\":\"lendersdelight:ignis\",\"stats\":{\"luck\":0}}");
        stat("e", "{\"item\":\"lendersdelight:ignis\",\"stats\":{\"luck\":1},\"capped\":-1}");
        stat("f", "{\"item\":\"lendersdelight:ignis\",\"stats\":{\"bogus\":1}}");
        stat("g", "{\"item\":\"lendersdelight:koboleton_pumpkin\",\"stats\":{\"health_boost\":5},\"capped\":4}");
        write(pack.resolve("data/other/stats/h.json"), "{\"item\":\"lendersdelight:urchinkin\",\"stats\":{\"luck\":1}}");
        start("");
    }

    @Test
    void modLoadsItemsConfigsAndPayloads() {
        assertEquals(60, ForgeRegistries.ITEMS.getEntries().size());
        assertInstanceOf(KoboletonPumpkinItem.class, ForgeRegistries.ITEMS.getValue(PUMPKIN));
        assertInstanceOf(StatConsumableItem.class, ForgeRegistries.ITEMS.getValue(BERSERKER));
        assertInstanceOf(AbyssalKnife.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation("lendersdelight:abyssal_knife")));
        // The common config file is expected to be written on startup even though the test never
        // writes it.
        assertTrue(Files.exists(run.resolve("config/lendersdelight-common.toml")));
        assertEquals(60, host.tab().size());
    }

    @Test
    void statFileRules() {
        // b comes after a: its stats win and, having no capped, it clears a's cap.
        assertEquals(Map.of(StatType.LUCK, 1.5F), StatReloadListener.getServer(BERSERKER));
        // With a's cap cleared, berserker is expected to report 3 even though no file gives that
        // number.
        assertEquals(3, StatReloadListener.getServerCapped(BERSERKER));
        assertEquals(4, StatReloadListener.getServerCapped(PUMPKIN));
        // a zero value, a capped of -1 and an unknown stat each drop their file; apple is no registered item; other:h is outside the namespace.
        assertEquals(Map.of(), StatReloadListener.getServer(IGNIS));
        // Two entries, berserker and koboleton_pumpkin; ignis, apple and other:h are all absent.
        assertEquals(2, StatReloadListener.getServerStat().size());
    }

    @Test
    void definitionsReachTheClientOnJoinAndReload() throws Exception {
        // The client copy is expected to match the server's right after joining.
        assertEquals(Map.of(StatType.LUCK, 1.5F), StatReloadListener.getClient(BERSERKER));
        assertEquals(4, StatReloadListener.getClientCapped(PUMPKIN));
        // File i is valid, so after host.reload the client should see ignis get attack_speed 3
        // without a rejoin.
        stat("i", "{\"item\":\"lendersdelight:ignis\",\"stats\":{\"attack_speed\":3}}");
        try {
            host.reload();
            assertEquals(Map.of(StatType.ATTACK_SPEED, 3F), StatReloadListener.getClient(IGNIS));
        } finally {
            Files.delete(pack.resolve("data/lendersdelight/stats/i.json"));
        }
        host.reload();
        assertEquals(Map.of(), StatReloadListener.getClient(IGNIS));
    }
}
