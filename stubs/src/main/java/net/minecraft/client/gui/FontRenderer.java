// Stand-in for Minecraft 1.8.9's FontRenderer: fixed-width text from AWT-drawn glyph pages; § codes dropped.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.texture.DynamicTexture;

import org.lwjgl.opengl.GL11;

public class FontRenderer {
    /** Each glyph takes 6 x 9 GUI units, drawn from a 12 x 18 pixel cell, 16 x 16 cells a page. */
    public int field_78288_b = 9;
    private static final int CELL_W = 12, CELL_H = 18;
    private final Map<Integer, DynamicTexture> pages = new HashMap<>();

    /**
     * Unlike vanilla, which sums each glyph's own width and adds one per bold character, this
     * counts 6 per character left after § codes are stripped, so "§lab" gives 12.
     */
    public int func_78256_a(String text) {
        return text == null ? 0 : strip(text).length() * 6;
    }

    /** Draws the text (colour alpha 0 counts as opaque); returns the x after it. */
    public int func_78276_b(String text, int x, int y, int color) {
        if (text == null) return x;
        text = strip(text);
        if ((color & 0xFC000000) == 0) color |= 0xFF000000;
        boolean blend = GL11.glIsEnabled(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F,
                (color >>> 24) / 255.0F);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, page(c >> 8).func_110552_b());
            float u = (c & 15) / 16.0F, v = (c >> 4 & 15) / 16.0F, s = 1 / 16.0F;
            int gx = x + i * 6;
            GL11.glBegin(GL11.GL_QUADS);
            GL11.glTexCoord2f(u, v);
            GL11.glVertex2f(gx, y);
            GL11.glTexCoord2f(u, v + s);
            GL11.glVertex2f(gx, y + 9);
            GL11.glTexCoord2f(u + s, v + s);
            GL11.glVertex2f(gx + 6, y + 9);
            GL11.glTexCoord2f(u + s, v);
            GL11.glVertex2f(gx + 6, y);
            GL11.glEnd();
        }
        if (!blend) GL11.glDisable(GL11.GL_BLEND);
        GL11.glColor4f(1, 1, 1, 1);
        return x + text.length() * 6;
    }

    private static String strip(String text) {
        return text.replaceAll("\u00a7.?", "");
    }

    private DynamicTexture page(int page) {
        return pages.computeIfAbsent(page, p -> {
            BufferedImage img = new BufferedImage(CELL_W * 16, CELL_H * 16, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = img.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 15));
            g.setColor(Color.WHITE);
            for (int i = 0; i < 256; i++) {
                char c = (char) (p << 8 | i);
                g.setClip((i & 15) * CELL_W, (i >> 4) * CELL_H, CELL_W, CELL_H);
                if (!Character.isISOControl(c)) g.drawString(String.valueOf(c), (i & 15) * CELL_W + 1, (i >> 4) * CELL_H + 14);
            }
            g.dispose();
            return new DynamicTexture(img);
        });
    }
}
