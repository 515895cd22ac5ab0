/*
 * Server-side Forge handlers that load per-item stat bonuses from datapacks, send those
 * definitions to clients, and grant the bonuses when a server player finishes using a listed item.
 * The reload listener registered here fills StatReloadListener's server maps, and onFinish reads
 * them. It then filters by the configured StatMode and raises each enabled stat through the
 * player's capability. When anything rose it updates the ONCE or CAPPED bookkeeping, syncs the
 * player and can show a chat line listing the gains.
 */
package net.jalvefen.lendersdelight.coomon.stat;

import java.util.Map;

import net.jalvefen.lendersdelight.ServerConfig;
import net.jalvefen.lendersdelight.registry.stat.ModNetwork;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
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

@Mod.EventBusSubscriber(modid = "lendersdelight", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class StatEvents {


    @SubscribeEvent
    public static void onAddReloadListener(AddReloadListenerEvent addReloadListenerEvent) {
        // Each resource reload runs the listener's apply, which swaps in fresh server definitions
        // and caps.
        addReloadListenerEvent.addListener(new StatReloadListener());
    }

    @SubscribeEvent
    public static void onDatapackSync(OnDatapackSyncEvent onDatapackSyncEvent) {
        // One packet is built and reused for every recipient.
        StatDefinitionPacket statDefinitionPacket = StatDefinitionPacket.from();
        // A non-null player means only that player needs the definitions. Otherwise every player
        // in the list receives the same packet.
        if (onDatapackSyncEvent.getPlayer() != null){
            ModNetwork.sendToClient(onDatapackSyncEvent.getPlayer(), statDefinitionPacket);
        } else {
            for (ServerPlayer serverPlayer : onDatapackSyncEvent.getPlayerList().m_11314_()) {
                ModNetwork.sendToClient(serverPlayer, statDefinitionPacket);
            }
        }
    }


    @SubscribeEvent
    public static void onFinish(LivingEntityUseItemEvent.Finish finish) {
        // Only server players gain stats, so client-side calls and other living entities stop
        // here.
        if (!(finish.getEntity() instanceof ServerPlayer serverPlayer))
            return;
        // A multiplier of zero or below turns off all gains before any lookup is done.
        if (!ServerConfig.ENABLE_STAT.get() || ServerConfig.STAT_MULTIPLIER.get() <= 0) return;
        ItemStack itemStack = finish.getItem();
        if (itemStack.m_41619_() || !itemStack.m_41614_()) return;
        ResourceLocation resourceLocation = ForgeRegistries.ITEMS.getKey(itemStack.m_41720_());
        if (resourceLocation==null) return;
        // Items without a definition get an empty map rather than null, so the isEmpty check is
        // enough.
        Map<StatType, Float> statValues = StatReloadListener.getServer(resourceLocation);
        if (statValues.isEmpty()) return;
        serverPlayer.getCapability(PlayerStatProvider.PLAYER_STAT).ifPresent(stat -> {
            StatMode statMode = ServerConfig.STAT_MODE.get();
            // ONCE stops after the first successful use. CAPPED compares recorded uses with the
            // item's datapack cap or CAPPED_DEFAULT, so with a cap of 3 and 3 recorded uses
            // nothing more is granted.
            if (statMode == StatMode.ONCE && stat.hasConsumed(resourceLocation)) return;
            if (statMode == StatMode.CAPPED && stat.getFoodUse(resourceLocation) >= StatReloadListener.getServerCapped(resourceLocation))
                return;
            // gained is true only after some stat actually rose. It gates the separator, the usage
            // bookkeeping and the sync.
            boolean gained=false;
            MutableComponent message = Component.m_237119_();
            for (Map.Entry<StatType,Float> statEntry : statValues.entrySet()) {
                StatType statType = statEntry.getKey();
                if (!ServerConfig.isEnableStat(statType))continue;
                // LIMITED skips only the stats already at their limit, so other stats from the
                // same item can still rise.
                if (statMode == StatMode.LIMITED && isLimit(serverPlayer, stat, statType)) continue;
                float amount = ServerConfig.multiplierValue(statEntry.getValue());
                float value = stat.getStat(statType);
                if (amount <= 0) continue;
                // A stored NaN or infinite value is left untouched, since adding to it could never
                // give a larger finite value.
                if (!Float.isFinite(value)) continue;
                // clamp so the stat never overflows to infinity
                float newValue = (float)Math.min((double)value+amount, Float.MAX_VALUE);
                // The strict comparison drops no-op gains. With value at Float.MAX_VALUE the clamp
                // returns the same value, and a tiny amount added to a huge value rounds back to
                // it, so neither counts as a gain.
                if(newValue>value){
                    stat.setStat(statType,newValue);
                    // The gain is re-read from the capability after setStat instead of taken from
                    // newValue, so the message reports what the capability actually holds.
                    float gain = stat.getStat(statType)-value;
                    if (gain <= 0)continue;
                    if (ServerConfig.SHOW_STAT_GAIN.get()){
                        // The grey separator goes only before the second and later entries.
                        if (gained){
                            message.m_7220_(Component.m_237113_(" / ").m_130940_(ChatFormatting.GRAY));
                        }
                        message.m_7220_(Component.m_237110_("tooltip.lendersdelight.gain", Component.m_237115_(statType.getLangKey()),StatType.string(gain)).m_130940_(ChatFormatting.GREEN));
                    }
                    gained=true;
                }
            }
            // The bookkeeping runs only when some stat rose. Eating an item whose stats are all at
            // their limit therefore neither marks it consumed nor spends a CAPPED use.
            if (gained) {
                if (statMode == StatMode.ONCE){
                    stat.markConsumed(resourceLocation);
                }
                if (statMode == StatMode.CAPPED){
                    stat.setFoodUse(resourceLocation,stat.getFoodUse(resourceLocation)+1);
                }
                // The client copy is refreshed once per use, after all stats and counters have
                // changed.
                PlayerStatProvider.sync(serverPlayer);
                if (ServerConfig.SHOW_STAT_GAIN.get()){
                    serverPlayer.m_5661_(message,true);
                }
            }
        });
    }

    // attribute-backed stats are limited by the player's current attribute value, others by the stored stat
    private static boolean isLimit(Player player,IPlayerStat iPlayerStat,StatType statType){
        // In LIMITED mode the compared value must be at or above this configured limit. For
        // example, an ARMOR_BOOST limit of 10 with the armor attribute at 10 counts as limited.
        double limit = ServerConfig.getStatLimit(statType);
        return switch (statType){
            case ARMOR_BOOST -> getAttributeValue(player,Attributes.f_22284_)>=limit;
            case ATTACK_BOOTS -> getAttributeValue(player,Attributes.f_22281_)>=limit;
            case SPEED_BOOST -> getAttributeValue(player,Attributes.f_22279_)>=limit;
            case ATTACK_SPEED -> getAttributeValue(player,Attributes.f_22283_)>=limit;
            case KNOCKBACK_RESISTANCE -> getAttributeValue(player,Attributes.f_22278_)>=limit;
            case SWIM_SPEED -> getAttributeValue(player,ForgeMod.SWIM_SPEED.get())>=limit;
            default -> iPlayerStat.getStat(statType)>=limit;
        };
    }

    private static double getAttributeValue(Player player, Attribute attribute){
        AttributeInstance attributeInstance = player.m_21051_(attribute);
        // A player without the attribute counts as 0, so any positive limit is treated as not
        // reached.
        return attributeInstance==null?0:attributeInstance.m_22135_();
    }

}
