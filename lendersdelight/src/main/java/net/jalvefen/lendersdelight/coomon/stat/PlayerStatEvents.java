/*
 * Game-bus handlers tie the capability to the player's life cycle. Every Player entity gets a
 * PlayerStatProvider, and a clone copies stats and food uses from the old entity to the new one.
 * On login the server sends the raw bytes of its config file, then calls sync. Respawn calls sync
 * again, so the new entity's attributes get their modifiers and the client gets the current
 * values.
 */
package net.jalvefen.lendersdelight.coomon.stat;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import net.jalvefen.lendersdelight.registry.stat.ModNetwork;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ConfigTracker;

/**
 * Gives every player the stat capability, carries it over death, and sends it with the server config to
 * the client on login.
 */
@Mod.EventBusSubscriber(modid = "lendersdelight", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PlayerStatEvents {

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Any Player matches, including client-side players, so the local player also carries a
        // store for synced values to land in.
        if (event.getObject() instanceof Player) {
            event.addCapability(new ResourceLocation("lendersdelight", "player_stat"), new PlayerStatProvider());
        }
    }

    @SubscribeEvent
    public static void onClone(PlayerEvent.Clone event) {
        event.getOriginal().getCapability(PlayerStatProvider.PLAYER_STAT).ifPresent(original ->
                event.getEntity().getCapability(PlayerStatProvider.PLAYER_STAT).ifPresent(stat -> {
                    // Stats are copied one at a time with setStat, while food uses are replaced as
                    // a whole through setFoodUses.
                    original.getStats().forEach(stat::setStat);
                    stat.setFoodUses(original.getFoodUses());
                }));
    }

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            try {
                // The file name must match the one registered in LendersDelight. A read failure is
                // rethrown as UncheckedIOException, so it leaves the handler before sync runs.
                ModNetwork.sendToClient(serverPlayer, new ServerConfigPacket(Files.readAllBytes(ConfigTracker.INSTANCE.fileMap().get("lendersdelight-server.toml").getFullPath())));
            } catch (IOException exception) {
                throw new UncheckedIOException(exception);
            }
            PlayerStatProvider.sync(serverPlayer);
        }
    }

    @SubscribeEvent
    public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            PlayerStatProvider.sync(serverPlayer);
        }
    }
}
