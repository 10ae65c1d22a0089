// Stand-in for Tinkers': the entity whose equipment is asked.
package slimeknights.tconstruct.library.tools.context;

import net.minecraft.world.entity.LivingEntity;

public record EquipmentContext(LivingEntity getEntity) {
}
