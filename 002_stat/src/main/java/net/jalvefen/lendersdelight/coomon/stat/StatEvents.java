/*
 * Wires the stat system into Forge events: it registers the JSON reload listener, pushes the
 * current definitions to clients when datapacks sync, and grants an item's stat bonuses to a
 * server player who finishes using it. Granting reads the server-side definitions from
 * StatReloadListener and the mode from config, then updates the player's stat capability and syncs
 * it. How much is granted depends on the mode: ONCE, CAPPED, LIMITED, or every time for any other
 * mode.
 */
package net.jalvefen.lendersdelight.coomon.stat;

import java.util.Map;

import net.jalvefen.lendersdelight.ServerConfig;
import net.jalvefen.lendersdelight.registry.stat.ModNetwork;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "lendersdelight",bus = Mod.EventBusSubscriber.Bus.FORGE)
public class StatEvents {
    @SubscribeEvent
    public static void onAddReloadListener(AddReloadListenerEvent event){
        event.addListener(new StatReloadListener());
    }
    @SubscribeEvent
    public static void onDatapackSync(OnDatapackSyncEvent event){
        StatDefinitionPacket packet = StatDefinitionPacket.from();
        // A non-null player means only that player is being synced; otherwise every player in the
        // list gets the same packet.
        if (event.getPlayer()!=null){
            ModNetwork.sendToClient(event.getPlayer(),packet);
        }else {
            for (ServerPlayer serverPlayer :event.getPlayerList().m_11314_()){
                ModNetwork.sendToClient(serverPlayer,packet);
            }
        }
    }

    @SubscribeEvent
    public static void onFinish(LivingEntityUseItemEvent.Finish event){
        // Only server players are handled, so stats change on the server and reach the client
        // through the sync below.
        if (!(event.getEntity() instanceof ServerPlayer player))return;
        if (!ServerConfig.ENABLE_STAT.get())return;
        ItemStack stack = event.getItem();
        if (stack.m_41619_()||!stack.m_41614_())return;
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (id == null)return;
        Map<StatType, Float> values = StatReloadListener.getServer(id);
        if (values.isEmpty())return;
        player.getCapability(PlayerStatProvider.PLAYER_STAT).ifPresent(stats->{
           StatMode mode = ServerConfig.STAT_MODE.get();
           // In ONCE mode, an item already marked consumed grants nothing again.
           if (mode == StatMode.ONCE && stats.hasConsumed(id))return;

           if (mode ==StatMode.CAPPED){
               // With a cap of 3, uses 0, 1 and 2 each grant the bonuses and raise the counter; at
               // 3 this returns early. The cap is the item's override or the config default.
               if (stats.getFoodUse(id) >= StatReloadListener.getServerCapped(id))return;
           }
            boolean changed = false;
            for (Map.Entry<StatType, Float> entry : values.entrySet()) {
                // In LIMITED mode each stat is skipped on its own once it reaches its limit, so
                // the item still grants its other stats; changed stays false only if every stat
                // was skipped.
                if (mode == StatMode.LIMITED && isLimit(player,stats, entry.getKey())) {
                    continue;
                }
                stats.addStat(entry.getKey(), entry.getValue());
                changed = true;
           }
            // Consumed marks and use counts are recorded, and the capability synced, only when at
            // least one stat was actually added.
            if (changed) {
                if (mode == StatMode.ONCE) {
                    stats.markConsumed(id);
                }
                if (mode == StatMode.CAPPED){
                    stats.setFoodUse(id,stats.getFoodUse(id) + 1);
                }
                PlayerStatProvider.sync(player);
            }
        });

    }

    /**
     * Six stat types are compared against the player's current attribute value; every other type
     * is compared against the amount accumulated in the capability. Being exactly at the limit
     * counts as limited.
     */
    private static boolean isLimit(Player player, IPlayerStat stats,StatType type){
        double limit = ServerConfig.getStatLimit(type);
            return switch (type){
                case ARMOR_BOOST -> getAttributeValue(player, Attributes.f_22284_) >= limit;
                case ATTACK_BOOTS -> getAttributeValue(player, Attributes.f_22281_) >= limit;
                case SPEED_BOOST -> getAttributeValue(player, Attributes.f_22279_) >=limit;
                case ATTACK_SPEED -> getAttributeValue(player, Attributes.f_22283_) >= limit;
                case KNOCKBACK_RESISTANCE -> getAttributeValue(player, Attributes.f_22278_) >= limit;
                case SWIM_SPEED ->  getAttributeValue(player, ForgeMod.SWIM_SPEED.get()) >= limit;
                default  ->stats.getStat(type) >= limit;
            };

    }

    private static double getAttributeValue(Player player, Attribute attribute){
        AttributeInstance instance = player.m_21051_(attribute);
        // A player without the attribute reads as 0, which counts as limited only when the
        // configured limit is 0 or below.
        return instance == null ? 0D: instance.m_22135_();
    }

}
