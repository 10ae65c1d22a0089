// Stand-in for Minecraft: math helpers.
package net.minecraft.util;

public class Mth {
    public static float m_14031_(float value) { // sin
        return (float) Math.sin(value);
    }

    public static double m_14136_(double y, double x) { // atan2
        return Math.atan2(y, x);
    }

    public static float m_14089_(float value) { // cos
        return (float) Math.cos(value);
    }
}
