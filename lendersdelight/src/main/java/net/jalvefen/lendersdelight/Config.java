/*
 * Builds the common config spec with a single boolean, prefer, defaulting to true. SPEC must be
 * built after every define, so field order matters here.
 */
package net.jalvefen.lendersdelight;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Common config, read by CompatManager.
 */
public class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.BooleanValue PREFER = BUILDER
            .comment("Prefer the cataclysm_delicacies versions of the foods when that mod is loaded")
            .define("prefer", true);

    public static final ForgeConfigSpec SPEC = BUILDER.build();
}
