// Stand-in for the game's Entity: a named thing at a position in a level, with the capabilities mods attach.
package net.minecraft.world.entity;

import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity {
    private final Level level;
    private final String name;
    private final UUID uuid = UUID.randomUUID();
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;
    private double x, y, z;
    private boolean removed;

    protected Entity(Level level, String name, double x, double y, double z) {
        this.level = level;
        this.name = name;
        this.x = x;
        this.y = y;
        this.z = z;
        this.capabilities = MinecraftForge.EVENT_BUS.post(new AttachCapabilitiesEvent<>(this)).getCapabilities();
    }

    public <T> LazyOptional<T> getCapability(Capability<T> capability) {
        if (!capability.isRegistered()) return LazyOptional.empty();
        for (ICapabilityProvider provider : capabilities.values()) {
            LazyOptional<T> optional = provider.getCapability(capability, null);
            if (optional.isPresent()) return optional;
        }
        return LazyOptional.empty();
    }

    /** What the game saves with the entity: each serializable capability under its key. */
    @SuppressWarnings("unchecked")
    public CompoundTag serializeCaps() {
        CompoundTag tag = new CompoundTag();
        capabilities.forEach((key, provider) -> {
            if (provider instanceof ICapabilitySerializable<?> serializable) tag.m_128365_(key.toString(), ((ICapabilitySerializable<CompoundTag>) serializable).serializeNBT());
        });
        return tag;
    }

    @SuppressWarnings("unchecked")
    public void deserializeCaps(CompoundTag tag) {
        capabilities.forEach((key, provider) -> {
            if (provider instanceof ICapabilitySerializable<?> serializable && tag.m_128441_(key.toString())) ((ICapabilitySerializable<CompoundTag>) serializable).deserializeNBT(tag.m_128469_(key.toString()));
        });
    }

    public Level m_9236_() {
        return level;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public Component m_5446_() {
        return Component.m_237113_(name);
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public AABB m_20191_() {
        // The same box, 0.6 wide and 1.8 tall, for every entity here, where the game sizes it by
        // entity type.
        return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    public boolean m_6084_() {
        return !removed;
    }

    public void discard() {
        removed = true;
    }

    public void m_19983_(ItemStack stack) {
        level.m_7967_(new ItemEntity(level, x, y, z, stack));
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " " + name + String.format(Locale.ROOT, " at %.1f %.1f %.1f", x, y, z);
    }
}
