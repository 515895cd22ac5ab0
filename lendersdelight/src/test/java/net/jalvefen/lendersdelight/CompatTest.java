/*
 * Boots with cataclysm_delicacies present and checks that the common prefer flag picks either a
 * compat data pack or the full item tab.
 */
package net.jalvefen.lendersdelight;

import static net.jalvefen.lendersdelight.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.server.packs.repository.Pack;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CompatTest {
    @BeforeAll
    static void boot() throws Exception {
        TestGame.boot(false, List.of("cataclysm_delicacies"));
        start("");
    }

    @Test
    void preferredCompatLeavesTheTabAndAddsItsPackOnTopElseTheTabIsFull() {
        assertEquals(List.of(), host.tab());
        // The compat pack should follow file/pack, placing it on top.
        assertEquals(List.of("file/pack", "lendersdelight:cataclysm_delicacies_compat"), host.packs().stream().map(Pack::id).toList());
        write(run.resolve("config/lendersdelight-common.toml"), "prefer = false");
        // Rereading COMMON configs from run/config applies prefer = false, after which the tab
        // should list 60 items.
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, run.resolve("config"));
        assertEquals(60, host.tab().size());
    }
}
