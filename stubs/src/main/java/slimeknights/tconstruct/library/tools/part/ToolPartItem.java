// Stand-in for Tinkers': a tool part, made of a material with stats of its stat type.
package slimeknights.tconstruct.library.tools.part;

import net.minecraft.world.item.Item;
import slimeknights.tconstruct.library.materials.stats.MaterialStatsId;

public class ToolPartItem extends Item implements IToolPart {
    public final MaterialStatsId materialStatId;

    public ToolPartItem(Properties properties, MaterialStatsId materialStatId) {
        super(properties);
        this.materialStatId = materialStatId;
    }
}
