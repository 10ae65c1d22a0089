// Stand-in for Minecraft: the HUD: each vanilla piece between its Forge Pre and Post events, then the F3 columns.
package net.minecraft.client.gui;

import com.mojang.blaze3d.platform.Window;

import host.Seen;
import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;

public class Gui {
    public void render(GuiGraphics graphics, float partialTick) {
        Window window = Minecraft.m_91087_().getWindow();
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
            if (!MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(window, graphics, partialTick, overlay.type()))) {
                // The overlay is only recorded, never drawn, unlike Minecraft's GUI.
                Seen.add("overlay", overlay);
                MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(window, graphics, partialTick, overlay.type()));
            }
        }
        if (Minecraft.m_91087_().f_91066_.f_92063_) {
            CustomizeGuiOverlayEvent.DebugText debug = new CustomizeGuiOverlayEvent.DebugText();
            MinecraftForge.EVENT_BUS.post(debug);
            debug.getLeft().forEach(line -> Seen.add("debug left", line));
            debug.getRight().forEach(line -> Seen.add("debug right", line));
        }
    }
}
