// Stand-in for Tinkers': its smeltery blocks (registered by the host as tconstruct:<name>).
package slimeknights.tconstruct.smeltery;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TinkerSmeltery {
    public static final RegistryObject<Block> searedTable = RegistryObject.create(new ResourceLocation("tconstruct", "seared_table"), ForgeRegistries.BLOCKS);
}
