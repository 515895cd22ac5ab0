// Stand-in for the cooking mod's ModEffects: its two effects.
package vectorwing.farmersdelight.common.registry;

import net.minecraft.world.effect.MobEffect;

public class ModEffects {
    public static final MobEffect NOURISHMENT = new MobEffect("farmersdelight:nourishment");
    public static final MobEffect COMFORT = new MobEffect("farmersdelight:comfort");
}
