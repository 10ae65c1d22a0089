/*
 * Runs after Player.blockUsingShield and reads the m_21205_ item of the entity passed in. If that
 * item is a Tinkers tool with the multi_charge modifier, it calls m_36384_(true) on the player
 * when the tool also has smashing_force or its count stored under KEY is at least 2.
 */
package com.evlavan.tinkersancient.mixins;

import com.evlavan.tinkersancient.contents.TinkersAncientModifiers;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import slimeknights.tconstruct.library.tools.item.IModifiable;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;

@Mixin(Player.class)
public abstract class PlayerMixin extends LivingEntity {
	/**
	 * Needed only to satisfy the LivingEntity superclass; Mixin merges this class into Player, so
	 * this constructor is not what runs.
	 */
	protected PlayerMixin(EntityType<? extends LivingEntity> entityType, Level level) {
		super(entityType, level);
	}
	
	private static final ResourceLocation KEY = new ResourceLocation("tinkersancient", "multi_charge");
	
	@Inject(method = "blockUsingShield", at = @At("RETURN"))
	public void disableShield(LivingEntity entity, CallbackInfo info) {
		// The mixin is applied onto Player, so this test holds at runtime and gives a typed
		// reference for the m_36384_ call.
		if ((Object) this instanceof Player player) {
			ItemStack stack = entity.m_21205_();
			if (stack.m_41720_() instanceof IModifiable) {
				ToolStack tool = ToolStack.from(stack);
				if (tool.getModifierLevel(TinkersAncientModifiers.multi_charge.get()) > 0) {
					int level = tool.getModifierLevel(TinkersAncientModifiers.smashing_force.get());
					int charges = tool.getPersistentData().getInt(KEY);
					// Either condition is enough, so a smashing_force tool of any level triggers
					// the call even with fewer than 2 stored charges.
					if (charges >= 2 || level > 0) player.m_36384_(true);
				}
			}
		}
	}
}
