// Stand-in for Mantle: the block properties of a fluid's liquid block.
package slimeknights.mantle.registration.deferred;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public class FluidDeferredRegister {
    public static BlockBehaviour.Properties createProperties(MapColor color, int lightLevel) {
        BlockBehaviour.Properties properties = BlockBehaviour.Properties.of();
        properties.mapColor = color;
        properties.lightLevel = lightLevel;
        return properties;
    }
}
