// Stand-in for Tinkers': a modifiable crossbow with the ammo it takes.
package slimeknights.tconstruct.library.tools.item.ranged;

import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;
import slimeknights.tconstruct.library.tools.definition.ToolDefinition;

public class ModifiableCrossbowItem extends ModifiableLauncherItem {
    public static final net.minecraft.resources.ResourceLocation KEY_CROSSBOW_AMMO = new net.minecraft.resources.ResourceLocation("tconstruct", "crossbow_ammo");
    private final Predicate<ItemStack> ammo;

    public ModifiableCrossbowItem(Properties properties, ToolDefinition toolDefinition, Predicate<ItemStack> ammo, boolean storeDrawingItem) {
        super(properties, toolDefinition, storeDrawingItem);
        this.ammo = ammo;
    }

    @Override
    public Predicate<ItemStack> m_6442_() {
        return ammo;
    }
}
