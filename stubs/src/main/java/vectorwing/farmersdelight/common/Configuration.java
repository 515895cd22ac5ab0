// Stand-in for the cooking mod's Configuration: its common config, of which the mod reads the food effect tooltip switch.
package vectorwing.farmersdelight.common;

import net.minecraftforge.common.ForgeConfigSpec;

public class Configuration {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec.BooleanValue ENABLE_FOOD_EFFECT_TOOLTIP = BUILDER.comment("Should meal and drink tooltips display which effects they provide?").define("foodEffectTooltip", true);
    public static final ForgeConfigSpec COMMON_CONFIG = BUILDER.build();
}
