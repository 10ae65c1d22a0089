/*
 * Tracks spark experience on modifiable tools and shows it in tooltips. When a living entity dies
 * and the damage source's m_7639_() is a player, the tool from m_21205_ gains experience scaled by
 * config. Each time the stored total reaches the requirement, the level rises and one sparks slot
 * is added, up to the configured maximum. The tooltip handler reads the same LEVEL and EXPERIENCE
 * keys and recomputes the same requirement formula.
 */
package com.evlavan.tinkersancient.events;

import com.evlavan.tinkersancient.config.TinkersAncientConfig;
import com.evlavan.tinkersancient.contents.TinkersAncientSlots;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.NoteBlock;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import slimeknights.mantle.client.SafeClientAccess;
import slimeknights.mantle.client.TooltipKey;
import slimeknights.tconstruct.library.tools.item.IModifiable;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;

@Mod.EventBusSubscriber(modid = "tinkersancient", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AcquireExperienceEvent {
    private static final ResourceLocation LEVEL = new ResourceLocation("tinkersancient", "spark_level");
    private static final ResourceLocation EXPERIENCE = new ResourceLocation("tinkersancient", "spark_experience");

    @SubscribeEvent
    public static void onAcquireExperience(LivingDeathEvent event) {
        if(event.getSource().m_7639_() instanceof Player player) {
            ItemStack stack = player.m_21205_();
            if(stack.m_41720_() instanceof IModifiable) {
                ToolStack tool = ToolStack.from(stack);
                // Tools without an integer LEVEL entry never gain experience here. A negative
                // level, or one already at max_sparks_acquired or above, is also skipped, so a
                // capped tool stops accumulating.
                if(tool.getPersistentData().contains(LEVEL, 3) && tool.getPersistentData().getInt(LEVEL) >= 0 && tool.getPersistentData().getInt(LEVEL) < TinkersAncientConfig.COMMON.max_sparks_acquired.get()) {
                    int level = tool.getPersistentData().getInt(LEVEL);
                    int current = tool.getPersistentData().getInt(EXPERIENCE);
                    // The value from m_21233_() is truncated to an int before multiplying, so 20.9
                    // with a multiplier of 2 yields 40.
                    int exp = (int) event.getEntity().m_21233_() * TinkersAncientConfig.COMMON.acquire_spark_experience_multiplier.get();
                    // Reaching level + 1 needs initial * multiplier^(level + 1), truncated; with
                    // initial 100 and multiplier 1.5, level 0 needs 150 and level 1 needs 225.
                    int required = (int) (TinkersAncientConfig.COMMON.initial_required_spark_experience.get() * Math.pow(TinkersAncientConfig.COMMON.required_spark_experience_multiplier.get(), (level + 1)));
                    if (current + exp >= required) {
                        int remainingExp = (current + exp);
                        // One death can grant several levels. With current 100, exp 300, the
                        // numbers above and a maximum of at least 3, the total of 400 pays 150 to
                        // reach level 1 with 250 left. It then pays 225 to reach level 2 with 25
                        // left, and the loop stops because 25 is below the next requirement of
                        // 337.
                        while (remainingExp >= required) {
                            // Reaching the last allowed level sets LEVEL to the maximum, adds the
                            // final slot, clears stored experience and returns, so leftover
                            // experience is dropped and no chime plays for this step.
                            if ((1 + level) >= TinkersAncientConfig.COMMON.max_sparks_acquired.get()) {
                                tool.getPersistentData().putInt(LEVEL, level + 1);
                                tool.getPersistentData().addSlots(TinkersAncientSlots.SPARKS, 1);
                                tool.getPersistentData().putInt(EXPERIENCE, 0);
                                return;
                            } else {
                                level = level + 1;
                                remainingExp = remainingExp - required;
                                tool.getPersistentData().putInt(LEVEL, level);
                                tool.getPersistentData().putInt(EXPERIENCE, remainingExp);
                                tool.getPersistentData().addSlots(TinkersAncientSlots.SPARKS, 1);

                                player.m_20193_().m_262808_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), NoteBlockInstrument.CHIME.m_263188_(), SoundSource.RECORDS, 3F, NoteBlock.m_276981_(3), player.m_20193_().f_46441_.m_188505_());
                                // The requirement must be recomputed after each level-up because
                                // the exponent grows with the level.
                                required = (int) (TinkersAncientConfig.COMMON.initial_required_spark_experience.get() * Math.pow(TinkersAncientConfig.COMMON.required_spark_experience_multiplier.get(), (level + 1)));
                            }
                        }
                    } else {
                        // Below the requirement, the gain is simply added to the stored total.
                        tool.getPersistentData().putInt(EXPERIENCE, current + exp);
                    }
                }
            }

        }
    }

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event){
        ItemStack stack = event.getItemStack();
        if(stack.m_41720_() instanceof IModifiable) {
            ToolStack tool = ToolStack.from(stack);
            if (!SafeClientAccess.getTooltipKey().equals(TooltipKey.CONTROL)) {
                if(tool.getPersistentData().contains(LEVEL, 3)) {
                    int level = tool.getPersistentData().getInt(LEVEL);
                    // Both lines are inserted at index 2, so the level line, added second, ends up
                    // above the experience line; the list must already hold at least two entries.
                    event.getToolTip().add(2, Component.m_237115_("tinkersancient.spark_experience").
                            m_7220_(Component.m_237113_(String.valueOf(tool.getPersistentData().getInt(EXPERIENCE))).
                            m_130946_(" / ").
                            m_130946_(String.valueOf((int) (TinkersAncientConfig.COMMON.initial_required_spark_experience.get() * Math.pow(TinkersAncientConfig.COMMON.required_spark_experience_multiplier.get(), (level + 1))))).
                            m_130938_((style) -> style.m_178520_(14270317))));

                    event.getToolTip().add(2, Component.m_237115_("tinkersancient.spark_level").
                            m_7220_(Component.m_237113_(String.valueOf(tool.getPersistentData().getInt(LEVEL))).
                                    m_130946_(" / ").
                                    m_130946_(String.valueOf(TinkersAncientConfig.COMMON.max_sparks_acquired.get())).
                                    m_130938_((style) -> style.m_178520_(11639256))));
                }
            }
        }
    }
}
