// Stand-in for Tinkers': a modifiable bow or crossbow.
package slimeknights.tconstruct.library.tools.item.ranged;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.level.Level;
import slimeknights.tconstruct.library.tools.definition.ToolDefinition;
import slimeknights.tconstruct.library.tools.item.IModifiable;
import slimeknights.tconstruct.library.tools.item.ModifiableItem;

public abstract class ModifiableLauncherItem extends ProjectileWeaponItem implements IModifiable {
    private final ToolDefinition toolDefinition;
    public final boolean storeDrawingItem;

    protected ModifiableLauncherItem(Properties properties, ToolDefinition toolDefinition, boolean storeDrawingItem) {
        super(properties);
        this.toolDefinition = toolDefinition;
        this.storeDrawingItem = storeDrawingItem;
    }

    /** The angle of the first of several arrows shot at once, 10 degrees apart around the middle. */
    public static float getAngleStart(int count) {
        return -10f * (count - 1) / 2f;
    }

    @Override
    public ToolDefinition getToolDefinition() {
        return toolDefinition;
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        ModifiableItem.inventoryTick(stack, level, entity, slot, selected);
    }
}
