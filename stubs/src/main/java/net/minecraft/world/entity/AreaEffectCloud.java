// Stand-in for the game's AreaEffectCloud: a lingering cloud that gives its effects to those inside.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.Level;

/**
 * Holds its settings only and never ticks or hands out effects, unlike the game's cloud.
 */
public class AreaEffectCloud extends Entity {
    private final List<MobEffectInstance> effects = new ArrayList<>();
    private float radius;
    private int duration;
    private Potion potion;
    private LivingEntity owner;

    public AreaEffectCloud(Level level, double x, double y, double z) {
        super(level, "area_effect_cloud", x, y, z);
    }

    public void m_19712_(float radius) {
        this.radius = radius;
    }

    public void m_19734_(int duration) {
        this.duration = duration;
    }

    public void m_19722_(Potion potion) {
        this.potion = potion;
    }

    public void m_19718_(LivingEntity owner) {
        this.owner = owner;
    }

    public void m_19716_(MobEffectInstance effect) {
        effects.add(effect);
    }

    @Override
    public String toString() {
        return super.toString() + ", radius " + radius + ", " + duration + " ticks, potion " + potion + ", effects " + effects + ", owner " + (owner == null ? "none" : owner.getName());
    }
}
