// Stand-in for Forge: the vanilla HUD pieces, drawn in this order.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
    PLAYER_HEALTH("player_health"), FOOD_LEVEL("food_level");

    private final ResourceLocation id;

    VanillaGuiOverlay(String id) {
        this.id = new ResourceLocation(id);
    }

    public ResourceLocation id() {
        return id;
    }
}
