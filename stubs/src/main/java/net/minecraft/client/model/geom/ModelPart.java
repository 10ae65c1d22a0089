// Stand-in for Minecraft: a baked model part with its boxes and children; rendering walks the tree (nothing is drawn).
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.builders.CubeListBuilder;

public class ModelPart {
    public float x, y, z, xRot, yRot;
    public boolean visible = true;
    private final List<CubeListBuilder.Cube> cubes;
    private final Map<String, ModelPart> children;

    /**
     * Only the pose's offsets are copied, whereas Minecraft's ModelPart also takes the pose's
     * rotations.
     */
    public ModelPart(List<CubeListBuilder.Cube> cubes, Map<String, ModelPart> children, PartPose pose) {
        this.cubes = cubes;
        this.children = children;
        this.x = pose.x();
        this.y = pose.y();
        this.z = pose.z();
    }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    public void render(PoseStack poseStack, VertexConsumer buffer, int light, int overlay) {
        if (!visible) {
            return;
        }
        poseStack.m_85836_();
        poseStack.m_85837_(x / 16f, y / 16f, z / 16f);
        poseStack.m_85850_().pose().rotateY(yRot).rotateX(xRot);
        // Children are walked, but this part's own cubes are never drawn, unlike Minecraft.
        children.values().forEach(child -> child.render(poseStack, buffer, light, overlay));
        poseStack.m_85849_();
    }
}
