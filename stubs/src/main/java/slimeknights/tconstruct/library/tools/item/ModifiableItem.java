// Stand-in for Tinkers': a modifiable tool; a player's attack with it is Tinkers' tool attack; its tooltip lists its
// modifiers, then what their tooltip hooks add.
package slimeknights.tconstruct.library.tools.item;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import slimeknights.mantle.client.SafeClientAccess;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.modifiers.ModifierHooks;
import slimeknights.tconstruct.library.modifiers.hook.interaction.GeneralInteractionModifierHook;
import slimeknights.tconstruct.library.tools.definition.ToolDefinition;
import slimeknights.tconstruct.library.tools.helper.ToolAttackUtil;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;

public class ModifiableItem extends Item implements IModifiable {
    private final ToolDefinition toolDefinition;

    /**
     * maxStackSize is ignored here; Tinkers keeps it as the item's stack size.
     */
    public ModifiableItem(Properties properties, ToolDefinition toolDefinition, int maxStackSize) {
        super(properties);
        this.toolDefinition = toolDefinition;
    }

    @Override
    public ToolDefinition getToolDefinition() {
        return toolDefinition;
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        inventoryTick(stack, level, entity, slot, selected);
    }

    /** Each tick in an inventory the modifiers' inventory tick hooks run, for every modifiable tool, bows and crossbows too. */
    public static void inventoryTick(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        if (entity instanceof net.minecraft.world.entity.LivingEntity holder) {
            ToolStack tool = ToolStack.from(stack);
            for (ModifierEntry entry : tool.getModifierList()) {
                // The last flag here is only whether the tool is selected; Tinkers also counts a
                // tool held in the off hand.
                entry.getHook(ModifierHooks.INVENTORY_TICK).onInventoryTick(tool, entry, level, holder, slot, selected, selected, stack);
            }
        }
    }

    /** A tool used through a modifier takes that modifier's use animation. */
    @Override
    public UseAnim m_6164_(ItemStack stack) {
        ToolStack tool = ToolStack.from(stack);
        String active = tool.getPersistentData().getString(GeneralInteractionModifierHook.KEY_ACTIVE_MODIFIER);
        return tool.getModifierList().stream().filter(entry -> entry.getId().toString().equals(active)).findFirst()
                .map(entry -> entry.getHook(ModifierHooks.GENERAL_INTERACT).getUseAction(tool, entry)).orElse(UseAnim.NONE);
    }

    /** A player's attack with the tool goes through Tinkers' tool attack. */
    @Override
    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity target) {
        ToolAttackUtil.attackEntity(ToolStack.from(stack), player, InteractionHand.MAIN_HAND, target, () -> player.m_36403_(0.5f), false);
        player.m_36334_();
        return true;
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        ToolStack tool = ToolStack.from(stack);
        // Only modifier names and hook lines go in here; Tinkers' tooltip also shows the tool's
        // stats, depending on the tooltip key held.
        for (ModifierEntry entry : tool.getModifierList()) {
            tooltip.add(entry.getModifier().getDisplayName());
        }
        for (ModifierEntry entry : tool.getModifierList()) {
            entry.getHook(ModifierHooks.TOOLTIP).addTooltip(tool, entry, Minecraft.m_91087_().f_91074_, tooltip, SafeClientAccess.getTooltipKey(), flag);
        }
    }
}
