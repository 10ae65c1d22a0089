// Stand-in for Tinkers': the id of a kind of material stats (head, handle, ...).
package slimeknights.tconstruct.library.materials.stats;

import net.minecraft.resources.ResourceLocation;

public class MaterialStatsId extends ResourceLocation {
    public MaterialStatsId(ResourceLocation id) {
        super(id.getNamespace(), id.getPath());
    }
}
