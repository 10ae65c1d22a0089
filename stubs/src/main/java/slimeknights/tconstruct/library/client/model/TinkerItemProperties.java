// Stand-in for Tinkers': the item model properties of tools (broken) and crossbows (also charged).
package slimeknights.tconstruct.library.client.model;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import slimeknights.tconstruct.library.tools.item.ranged.ModifiableCrossbowItem;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;

public class TinkerItemProperties {
    private static final ResourceLocation BROKEN = new ResourceLocation("tconstruct", "broken");
    private static final ResourceLocation CHARGED = new ResourceLocation("tconstruct", "charged");

    public static void registerBrokenProperty(Item item) {
        ItemProperties.register(item, BROKEN, (stack, level, entity, seed) -> ToolStack.from(stack).isBroken() ? 1 : 0);
    }

    public static void registerToolProperties(Item item) {
        registerBrokenProperty(item);
    }

    public static void registerCrossbowProperties(Item item) {
        registerToolProperties(item);
        ItemProperties.register(item, CHARGED, (stack, level, entity, seed) ->
                ToolStack.from(stack).getPersistentData().getCompound(ModifiableCrossbowItem.KEY_CROSSBOW_AMMO).m_128456_() ? 0 : 1);
    }
}
