// Stand-in for Minecraft: a mob's goals by priority; each tick the first usable goal of each priority runs.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GoalSelector {
    public record WrappedGoal(int priority, Goal goal) {}

    private final List<WrappedGoal> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) { // addGoal
        goals.add(new WrappedGoal(priority, goal));
        goals.sort(Comparator.comparingInt(WrappedGoal::priority));
    }

    public void tick() {
        Set<Integer> running = new HashSet<>();
        for (WrappedGoal wrapped : goals) {
            if (!running.contains(wrapped.priority()) && wrapped.goal().canUse()) {
                running.add(wrapped.priority());
                wrapped.goal().tick();
            }
        }
    }
}
