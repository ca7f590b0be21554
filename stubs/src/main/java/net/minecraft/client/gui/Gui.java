// Stand-in for Minecraft 1.8.9's Gui: only drawRect.
package net.minecraft.client.gui;

import org.lwjgl.opengl.GL11;

public class Gui {
    /** Fills the rectangle with the ARGB colour, blended. */
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        // Alpha blends like colour here; vanilla blends alpha separately, keeping the source
        // alpha.
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F,
                (color >>> 24) / 255.0F);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex2f(Math.min(left, right), Math.max(top, bottom));
        GL11.glVertex2f(Math.max(left, right), Math.max(top, bottom));
        GL11.glVertex2f(Math.max(left, right), Math.min(top, bottom));
        GL11.glVertex2f(Math.min(left, right), Math.min(top, bottom));
        GL11.glEnd();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
    }
}
