// Stand-in for Forge: the vanilla HUD pieces the mods draw around, in drawing order.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
    /**
     * Only three of Forge's many vanilla overlays.
     */
    CROSSHAIR("crosshair"), PLAYER_HEALTH("player_health"), FOOD_LEVEL("food_level");

    private final NamedGuiOverlay type;

    VanillaGuiOverlay(String id) {
        this.type = new NamedGuiOverlay(new ResourceLocation(id));
    }

    public NamedGuiOverlay type() {
        return type;
    }
}
