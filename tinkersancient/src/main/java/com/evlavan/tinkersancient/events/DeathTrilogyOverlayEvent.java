/*
 * Draws the client crosshair add-on for tools carrying the death_trilogy modifier. It runs only
 * when the crosshair attack indicator option is chosen. It reads three integers from the held
 * tool's persistent data: the charge count, the focus level (1 to 3) and, through the unscathed
 * modifier level, the charge needed for a full bar. The handler draws a focus strip under the
 * crosshair, then either a ready icon or a partial charge bar. While charging it replaces the
 * vanilla crosshair, cancelling it and posting the Post event itself.
 */
package com.evlavan.tinkersancient.events;

import com.evlavan.tinkersancient.contents.TinkersAncientModifiers;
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

/**
 * A crosshair overlay for death trilogy
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class DeathTrilogyOverlayEvent {
    private static final ResourceLocation FOCUS_SLOTS = new ResourceLocation("tinkersancient", "textures/gui/focus_slots.png");
    private static final ResourceLocation FOCUS_POINT_1 = new ResourceLocation("tinkersancient", "textures/gui/focus_point_1.png");
    private static final ResourceLocation FOCUS_POINT_2 = new ResourceLocation("tinkersancient", "textures/gui/focus_point_2.png");
    private static final ResourceLocation FOCUS_POINT_3 = new ResourceLocation("tinkersancient", "textures/gui/focus_point_3.png");
    private static final ResourceLocation TRILOGY_GUI = new ResourceLocation("tinkersancient", "textures/gui/trilogy_gui_icons.png");

    private static final ResourceLocation KEY = new ResourceLocation("tinkersancient", "multi_charge");
    private static final ResourceLocation FOCUS = new ResourceLocation("tinkersancient", "focus");
    private static final ResourceLocation CHARGING = new ResourceLocation("tinkersancient", "charging");

    /**
     * LOW priority lets other listeners cancel the crosshair first; the isCanceled check below
     * then skips drawing.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void renderDraw(RenderGuiOverlayEvent.Pre event){
        Minecraft mc = Minecraft.m_91087_();
        if (event.isCanceled() || event.getOverlay() != VanillaGuiOverlay.CROSSHAIR.type()) {
            return;
        }
        if (mc.f_91065_ instanceof ForgeGui gui && !mc.f_91066_.f_92062_) {
            Entity renderViewEntity = mc.m_91288_();
            if (renderViewEntity instanceof Player player && mc.f_91066_.m_92176_().m_90612_()) {
                RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
                ItemStack stack = player.m_21205_();
                if (!(stack.m_41720_() instanceof IModifiable)) return;
                ToolStack tool = ToolStack.from(stack);
                // A modifier level of 0 means the held tool lacks death_trilogy, so nothing is
                // drawn.
                if (tool.getModifierLevel(TinkersAncientModifiers.death_trilogy.get()) == 0) return;

                gui.setupOverlayRenderState(true, false);
                int width = event.getWindow().m_85445_();
                int height = event.getWindow().m_85446_();

                boolean isAttackIndicatorActive = mc.f_91066_.m_232120_().m_231551_() == AttackIndicatorStatus.CROSSHAIR;
                if (isAttackIndicatorActive) {
                    // Charge fraction is CHARGING divided by 20 minus 10 per unscathed level. With
                    // no unscathed, 10 charge gives 10/20 = 0.5. With one level, the divisor is
                    // 10, so 10 charge is already 1.0.
                    float percentage = tool.getPersistentData().getInt(CHARGING) / (20f - tool.getModifierLevel(TinkersAncientModifiers.unscathed.get()) * 10f);
                    boolean doDrawAttackIndicator = false;
                    // The ready icon needs a full charge (percentage at least 1) plus the m_6084_
                    // check on mc.f_91076_. A full charge that fails this check falls through to
                    // the bar branch.
                    if (mc.f_91076_ instanceof LivingEntity && percentage >= 1.0F) {
                        doDrawAttackIndicator = mc.f_91076_.m_6084_();
                    }

                    GuiGraphics graphics = event.getGuiGraphics();
                    // The strip sits 16 pixels below screen centre and starts 10 pixels left of
                    // it. On a 427 by 240 scaled window that is left 203, top 136.
                    int top = height / 2 + 16;
                    int left = width / 2 - 10;

                    RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
                    // This inverting blend draws the slot strip as the negative of what lies
                    // behind it, so it stays visible on any background. Blending is turned off
                    // before the focus points, so they draw opaque.
                    RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.ONE_MINUS_DST_COLOR, GlStateManager.DestFactor.ONE_MINUS_SRC_COLOR, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
                    RenderSystem.setShaderTexture(0, FOCUS_SLOTS);

                    graphics.m_280163_(FOCUS_SLOTS, left, top, 0.0F, 0.0F, 19, 5, 19, 5);
                    RenderSystem.disableBlend();

                    // Each focus texture uses the same position and 19 by 5 size, so it overlays
                    // the slot strip. A focus of 0, or any value outside 1 to 3, draws no point.
                    switch (tool.getPersistentData().getInt(FOCUS)) {
                        case 1 -> {
                            RenderSystem.setShaderTexture(0, FOCUS_POINT_1);
                            graphics.m_280163_(FOCUS_POINT_1, left, top, 0.0F, 0.0F, 19, 5, 19, 5);
                        }
                        case 2 -> {
                            RenderSystem.setShaderTexture(0, FOCUS_POINT_2);
                            graphics.m_280163_(FOCUS_POINT_2, left, top, 0.0F, 0.0F, 19, 5, 19, 5);
                        }

                        case 3 -> {
                            RenderSystem.setShaderTexture(0, FOCUS_POINT_3);
                            graphics.m_280163_(FOCUS_POINT_3, left, top, 0.0F, 0.0F, 19, 5, 19, 5);
                        }
                    }

                    if (doDrawAttackIndicator) {
                        RenderSystem.setShaderTexture(0, TRILOGY_GUI);
                        graphics.m_280218_(TRILOGY_GUI, left, top - 7, 68, 94, 16, 16);
                    } else if (tool.getPersistentData().getInt(CHARGING) > 0) {
                        // The 15 by 15 sprite is centred by subtracting its size before halving.
                        // At width 427 that gives x = 206.
                        graphics.m_280218_(TRILOGY_GUI, (width - 15) / 2, (height - 15) / 2, 0, 0, 15, 15);
                        // The bar scales to 17 pixels, but a full charge is trimmed by one. At 0.5
                        // the fill is 8; at 1.0 it is 16 rather than 17.
                        int filled = (int)(percentage * 17.0F);
                        if (percentage >= 1.0f) {
                            filled -= 1;
                        }
                        RenderSystem.setShaderTexture(0, TRILOGY_GUI);
                        graphics.m_280218_(TRILOGY_GUI, left, top - 7, 52, 94, filled, 4);
                        // Cancelling Pre stops the vanilla crosshair from drawing under the charge
                        // sprite. A cancelled Pre also gets no Post from the overlay system, so
                        // one is posted here to let Post listeners still run.
                        event.setCanceled(true);
                        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(event.getWindow(), event.getGuiGraphics(), event.getPartialTick(), VanillaGuiOverlay.CROSSHAIR.type()));
                    }
                    // Restores cull, depth writes and blending after the custom draws, so overlays
                    // drawn later start from the expected state.
                    GlStateManager._enableCull();
                    GlStateManager._depthMask(true);
                    RenderSystem.disableBlend();
                }
            }
        }
    }
}
