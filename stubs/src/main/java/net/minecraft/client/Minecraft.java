// Stand-in for Minecraft: the client: its font, level, player, options, open screen, entity renderers and item colours.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.Font;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.world.entity.Entity;
import net.minecraft.client.gui.Gui;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font f_91062_ = new Font(); // font
    public ClientLevel f_91073_; // level
    public LocalPlayer f_91074_; // player
    public final Options f_91066_ = new Options(); // options
    public Screen screen;
    public Entity f_91076_; // crosshairPickEntity
    public final ParticleEngine f_91061_ = new ParticleEngine(); // particleEngine
    public final Gui f_91065_ = new ForgeGui(); // gui
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final ItemColors itemColors = new ItemColors();
    private final Window window = new Window(320, 240);

    public static Minecraft m_91087_() { // getInstance
        return INSTANCE;
    }

    /**
     * Always the local player here, whereas Minecraft returns whichever entity the camera is set
     * to, which can differ while spectating.
     */
    public Entity m_91288_() { // getCameraEntity
        return f_91074_;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.width = window.m_85445_();
            screen.height = window.m_85446_();
        }
    }

    public Window getWindow() {
        return window;
    }

    public ItemColors getItemColors() {
        return itemColors;
    }

    public EntityRenderDispatcher getEntityRenderDispatcher() {
        return entityRenderDispatcher;
    }
}
