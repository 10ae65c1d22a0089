// Stand-in for Tinkers': a modifiable crossbow with the ammo it takes.
package slimeknights.tconstruct.library.tools.item.ranged;

import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;
import slimeknights.tconstruct.library.tools.definition.ToolDefinition;

public class ModifiableCrossbowItem extends ModifiableLauncherItem {
    private final Predicate<ItemStack> ammo;

    public ModifiableCrossbowItem(Properties properties, ToolDefinition toolDefinition, Predicate<ItemStack> ammo, boolean storeDrawingItem) {
        super(properties, toolDefinition, storeDrawingItem);
        this.ammo = ammo;
    }

    @Override
    public Predicate<ItemStack> getAllSupportedProjectiles() {
        return ammo;
    }
}
