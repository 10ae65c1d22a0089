/*
 * Recomputes the food-milestone attribute bonuses for a player on login and after cloning, and
 * stores them as one modifier per attribute. updateAllFoodModifiers turns the milestone count from
 * the player's food history into amounts for health, attack damage, speed and each configured
 * custom attribute. It hands each amount to applyModifier, which replaces the stored modifier only
 * when the amount differs. For the max-health bonus it also rescales current health so the ratio
 * to maximum health is kept. The public method reports whether any modifier changed.
 */
package com.raltatix.largestomach.handler;

import com.raltatix.largestomach.ModConfig;
import com.raltatix.largestomach.capability.FoodHistoryCapability;
import com.raltatix.largestomach.history.ProgressInfo;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "largestomach")
public class AttributeBonusHandler {

    /**
     * Read once at class load; it decides whether health is first set to 1 before the rescaled
     * value is written.
     */
    private static final boolean HAS_FIRST_AID = ModList.get().isLoaded("firstaid");

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        updateAllFoodModifiers(event.getEntity());
    }

    // after FoodHistoryCapability has copied the history
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onPlayerClone(PlayerEvent.Clone event) {
        Player newPlayer = event.getEntity();
        // This is the same level check updateAllFoodModifiers makes, so on that side nothing would
        // be applied anyway.
        if (!newPlayer.m_9236_().m_5776_()) {
            updateAllFoodModifiers(newPlayer);
        }
    }

    public static boolean updateAllFoodModifiers(Player player) {
        // When bonuses are turned off in config this returns false without touching modifiers, so
        // ones already applied stay as they are.
        if (player.m_9236_().m_5776_() || !ModConfig.enableUniqueFoodBonus) {
            return false;
        }

        // With no history capability the Optional is empty and the result is false.
        return FoodHistoryCapability.get(player).map(history -> {
            boolean changed = false;
            ProgressInfo progressInfo = ProgressInfo.of(history);
            int milestonesAchieved = progressInfo.milestonesAchieved();

            if (ModConfig.heartsPerMilestone > 0 && ModConfig.heartsPerMilestoneInterval > 0) {
                // Integer division floors, so 7 milestones with interval 3 give 2 steps, and 2.0
                // per step adds 4.0 health. Each bonus is skipped unless both its value and
                // interval are positive, which also keeps the divisor from being zero.
                int effectiveMilestones = milestonesAchieved / ModConfig.heartsPerMilestoneInterval;
                double addedHealth = effectiveMilestones * ModConfig.heartsPerMilestone;
                changed |= applyModifier(player, Attributes.f_22276_, addedHealth, AttributeModifier.Operation.ADDITION, true);
            }

            if (ModConfig.attackDamagePerMilestone > 0 && ModConfig.attackDamagePerMilestoneInterval > 0) {
                int effectiveMilestones = milestonesAchieved / ModConfig.attackDamagePerMilestoneInterval;
                double addedDamage = effectiveMilestones * ModConfig.attackDamagePerMilestone;
                changed |= applyModifier(player, Attributes.f_22281_, addedDamage, AttributeModifier.Operation.ADDITION, false);
            }

            if (ModConfig.speedPerMilestone > 0 && ModConfig.speedPerMilestoneInterval > 0) {
                int effectiveMilestones = milestonesAchieved / ModConfig.speedPerMilestoneInterval;
                double addedSpeed = effectiveMilestones * ModConfig.speedPerMilestone;
                // MULTIPLY_BASE adds amount times the base value, so 0.05 per step over 2 steps
                // adds 10% of base speed.
                changed |= applyModifier(player, Attributes.f_22279_, addedSpeed, AttributeModifier.Operation.MULTIPLY_BASE, false);
            }

            // Custom bonuses bring their own attribute and operation from config and go through
            // the same replace logic as the built-in ones.
            for (ModConfig.CustomAttributeBonus bonus : ModConfig.parsedCustomAttributes) {
                if (bonus.valuePerMilestone() > 0 && bonus.interval() > 0) {
                    int effectiveMilestones = milestonesAchieved / bonus.interval();
                    double totalBonus = effectiveMilestones * bonus.valuePerMilestone();
                    changed |= applyModifier(player, bonus.attribute(), totalBonus, bonus.operation(), false);
                }
            }
            // True if at least one applyModifier call changed a modifier, since the results are
            // OR-ed together.
            return changed;
        }).orElse(false);
    }

    private static boolean applyModifier(Player player, Attribute attribute, double amount, AttributeModifier.Operation operation, boolean isMaxHealth) {
        AttributeInstance instance = player.m_21051_(attribute);
        // Attributes the player doesn't have are skipped and count as no change.
        if (instance == null) {
            return false;
        }

        ResourceLocation rl = ForgeRegistries.ATTRIBUTES.getKey(attribute);
        if (rl == null) {
            return false;
        }

        // A name-based UUID built from the registry key is the same on every call and session, so
        // the modifier from an earlier update is found and replaced instead of stacked.
        UUID modifierId = UUID.nameUUIDFromBytes(("largestomach_bonus_" + rl).getBytes(StandardCharsets.UTF_8));
        AttributeModifier existing = instance.m_22111_(modifierId);

        // Nothing to do when there is no modifier and the amount is not positive, or when the
        // stored amount already matches. A zero amount with a modifier present falls through and
        // is removed.
        if (existing == null ? amount <= 0 : existing.m_22218_() == amount) {
            return false;
        }

        // Captured before the modifier changes, so the old and new maximum can be compared
        // afterwards.
        double oldMaxHealth = isMaxHealth ? player.m_21233_() : 0.0;

        // Removing first turns the update into a replacement; if the amount is not positive, the
        // attribute is simply left without the bonus.
        instance.m_22120_(modifierId);
        if (amount > 0) {
            AttributeModifier modifier = new AttributeModifier(modifierId, "Food Milestone Bonus", amount, operation);
            instance.m_22125_(modifier);
        }

        if (isMaxHealth && !player.m_9236_().m_5776_()) {
            double newMaxHealth = player.m_21233_();
            // For example, 10 health out of 20, with a new maximum of 24, becomes 12. Rescaling is
            // skipped when the old maximum was 0.
            if (oldMaxHealth > 0 && newMaxHealth != oldMaxHealth) {
                // Keep the current health ratio after the max health change
                float newHealth = (float) (player.m_21223_() * (newMaxHealth / oldMaxHealth));
                // With the "firstaid" mod loaded, only the final health write happens.
                if (!HAS_FIRST_AID) {
                    player.m_21153_(1.0F);
                }
                player.m_21153_(newHealth);
            }
        }

        return true;
    }

    private AttributeBonusHandler() {}
}
