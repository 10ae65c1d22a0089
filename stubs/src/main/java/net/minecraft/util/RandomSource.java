// Stand-in for Minecraft: a level's random numbers.
package net.minecraft.util;

import java.util.Random;

/**
 * Here a class; Minecraft's RandomSource is an interface.
 */
public class RandomSource {
    private final Random random;

    public RandomSource(long seed) {
        random = new Random(seed);
    }

    public void setSeed(long seed) {
        random.setSeed(seed);
    }

    public double nextGaussian() {
        return random.nextGaussian();
    }

    public long m_188505_() { // nextLong
        return random.nextLong();
    }

    public float m_188501_() { // nextFloat
        return random.nextFloat();
    }
}
