/*
 * Adds a stat section to item tooltips from the client-side copies that the sync packet filled in
 * StatReloadListener. Depending on the mode, it shows a single status line (already obtained in
 * ONCE, all limits reached in LIMITED, cap reached in CAPPED) or lists each stat bonus.
 * ClientStatTooltipHelper queries decide which case applies. Nothing is added when the tooltip
 * setting is off or the item has no definition.
 */
package net.jalvefen.lendersdelight.coomon.stat;

import java.util.Map;

import net.jalvefen.lendersdelight.ServerConfig;
import net.jalvefen.lendersdelight.client.ClientStatTooltipHelper;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "lendersdelight" ,bus = Mod.EventBusSubscriber.Bus.FORGE)
public class StatToolTipEvents {
    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event){
        if (!ServerConfig.SHOW_TOOLTIP_STAT.get() || event.getItemStack().m_41619_())return;
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(event.getItemStack().m_41720_());
        if (id == null)return;
        // Reads the client map, which stays empty until a sync packet arrives, so no section is
        // shown before then.
        Map<StatType,Float> stats = StatReloadListener.getClient(id);
        if (stats.isEmpty())return;
        StatMode mode = StatReloadListener.getStatMode();
        // The checks run in order, and each returns after adding a blank line and one status line,
        // so at most one status message appears.
        if (mode == StatMode.ONCE && ClientStatTooltipHelper.wasAlreadyConsumed(id)){
            event.getToolTip().add(Component.m_237119_());
            event.getToolTip().add(Component.m_237115_("tooltip.lendersdelight.stat_already_obtained")
                    .m_130940_(ChatFormatting.DARK_GREEN));
            return;
        }
        if (mode == StatMode.LIMITED && ClientStatTooltipHelper.isFullyLimit(stats.keySet())){
            event.getToolTip().add(Component.m_237119_());
            event.getToolTip().add(Component.m_237115_("tooltip.lendersdelight.stat_limit_reached")
                    .m_130940_(ChatFormatting.DARK_GREEN));
            return;
        }
        if (mode == StatMode.CAPPED){
            int limit = StatReloadListener.getClientCapped(id);
            int v = ClientStatTooltipHelper.getFoodUse(id);
            // With a cap of 3 and 3 recorded uses, the cap message replaces the bonus list.
            if (v >= limit){
                event.getToolTip().add(Component.m_237119_());
                event.getToolTip().add(Component.m_237115_("tooltip.lendersdelight.stat_capped_reached")
                        .m_130940_(ChatFormatting.DARK_GREEN));
                return;
            }
        }
        event.getToolTip().add(Component.m_237119_());
        event.getToolTip().add(Component.m_237115_("tooltip.lendersdelight.stat").m_130940_(ChatFormatting.DARK_GREEN));
        for (Map.Entry<StatType,Float> entry : stats.entrySet()){
            // In LIMITED mode, stats already at their limit are left out, so the list shows only
            // what using the item would still grant.
            if (mode == StatMode.LIMITED && ClientStatTooltipHelper.isLimitReachClient(entry.getKey())){
                continue;
            }
            // A value of 2.5 prints as "+2.5% " followed by the translated stat name.
            event.getToolTip().add(Component.m_237113_("+" + entry.getValue() + "% ")
                    .m_7220_(Component.m_237115_(entry.getKey().getLangKey()))
                    .m_130940_(ChatFormatting.BLUE));
        }
    }

}
