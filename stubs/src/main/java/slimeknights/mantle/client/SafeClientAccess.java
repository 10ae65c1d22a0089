// Stand-in for Mantle: client state that common code may ask for.
package slimeknights.mantle.client;

import net.minecraft.client.gui.screens.Screen;

public class SafeClientAccess {
    public static TooltipKey getTooltipKey() {
        return Screen.controlDown ? TooltipKey.CONTROL : Screen.m_96638_() ? TooltipKey.SHIFT : TooltipKey.NORMAL;
    }
}
