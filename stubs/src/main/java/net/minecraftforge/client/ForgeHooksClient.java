// Stand-in for Forge: an item's drawn tooltip parts: its lines, then what GatherComponents adds, each made by its factory.
package net.minecraftforge.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.datafixers.util.Either;

import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.common.MinecraftForge;

public class ForgeHooksClient {
    public static List<ClientTooltipComponent> gatherTooltipComponents(ItemStack stack, List<Component> lines) {
        List<Either<Component, TooltipComponent>> elements = new ArrayList<>();
        lines.forEach(line -> elements.add(Either.left(line)));
        MinecraftForge.EVENT_BUS.post(new RenderTooltipEvent.GatherComponents(stack, elements));
        List<ClientTooltipComponent> components = new ArrayList<>();
        for (Either<Component, TooltipComponent> element : elements) {
            // Only the TooltipComponents that GatherComponents adds become parts here, and the
            // text lines are dropped; Forge also turns each text line into a text part.
            element.right().ifPresent(c -> components.add(RegisterClientTooltipComponentFactoriesEvent.FACTORIES.get(c.getClass()).apply(c)));
        }
        return components;
    }
}
