/*
 * Draws the active toast notifications on top of the game at the end of each render tick. Drawing
 * is skipped when no toasts are active or when mc.field_71462_r holds a screen.
 */
package com.miretec.hitdelayfix.uimod.config;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.opengl.GL11;

public class ToastHudOverlay extends Gui {

    private final Minecraft mc = Minecraft.func_71410_x();

    @SubscribeEvent
    public void onRenderGameOverlay(TickEvent.RenderTickEvent event) {

        if (event.phase != TickEvent.Phase.END) return;

        if (!ToastNotification.hasActiveToasts()) return;

        if (mc.field_71462_r != null) return;

        // The scaled size is read on every frame, so toasts follow changes to the window size or
        // GUI scale.
        ScaledResolution sr = new ScaledResolution(mc);
        int w = sr.func_78326_a();
        int h = sr.func_78328_b();

        GL11.glPushMatrix();
        // Saving every GL attribute and the matrix means any state ToastNotification.render
        // changes is restored afterwards.
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);

        ToastNotification.render(w, h);

        GL11.glPopAttrib();
        GL11.glPopMatrix();
    }
}
