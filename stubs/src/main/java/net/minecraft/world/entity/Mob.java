// Stand-in for the game's Mob: a living entity with a target, a brain and an aggressive flag.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.level.Level;

/**
 * No goal selectors and no ticking here, unlike the game's mob; target and memories change only
 * when set.
 */
public abstract class Mob extends LivingEntity {
    private final Brain brain = new Brain();
    private LivingEntity target;
    private boolean aggressive;

    protected Mob(Level level, String name, double x, double y, double z) {
        super(level, name, x, y, z);
    }

    @Nullable
    public LivingEntity m_5448_() {
        return target;
    }

    public void m_6710_(@Nullable LivingEntity target) {
        this.target = target;
    }

    public Brain m_6274_() {
        return brain;
    }

    public void m_21561_(boolean aggressive) {
        this.aggressive = aggressive;
    }

    @Override
    public String toString() {
        return super.toString() + ", target " + (target == null ? "none" : target.getName()) + ", aggressive " + aggressive + ", memories " + brain;
    }
}
