// Stand-in for Minecraft: where a model part sits in its parent, in pixels.
package net.minecraft.client.model.geom;

/**
 * Holds no rotation, unlike Minecraft's, which also keeps x, y and z rotations.
 */
public record PartPose(float x, float y, float z) {
    public static PartPose offset(float x, float y, float z) {
        return new PartPose(x, y, z);
    }
}
