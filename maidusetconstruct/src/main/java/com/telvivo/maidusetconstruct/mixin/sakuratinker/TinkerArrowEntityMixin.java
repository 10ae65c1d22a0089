/*
 * Replaces the hit sound of SakuraTinker's tinker arrows at the start of playHitSound, playing a
 * sound of its own at the arrow's position with the arrow's sound source.
 */
package com.telvivo.maidusetconstruct.mixin.sakuratinker;

import com.raltatix.sakuratinker.content.entity.TinkerArrowEntity;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TinkerArrowEntity.class)
public abstract class TinkerArrowEntityMixin extends AbstractArrow {

    /**
     * Mixin classes are never instantiated; this constructor exists only to satisfy the
     * AbstractArrow superclass.
     */
    protected TinkerArrowEntityMixin(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    @Inject(method = "playHitSound", at = @At("HEAD"), cancellable = true, remap = false)
    private void playHitSoundmixin(CallbackInfo ci) {
        if (!this.m_20067_()) {
            // Pitch is 1.2 divided by a value in [0.8, 1.0), so it falls just above 1.2 and
            // reaches at most 1.5; for example, a random float of 0.5 gives 1.2 / 0.9 ≈ 1.33. The
            // owner is passed only when it is a Player, and null otherwise.
            this.m_9236_().m_6263_(this.m_19749_() instanceof Player player ? player : null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11685_, this.m_5720_(), 1.0F, 1.2F / (this.f_19796_.m_188501_() * 0.2F + 0.8F));
            // Cancelling skips the original sound; a silent arrow falls through to the original
            // method.
            ci.cancel();
        }

    }
}
