// Stand-in for Mojang's renderer: a stack of transforms, over JOML.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Pose(new Matrix4f()));
    }

    public void m_85836_() { // pushPose
        poses.push(new Pose(new Matrix4f(poses.peek().pose)));
    }

    public void m_85849_() { // popPose
        poses.pop();
    }

    public void m_85837_(double x, double y, double z) { // translate
        poses.peek().pose.translate((float) x, (float) y, (float) z);
    }

    public void m_85841_(float x, float y, float z) { // scale
        poses.peek().pose.scale(x, y, z);
    }

    public void m_252781_(Quaternionf rotation) { // mulPose
        poses.peek().pose.rotate(rotation);
    }

    public Pose m_85850_() { // last
        return poses.peek();
    }

    /**
     * Keeps only the position matrix; the game's Pose also keeps a normal matrix, which scale and
     * mulPose update.
     */
    public record Pose(Matrix4f pose) {
        public Matrix4f m_252922_() { // pose
            return pose;
        }
    }
}
