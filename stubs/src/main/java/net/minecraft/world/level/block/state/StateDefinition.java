// Stand-in for Minecraft: the properties a block's states have.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final S any;
    private final List<Property<?>> properties;

    StateDefinition(S any, List<Property<?>> properties) {
        this.any = any;
        this.properties = properties;
    }

    public S m_61090_() { // any
        return any;
    }

    /** The first state has each boolean property false. */
    @SuppressWarnings("unchecked")
    public static <O> StateDefinition<O, BlockState> of(BlockState base, Builder<O, BlockState> builder) {
        BlockState any = base;
        for (Property<?> property : builder.properties) {
            // This one state is the only one built; Minecraft's definition builds a state for
            // every combination of the properties' allowed values.
            any = any.m_61124_((Property<Boolean>) property, false);
        }
        return new StateDefinition<>(any, builder.properties);
    }

    public static class Builder<O, S> {
        final List<Property<?>> properties = new ArrayList<>();

        public Builder<O, S> m_61104_(Property<?>... add) { // add
            properties.addAll(List.of(add));
            return this;
        }
    }
}
