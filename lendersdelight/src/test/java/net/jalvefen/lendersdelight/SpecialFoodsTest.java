/*
 * Checks three foods' side effects on entities around Dev in one world started once: mobs come
 * from spawn() or, at an exact distance, far(); Dev eats; the test reads held items, targets or
 * the cloud left behind.
 */
package net.jalvefen.lendersdelight;

import static net.jalvefen.lendersdelight.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import gamehost.HostMob;

import java.util.List;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SpecialFoodsTest {
    @BeforeAll
    static void boot() throws Exception {
        TestGame.boot(false, List.of());
        start("");
    }

    /**
     * holding is an item id or null for empty hands; calm goes straight to host.spawn.
     */
    static LivingEntity spawn(String kind, String holding, boolean calm) {
        return (LivingEntity) host.spawn(dev, kind, holding == null ? null : host.item(holding), calm);
    }

    /** A mob this far east of Dev, aimed at him. */
    static Mob far(double distance) {
        Mob mob = new HostMob(dev.m_9236_(), "far", dev.m_20185_() + distance, dev.m_20186_(), dev.m_20189_());
        mob.m_6710_(dev);
        dev.m_9236_().m_7967_(mob);
        return mob;
    }

    @Test
    void koboletonPumpkinDisarmsNearbyMobsOnly() {
        LivingEntity mob = spawn("mob", "berserker", false);
        LivingEntity neutral = spawn("neutral", "ignis", true);
        LivingEntity stand = spawn("armorstand", "abyssal_knife", false);
        // At 13 blocks the mob is expected to keep its ignis, so the pumpkin reaches less far.
        Mob far = far(13);
        far.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(host.item("ignis")));
        // Dev holds urchinkin so the test can show the eater keeps his item.
        dev.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(host.item("urchinkin")));
        host.eat(dev, host.item("koboleton_pumpkin"));
        assertTrue(mob.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
        assertTrue(neutral.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
        assertFalse(stand.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
        assertFalse(far.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
        assertFalse(dev.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
        // Two drops: the berserker and ignis taken from the two nearby mobs, as the stand and the
        // far mob keep theirs.
        assertEquals(2, dev.m_9236_().getEntities().stream().filter(ItemEntity.class::isInstance).count());
    }

    @Test
    void symbioctoTentacleCalmsOnlyMobsAimedAtTheEater() {
        Mob neutral = (Mob) spawn("neutral", null, false);
        Mob other = (Mob) spawn("mob", null, false);
        // other is aimed at a second player, so its target should survive.
        other.m_6710_(host.join("Alex", false));
        Mob far = far(9);
        host.eat(dev, host.item("symbiocto_tentacle"));
        assertNull(neutral.m_5448_());
        // Beyond the target, the calmed mob is expected to lose aggression, brain memories and
        // anger.
        assertTrue(neutral.toString().endsWith("aggressive false, memories [], angry at nobody"), neutral.toString());
        assertEquals("Alex", other.m_5448_().getName());
        // At 9 blocks the mob stays on Dev, so the calming reach is expected to be shorter.
        assertSame(dev, far.m_5448_());
    }

    @Test
    void urchinkinPumpkinLeavesAPoisonCloud() {
        host.eat(dev, host.item("urchinkin_pumpkin"));
        // findFirst assumes this is the only AreaEffectCloud in the level.
        AreaEffectCloud cloud = dev.m_9236_().getEntities().stream().filter(AreaEffectCloud.class::isInstance).map(AreaEffectCloud.class::cast).findFirst().orElseThrow();
        assertTrue(cloud.toString().contains("radius 4.0, 200 ticks, potion minecraft:poison [minecraft:poison for 900 ticks], effects [minecraft:poison for 200 ticks]"), cloud.toString());
        assertTrue(cloud.toString().endsWith("owner Dev"));
    }
}
