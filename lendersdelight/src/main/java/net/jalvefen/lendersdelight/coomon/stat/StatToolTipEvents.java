/*
 * Client-side tooltip handler that lists the bonuses an item gives, using the definitions synced
 * into StatReloadListener's client maps together with the local ServerConfig values. It applies
 * the same enable and multiplier filters as the server, then adds one status line chosen by
 * StatMode. In CAPPED mode it can also add a line with the remaining uses.
 */
package net.jalvefen.lendersdelight.coomon.stat;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.jalvefen.lendersdelight.ServerConfig;
import net.jalvefen.lendersdelight.client.ClientStatTooltipHelper;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "lendersdelight", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class StatToolTipEvents {


    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent itemTooltipEvent) {
        if (Minecraft.m_91087_().f_91074_ == null) return;
        // Stops until the ServerConfig spec is loaded, before any of its values are read.
        if(!ServerConfig.SPEC.isLoaded())return;
        if (!ServerConfig.SHOW_TOOLTIP_STAT.get() || itemTooltipEvent.getItemStack().m_41619_() || !ServerConfig.ENABLE_STAT.get())return;
        ResourceLocation resourceLocation = ForgeRegistries.ITEMS.getKey(itemTooltipEvent.getItemStack().m_41720_());
        if (resourceLocation==null) return;
        Map<StatType, Float> stats = StatReloadListener.getClient(resourceLocation);
        if(stats.isEmpty()) return;


        // Keeps the post-multiplier amounts in enum order, filtered the same way as the server
        // gain loop except for limits.
        Map<StatType,Float> statValues = new EnumMap<>(StatType.class);
        for (Map.Entry<StatType,Float> entry : stats.entrySet()) {
            if (!ServerConfig.isEnableStat(entry.getKey()))continue;
            float amount = ServerConfig.multiplierValue(entry.getValue());
            if (amount>0)
                statValues.put(entry.getKey(),amount);
        }
        if (statValues.isEmpty()) return;

        StatMode statMode = ServerConfig.STAT_MODE.get();
        List<Component> tooltip = itemTooltipEvent.getToolTip();
        // An empty component adds a blank line between the existing tooltip and the stat section.
        tooltip.add(Component.m_237119_());
        // The cap applies only in CAPPED mode. With 0 in any other mode, the capped branch below
        // is never taken.
        int capped = statMode==StatMode.CAPPED?StatReloadListener.getClientCapped(resourceLocation):0;
        int foodUse = ClientStatTooltipHelper.getFoodUse(resourceLocation);

        // The first matching branch wins. For example, in CAPPED mode with a cap of 3 and 3 uses,
        // only "capped reached" is shown and no stats are listed.
        if (statMode == StatMode.ONCE && ClientStatTooltipHelper.wasAlreadyConsumed(resourceLocation)) {
            tooltip.add(Component.m_237115_("tooltip.lendersdelight.stat_already_obtained").m_130940_(ChatFormatting.DARK_GREEN));
        } else if (statMode == StatMode.CAPPED && foodUse >= capped) {
            tooltip.add(Component.m_237115_("tooltip.lendersdelight.stat_capped_reached").m_130940_(ChatFormatting.DARK_GREEN));
        } else if(statMode == StatMode.LIMITED && ClientStatTooltipHelper.isFullyLimit(statValues.keySet())){
            tooltip.add(Component.m_237115_("tooltip.lendersdelight.stat_limit_reached").m_130940_(ChatFormatting.DARK_GREEN));
        } else{
            tooltip.add(Component.m_237115_("tooltip.lendersdelight.stat").m_130940_(ChatFormatting.DARK_GREEN));
            for(Map.Entry<StatType,Float> entry: statValues.entrySet()){
                // In LIMITED mode, stats whose limit the client sees as reached are left out of
                // the list.
                if (statMode==StatMode.LIMITED && ClientStatTooltipHelper.isLimitReachClient(entry.getKey()))continue;
                tooltip.add(Component.m_237113_("+"+ StatType.string(entry.getValue())+"% ").m_7220_(Component.m_237115_(entry.getKey().getLangKey())).m_130940_(ChatFormatting.BLUE));
            }
        }

        if (statMode == StatMode.CAPPED && ServerConfig.SHOW_STAT_USE.get()) {
            // Screen.m_96637_() chooses between the remaining-uses line and a hint. Remaining uses
            // are clamped at zero, so a cap of 3 with 5 uses shows 0 of 3.
            tooltip.add((Screen.m_96637_()
                    ? Component.m_237110_("tooltip.lendersdelight.stat_capped_ctrl", Math.max(0, capped - foodUse), capped)
                    : Component.m_237115_("tooltip.lendersdelight.stat_more")
            ).m_130940_(ChatFormatting.GRAY));
        }

    }

}
