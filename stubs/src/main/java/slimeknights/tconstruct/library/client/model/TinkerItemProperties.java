// Stand-in for Tinkers': the item model properties of tools (broken) and crossbows (also charged).
package slimeknights.tconstruct.library.client.model;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class TinkerItemProperties {
    private static final ResourceLocation BROKEN = new ResourceLocation("tconstruct", "broken");
    private static final ResourceLocation CHARGED = new ResourceLocation("tconstruct", "charged");

    public static void registerBrokenProperty(Item item) {
        ItemProperties.register(item, BROKEN, (stack, level, entity, seed) -> stack.m_41783_() != null && stack.m_41783_().m_128471_("tic_broken") ? 1 : 0);
    }

    public static void registerToolProperties(Item item) {
        registerBrokenProperty(item);
    }

    public static void registerCrossbowProperties(Item item) {
        registerToolProperties(item);
        ItemProperties.register(item, CHARGED, (stack, level, entity, seed) -> stack.m_41783_() != null && stack.m_41783_().m_128441_("tconstruct:crossbow_ammo") ? 1 : 0);
    }
}
