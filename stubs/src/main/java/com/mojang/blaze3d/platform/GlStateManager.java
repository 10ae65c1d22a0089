// Stand-in for Mojang's renderer: GL state is only seen, so setting it does nothing here.
package com.mojang.blaze3d.platform;

public class GlStateManager {
    public enum SourceFactor { ONE, ONE_MINUS_DST_COLOR }

    public enum DestFactor { ZERO, ONE_MINUS_SRC_COLOR }

    /**
     * Does nothing here, unlike Minecraft's, which turns on GL face culling.
     */
    public static void _enableCull() {
    }

    public static void _depthMask(boolean mask) {
    }
}
