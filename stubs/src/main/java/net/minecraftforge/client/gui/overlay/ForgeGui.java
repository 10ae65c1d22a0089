// Stand-in for Forge: the HUD as Forge draws it; render state is only seen, so setting it does nothing here.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.gui.Gui;

public class ForgeGui extends Gui {
    /**
     * Does nothing here; Forge sets blending and depth testing from these flags.
     */
    public void setupOverlayRenderState(boolean blend, boolean depthTest) {
    }
}
