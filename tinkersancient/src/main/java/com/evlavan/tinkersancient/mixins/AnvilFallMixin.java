/*
 * Hooks the start of AnvilBlock.onLand so that, when pEntity.m_20067_() is false and the block
 * below pPos matches Blocks.f_50729_, a roll scaled by fall distance may rewrite the block below
 * and replace the landed anvil. What replaces it depends on which constant pEntity.m_31980_()
 * matches: either AnvilBlock.m_48824_ of that state or Blocks.f_50016_. The second case can also
 * drop a heavy core item.
 */
package com.evlavan.tinkersancient.mixins;

import com.evlavan.tinkersancient.contents.TinkersAncientItems;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AnvilBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import slimeknights.tconstruct.library.tools.IndestructibleItemEntity;

@Mixin(AnvilBlock.class)
public abstract class AnvilFallMixin {
	@Inject(at = @At("HEAD"), method = "onLand")
	public void onLandLodestone(Level pLevel, BlockPos pPos, BlockState pOldState, BlockState pNewState, FallingBlockEntity pEntity, CallbackInfo info) {
		BlockState block = pLevel.m_8055_(pPos.m_7495_());
		if (!pEntity.m_20067_() && block.m_60713_(Blocks.f_50729_)) {
			// distance is the height of pEntity.m_31978_() minus pEntity.m_20186_(). chance grows
			// by 0.1 per block and is capped at 0.8 from 8 blocks up, so a 5-block drop gives 0.5
			// and a 12-block drop gives 0.8.
			float distance = (float) (pEntity.m_31978_().m_123342_() - pEntity.m_20186_());
			float chance = distance * 0.1f;
			if (distance >= 8.0f) {
				chance = 0.8f;
			}
			BlockState anvil = pEntity.m_31980_();
			if (pLevel.f_46441_.m_188501_() <= chance) {
				pLevel.m_46961_(pPos.m_7495_(), false);
				pLevel.m_142052_(pPos.m_7495_(), block);
				if (anvil.m_60713_(Blocks.f_50322_)) pLevel.m_46597_(pPos, Objects.requireNonNull(AnvilBlock.m_48824_(pEntity.m_31980_())));
				if (anvil.m_60713_(Blocks.f_50323_)) {
					pLevel.m_46597_(pPos, Blocks.f_50016_.m_49966_());
					// The drop needs a second roll at half the chance, so a 12-block fall gives
					// 0.4. The item is centred on the block by the 0.5 offsets on x and z.
					if (pLevel.f_46441_.m_188501_() <= chance / 2.0f) {
						IndestructibleItemEntity entity = new IndestructibleItemEntity(pLevel, pPos.m_123341_() + 0.5, pPos.m_123342_(), pPos.m_123343_() + 0.5, new ItemStack(TinkersAncientItems.heavy_core.get()));
						pLevel.m_7967_(entity);
					}
					return;
				}
			}
		}
	}
}
