// Stand-in for Minecraft: a fluid that flows (has a source and a flowing form).
package net.minecraft.world.level.material;

public class FlowingFluid extends Fluid {
}
