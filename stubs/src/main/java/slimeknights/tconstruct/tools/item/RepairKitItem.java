// Stand-in for Tinkers': a repair kit, repairing the given amount.
package slimeknights.tconstruct.tools.item;

import net.minecraft.world.item.Item;

public class RepairKitItem extends Item {
    private final float repairAmount;

    public RepairKitItem(Properties properties, float repairAmount) {
        super(properties);
        this.repairAmount = repairAmount;
    }

    public float getRepairAmount() {
        return repairAmount;
    }
}
