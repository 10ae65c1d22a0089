// Stand-in for Mojang's renderer: where vertices go (nothing is drawn here).
package com.mojang.blaze3d.vertex;

/**
 * Declares no methods, unlike Minecraft's, which takes positions, colours, UVs and normals.
 */
public interface VertexConsumer {
}
