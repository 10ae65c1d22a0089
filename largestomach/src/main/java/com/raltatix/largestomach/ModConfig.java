/*
 * Declares the mod's COMMON configuration and keeps a loaded copy of it in static fields. A static
 * initializer builds one ForgeConfigSpec with sections for commands, hunger, HUD overlays, food
 * decay and unique-food milestones. init registers that spec with Forge. onLoad, fired on the mod
 * event bus, copies most values into plain static fields and then derives two tables: sorted
 * milestone thresholds and parsed custom attribute bonuses. The query helpers at the end read
 * those cached fields, so they see Java defaults until the first config event for this spec
 * arrives.
 */
package com.raltatix.largestomach;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Subscribing on the MOD bus is what lets onLoad receive ModConfigEvent, because Forge posts
 * config loading and reloading events on the mod bus rather than on the game bus.
 */
@Mod.EventBusSubscriber(modid = "largestomach", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModConfig {

    /**
     * Used only by the static initializer. Each push is matched by a pop, so every later section
     * starts again at the root of the file instead of nesting inside the previous one.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * The spec handles declared below read the live file values. The lower-case statics further
     * down are snapshots of these handles, taken in onLoad.
     */
    static final ForgeConfigSpec.BooleanValue PLAYER_HUNGER;
    static final ForgeConfigSpec.IntValue MAX_HUNGER;

    static final ForgeConfigSpec.BooleanValue ALWAYS_CAN_EAT;

    static final ForgeConfigSpec.BooleanValue GUI_ENABLED;

    static final ForgeConfigSpec.BooleanValue SHOW_TEXT_OVERLAY;

    static final ForgeConfigSpec.BooleanValue SHOW_FOOD_VALUES_IN_TOOLTIP;
    static final ForgeConfigSpec.BooleanValue ALWAYS_SHOW_FOOD_VALUES_TOOLTIP;

    static final ForgeConfigSpec.BooleanValue SHOW_SATURATION_OVERLAY;

    static final ForgeConfigSpec.BooleanValue SHOW_FOOD_VALUES_OVERLAY;
    static final ForgeConfigSpec.BooleanValue SHOW_FOOD_VALUES_OVERLAY_WHEN_OFFHAND;

    static final ForgeConfigSpec.BooleanValue SHOW_FOOD_EXHAUSTION_UNDERLAY;
    static final ForgeConfigSpec.BooleanValue SHOW_FOOD_DEBUG_INFO;

    static final ForgeConfigSpec.BooleanValue SHOW_FOOD_HEALTH_HUD_OVERLAY;
    static final ForgeConfigSpec.BooleanValue SHOW_VANILLA_ANIMATION_OVERLAY;
    static final ForgeConfigSpec.DoubleValue MAX_HUD_OVERLAY_FLASH_ALPHA;

    /**
     * onLoad never copies this handle into a cached field, so callers read it straight from the
     * spec with get(). The defined range limits it to 0 through 6.
     */
    public static final ForgeConfigSpec.ConfigValue<Integer> COMMAND_PERMISSION;

    /**
     * These snapshot fields are written only by onLoad. Until the first matching config event they
     * hold Java defaults: false for the booleans and 0 for the numbers.
     */
    public static boolean playerHungerEnabled;
    public static int maxHunger;
    public static boolean alwaysCanEat;
    public static boolean guiEnabled;
    public static boolean showTextOverlay;
    public static boolean showFoodValuesInTooltip;
    public static boolean alwaysShowFoodValuesTooltip;
    public static boolean showSaturationOverlay;
    public static boolean showFoodValuesOverlay;
    public static boolean showFoodValuesOverlayWhenOffhand;
    public static boolean showFoodExhaustionUnderlay;
    public static boolean showFoodDebugInfo;
    public static boolean showFoodHealthHudOverlay;
    public static boolean showVanillaAnimationOverlay;
    public static double maxHudOverlayFlashAlpha;

    /**
     * shortFoodDecayModifiers and foodBlacklist have no initializer, so they stay null until
     * onLoad runs. Each load assigns a fresh list to them rather than changing the old one.
     */
    public static boolean enableFoodDecay;
    public static int maxFoodHistorySize;
    public static int maxShortFoodHistorySize;
    public static float longFoodDecayModifier;
    public static boolean guaranteeMinimumNutrition;
    public static List<Float> shortFoodDecayModifiers;
    public static List<String> foodBlacklist;

    public static final ForgeConfigSpec.BooleanValue ENABLE_FOOD_DECAY;
    private static final ForgeConfigSpec.IntValue MAX_FOOD_HISTORY_SIZE;
    private static final ForgeConfigSpec.IntValue MAX_SHORT_FOOD_HISTORY_SIZE;
    private static final ForgeConfigSpec.DoubleValue LONG_FOOD_DECAY_MODIFIER;
    /**
     * Because it is defined with defineListAllowEmpty, an empty list is accepted. The element
     * validator admits only Double values.
     */
    private static final ForgeConfigSpec.ConfigValue<List<? extends Double>> SHORT_FOOD_DECAY_MODIFIERS;
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> FOOD_BLACKLIST;
    private static final ForgeConfigSpec.BooleanValue GUARANTEE_MINIMUM_NUTRITION;

    public static final ForgeConfigSpec.BooleanValue ENABLE_UNIQUE_FOOD_BONUS;
    public static final ForgeConfigSpec.BooleanValue SHOW_MILESTONE_TOOLTIP;
    public static final ForgeConfigSpec.IntValue MIN_NUTRITION_FOR_MILESTONE;

    public static final ForgeConfigSpec.BooleanValue USE_MILESTONE_WHITELIST;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> MILESTONE_WHITELIST;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> MILESTONE_BLACKLIST;
    public static final ForgeConfigSpec.BooleanValue SHOW_UNEATEN_FOODS;

    /**
     * These start as empty lists, so lookups made before the first load find nothing listed.
     * onLoad later replaces the references with copies of the configured lists.
     */
    public static List<String> milestoneWhitelist = new ArrayList<>();
    public static List<String> milestoneBlacklist = new ArrayList<>();

    /**
     * Selects how recalculateMilestones builds its thresholds. LINEAR and INCREMENTAL generate
     * MAX_MILESTONES values from a base and a step, while CUSTOM_LIST takes the configured list
     * after filtering it and sorting it.
     */
    public enum MilestoneMode {
        LINEAR,
        INCREMENTAL,
        CUSTOM_LIST
    }

    /**
     * recalculateMilestones reads these handles directly from the spec; no cached field holds
     * them.
     */
    private static final ForgeConfigSpec.EnumValue<MilestoneMode> MILESTONE_MODE;
    private static final ForgeConfigSpec.IntValue BASE_FOODS_PER_MILESTONE;
    private static final ForgeConfigSpec.IntValue MILESTONE_STEP;
    private static final ForgeConfigSpec.IntValue MAX_MILESTONES;
    private static final ForgeConfigSpec.ConfigValue<List<? extends Integer>> CUSTOM_MILESTONES;

    private static final ForgeConfigSpec.DoubleValue HEARTS_PER_MILESTONE;
    private static final ForgeConfigSpec.DoubleValue ATTACK_DAMAGE_PER_MILESTONE;
    private static final ForgeConfigSpec.DoubleValue SPEED_PER_MILESTONE;

    /**
     * The configured ranges keep each interval at 1 or more. onLoad copies them to the statics
     * below unchanged.
     */
    private static final ForgeConfigSpec.IntValue HEARTS_PER_MILESTONE_INTERVAL;
    private static final ForgeConfigSpec.IntValue ATTACK_DAMAGE_PER_MILESTONE_INTERVAL;
    private static final ForgeConfigSpec.IntValue SPEED_PER_MILESTONE_INTERVAL;

    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> CUSTOM_ATTRIBUTE_BONUSES;
    private static final ForgeConfigSpec.BooleanValue MILESTONE_SOUNDS;
    private static final ForgeConfigSpec.BooleanValue MILESTONE_PARTICLES;

    public static boolean enableUniqueFoodBonus;
    public static boolean showMilestoneTooltip;
    public static int minNutritionForMilestone;
    public static boolean useMilestoneWhitelist;
    /**
     * Copied from MAX_MILESTONES. recalculateMilestones reads the spec itself and applies the cap
     * only in the generated modes, so a custom list can hold more thresholds than this value.
     */
    public static int maxMilestone;

    public static double heartsPerMilestone;
    public static double attackDamagePerMilestone;
    public static double speedPerMilestone;
    public static int  heartsPerMilestoneInterval;
    public static int  attackDamagePerMilestoneInterval;
    public static int  speedPerMilestoneInterval;

    /**
     * Holds the ascending thresholds of unique foods needed for each milestone.
     * recalculateMilestones clears and refills the same object, and getMilestonesReached depends
     * on the list being in ascending order.
     */
    public static List<Integer> calculatedMilestones = new ArrayList<>();

    /**
     * One successfully parsed customAttributeBonuses entry. After parsing, interval is always at
     * least 1.
     */
    public record CustomAttributeBonus(Attribute attribute, double valuePerMilestone, AttributeModifier.Operation operation, int interval) {}

    /**
     * Cleared and refilled in place on every load, so any code holding this reference sees the new
     * entries. Entries that fail to parse leave no trace in it.
     */
    public static List<CustomAttributeBonus> parsedCustomAttributes = new ArrayList<>();

    public static boolean shouldShowUneatenFoods;
    public static boolean shouldPlayMilestoneSounds;
    public static boolean shouldSpawnMilestoneParticles;

    /**
     * Assigned once, at the end of the static initializer. onLoad compares each event's spec
     * against this exact instance.
     */
    public static final ForgeConfigSpec SPEC;

    static {
        // Each pushed name becomes a TOML table. Here "Command Permission" nests inside "Command",
        // so the value's path is Command, then Command Permission, then RootCommandPermission.
        BUILDER.push("Command");
        {
            BUILDER.push("Command Permission");
            BUILDER.comment("定义所有指令所需权限等级");
            BUILDER.comment("若<0则表示禁用了此命令");
            // Defaults to level 2. The range check rejects any value outside 0 through 6.
            COMMAND_PERMISSION = BUILDER.comment("/largestomach 命令的权限要求")
                    .defineInRange("RootCommandPermission",2,0,6);
            BUILDER.pop();
        }
        BUILDER.pop();


        BUILDER.push("general");
        PLAYER_HUNGER = BUILDER
                .comment(
                        "Enable custom max hunger. Required for all other hunger features.",
                        "开启自定义最大饥饿值。启用其他饥饿相关功能的前提。"
                )
                .define("player_hunger", true);

        // The lower bound of 1 means the cached maxHunger is never zero once a load has happened.
        MAX_HUNGER = BUILDER
                .comment(
                        "Maximum hunger value. Default 20, range 1-10000.",
                        "最大饥饿值上限。默认 20，范围 1-10000。"
                )
                .defineInRange("max_hunger", 20, 1, 10000);

        ALWAYS_CAN_EAT = BUILDER
                .comment(
                        "Player can always eat (even when full).",
                        "玩家是否可以在饱食度/饥饿值满了的情况下继续进食。"
                )
                .define("always_can_eat", true);
        BUILDER.pop();

        BUILDER.push("gui");
        GUI_ENABLED = BUILDER
                .comment(
                        "Enable custom hunger bar rendering.",
                        "启用自定义饥饿值/饱食度图标渲染。"
                )
                .define("GUI_enabled", true);

        SHOW_TEXT_OVERLAY = BUILDER
                .comment(
                        "Show compact saturation/hunger text on HUD.",
                        "在 HUD 上渲染“当前/最大”饱食度与饥饿值数字文本。"
                )
                .define("show_text_overlay", true);
        BUILDER.pop();

        BUILDER.push("hud_overlays");


        SHOW_FOOD_VALUES_IN_TOOLTIP = BUILDER
                .comment(
                        "Show food values in tooltip while holding SHIFT.",
                        "按住 Shift 键时在食物物品提示（Tooltip）中显示其恢复的饥饿值和饱食度。"
                )
                .define("show_food_values_in_tooltip", true);

        ALWAYS_SHOW_FOOD_VALUES_TOOLTIP = BUILDER
                .comment(
                        "Always show food values in tooltip.",
                        "直接在食物物品提示中显示其恢复值（无需按住 Shift）。"
                )
                .define("always_show_food_values_tooltip", true);

        SHOW_SATURATION_OVERLAY = BUILDER
                .comment(
                        "Show saturation overlay on hunger bar.",
                        "在饥饿值图标上叠加显示当前的饱食度。"
                )
                .define("show_saturation_overlay", true);

        SHOW_FOOD_VALUES_OVERLAY = BUILDER
                .comment(
                        "Show restored hunger/saturation when holding food.",
                        "手持食物时，在饥饿值图标上闪烁预估恢复的饥饿值和饱食度。"
                )
                .define("show_food_values_overlay", true);

        SHOW_FOOD_VALUES_OVERLAY_WHEN_OFFHAND = BUILDER
                .comment(
                        "Allow offhand food to trigger overlays.",
                        "副手持握食物时是否同样显示预估恢复的叠加层。"
                )
                .define("show_food_values_overlay_when_offhand", true);

        SHOW_FOOD_EXHAUSTION_UNDERLAY = BUILDER
                .comment(
                        "Show exhaustion bar behind hunger bar.",
                        "在饥饿值图标下方显示消耗度（Exhaustion）进度条。"
                )
                .define("show_food_exhaustion_underlay", true);

        SHOW_FOOD_DEBUG_INFO = BUILDER
                .comment(
                        "Show hunger/saturation/exhaustion in F3 debug screen.",
                        "在 F3 调试界面中显示饥饿值、饱食度与消耗度的具体数值。"
                )
                .define("show_food_debug_info", true);

        SHOW_FOOD_HEALTH_HUD_OVERLAY = BUILDER
                .comment(
                        "Show estimated health restored on health bar.",
                        "手持食物时，在生命值血槽上预览食用后预估恢复的生命值。"
                )
                .define("show_food_health_hud_overlay", true);

        SHOW_VANILLA_ANIMATION_OVERLAY = BUILDER
                .comment(
                        "Overlay icons shake like vanilla.",
                        "预览或叠加图标跟随原版 UI 一起抖动。"
                )
                .define("show_vanilla_animation_overlay", true);

        MAX_HUD_OVERLAY_FLASH_ALPHA = BUILDER
                .comment(
                        "Max alpha of flashing icons (0.0-1.0).",
                        "手持食物时预览叠加层闪烁图标的最大透明度 (0.0 - 1.0)。"
                )
                .defineInRange("max_hud_overlay_flash_alpha", 0.65, 0.0, 1.0);

        BUILDER.pop();

        BUILDER.push("food_decay");
        ENABLE_FOOD_DECAY = BUILDER
                .comment(
                        "Enable Spice of Life style food decay.",
                        "开启食物衰减系统（食物多样性系统）"
                )
                .define("enable_food_decay", true);

        MAX_FOOD_HISTORY_SIZE = BUILDER
                .comment(
                        "Max long history entries.",
                        "食物历史记录的最大条目数（长期衰减历史）。"
                )
                .defineInRange("max_food_history_size", 100, 5, 300);

        MAX_SHORT_FOOD_HISTORY_SIZE = BUILDER
                .comment(
                        "Window for short decay.",
                        "短期衰减的历史窗口大小（最近几次进食的衰减系数）。"
                )
                .defineInRange("max_short_food_history_size", 5, 1, 100);

        LONG_FOOD_DECAY_MODIFIER = BUILDER
                .comment(
                        "Long decay per previous eat.",
                        "每次重复食用相同食物时的长期衰减系数（0.0-1.0）。"
                )
                .defineInRange("long_food_decay_modifier", 0.001, 0.0, 1.0);

        // The file stores these factors as doubles; onLoad narrows each one to float when it
        // copies the list.
        SHORT_FOOD_DECAY_MODIFIERS = BUILDER
                .comment(
                        "Short decay multipliers. Index 0 = first time.",
                        "短期衰减系数列表。索引 0 代表第一次食用，依次类推。",
                        "例如: [1.0, 0.9, 0.75, 0.5, 0.05] 表示第一次食用正常，第二次 90%，第三次 75% 等。"
                )
                .defineListAllowEmpty("short_food_decay_modifiers",
                        Arrays.asList(1.0, 0.9, 0.75, 0.5, 0.3, 0.05),
                        o -> o instanceof Double
                );

        // Entries are full registry id strings. onLoad copies the list into foodBlacklist
        // unchanged.
        FOOD_BLACKLIST = BUILDER
                .comment(
                        "Foods immune to decay.",
                        "不受衰减影响的食物列表（黑名单）。"
                )
                .defineList(
                        "food_blacklist",
                        List.of("minecraft:dried_kelp"),
                        o -> o instanceof String
                );

        GUARANTEE_MINIMUM_NUTRITION = BUILDER
                .comment(
                        "Never reduce nutrition below 1.",
                        "确保食物营养值不会衰减到 1 以下（避免营养过低）。"
                )
                .define("guarantee_minimum_nutrition", false);
        BUILDER.pop();

        BUILDER.push("unique_food_bonus");

        ENABLE_UNIQUE_FOOD_BONUS = BUILDER
                .comment("开启里程碑奖励系统")
                .define("enable_unique_food_bonus", true);

        SHOW_UNEATEN_FOODS = BUILDER
                .comment("是否显示所有未食用过的食物")
                .define("should_show_uneaten_foods", true);

        SHOW_MILESTONE_TOOLTIP = BUILDER
                .comment("是否在物品提示（Tooltip）中显示里程碑信息")
                .define("show_milestone_tooltip", true);

        MIN_NUTRITION_FOR_MILESTONE = BUILDER
                .comment("计入里程碑所需的最低基础饥饿回复值（小于该数值的食物将被视为营养过低）")
                .defineInRange("min_nutrition_for_milestone", 1, 0, 100);

        USE_MILESTONE_WHITELIST = BUILDER
                .comment("是否启用里程碑白名单模式（开启后仅白名单食物计入里程碑）")
                .define("use_milestone_whitelist", false);

        MILESTONE_WHITELIST = BUILDER
                .comment("允许计入里程碑的食物白名单")
                .defineList("milestone_whitelist", List.of(), o -> o instanceof String);

        MILESTONE_BLACKLIST = BUILDER
                .comment("禁止计入里程碑的食物黑名单")
                .defineList("milestone_blacklist", List.of("minecraft:rotten_flesh"), o -> o instanceof String);

        // With the default LINEAR mode, base 5 and step 5, recalculateMilestones yields 5, 10, 15
        // and so on, up to max_milestones entries.
        MILESTONE_MODE = BUILDER
                .comment("里程碑生成模式：",
                        "LINEAR: 等差模式 (5, 10, 15, 20...)",
                        "INCREMENTAL: 阶梯递增 (5, 12, 21, 32...)",
                        "CUSTOM_LIST: 读取下方 custom_milestones 手动配置列表")
                .defineEnum("milestone_mode", MilestoneMode.LINEAR);

        MILESTONE_SOUNDS = BUILDER
                .comment("达成里程碑时是否播放音效", "Enable achieve milestone sounds")
                .define("enableMilestoneSounds", true);


        MILESTONE_PARTICLES = BUILDER
                .comment("达成里程碑时是否生成粒子特效", "Enable achieve milestone particles")
                .define("enableMilestoneParticles", true);

        // In both generated modes this value is the first threshold, because the loop adds
        // currentRequirement before advancing it.
        BASE_FOODS_PER_MILESTONE = BUILDER
                .comment("首个里程碑所需的尝试新食物数量")
                .defineInRange("base_foods_per_milestone", 5, 1, 1000);

        // A step of 0 is allowed. In LINEAR every generated threshold then equals base, and in
        // INCREMENTAL lastStep stays 0, so the thresholds also all equal base.
        MILESTONE_STEP = BUILDER
                .comment("每个后续里程碑增加的食物需求步长（仅在 LINEAR 或 INCREMENTAL 模式生效）")
                .defineInRange("milestone_step", 5, 0, 1000);

        // At the limits of INCREMENTAL mode (500 milestones, base 1000, step 1000), the last
        // threshold is about 125 million. The ranges therefore keep generation within int.
        MAX_MILESTONES = BUILDER
                .comment("允许解锁的最大里程碑数量上限")
                .defineInRange("max_milestones", 20, 1, 500);

        CUSTOM_MILESTONES = BUILDER
                .comment("自定义里程碑列表（仅当 milestone_mode 为 CUSTOM_LIST 时使用）")
                .defineList(
                        "custom_milestones",
                        List.of(5, 10, 15, 25, 40, 60),
                        o -> o instanceof Integer
                );


        HEARTS_PER_MILESTONE = BUILDER
                .comment("每个里程碑奖励的额外生命值上限（1.0 = 半颗心，2.0 = 1颗心）")
                .defineInRange("hearts_per_milestone", 2.0, 0.0, 100.0);

        ATTACK_DAMAGE_PER_MILESTONE = BUILDER
                .comment("每个里程碑奖励的额外基础攻击力（0.0 代表禁用）")
                .defineInRange("attack_damage_per_milestone", 0.0, 0.0, 50.0);

        SPEED_PER_MILESTONE = BUILDER
                .comment("每个里程碑奖励的额外移动速度比例（例如 0.01 = +1% 移速，0.0 代表禁用）")
                .defineInRange("speed_per_milestone", 0.0, 0.0, 1.0);

        HEARTS_PER_MILESTONE_INTERVAL = BUILDER
                .comment("生命值加成的间隔（每几个里程碑加成一次生命值）")
                .defineInRange("hearts_per_milestone_interval", 1, 1, 100);

        ATTACK_DAMAGE_PER_MILESTONE_INTERVAL = BUILDER
                .comment("攻击力加成的间隔（每几个里程碑加成一次攻击力）")
                .defineInRange("attack_damage_per_milestone_interval", 1, 1, 100);

        SPEED_PER_MILESTONE_INTERVAL = BUILDER
                .comment("移速加成的间隔（每几个里程碑加成一次移速）")
                .defineInRange("speed_per_milestone_interval", 1, 1, 100);

        // parseCustomAttributes splits each entry on ';' and accepts three or four fields. The
        // operation name is matched against AttributeModifier.Operation constants after
        // upper-casing.
        CUSTOM_ATTRIBUTE_BONUSES = BUILDER
                .comment(
                        "自定义扩展属性列表",
                        "格式: \"属性ID;每级奖励数值;运算类型;间隔(可选，默认1)\"",
                        "运算类型可选: ADDITION (加法), MULTIPLY_BASE (基础乘法), MULTIPLY_TOTAL (总额乘法)",
                        "间隔: 每几个里程碑加成一次",
                        "示例: \"minecraft:generic.armor;0.5;ADDITION\" (每级+0.5护甲，每1个里程碑加成)",
                        "示例: \"minecraft:generic.luck;1.0;ADDITION;5\" (每级+1幸运，每5个里程碑加成)"
                )
                .defineList(
                        "customAttributeBonuses",
                        List.of("minecraft:generic.armor;0.5;ADDITION"),
                        o -> o instanceof String
                );
        BUILDER.pop();

        // build() has to follow the last pop. By this point every static final handle above has
        // been assigned, which Java requires for finals that are set in a static block.
        SPEC = BUILDER.build();
    }

    /**
     * Registers the spec as a COMMON config, so Forge loads it on both the physical client and a
     * dedicated server. The file is stored under the given name, which is relative to Forge's
     * config directory, instead of the default name derived from the mod id.
     */
    public static void init() {
        String common_path = "stomachdev/large_stamoch.toml";
        ModLoadingContext.get().registerConfig(net.minecraftforge.fml.config.ModConfig.Type.COMMON, SPEC,common_path);
    }

    @SubscribeEvent
    public static void onLoad(final ModConfigEvent event) {
        // Config events for every spec registered by this mod arrive here. The identity check
        // stops any other spec's event from overwriting the cached values.
        if (event.getConfig().getSpec() != SPEC) return;
        // general
        playerHungerEnabled = PLAYER_HUNGER.get();
        maxHunger = MAX_HUNGER.get();
        alwaysCanEat = ALWAYS_CAN_EAT.get();
        // gui
        guiEnabled = GUI_ENABLED.get();
        showTextOverlay = SHOW_TEXT_OVERLAY.get();
        showFoodValuesInTooltip = SHOW_FOOD_VALUES_IN_TOOLTIP.get();
        alwaysShowFoodValuesTooltip = ALWAYS_SHOW_FOOD_VALUES_TOOLTIP.get();
        showSaturationOverlay = SHOW_SATURATION_OVERLAY.get();
        showFoodValuesOverlay = SHOW_FOOD_VALUES_OVERLAY.get();
        showFoodValuesOverlayWhenOffhand = SHOW_FOOD_VALUES_OVERLAY_WHEN_OFFHAND.get();
        showFoodExhaustionUnderlay = SHOW_FOOD_EXHAUSTION_UNDERLAY.get();
        showFoodDebugInfo = SHOW_FOOD_DEBUG_INFO.get();
        showFoodHealthHudOverlay = SHOW_FOOD_HEALTH_HUD_OVERLAY.get();
        showVanillaAnimationOverlay = SHOW_VANILLA_ANIMATION_OVERLAY.get();
        maxHudOverlayFlashAlpha = MAX_HUD_OVERLAY_FLASH_ALPHA.get();

        enableFoodDecay = ENABLE_FOOD_DECAY.get();
        maxFoodHistorySize = MAX_FOOD_HISTORY_SIZE.get();
        maxShortFoodHistorySize = MAX_SHORT_FOOD_HISTORY_SIZE.get();
        // Narrowed to float here, so the default of 0.001 is stored as the nearest float value.
        longFoodDecayModifier = LONG_FOOD_DECAY_MODIFIER.get().floatValue();
        guaranteeMinimumNutrition = GUARANTEE_MINIMUM_NUTRITION.get();
        // A new list is built on each load, so a reader holding the previous list keeps its old
        // values rather than seeing a half-rebuilt one.
        List<? extends Double> shortRaw = SHORT_FOOD_DECAY_MODIFIERS.get();
        shortFoodDecayModifiers = new ArrayList<>();
        for (Double d : shortRaw) {
            shortFoodDecayModifiers.add(d.floatValue());
        }
        // Wrapping the configured values in a new ArrayList gives the rest of the mod a mutable
        // copy that is detached from the spec's own list.
        foodBlacklist = new ArrayList<>(FOOD_BLACKLIST.get());
        maxMilestone = MAX_MILESTONES.get();
        enableUniqueFoodBonus = ENABLE_UNIQUE_FOOD_BONUS.get();
        shouldShowUneatenFoods = SHOW_UNEATEN_FOODS.get();
        showMilestoneTooltip = SHOW_MILESTONE_TOOLTIP.get();
        minNutritionForMilestone = MIN_NUTRITION_FOR_MILESTONE.get();
        useMilestoneWhitelist = USE_MILESTONE_WHITELIST.get();
        milestoneWhitelist = new ArrayList<>(MILESTONE_WHITELIST.get());
        milestoneBlacklist = new ArrayList<>(MILESTONE_BLACKLIST.get());
        heartsPerMilestone = HEARTS_PER_MILESTONE.get();
        attackDamagePerMilestone = ATTACK_DAMAGE_PER_MILESTONE.get();
        speedPerMilestone = SPEED_PER_MILESTONE.get();
        heartsPerMilestoneInterval = HEARTS_PER_MILESTONE_INTERVAL.get();
        attackDamagePerMilestoneInterval = ATTACK_DAMAGE_PER_MILESTONE_INTERVAL.get();
        speedPerMilestoneInterval = SPEED_PER_MILESTONE_INTERVAL.get();
        shouldPlayMilestoneSounds = MILESTONE_SOUNDS.get();
        shouldSpawnMilestoneParticles = MILESTONE_PARTICLES.get();

        // The two derived tables are rebuilt last. They read the spec handles directly, not the
        // fields assigned above.
        recalculateMilestones();
        parseCustomAttributes();
    }

    /**
     * Rebuilds calculatedMilestones from MILESTONE_MODE. The custom list is filtered and sorted;
     * the generated modes produce exactly MAX_MILESTONES thresholds starting at base.
     */
    private static void recalculateMilestones() {
        calculatedMilestones.clear();
        MilestoneMode mode = MILESTONE_MODE.get();

        // The custom list drops values of zero or less, keeps duplicates and ignores
        // MAX_MILESTONES. For example, [10, 0, 5, 10] becomes [5, 10, 10].
        if (mode == MilestoneMode.CUSTOM_LIST) {
            List<? extends Integer> rawList = CUSTOM_MILESTONES.get();
            for (Integer val : rawList) {
                if (val > 0) calculatedMilestones.add(val);
            }
            // Sorting is required because getMilestonesReached stops at the first threshold that
            // has not been met, and the configured list may be in any order.
            Collections.sort(calculatedMilestones);
            return;
        }

        int base = BASE_FOODS_PER_MILESTONE.get();
        int step = MILESTONE_STEP.get();
        int max = MAX_MILESTONES.get();
        int currentRequirement = base;
        // lastStep starts equal to step, so INCREMENTAL widens the gap by step after each
        // milestone.
        int lastStep = step;

        // Example with base 5 and step 5. In INCREMENTAL: add 5, lastStep becomes 10 and the
        // requirement 15; add 15, then 30, then 50. In LINEAR the output is 5, 10, 15, 20.
        for (int i = 0; i < max; i++) {
            calculatedMilestones.add(currentRequirement);

            if (mode == MilestoneMode.LINEAR) {
                currentRequirement += step;
            } else if (mode == MilestoneMode.INCREMENTAL) {
                lastStep += step;
                currentRequirement += lastStep;
            }
        }
    }

    /**
     * Turns each customAttributeBonuses string into a CustomAttributeBonus and skips any entry
     * that is malformed or names an unregistered attribute. Because the list is cleared first, a
     * reload fully replaces the previous result.
     */
    private static void parseCustomAttributes() {
        parsedCustomAttributes.clear();
        List<? extends String> rawList = CUSTOM_ATTRIBUTE_BONUSES.get();

        for (String entry : rawList) {
            // String.split drops trailing empty strings. So "minecraft:generic.luck;1;ADDITION;"
            // yields three parts and is accepted with interval 1.
            String[] parts = entry.split(";");
            // An entry with fewer than three or more than four fields is skipped silently, with no
            // log.
            if (parts.length < 3 || parts.length > 4) continue;
            ResourceLocation rl = ResourceLocation.m_135820_(parts[0].trim());
            // An entry is skipped when m_135820_ returns null or the registry has no attribute
            // under that id.
            if (rl == null || !ForgeRegistries.ATTRIBUTES.containsKey(rl)) {
                continue;
            }
            Attribute attr = ForgeRegistries.ATTRIBUTES.getValue(rl);
            if (attr == null) continue;
            // valueOf throws for an unknown operation name, and the parse methods throw on bad
            // numbers. The catch drops only the current entry, and the loop moves on to the next.
            try {
                double val = Double.parseDouble(parts[1].trim());
                // Upper-casing with Locale.ROOT lets "addition" match ADDITION the same way under
                // any system locale.
                AttributeModifier.Operation op = AttributeModifier.Operation.valueOf(parts[2].trim().toUpperCase(Locale.ROOT));
                int interval = 1;
                if (parts.length == 4) {
                    interval = Integer.parseInt(parts[3].trim());
                    // A zero or negative interval, such as "...;ADDITION;0", is raised to 1 rather
                    // than rejected.
                    if (interval < 1) interval = 1;
                }
                parsedCustomAttributes.add(new CustomAttributeBonus(attr, val, op, interval));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Decides milestone eligibility by exact registry id string, such as "minecraft:rotten_flesh".
     * In whitelist mode the blacklist is ignored, and an empty whitelist admits nothing.
     */
    public static boolean isFoodAllowed(ItemStack stack) {
        // A stack for which m_41619_() is true is rejected before any registry lookup.
        if (stack.m_41619_()) return false;
        ResourceLocation rl = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        // An item from m_41720_() with no registry key is treated as not allowed.
        if (rl == null) return false;
        String id = rl.toString();

        if (useMilestoneWhitelist) {
            return milestoneWhitelist.contains(id);
        } else {
            return !milestoneBlacklist.contains(id);
        }
    }

    /**
     * Compares the stack's m_38744_() value against minNutritionForMilestone, inclusive. With a
     * minimum of 1, a value of 1 passes and 0 fails; with a minimum of 0, any stack that has food
     * properties passes.
     */
    public static boolean isFoodHearty(ItemStack stack,Player player) {
        if (stack.m_41619_()) return false;
        // The lookup receives both the stack and the player, so properties that depend on the
        // stack or the player are taken into account. A null result means the item gives no food
        // properties, so the method returns false.
        FoodProperties foodProps = stack.m_41720_().getFoodProperties(stack,player);
        if (foodProps == null) return false;
        return foodProps.m_38744_() >= minNutritionForMilestone;
    }

    /**
     * Returns the first threshold above the count, or -1 once all thresholds are met or the list
     * is empty. For example, with [5, 10, 15], a count of 7 gives 10 and a count of 15 gives -1.
     */
    public static int getNextMilestone(int currentUniqueCount) {
        for (int threshold : calculatedMilestones) {
            if (currentUniqueCount < threshold) {
                return threshold;
            }
        }
        return -1;
    }

    /**
     * Counts the thresholds met from the start of the sorted list and stops at the first one not
     * met. For example, with [5, 10, 10, 15], a count of 12 gives 3, because duplicates count
     * separately.
     */
    public static int getMilestonesReached(int currentUniqueCount) {
        int count = 0;
        for (int threshold : calculatedMilestones) {
            if (currentUniqueCount >= threshold) {
                count++;
            } else {
                break;
            }
        }
        return count;
    }

    /**
     * These getters return the cached snapshot values, so before the first load they return false
     * or 0.
     */
    public static boolean isPlayerHungerEnabled() { return playerHungerEnabled; }
    public static int getMaxHunger() { return maxHunger; }
    public static boolean isAlwaysCanEat() { return alwaysCanEat; }

    public static boolean isGuiEnabled() { return guiEnabled; }
    public static boolean shouldShowTextOverlay() { return showTextOverlay; }
    public static boolean shouldShowFoodValuesInTooltip() { return showFoodValuesInTooltip; }
    public static boolean shouldAlwaysShowFoodValuesTooltip() { return alwaysShowFoodValuesTooltip; }
    public static boolean shouldShowSaturationOverlay() { return showSaturationOverlay; }
    public static boolean shouldShowFoodValuesOverlay() { return showFoodValuesOverlay; }
    public static boolean shouldShowFoodValuesOverlayWhenOffhand() { return showFoodValuesOverlayWhenOffhand; }
    public static boolean shouldShowFoodExhaustionUnderlay() { return showFoodExhaustionUnderlay; }
    public static boolean shouldShowFoodDebugInfo() { return showFoodDebugInfo; }
    public static boolean shouldShowFoodHealthHudOverlay() { return showFoodHealthHudOverlay; }
    public static boolean shouldShowVanillaAnimationOverlay() { return showVanillaAnimationOverlay; }
    public static double getMaxHudOverlayFlashAlpha() { return maxHudOverlayFlashAlpha; }

    /**
     * Needs both flags, so the tooltip stays off while the bonus system is disabled, even if
     * show_milestone_tooltip is true.
     */
    public static boolean isMilestoneTooltipEnabled() { return enableUniqueFoodBonus && showMilestoneTooltip; }
    /**
     * Reports only whether whitelist mode is on, not whether the whitelist has any entries.
     */
    public static boolean hasWhitelist() { return useMilestoneWhitelist; }
}
