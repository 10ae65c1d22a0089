// Stand-in for Tinkers': registers a tool's tint (a colour is only seen, so it is left untinted here).
package slimeknights.tconstruct.library.client.model.tools;

import java.util.function.Supplier;

import net.minecraft.client.color.item.ItemColors;
import net.minecraft.world.item.Item;
import slimeknights.tconstruct.library.tools.item.IModifiable;

public class ToolModel {
    public static void registerItemColors(ItemColors colors, Supplier<? extends IModifiable> item) {
        // The stub never tints (-1), unlike Tinkers', which colours parts by material.
        colors.register((stack, tintIndex) -> -1, (Item) item.get());
    }
}
