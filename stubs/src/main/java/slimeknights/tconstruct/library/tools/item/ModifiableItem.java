// Stand-in for Tinkers': a modifiable tool; its tooltip lists its modifiers, then what their tooltip hooks add.
package slimeknights.tconstruct.library.tools.item;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import slimeknights.mantle.client.SafeClientAccess;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.modifiers.ModifierHooks;
import slimeknights.tconstruct.library.tools.definition.ToolDefinition;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;

public class ModifiableItem extends Item implements IModifiable {
    private final ToolDefinition toolDefinition;

    public ModifiableItem(Properties properties, ToolDefinition toolDefinition, int maxStackSize) {
        super(properties);
        this.toolDefinition = toolDefinition;
    }

    @Override
    public ToolDefinition getToolDefinition() {
        return toolDefinition;
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        ToolStack tool = ToolStack.from(stack);
        for (ModifierEntry entry : tool.getModifierList()) {
            tooltip.add(entry.getModifier().getDisplayName());
        }
        for (ModifierEntry entry : tool.getModifierList()) {
            entry.getHook(ModifierHooks.TOOLTIP).addTooltip(tool, entry, Minecraft.m_91087_().f_91074_, tooltip, SafeClientAccess.getTooltipKey(), flag);
        }
    }
}
