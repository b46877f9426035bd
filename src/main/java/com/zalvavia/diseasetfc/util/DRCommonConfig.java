/*
 * Defines the mod's common settings: a static block declares nine entries inside one "General"
 * section of a Forge config builder, then builds SPEC from it. Each entry's handle goes into a
 * static final field so other code can read the loaded value.
 */
package com.zalvavia.diseasetfc.util;

import net.minecraftforge.common.ForgeConfigSpec;

public class DRCommonConfig {

    /**
     * Static initializers run in textual order, so this builder already exists when the block
     * below uses it.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    static {
        // Every entry defined before the matching pop lands in "General"; push and pop must
        // balance before build.
        BUILDER.push("General");

        // The blank finals declared below may be assigned here, and each must be assigned exactly
        // once. The default's type sets the entry's type, so 72000 makes an Integer entry and
        // 0.50D a Double one.
        SCURVY_TICK = BUILDER.comment("The amount of time it takes a player to develop Scurvy after not eating fruit. Default is 72000 ticks.")
                .define("Scurvy Tick", 72000);
        TAPEWORMS_CHANCE = BUILDER.comment("The chance at which a player can get Tapeworms from eating raw meat. Default is 0.50 (50%).")
                .define("Parasite Chance", 0.50D);
        SALMONELLA_CHANCE = BUILDER.comment("The chance at which a player can get Salmonella from eating raw poultry. Default is 0.75 (75%).")
                .define("Salmonella Chance", 0.75D);
        SALMONELLA_TICK = BUILDER.comment("The amount of time it takes to recover from Salmonella. Default is 72000 ticks.")
                .define("Salmonella Recovery Time", 48000);
        PLAGUE_CHANCE = BUILDER.comment("The chance at which a player can get Rat Plague from being near infected rats or players. Default is 0.50 (50%).")
                .define("Plague Spread Chance", 0.50D);
        PLAGUE_TICK = BUILDER.comment("The amount of time it takes to recover from Rat Plague. Default is 72000 ticks.")
                .define("Plague Recovery Time", 72000);
        YAWS_CHANCE = BUILDER.comment("The chance at which a player can get Yaws from being near infected players. Default is 0.75 (75%).")
                .define("Yaws Spread Chance", 0.50D);
        YAWS_CLIMATE_CHANCE = BUILDER.comment("The chance at which a player can get Yaws from being in a warm environment. Default is 0.07 (7%).")
                .define("Yaws Climate Chance", 0.07D);
        YAWS_TICK = BUILDER.comment("The amount of time it takes to recover from Yaws. Default is 72000 ticks.")
                .define("Yaws Recovery Time", 72000);

        BUILDER.pop();
        // Built only after the section is closed and all entries are defined.
        SPEC =BUILDER.build();

    }

    /**
     * Read the current value through get() once the config has loaded.
     */
    public static final ForgeConfigSpec.ConfigValue<Integer> SCURVY_TICK;
    public static final ForgeConfigSpec.ConfigValue<Double> TAPEWORMS_CHANCE;
    public static final ForgeConfigSpec.ConfigValue<Double> SALMONELLA_CHANCE;
    public static final ForgeConfigSpec.ConfigValue<Integer> SALMONELLA_TICK;
    public static final ForgeConfigSpec.ConfigValue<Double> PLAGUE_CHANCE;
    public static final ForgeConfigSpec.ConfigValue<Integer> PLAGUE_TICK;
    public static final ForgeConfigSpec.ConfigValue<Double> YAWS_CHANCE;
    public static final ForgeConfigSpec.ConfigValue<Double> YAWS_CLIMATE_CHANCE;
    public static final ForgeConfigSpec.ConfigValue<Integer> YAWS_TICK;

}
