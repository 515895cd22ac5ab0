// Stand-in for the game's MobEffect: an effect known by its id.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;

public class MobEffect {
    private final ResourceLocation id;

    /**
     * Built from a bare id here; the game's effect takes a category and colour and gets its id
     * from the registry.
     */
    public MobEffect(String id) {
        this.id = new ResourceLocation(id);
    }

    public String getDescriptionId() {
        return "effect." + id.m_135827_() + "." + id.m_135815_();
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
