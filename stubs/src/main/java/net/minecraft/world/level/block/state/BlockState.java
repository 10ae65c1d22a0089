// Stand-in for Minecraft: a block with values for its properties.
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;

public record BlockState(Block block, Map<String, Comparable<?>> values) {
    public BlockState(Block block) {
        this(block, Map.of());
    }

    public Block m_60734_() { // getBlock
        return block;
    }

    public boolean m_60713_(Block other) { // is
        return block == other;
    }

    public boolean m_60795_() { // isAir
        return block == Blocks.f_50016_;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) { // getValue
        if (!values.containsKey(property.toString())) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        }
        return (T) values.get(property.toString());
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) { // setValue
        Map<String, Comparable<?>> changed = new TreeMap<>(values);
        // Accepts a property the state lacks and any value; Minecraft's setValue throws for both
        // and returns an existing state.
        changed.put(property.toString(), value);
        return new BlockState(block, changed);
    }

    public FluidState getFluidState() {
        return block.m_5888_(this);
    }
}
