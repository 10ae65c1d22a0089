/*
 * Replaces the vanilla crosshair with a charge indicator while the player's tool from m_21205_()
 * carries a nonzero multi_charge count in its persistent data. The handler runs on the client, at
 * low priority, for the crosshair overlay's Pre event. When the attack indicator option is
 * CROSSHAIR, it draws a centred icon, then either a full bar or a cooldown-filled bar from the
 * texture matching the charge count, plus a digit from the numbers texture. It then cancels the
 * vanilla crosshair, posts the matching Post event itself and restores render state.
 */
package com.evlavan.tinkersancient.events;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.AttackIndicatorStatus;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import slimeknights.tconstruct.library.tools.item.IModifiable;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class AttackStrengthOverlayEvent {
    /**
     * There is one texture per charge count from 1 to 4, and the switches below pick the matching
     * one.
     */
    private static final ResourceLocation CHARGE_GUI_ICONS1 = new ResourceLocation("tinkersancient", "textures/gui/charge_gui_icons_1.png");
    private static final ResourceLocation CHARGE_GUI_ICONS2 = new ResourceLocation("tinkersancient", "textures/gui/charge_gui_icons_2.png");
    private static final ResourceLocation CHARGE_GUI_ICONS3 = new ResourceLocation("tinkersancient", "textures/gui/charge_gui_icons_3.png");
    private static final ResourceLocation CHARGE_GUI_ICONS4 = new ResourceLocation("tinkersancient", "textures/gui/charge_gui_icons_4.png");

    /**
     * The digits sit side by side in a 29 by 7 texture, and the draw calls step the source x by 8
     * per charge count.
     */
    private static final ResourceLocation NUMBERS = new ResourceLocation("tinkersancient", "textures/gui/numbers.png");

    /**
     * Persistent-data key holding the charge count; a missing entry or a value of 0 leaves the
     * vanilla crosshair alone.
     */
    private static final ResourceLocation KEY = new ResourceLocation("tinkersancient", "multi_charge");
    /**
     * Replaces the crosshair attack indicator with the multi charge indicator while the held tool has charges
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void renderDraw(RenderGuiOverlayEvent.Pre event) {
        Minecraft mc = Minecraft.m_91087_();

        // Skips already-canceled events and every overlay except the crosshair. LOW priority means
        // listeners at normal or higher priority see the event first and may cancel it.
        if(!event.isCanceled() && event.getOverlay() == VanillaGuiOverlay.CROSSHAIR.type()) {
            if (mc.f_91065_ instanceof ForgeGui gui) {
                if (mc.f_91066_.f_92062_) return;
                Entity renderViewEntity = mc.m_91288_();
                if (renderViewEntity instanceof Player player && mc.f_91066_.m_92176_().m_90612_()) {
                    RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
                    ItemStack stack = player.m_21205_();

                    if (!(stack.m_41720_() instanceof IModifiable)) {
                        return;
                    }
                    ToolStack tool = ToolStack.from(stack);
                    // Without the key, or with a zero count, the method returns before touching
                    // render state, so vanilla draws its own crosshair.
                    if (!tool.getPersistentData().contains(KEY, 3) || tool.getPersistentData().getInt(KEY) == 0) {
                        return;
                    }
                    gui.setupOverlayRenderState(true, false);

                    int width = event.getWindow().m_85445_();
                    int height = event.getWindow().m_85446_();
                    // Only the CROSSHAIR indicator mode is replaced; in any other mode nothing is
                    // drawn and the event stays uncanceled.
                    if (mc.f_91066_.m_232120_().m_231551_() == AttackIndicatorStatus.CROSSHAIR) {
                        float attackCooldown = player.m_36403_(0.0F);
                        boolean canHit = false;
                        // canHit needs a full cooldown, a LivingEntity in f_91076_, m_36333_()
                        // above 5 and m_6084_() true on that entity; otherwise the partial bar is
                        // shown.
                        if (mc.f_91076_ instanceof LivingEntity && attackCooldown >= 1.0F) {
                            canHit = player.m_36333_() > 5.0F;
                            canHit &= mc.f_91076_.m_6084_();
                        }
                        GuiGraphics graphics = event.getGuiGraphics();

                        // The bar sits below the screen centre: a height of 480 gives 240 - 7 + 16
                        // = 249.
                        int offset = height / 2 - 7 + 16;
                        // Subtracting 8 centres the 16-pixel-wide bar; a width of 854 gives 419.
                        int zeroOffset = width / 2 - 8;

                        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
                        // This blend mixes source s and destination d as s * (1 - d) + d * (1 -
                        // s), so the icon contrasts with whatever is behind it.
                        RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.ONE_MINUS_DST_COLOR, GlStateManager.DestFactor.ONE_MINUS_SRC_COLOR, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
                        RenderSystem.setShaderTexture(0, CHARGE_GUI_ICONS1);
                        graphics.m_280218_(CHARGE_GUI_ICONS1, centerIcon(width), centerIcon(height), 0, 0, 15, 15);
                        // Blending is turned off again so the bar and the digit below are drawn
                        // without it.
                        RenderSystem.disableBlend();

                        if (canHit) {
                            // Counts outside 1 to 4 match no case, so only the centre icon is
                            // drawn, yet the event is still canceled.
                            switch (tool.getPersistentData().getInt(KEY)) {
                                case 1 -> {
                                    RenderSystem.setShaderTexture(0, CHARGE_GUI_ICONS1);
                                    graphics.m_280218_(CHARGE_GUI_ICONS1, zeroOffset, offset, 68, 94, 16, 16); // Bar
                                    RenderSystem.setShaderTexture(0, NUMBERS);
                                    // The digit is a 5 by 7 cut at source x 0; cases 2, 3 and 4
                                    // use x 8, 16 and 24.
                                    graphics.m_280163_(NUMBERS, zeroOffset + 20, offset - 2, 0, 0, 5, 7, 29, 7); // Numbers
                                }
                                case 2 -> {
                                    RenderSystem.setShaderTexture(0, CHARGE_GUI_ICONS2);
                                    graphics.m_280218_(CHARGE_GUI_ICONS2, zeroOffset, offset, 68, 94, 16, 16); // Bar
                                    RenderSystem.setShaderTexture(0, NUMBERS);
                                    graphics.m_280163_(NUMBERS, zeroOffset + 20, offset - 2, 8, 0, 5, 7, 29, 7); // Numbers
                                }
                                case 3 -> {
                                    RenderSystem.setShaderTexture(0, CHARGE_GUI_ICONS3);
                                    graphics.m_280218_(CHARGE_GUI_ICONS3, zeroOffset, offset, 68, 94, 16, 16); // Bar
                                    RenderSystem.setShaderTexture(0, NUMBERS);
                                    graphics.m_280163_(NUMBERS, zeroOffset + 20, offset - 2, 16, 0, 5, 7, 29, 7); // Numbers
                                }
                                case 4 -> {
                                    RenderSystem.setShaderTexture(0, CHARGE_GUI_ICONS4);
                                    graphics.m_280218_(CHARGE_GUI_ICONS4, zeroOffset, offset, 68, 94, 16, 16); // Bar
                                    RenderSystem.setShaderTexture(0, NUMBERS);
                                    graphics.m_280163_(NUMBERS, zeroOffset + 20, offset - 2, 24, 0, 5, 7, 29, 7); // Numbers
                                }
                            }
                        } else {
                            // Fill width tracks the cooldown: 0.5 gives (int) 8.5 = 8 pixels, and
                            // a full cooldown gives 17, trimmed to 16 so it fits the 16-pixel
                            // background.
                            int filled = (int) (attackCooldown * 17.0F);
                            if(attackCooldown >= 1.0F){
                                filled--;
                            }
                            switch (tool.getPersistentData().getInt(KEY)) {
                                case 1 -> {
                                    RenderSystem.setShaderTexture(0, CHARGE_GUI_ICONS1);
                                    // The background strip is drawn first and the filled strip
                                    // over it from a different source x, both 4 pixels high.
                                    graphics.m_280218_(CHARGE_GUI_ICONS1, zeroOffset, offset, 36, 94, 16, 4); // Bar
                                    graphics.m_280218_(CHARGE_GUI_ICONS1, zeroOffset, offset, 52, 94, filled, 4); // Bar
                                    RenderSystem.setShaderTexture(0, NUMBERS);
                                    graphics.m_280163_(NUMBERS, zeroOffset + 20, offset - 2, 0, 0, 5, 7, 29, 7); // Numbers
                                }
                                case 2 -> {
                                    RenderSystem.setShaderTexture(0, CHARGE_GUI_ICONS2);
                                    graphics.m_280218_(CHARGE_GUI_ICONS2, zeroOffset, offset, 36, 94, 16, 4); // Bar
                                    graphics.m_280218_(CHARGE_GUI_ICONS2, zeroOffset, offset, 52, 94, filled, 4); // Bar
                                    RenderSystem.setShaderTexture(0, NUMBERS);
                                    graphics.m_280163_(NUMBERS, zeroOffset + 20, offset - 2, 8, 0, 5, 7, 29, 7); // Numbers
                                }
                                case 3 -> {
                                    RenderSystem.setShaderTexture(0, CHARGE_GUI_ICONS3);
                                    graphics.m_280218_(CHARGE_GUI_ICONS3, zeroOffset, offset, 36, 94, 16, 4); // Bar
                                    graphics.m_280218_(CHARGE_GUI_ICONS3, zeroOffset, offset, 52, 94, filled, 4); // Bar
                                    RenderSystem.setShaderTexture(0, NUMBERS);
                                    graphics.m_280163_(NUMBERS, zeroOffset + 20, offset - 2, 16, 0, 5, 7, 29, 7); // Numbers
                                }
                                case 4 -> {
                                    RenderSystem.setShaderTexture(0, CHARGE_GUI_ICONS4);
                                    graphics.m_280218_(CHARGE_GUI_ICONS4, zeroOffset, offset, 36, 94, 16, 4); // Bar
                                    graphics.m_280218_(CHARGE_GUI_ICONS4, zeroOffset, offset, 52, 94, filled, 4); // Bar
                                    RenderSystem.setShaderTexture(0, NUMBERS);
                                    graphics.m_280163_(NUMBERS, zeroOffset + 20, offset - 2, 24, 0, 5, 7, 29, 7); // Numbers
                                }
                            }
                        }
                        // Canceling stops vanilla from drawing its crosshair. Because that also
                        // skips its Post event, one is posted here so Post listeners for the
                        // crosshair still run.
                        event.setCanceled(true);
                        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(event.getWindow(), event.getGuiGraphics(), event.getPartialTick(), VanillaGuiOverlay.CROSSHAIR.type()));

                        // Leaves culling on, depth writes on and blending off for whatever renders
                        // next.
                        GlStateManager._enableCull();
                        GlStateManager._depthMask(true);
                        RenderSystem.disableBlend();
                    }
                }
            }
        }
    }

    // position that centers a 15 pixel icon within the given screen size
    private static int centerIcon(int size) {
        // For a 15-pixel icon, a width of 854 gives 419, and a height of 480 gives 232 (465 / 2,
        // truncated).
        return (size - 15)/2;
    }
}
