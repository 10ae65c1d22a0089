// Stand-in for Minecraft: a mob now and then turns to a random direction.
package net.minecraft.world.entity.ai.goal;

import java.util.Random;

import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal {
    private final Mob mob;
    private final Random random = new Random();

    public RandomLookAroundGoal(Mob mob) {
        this.mob = mob;
    }

    @Override
    public boolean canUse() {
        return random.nextFloat() < 0.02f;
    }

    @Override
    public void tick() {
        mob.m_146922_(random.nextFloat() * 360f);
    }
}
