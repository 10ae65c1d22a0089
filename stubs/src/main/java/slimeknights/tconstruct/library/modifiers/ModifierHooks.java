// Stand-in for Tinkers': the hooks modifiers answer; each default answers as if the modifier had no say.
package slimeknights.tconstruct.library.modifiers;

import net.minecraft.resources.ResourceLocation;
import slimeknights.tconstruct.library.modifiers.hook.armor.DamageBlockModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.behavior.AttributesModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.behavior.ToolDamageModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.build.ConditionalStatModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.build.ModifierRemovalHook;
import slimeknights.tconstruct.library.modifiers.hook.build.RawDataModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.combat.MeleeDamageModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.combat.MeleeHitModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.display.TooltipModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.interaction.GeneralInteractionModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.interaction.InventoryTickModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.mining.BreakSpeedModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.interaction.ToolUsingModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.ranged.BowAmmoModifierHook;
import slimeknights.tconstruct.library.modifiers.hook.ranged.ProjectileLaunchModifierHook;
import slimeknights.tconstruct.library.module.ModuleHook;

public class ModifierHooks {
    public static final ModuleHook<BreakSpeedModifierHook> BREAK_SPEED = hook("break_speed", BreakSpeedModifierHook.class, new BreakSpeedModifierHook() {});
    public static final ModuleHook<ToolDamageModifierHook> TOOL_DAMAGE = hook("tool_damage", ToolDamageModifierHook.class, new ToolDamageModifierHook() {});
    public static final ModuleHook<MeleeDamageModifierHook> MELEE_DAMAGE = hook("melee_damage", MeleeDamageModifierHook.class, new MeleeDamageModifierHook() {});
    public static final ModuleHook<MeleeHitModifierHook> MELEE_HIT = hook("melee_hit", MeleeHitModifierHook.class, new MeleeHitModifierHook() {});
    public static final ModuleHook<ConditionalStatModifierHook> CONDITIONAL_STAT = hook("conditional_stat", ConditionalStatModifierHook.class, new ConditionalStatModifierHook() {});
    public static final ModuleHook<TooltipModifierHook> TOOLTIP = hook("tooltip", TooltipModifierHook.class, new TooltipModifierHook() {});
    public static final ModuleHook<RawDataModifierHook> RAW_DATA = hook("raw_data", RawDataModifierHook.class, new RawDataModifierHook() {});
    public static final ModuleHook<AttributesModifierHook> ATTRIBUTES = hook("attributes", AttributesModifierHook.class, new AttributesModifierHook() {});
    public static final ModuleHook<InventoryTickModifierHook> INVENTORY_TICK = hook("inventory_tick", InventoryTickModifierHook.class, new InventoryTickModifierHook() {});
    public static final ModuleHook<GeneralInteractionModifierHook> GENERAL_INTERACT = hook("general_interact", GeneralInteractionModifierHook.class, new GeneralInteractionModifierHook() {});
    public static final ModuleHook<ModifierRemovalHook> REMOVE = hook("remove", ModifierRemovalHook.class, new ModifierRemovalHook() {});
    public static final ModuleHook<BowAmmoModifierHook> BOW_AMMO = hook("bow_ammo", BowAmmoModifierHook.class, new BowAmmoModifierHook() {});
    public static final ModuleHook<ProjectileLaunchModifierHook> PROJECTILE_LAUNCH = hook("projectile_launch", ProjectileLaunchModifierHook.class, new ProjectileLaunchModifierHook() {});
    public static final ModuleHook<ToolUsingModifierHook> TOOL_USING = hook("tool_using", ToolUsingModifierHook.class, new ToolUsingModifierHook() {});
    public static final ModuleHook<DamageBlockModifierHook> DAMAGE_BLOCK = hook("damage_block", DamageBlockModifierHook.class, new DamageBlockModifierHook() {});

    private static <T> ModuleHook<T> hook(String name, Class<T> type, T defaultInstance) {
        return new ModuleHook<>(new ResourceLocation("tconstruct", name), type, defaultInstance);
    }
}
