/*
 * Capability provider attached to each player. It owns one PlayerStat and returns it only for
 * PLAYER_STAT. It saves the store to NBT as a "stats" compound keyed by StatType name and a
 * "foods" compound keyed by food id string. sync turns each stored stat into a percentage modifier
 * on the matching attribute, then sends the whole store to the client. getAttribute is the mapping
 * that both sync and the client limit check rely on.
 */
package net.jalvefen.lendersdelight.coomon.stat;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.jalvefen.lendersdelight.registry.stat.ModNetwork;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Attached to every player; saves the stats and food uses with the player.
 */
public class PlayerStatProvider implements ICapabilitySerializable<CompoundTag> {
    public static final Capability<IPlayerStat> PLAYER_STAT = CapabilityManager.get(new CapabilityToken<>() {
    });

    private final IPlayerStat playerStat = new PlayerStat();
    /**
     * One LazyOptional is reused, so every lookup sees the same PlayerStat instance.
     */
    private final LazyOptional<IPlayerStat> optional = LazyOptional.of(() -> playerStat);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction side) {
        // Any other capability gets an empty optional, so ifPresent callbacks for it never run.
        return capability == PLAYER_STAT ? optional.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        CompoundTag stats = new CompoundTag();
        // Only stats already in the map are written; unset stats are absent from the tag and read
        // back as 0.
        playerStat.getStats().forEach((statType, value) -> stats.m_128350_(statType.name(), value));
        CompoundTag foods = new CompoundTag();
        // Food ids are written with toString, the form the parse call in deserializeNBT reads
        // back.
        playerStat.getFoodUses().forEach((food, use) -> foods.m_128405_(food.toString(), use));
        tag.m_128365_("stats", stats);
        tag.m_128365_("foods", foods);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        CompoundTag stats = tag.m_128469_("stats");
        // The loop runs over enum constants rather than tag keys, so unknown names in the tag are
        // ignored. Renaming a constant loses that stat's saved value.
        for (StatType statType : StatType.values()) {
            if (stats.m_128441_(statType.name())) playerStat.setStat(statType, stats.m_128457_(statType.name()));
        }
        CompoundTag foods = tag.m_128469_("foods");
        // A key whose parse returns null is skipped. Counts of 0 or less are dropped by
        // setFoodUse.
        for (String key : foods.m_128431_()) {
            ResourceLocation food = ResourceLocation.m_135820_(key);
            if (food != null) playerStat.setFoodUse(food, foods.m_128451_(key));
        }
    }

    /**
     * Each stat is a MULTIPLY_TOTAL modifier of value / 100 on its attribute, replaced on every sync;
     * then the stats and food uses are sent to the player's client.
     */
    public static void sync(ServerPlayer player) {
        player.getCapability(PLAYER_STAT).ifPresent(stat -> {
            // Only stats present in the map get a modifier, and a player without the attribute is
            // skipped.
            for (Map.Entry<StatType, Float> entry : stat.getStats().entrySet()) {
                AttributeInstance attributeInstance = player.m_21051_(getAttribute(entry.getKey()));
                if (attributeInstance == null) continue;
                // The UUID is derived from a fixed name such as "lendersdelight:LUCK", so it is
                // identical on every sync. That is what allows the old modifier to be replaced
                // rather than stacked.
                UUID uuid = UUID.nameUUIDFromBytes(("lendersdelight:" + entry.getKey().name()).getBytes(StandardCharsets.UTF_8));
                attributeInstance.m_22120_(uuid);
                // The stored percentage becomes a fraction, e.g. 12.5 gives 0.125. As
                // MULTIPLY_TOTAL, that raises the attribute's total by 12.5 percent.
                attributeInstance.m_22118_(new AttributeModifier(uuid, "lendersdelight " + entry.getKey().getLangKey(), entry.getValue() / 100D, AttributeModifier.Operation.MULTIPLY_TOTAL));
            }
            ModNetwork.sendToClient(player, new StatSyncPacket(stat.getStats(), stat.getFoodUses()));
        });
    }

    /**
     * The switch is exhaustive over StatType; the constant names are used as they stand.
     */
    public static Attribute getAttribute(StatType statType) {
        return switch (statType) {
            case ARMOR_BOOST -> Attributes.f_22284_;
            case ATTACK_BOOTS -> Attributes.f_22281_;
            case SPEED_BOOST -> Attributes.f_22279_;
            case ATTACK_SPEED -> Attributes.f_22283_;
            case KNOCKBACK_RESISTANCE -> Attributes.f_22278_;
            case SWIM_SPEED -> ForgeMod.SWIM_SPEED.get();
            case HEALTH_BOOST -> Attributes.f_22276_;
            case ARMOR_TOUGHNESS -> Attributes.f_22285_;
            case LUCK -> Attributes.f_22286_;
        };
    }
}
