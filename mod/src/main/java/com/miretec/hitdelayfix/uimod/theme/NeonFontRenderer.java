/*
 * Draws text by rasterizing each whole string once with Java2D into a 1024x512 ARGB atlas image,
 * copying that image into one OpenGL texture, and drawing one textured quad per call. Cache
 * entries are keyed by the full string, so the atlas holds whole string images, not single
 * characters. The constructor loads the font and builds the atlas. The GL texture is created
 * lazily on the first drawString, so that call needs a current GL context. When 256 strings are
 * cached or the atlas runs out of room, the atlas is reset and strings are rendered again on
 * demand.
 */
package com.miretec.hitdelayfix.uimod.theme;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class NeonFontRenderer {

    private static final String FONT_RESOURCE = "/assets/hitdelayfix/textures/gui/fonts/Inter-Regular.ttf";
    private static final int ATLAS_WIDTH = 1024;
    private static final int ATLAS_HEIGHT = 512;
    private static final int MAX_CACHE_SIZE = 256;

    private Font font;
    private FontMetrics metrics;
    private BufferedImage atlas;
    private Graphics2D atlasGraphics;
    /**
     * A value of -1 means no GL texture is allocated. ensureTexture allocates one and uploads the
     * atlas into it.
     */
    private int textureId = -1;
    /**
     * Packing cursor: nextX and nextY are the top-left of the next free spot, and rowHeight is the
     * tallest entry in the current row.
     */
    private int nextX;
    private int nextY;
    private int rowHeight;
    /**
     * Maps exact text to its rectangle in the atlas. It is only valid for the current atlas image,
     * which is why rebuildAtlas clears it.
     */
    private final Map<String, CachedGlyph> cache = new HashMap<String, CachedGlyph>();

    public NeonFontRenderer() {
        loadFont();
        rebuildAtlas();
    }

    private void loadFont() {
        InputStream inputStream = null;
        try {
            inputStream = NeonFontRenderer.class.getResourceAsStream(FONT_RESOURCE);
            if (inputStream != null) {
                Font loaded = Font.createFont(Font.TRUETYPE_FONT, inputStream);
                font = loaded.deriveFont(Font.PLAIN, 16f);
            }
        } catch (FontFormatException ignored) {
        } catch (IOException ignored) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Falls back to a 16pt SansSerif font when the resource is missing or cannot be parsed.
        if (font == null) {
            font = new Font("SansSerif", Font.PLAIN, 16);
        }
        // These metrics measure at scale 1, so getStringWidth ignores any scale passed to
        // drawString.
        metrics = Toolkit.getDefaultToolkit().getFontMetrics(font);
    }

    private void rebuildAtlas() {
        atlas = new BufferedImage(ATLAS_WIDTH, ATLAS_HEIGHT, BufferedImage.TYPE_INT_ARGB);
        atlasGraphics = atlas.createGraphics();
        atlasGraphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        // Positions from the old image mean nothing in a blank one, so the cursor and cache are
        // reset together. The GL texture is left as it is until the next upload overwrites it.
        nextX = 0;
        nextY = 0;
        rowHeight = 0;
        cache.clear();
    }

    public void drawString(String text, int x, int y, int color) {
        drawString(text, x, y, color, 1.0f);
    }

    public void drawString(String text, int x, int y, int color, float scale) {
        if (text == null || text.length() == 0) {
            return;
        }
        ensureTexture();

        CachedGlyph glyph = cache.get(text);
        if (glyph == null) {
            // On the 257th distinct string the texture is deleted and the atlas is wiped, so every
            // earlier string is drawn again the next time it is used.
            if (cache.size() >= MAX_CACHE_SIZE) {
                GL11.glDeleteTextures(textureId);
                textureId = -1;
                cache.clear();
                rebuildAtlas();
            }
            glyph = renderGlyph(text);
            cache.put(text, glyph);
            // Push the newly drawn glyph to the GPU texture
            if (textureId == -1) {
                // The texture was just deleted, so ensureTexture allocates a new one and uploads
                // the atlas that now holds the new string.
                ensureTexture();
            } else {
                // uploadAtlas writes into whatever texture is bound. Each new string re-uploads
                // the entire 1024x512 image.
                GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureId);
                uploadAtlas();
            }
        }

        GL11.glPushMatrix();

        // Records the previous enable state so that only what this method turned on is turned back
        // off. The bound texture is not restored.
        boolean prevTex = GL11.glIsEnabled(GL11.GL_TEXTURE_2D);
        boolean prevBlend = GL11.glIsEnabled(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureId);

        GL11.glTranslatef(x, y, 0f);
        GL11.glScalef(scale, scale, 1f);

        // The color is unpacked as ARGB. For example, 0xFF4DE8FF gives a=1.0, r≈0.302, g≈0.910 and
        // b=1.0. A color with a zero top byte draws invisible text.
        float a = (color >> 24 & 255) / 255f;
        float r = (color >> 16 & 255) / 255f;
        float g = (color >> 8 & 255) / 255f;
        float b = (color & 255) / 255f;
        GL11.glColor4f(r, g, b, a);

        // UVs are normalized to the atlas size. An entry at x=100 with width 50 gives u0≈0.0977
        // and u1≈0.1465.
        float u0 = glyph.x / (float) ATLAS_WIDTH;
        float u1 = (glyph.x + glyph.width) / (float) ATLAS_WIDTH;
        float v0 = glyph.y / (float) ATLAS_HEIGHT;
        float v1 = (glyph.y + glyph.height) / (float) ATLAS_HEIGHT;

        // The quad is exactly the entry's pixel size, including its 2-pixel padding, so the text
        // sits 2 pixels right of and below (x, y) before scaling.
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(u0, v0);
        GL11.glVertex2f(0f, 0f);
        GL11.glTexCoord2f(u1, v0);
        GL11.glVertex2f(glyph.width, 0f);
        GL11.glTexCoord2f(u1, v1);
        GL11.glVertex2f(glyph.width, glyph.height);
        GL11.glTexCoord2f(u0, v1);
        GL11.glVertex2f(0f, glyph.height);
        GL11.glEnd();

        // Resets the color to white so that later drawing is not tinted.
        GL11.glColor4f(1f, 1f, 1f, 1f);
        if (!prevTex) GL11.glDisable(GL11.GL_TEXTURE_2D);
        if (!prevBlend) GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();
    }

    public int getStringWidth(String text) {
        if (text == null) {
            return 0;
        }
        // Returns the unpadded width at scale 1, which is 4 pixels narrower than the drawn quad.
        return metrics.stringWidth(text);
    }

    private void ensureTexture() {
        if (textureId != -1) {
            return;
        }

        textureId = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureId);
        // Linear filtering smooths scaled text. The transparent padding around each entry keeps
        // filtering from picking up a neighbour.
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_CLAMP);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_CLAMP);
        uploadAtlas();
    }

    private void uploadAtlas() {
        // Reorders each ARGB int into the R, G, B, A byte order that GL_RGBA with GL_UNSIGNED_BYTE
        // expects. This allocates 1024*512*4 = 2,097,152 bytes per call.
        ByteBuffer buffer = BufferUtils.createByteBuffer(ATLAS_WIDTH * ATLAS_HEIGHT * 4);
        // Reads the raw pixel array, which works because the atlas is TYPE_INT_ARGB.
        int[] pixels = ((DataBufferInt) atlas.getRaster().getDataBuffer()).getData();
        for (int i = 0; i < pixels.length; i++) {
            int argb = pixels[i];
            buffer.put((byte) (argb >> 16 & 255));
            buffer.put((byte) (argb >> 8 & 255));
            buffer.put((byte) (argb & 255));
            buffer.put((byte) (argb >> 24 & 255));
        }
        // flip sets the limit to the written bytes and rewinds, so GL reads from the start.
        buffer.flip();
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, ATLAS_WIDTH, ATLAS_HEIGHT, 0,
                GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buffer);
    }

    private CachedGlyph renderGlyph(String text) {
        FontMetrics fontMetrics = Toolkit.getDefaultToolkit().getFontMetrics(font);
        // Adds 2 pixels of padding on each side, matching the drawString offset of 2 below.
        int textWidth = fontMetrics.stringWidth(text) + 4;
        int textHeight = fontMetrics.getHeight() + 4;

        // Wraps to a new row, leaving an 8-pixel margin on the right. With nextX=900 and width
        // 120, 1020 >= 1016, so the entry moves down by rowHeight+4.
        if (nextX + textWidth >= ATLAS_WIDTH - 8) {
            nextX = 0;
            nextY += rowHeight + 4;
            rowHeight = 0;
        }

        // When the row would cross the bottom margin, the whole atlas and cache are reset, and the
        // string is placed again starting from an empty atlas.
        if (nextY + textHeight >= ATLAS_HEIGHT - 8) {
            rebuildAtlas();
            return renderGlyph(text);
        }

        BufferedImage glyphImage = new BufferedImage(textWidth, textHeight, BufferedImage.TYPE_INT_ARGB);
        Graphics2D glyphGraphics = glyphImage.createGraphics();
        glyphGraphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        glyphGraphics.setFont(font);
        glyphGraphics.setColor(Color.WHITE);
        glyphGraphics.drawString(text, 2, 2 + fontMetrics.getAscent());
        glyphGraphics.dispose();

        atlasGraphics.drawImage(glyphImage, nextX, nextY, null);

        CachedGlyph cachedGlyph = new CachedGlyph(nextX, nextY, textWidth, textHeight);
        // Leaves a 2-pixel gap before the next entry. The row height grows to fit the tallest
        // entry placed in the row.
        nextX += textWidth + 2;
        rowHeight = Math.max(rowHeight, textHeight);
        return cachedGlyph;
    }

    /**
     * Pixel rectangle of one cached string inside the atlas, padding included.
     */
    private static class CachedGlyph {
        private final int x;
        private final int y;
        private final int width;
        private final int height;

        private CachedGlyph(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }
}
