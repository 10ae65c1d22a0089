// Stand-in for Minecraft: a mob turns to the nearest entity of a type within range.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    private final Mob mob;
    private final Class<? extends LivingEntity> lookAtType;
    private final float lookDistance;
    private Entity lookAt;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this.mob = mob;
        this.lookAtType = lookAtType;
        this.lookDistance = lookDistance;
    }

    /**
     * Starts whenever a match is in range; Minecraft starts on a 0.02 chance.
     */
    @Override
    public boolean canUse() {
        lookAt = null;
        double best = lookDistance * lookDistance;
        for (Entity entity : mob.m_9236_().getEntities()) {
            double dx = entity.m_20185_() - mob.m_20185_(), dz = entity.m_20189_() - mob.m_20189_();
            double distance = dx * dx + (entity.m_20186_() - mob.m_20186_()) * (entity.m_20186_() - mob.m_20186_()) + dz * dz;
            if (entity != mob && lookAtType.isInstance(entity) && distance <= best) {
                best = distance;
                lookAt = entity;
            }
        }
        return lookAt != null;
    }

    /**
     * Sets the yaw at once; Minecraft turns through the look control.
     */
    @Override
    public void tick() {
        double dx = lookAt.m_20185_() - mob.m_20185_(), dz = lookAt.m_20189_() - mob.m_20189_();
        mob.m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90f);
    }
}
