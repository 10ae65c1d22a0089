/*
 * Adds a line with the player's hunger, saturation and exhaustion to the left column of the debug
 * overlay when config allows it. The class carries no subscriber annotation, so the handler only
 * runs once init has registered an instance on the Forge event bus.
 */
package com.raltatix.largestomach.handler;

import com.raltatix.largestomach.ModConfig;
import com.raltatix.largestomach.util.FoodHelper;

import java.text.DecimalFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.world.food.FoodData;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@OnlyIn(Dist.CLIENT)
public class DebugInfoHandler {
	/**
	 * "#.##" prints at most two decimals and drops trailing zeros, so 5.0 shows as "5" and 2.456
	 * as "2.46".
	 */
	private static final DecimalFormat df = new DecimalFormat("#.##");

	public static void init() {
		MinecraftForge.EVENT_BUS.register(new DebugInfoHandler());
	}

	@SubscribeEvent
	public void onDebugText(CustomizeGuiOverlayEvent.DebugText event) {
		if (!ModConfig.shouldShowFoodDebugInfo()) return;

		final Minecraft mc = Minecraft.m_91087_();
		if (mc.f_91066_.f_92063_) {
			FoodData stats = null;
			if (mc.f_91074_ != null)
				stats = mc.f_91074_.m_36324_();

			final float maxEx = FoodHelper.getMaxExhaustion(mc.f_91074_);
			String line = null;
			if (stats != null)
				line = String.format("hunger: %d, sat: %s, exh: %.2f/%.2f",
						stats.m_38702_(), df.format(stats.m_38722_()),
						stats.m_150380_(), maxEx);

			event.getLeft().add(line);
		}
	}
}
