/*
 * Holds one snapshot of milestone progress, worked out in a single pass from the unique-food count
 * and the threshold list in ModConfig.calculatedMilestones.
 */
package com.raltatix.largestomach.history;

import com.raltatix.largestomach.ModConfig;

import java.util.List;

public record ProgressInfo(
        int foodsEaten,
        int milestonesAchieved,
        int foodsUntilNext,
        int nextMilestone
) {
    public static ProgressInfo of(PlayerFoodHistory history) {
        final int foodsEaten = history.getUniqueFoodCount();
        final List<Integer> milestones = ModConfig.calculatedMilestones;
        if (milestones.isEmpty()) {
            return new ProgressInfo(foodsEaten, 0, -1, -1);
        }
        // Counts thresholds from the front and stops at the first one not reached, so the result
        // depends on the list being in ascending order. Example with [5, 10, 20] and 12 foods: two
        // achieved, next is 20, 8 to go.
        int milestonesAchieved = 0;
        for (int milestoneThreshold : milestones) {
            if (foodsEaten >= milestoneThreshold) {
                milestonesAchieved++;
            } else {
                break;
            }
        }
        // When every threshold is reached, both next values are -1, just as in the empty-list case
        // above.
        boolean hasReachedMax = milestonesAchieved >= milestones.size();
        int nextMilestone = hasReachedMax ? -1 : milestones.get(milestonesAchieved);
        int foodsUntilNext = hasReachedMax ? -1 : (nextMilestone - foodsEaten);
        return new ProgressInfo(
                foodsEaten,
                milestonesAchieved,
                foodsUntilNext,
                nextMilestone
        );
    }
}
