/*
 * Appends food status and milestone progress lines to the tooltips of food items, based on the
 * viewing player's food history. Each food lands in exactly one of three states: disallowed by the
 * whitelist or blacklist, hearty, or cheap. Each state has its own lines, plus a note when the
 * food was already eaten, and progress toward the next milestone always follows. Low priority
 * places these lines after those added by normal-priority handlers.
 */
package com.raltatix.largestomach.handler;

import com.raltatix.largestomach.ModConfig;
import com.raltatix.largestomach.capability.FoodHistoryCapability;
import com.raltatix.largestomach.history.PlayerFoodHistory;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "largestomach")
public final class FoodTooltipHandler {

	@SubscribeEvent(priority = EventPriority.LOW)
	public static void onItemTooltip(ItemTooltipEvent event) {
		if (!ModConfig.isMilestoneTooltipEnabled()) return;
		Player player = event.getEntity();
		// Without a player there is no history to read, so the tooltip is left unchanged.
		if (player == null) return;

		ItemStack stack = event.getItemStack();
		// Empty stacks and items that fail the item check get no lines.
		if (stack.m_41619_() || !stack.m_41720_().m_41472_()) return;

		FoodHistoryCapability.get(player).ifPresent(history -> {
			boolean hasBeenEaten = history.hasEaten(stack);
			boolean isAllowed = ModConfig.isFoodAllowed(stack);
			boolean isHearty = ModConfig.isFoodHearty(stack, player);

			List<Component> tooltip = event.getToolTip();

			if (!isAllowed) {
				if (hasBeenEaten) tooltip.add(localizedTooltip("disabled.eaten", ChatFormatting.DARK_RED));
				// The config's list mode picks which message explains why the food is excluded.
				String key = ModConfig.hasWhitelist() ? "whitelist" : "blacklist";
				tooltip.add(localizedTooltip("disabled." + key, ChatFormatting.DARK_GRAY));
			} else if (isHearty) {
				if (hasBeenEaten) {
					tooltip.add(localizedTooltip("hearty.eaten", ChatFormatting.DARK_GREEN));
				} else {
					tooltip.add(localizedTooltip("hearty.not_eaten", ChatFormatting.GOLD));
				}
			} else {
				if (hasBeenEaten) tooltip.add(localizedTooltip("cheap.eaten", ChatFormatting.DARK_RED));
				tooltip.add(localizedTooltip("cheap", ChatFormatting.DARK_GRAY));
			}

			appendMilestoneProgress(tooltip, history);
		});
	}

	private static void appendMilestoneProgress(List<Component> tooltip, PlayerFoodHistory history) {
		int currentUnique = history.getUniqueFoodCount();
		int nextThreshold = history.getNextMilestoneThreshold();

		// A threshold of -1 means no milestone is left, so the max message replaces the count
		// lines; otherwise 12 unique foods toward 15 shows 12/15 and 3 needed.
		if (nextThreshold != -1) {
			int needed = history.getFoodsToNextMilestone();
			tooltip.add(Component.m_237110_("tooltip.largestomach.milestone.progress",
					Component.m_237113_(String.valueOf(currentUnique)).m_130940_(ChatFormatting.AQUA),
					Component.m_237113_(String.valueOf(nextThreshold)).m_130940_(ChatFormatting.GREEN))
					.m_130940_(ChatFormatting.DARK_GRAY));
			tooltip.add(Component.m_237110_("tooltip.largestomach.milestone.needed",
							Component.m_237113_(String.valueOf(needed)).m_130940_(ChatFormatting.LIGHT_PURPLE))
					.m_130940_(ChatFormatting.GRAY));
		} else {
			tooltip.add(Component.m_237115_("tooltip.largestomach.milestone.max")
					.m_130940_(ChatFormatting.GOLD));
		}

		// The health bonus detail appears only while the Screen key check holds.
		if (Screen.m_96638_()) {
			int reached = history.getMilestonesReached();
			// Reached milestones times hearts per milestone gives health points, so 3 milestones
			// at 2.0 show "+3.0 ❤ (6.0 HP)". No interval division happens here, and a total of
			// zero or less hides the line.
			double extraHearts = reached * ModConfig.heartsPerMilestone;
			if (extraHearts > 0) {
				tooltip.add(Component.m_237110_("tooltip.largestomach.milestone.health_bonus",
								Component.m_237113_("+" + (extraHearts / 2.0) + " \u2764 (" + extraHearts + " HP)")
										.m_130940_(ChatFormatting.RED))
						.m_130940_(ChatFormatting.GRAY));
			}
		}
	}

	/**
	 * Every key is prefixed with "tooltip.largestomach.", so "cheap.eaten" resolves to
	 * "tooltip.largestomach.cheap.eaten".
	 */
	private static MutableComponent localizedTooltip(String path, ChatFormatting color) {
		return Component.m_237115_("tooltip.largestomach." + path).m_130940_(color);
	}

	private FoodTooltipHandler() {}
}
