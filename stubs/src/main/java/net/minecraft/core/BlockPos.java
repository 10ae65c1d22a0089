// Stand-in for Minecraft: a block position.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);

    public BlockPos m_7495_() { // below
        return new BlockPos(x, y - 1, z);
    }

    public BlockPos m_7494_() { // above
        return new BlockPos(x, y + 1, z);
    }

    public int m_123341_() { // getX
        return x;
    }

    public int m_123342_() { // getY
        return y;
    }

    public int m_123343_() { // getZ
        return z;
    }
}
