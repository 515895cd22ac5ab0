/*
 * Every query reads the local player's stat capability and falls back to 0 or false when there is
 * no player or no capability. The limit check compares getLimitValue against
 * StatReloadListener.getLimit. The first six stats use the live attribute value and the rest use
 * the stored percentage. isFullyLimit needs every listed stat to be at its limit, and it returns
 * true for an empty collection.
 */
package net.jalvefen.lendersdelight.client;

import java.util.Collection;

import net.jalvefen.lendersdelight.coomon.stat.IPlayerStat;
import net.jalvefen.lendersdelight.coomon.stat.PlayerStatProvider;
import net.jalvefen.lendersdelight.coomon.stat.StatReloadListener;
import net.jalvefen.lendersdelight.coomon.stat.StatType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;

/**
 * Reads the local player's synced stats for the tooltip and the stat screen.
 */
public class ClientStatTooltipHelper {

    public static int getFoodUse(ResourceLocation food) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        return player == null ? 0 : player.getCapability(PlayerStatProvider.PLAYER_STAT).map(stat -> stat.getFoodUse(food)).orElse(0);
    }

    public static boolean wasAlreadyConsumed(ResourceLocation food) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        return player != null && player.getCapability(PlayerStatProvider.PLAYER_STAT).map(stat -> stat.hasConsumed(food)).orElse(false);
    }

    /**
     * The first six stats are limited by their attribute's value, the others by the stored stat.
     */
    public static boolean hasAttributeLimit(StatType statType) {
        // Depends on declaration order: ordinals 0 to 5 are ARMOR_BOOST through SWIM_SPEED.
        // Reordering StatType changes which stats are checked against attributes.
        return statType.ordinal() <= StatType.SWIM_SPEED.ordinal();
    }

    public static double getLimitValue(Player player, IPlayerStat iPlayerStat, StatType statType) {
        if (!hasAttributeLimit(statType)) return iPlayerStat.getStat(statType);
        AttributeInstance attributeInstance = player.m_21051_(PlayerStatProvider.getAttribute(statType));
        // A player without the attribute counts as 0, which reaches a limit only when that limit
        // is 0.
        return attributeInstance == null ? 0 : attributeInstance.m_22135_();
    }

    public static boolean isLimitReachClient(StatType statType) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        IPlayerStat iPlayerStat = player == null ? null : player.getCapability(PlayerStatProvider.PLAYER_STAT).orElse(null);
        // The comparison uses greater-or-equal, so a luck stat of 100 against a limit of 100
        // already counts as reached.
        return iPlayerStat != null && getLimitValue(player, iPlayerStat, statType) >= StatReloadListener.getLimit(statType);
    }

    public static boolean isFullyLimit(Collection<StatType> statTypes) {
        return statTypes.stream().allMatch(ClientStatTooltipHelper::isLimitReachClient);
    }
}
