/*
 * Listens on the client to mouse button input before it is handled. It tests for a left-button
 * press while a local player exists; that branch holds no statements, so the event passes on
 * unchanged.
 */
package com.evlavan.tinkersancient.events;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class PlayerLeftClickEvent {

    @SubscribeEvent
    public static void onMouseClicked(InputEvent.MouseButton.Pre event) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (event.getButton() == GLFW.GLFW_MOUSE_BUTTON_LEFT && event.getAction() == GLFW.GLFW_PRESS && player != null) {
        }
    }
}
