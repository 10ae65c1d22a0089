// Stand-in for Minecraft: data for a tooltip part that is drawn rather than written.
package net.minecraft.world.inventory.tooltip;

public interface TooltipComponent {
}
