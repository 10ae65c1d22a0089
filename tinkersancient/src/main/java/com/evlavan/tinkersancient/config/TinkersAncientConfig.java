/*
 * Builds the mod's COMMON Forge config and keeps it in static fields. The static initializer runs
 * the builder once through Common's constructor, which opens a "gameplay" section, defines five
 * values and then closes the section. The built spec and the Common holder that owns the value
 * handles are both stored as static finals. init() registers the spec with the current mod loading
 * context, so it has to be called during mod loading; other code reads settings through COMMON's
 * fields.
 */
package com.evlavan.tinkersancient.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

import org.apache.commons.lang3.tuple.Pair;

public class TinkersAncientConfig {

    public static void init() {
        // commonSpec is always set by the time this line runs, because calling init first triggers
        // the class's static initializer.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, commonSpec);
    }

    public static final ForgeConfigSpec commonSpec;
    public static final Common COMMON;

    static {
        // configure passes the builder to Common::new and then builds the spec, so every value
        // defined in that constructor ends up in the returned spec. The left side of the pair is
        // the Common instance and the right side is the spec.
        final Pair<Common, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(Common::new);
        commonSpec = specPair.getRight();
        COMMON = specPair.getLeft();
    }

    public static class Common {

        public final ForgeConfigSpec.BooleanValue enable_ancient_tool_part_swap;
        public final ForgeConfigSpec.IntValue acquire_spark_experience_multiplier;
        public final ForgeConfigSpec.IntValue initial_required_spark_experience;
        public final ForgeConfigSpec.IntValue max_sparks_acquired;
        public final ForgeConfigSpec.DoubleValue required_spark_experience_multiplier;

        Common(ForgeConfigSpec.Builder builder) {
            builder.comment("Everything to do with gameplay")
                    .push("gameplay");

            // worldRestart marks each of these values as taking effect only after the world is
            // restarted.
            enable_ancient_tool_part_swap = builder
                    .comment("Set this to true to enable ancient tool part swapping.")
                    .translation("tinkerancient.config.enableAncientToolPartSwapping")
                    .worldRestart()
                    .define("enableAncientToolPartSwapping", false);

            // A file value outside 5 to 20 fails the spec's range check; the default is 8.
            max_sparks_acquired = builder
                    .comment("Set this to any integer between 5 and 20 to define the maximum sparks a tool can acquire.")
                    .translation("tinkerancient.config.maxSparksAcquired")
                    .worldRestart()
                    .defineInRange("maxSparksAcquired", 8, 5, 20);

            acquire_spark_experience_multiplier = builder
                    .comment("Set this to any integer between 1 and 10 to multiply the experience acquired to obtain sparks when defeating mobs.")
                    .translation("tinkerancient.config.acquireSparkExperienceMultiplier")
                    .worldRestart()
                    .defineInRange("acquireSparkExperienceMultiplier", 1, 1, 10);

            initial_required_spark_experience = builder
                    .comment("Set this to any integer between 10 and 500 to define the experience required to obtain the first spark.")
                    .translation("tinkerancient.config.initialRequiredSparkExperience")
                    .worldRestart()
                    .defineInRange("initialRequiredSparkExperience", 50, 10, 500);

            // The default 1.5 selects the double overload, so the bounds 1 and 10 are widened to
            // 1.0 and 10.0 and decimals within that range are accepted.
            required_spark_experience_multiplier = builder
                    .comment("Set this to any decimal between 1 and 10 to multiply the experience required to upgrade.")
                    .translation("tinkerancient.config.requiredSparkExperienceMultiplier")
                    .worldRestart()
                    .defineInRange("requiredSparkExperienceMultiplier", 1.5, 1, 10);

            // This closes the section opened at the top; any value defined after this line would
            // fall outside "gameplay".
            builder.pop();
        }
    }
}
