package com.dalravan.testdummy.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.dalravan.testdummy.TestDummyMod;
import com.dalravan.testdummy.entity.DamageRecord;
import com.dalravan.testdummy.entity.TestDummyEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class TestDummyRenderer extends MobRenderer<TestDummyEntity, TestDummyModel<TestDummyEntity>> {
    // Texture resource location
    private static final ResourceLocation TEXTURE = ResourceLocation.m_214293_("testdummy", "textures/dummy.png");

    /**
     * Bakes the layer registered in ClientEventHandlers; 0.5f is the shadow radius.
     */
    public TestDummyRenderer(EntityRendererProvider.Context context) {
        // Bake custom model layer
        super(context, new TestDummyModel<>(context.m_174023_(TestDummyModel.LAYER_LOCATION)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(TestDummyEntity entity) {
        return TEXTURE;
    }

    @Override
    public void m_7392_(TestDummyEntity entity, float entityYaw, float partialTicks, 
                       PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Render normal entity model
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
        
        // Render animated damage numbers
        List<DamageRecord> damageRecords = entity.getDamageRecords();
        
        // Calculate damage positions, avoiding overlap
        List<DamagePositionInfo> positionedRecords = calculateDamagePositions(damageRecords);
        
        for (DamagePositionInfo posInfo : positionedRecords) {
            renderAnimatedDamage(entity, posInfo, poseStack, bufferSource, partialTicks);
        }
    }
    
    /**
     * Calculate damage display position, avoiding overlap
     */
    private List<DamagePositionInfo> calculateDamagePositions(List<DamageRecord> damageRecords) {
        List<DamagePositionInfo> result = new ArrayList<>();
        // Sorting a copy leaves the entity's list untouched; youngest first gives the newest
        // record index 0, the innermost spiral slot.
        List<DamageRecord> sortedRecords = new ArrayList<>(damageRecords);
        
        // Sort by age from youngest to oldest
        sortedRecords.sort((a, b) -> Integer.compare(a.getAge(), b.getAge()));
        
        // Calculate adjusted position for each damage record, avoiding overlap
        for (int i = 0; i < sortedRecords.size(); i++) {
            DamageRecord record = sortedRecords.get(i);
            float baseOffsetX = record.getOffsetX();
            float baseOffsetY = record.getOffsetY();
            
            // Adjust horizontal and vertical position according to index to avoid overlap
            float spiralRadius = 0.3f + i * 0.2f; // Spiral radius increases with index
            // Radius and angle grow together: i=0 gives 0.3 at 0 rad, i=3 gives 0.9 at 2.4 rad, so
            // neighbours land on different sides.
            float spiralAngle = i * 0.8f; // Spiral angle increases with index
            
            // Calculate spiral offset
            float adjustedOffsetX = baseOffsetX + spiralRadius * (float)Math.cos(spiralAngle);
            // Vertical spread is halved, making the spiral twice as wide as tall.
            float adjustedOffsetY = baseOffsetY + spiralRadius * (float)Math.sin(spiralAngle) * 0.5f;
            
            // Each group of 8 indices is offset vertically to avoid horizontal overlap
            int layer = i / 8;
            // Indices 0-7 add nothing, 8-15 add 0.4, 16-23 add 0.8.
            adjustedOffsetY += layer * 0.4f;
            
            result.add(new DamagePositionInfo(record, adjustedOffsetX, adjustedOffsetY, i));
        }
        
        return result;
    }
    
    /**
     * Format a float damage value with suffix:
     * >= 1e9 -> "∞"
     * >= 1e6 -> "xx.xM"
     * >= 1e3 -> "xx.xK"
     * else -> one decimal
     */
    private String formatDamageText(float damage) {
        // Checked largest first; 1500 gives "1.5K". Rounding happens after the test, so values
        // just under 1e6 can print "1000.0K". The default locale may use a comma.
        if (damage >= 1e9f) {
            return "∞";
        } else if (damage >= 1e6f) {
            return String.format("%.1fM", damage / 1e6f);
        } else if (damage >= 1e3f) {
            return String.format("%.1fK", damage / 1e3f);
        } else {
            return String.format("%.1f", damage);
        }
    }

    /**
     * Animated damage display method
     */
    private void renderAnimatedDamage(TestDummyEntity entity, DamagePositionInfo posInfo, 
                                     PoseStack poseStack, MultiBufferSource bufferSource, float partialTicks) {
        try {
            DamageRecord damageRecord = posInfo.record;
            poseStack.m_85836_();

            double baseY = entity.m_20206_() + 0.8;
            int age = damageRecord.getAge();
            int maxAge = damageRecord.getMaxAge();
            float damage = damageRecord.getDamage();
            float alpha = damageRecord.getAlpha();
            float scale = damageRecord.getScale();
            
            // Use adjusted offset value
            float offsetX = posInfo.adjustedOffsetX;
            float offsetY = posInfo.adjustedOffsetY;

            // Animation progress (0-1)
            float animationProgress = Math.min((age + partialTicks) / maxAge, 1.0f);
            
            // Parabolic motion animation - Y-axis movement
            float t = animationProgress;
            // Rise is 0 at t=0, peaks at 0.84375 at t=0.75 and ends at 0.75.
            double animatedY = baseY + offsetY +
                             (1.5 * t - t * t) * 1.5;

            // Use damage record hash and index to generate stable random seed
            long seed = damageRecord.hashCode() + posInfo.index;
            // A fixed seed keeps the drift direction the same every frame while the record's hash
            // stays the same.
            Random random = new Random(seed);
            
            // Random horizontal drift - arc trajectory
            float driftDirection = (random.nextFloat() - 0.5f) * 2.0f; // Random left/right direction
            // Drift direction lies in [-1, 1); amplitude halves by t=1.
            double swayX = driftDirection * 0.15 * Math.sin(t * Math.PI * 1.5) * (1.0 - t * 0.5);
            
            // Micro jitter simulating air resistance
            double microSway = 0.03 * Math.sin(t * Math.PI * 8) * (1.0 - t);

            // Final position
            double finalX = offsetX + swayX + microSway;
            
            // Z-axis layering by age and index
            double layerZ = -age * 0.01 - posInfo.index * 0.005;
            
            // The Z offset pushes older and later-indexed numbers back so overlapping text does
            // not flicker.
            poseStack.m_85837_(finalX, animatedY, layerZ);

            // Billboard: face camera
            poseStack.m_252781_(f_114476_.m_253208_());

            // Scale animation: elastic entrance, slow shrink
            float baseScale = 0.03f;
            float elasticScale = 1.0f;
            if (t < 0.2f) {
                // Fast elastic entrance
                float elasticT = t / 0.2f;
                // Overshoots to about 1.22 at elasticT=0.25 and returns to exactly 1.0 at t=0.2.
                elasticScale = 1.0f + 0.3f * (float)Math.sin(elasticT * Math.PI * 2) * (1.0f - elasticT);
            }
            float damageScale;
            // Uses the same 1e9 threshold as formatDamageText and the colour choice; keep them in
            // sync.
            if (damage >= 1e9f) {
                damageScale = 1.8f;
            } else {
                // Damage 0 gives 1.0; 10 and above is capped at 1.5.
                damageScale = 1.0f + Math.min(damage / 20.0f, 0.5f);
            }
            float lifetimeScale = 1.0f - t * 0.1f;
            float finalScale = baseScale * scale * elasticScale * damageScale * lifetimeScale;
            // Negative X and Y flip font space, whose Y points down, so text is upright and
            // unmirrored.
            poseStack.m_85841_(-finalScale, -finalScale, finalScale);

            String damageText = formatDamageText(damage);
            Font font = Minecraft.m_91087_().f_91062_;
            // Width is in unscaled font units; drawing at -width/2 centres the text.
            int textWidth = font.m_92895_(damageText);

            // compute color based on damage ranges
            int red, green, blue;
            if (damage >= 1e9f) {
                float pulse = (float) (0.7 + 0.3 * Math.sin(animationProgress * Math.PI * 4));
                red = (int)(200 * pulse);
                green = (int)(50 * pulse);
                blue = (int)(255 * pulse);
            } else if (damage < 2.0f) {
                red = 255;
                green = 255;
                // Damage 0 is white (blue 255), fading toward pale yellow (blue 128) at 2.
                blue = (int)(128 + 127 * (2.0f - damage) / 2.0f);
            } else if (damage < 5.0f) {
                // Yellow at 2 to orange (green 165) at 5.
                float ratio = (damage - 2.0f) / 3.0f;
                red = 255;
                green = (int)(255 - 90 * ratio);
                blue = 0;
            } else if (damage < 10.0f) {
                // Orange at 5 to pure red at 10.
                float ratio = (damage - 5.0f) / 5.0f;
                red = 255;
                green = (int)(165 * (1.0f - ratio));
                blue = 0;
            } else {
                float pulse = (float) (0.8 + 0.2 * Math.sin(animationProgress * Math.PI * 6));
                red = (int)(200 * pulse);
                green = 0;
                blue = 0;
            }

            // Alpha fade: fade out after 70% of lifetime
            float fadeAlpha = alpha;
            if (t > 0.7f) {
                // Quadratic fade: t=0.85 keeps 75% of alpha, t=1 reaches zero.
                float fadeT = (t - 0.7f) / 0.3f;
                fadeAlpha *= (1.0f - fadeT * fadeT);
            }

            // Clamped to 0-255 so it fits the top byte of the ARGB colour.
            int alphaInt = (int) (255 * Math.max(0.0f, Math.min(1.0f, fadeAlpha)));
            int color = (alphaInt << 24) | (red << 16) | (green << 8) | blue;

            // Draw centered text with alpha, no shadow, at full brightness (packedLight=240)
            font.m_271703_(
                    damageText,
                    -textWidth / 2.0f,
                    0.0f,
                    color,
                    false,
                    poseStack.m_85850_().m_252922_(),
                    bufferSource,
                    Font.DisplayMode.NORMAL,
                    0,
                    240
            );

            poseStack.m_85849_();
        } catch (Exception e) {
            // A failure on one record is logged and the remaining records still render.
            TestDummyMod.LOGGER.error("Error rendering damage animation", e);
        }
    }
    
    /**
     * Damage position info class
     */
    private static record DamagePositionInfo(DamageRecord record, float adjustedOffsetX, float adjustedOffsetY, int index) {
    }
}
