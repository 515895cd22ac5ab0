// Stand-in for the game's Level: the entities of one world, their lookup, sounds and new entities.
package net.minecraft.world.level;

import gamehost.Out;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class Level {
    public final boolean f_46443_;
    private final List<Entity> entities = new ArrayList<>();

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public List<Entity> getEntities() {
        entities.removeIf(entity -> !entity.m_6084_());
        return entities;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return getEntities().stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> entity.m_20191_().intersects(box) && filter.test(entity)).toList();
    }

    /**
     * Only prints a line and ignores except, whereas the game's server level plays the sound to
     * nearby players other than except.
     */
    public void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        Out.line("sound " + sound.name() + " at " + pos.x() + " " + pos.y() + " " + pos.z() + " (" + source + ", volume " + volume + ", pitch " + pitch + ")");
    }

    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        Out.line("new entity " + entity);
        return true;
    }
}
