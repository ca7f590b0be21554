/*
 * Bakes characters 32 to 255 of an AWT font, drawn at three times its size, into one 1024×1024
 * atlas texture, then draws strings as textured quads cut from it. The constructor packs each
 * glyph into a padded cell row by row, records its cell and advance in CharacterData, and
 * registers the image with Minecraft's texture manager. drawString scales by one third so the
 * oversampled atlas units come out at logical size, and getStringWidth applies the same division.
 * Characters outside the baked range are drawn as '?'.
 */
package com.miretec.hitdelayfix.uimod.font;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * True Type Font renderer using a pre-rendered texture atlas.
 * Renders a standard Java 2D font into a glyph atlas at initialization,
 * then draws text by blitting individual glyphs as textured quads.
 *
 * Glyphs are rendered with 3x super-sampling for crisp rendering.
 */
public class TTFFontRenderer {

    private static final int ATLAS_SIZE = 1024;
    private static final int CHARACTER_START = 32;
    private static final int CHARACTER_END = 255;
    /**
     * Pen positions, advances and cells are all in oversampled units until drawString scales them
     * down.
     */
    private static final float OVERSAMPLE = 3.0F;

    /**
     * Indexed directly by character code; only entries 32 to 255 are filled, and resolve keeps
     * lookups inside that range.
     */
    private final CharacterData[] characterData = new CharacterData[CHARACTER_END + 1];
    private final ResourceLocation textureLocation;
    private final int fontHeight;

    public TTFFontRenderer(Font font, String textureName) {
        // Scale font for oversampled rendering
        final Font scaledFont = font.deriveFont(font.getSize2D() * OVERSAMPLE);

        final BufferedImage bufferedImage = new BufferedImage(ATLAS_SIZE, ATLAS_SIZE, BufferedImage.TYPE_INT_ARGB);
        final Graphics2D graphics2D = bufferedImage.createGraphics();
        graphics2D.setFont(scaledFont);
        // Glyphs are drawn opaque white so that glColor4f in drawString alone sets their final
        // colour.
        graphics2D.setColor(new Color(255, 255, 255, 255));

        // High-quality rendering hints
        graphics2D.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
        graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        graphics2D.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
        graphics2D.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
        graphics2D.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        graphics2D.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
        graphics2D.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

        final FontMetrics fontMetrics = graphics2D.getFontMetrics();
        int cursorX = 2;
        int cursorY = 2;
        int rowHeight = 0;
        int maxGlyphHeight = 0;

        // Pack characters 32-255 into the atlas
        for (int i = CHARACTER_START; i <= CHARACTER_END; i++) {
            final char c = (char) i;
            final Rectangle2D stringBounds = fontMetrics.getStringBounds(String.valueOf(c), graphics2D);

            // Each cell pads the glyph by 8 px in width and 6 px in height: a glyph 10 px wide
            // with a line height of 25 gets an 18 × 31 cell.
            final int glyphWidth = Math.max(4, (int) Math.ceil(stringBounds.getWidth()) + 8);
            final int glyphHeight = Math.max(4, fontMetrics.getHeight() + 6);

            // Wrap to next row if exceeding atlas width
            if (cursorX + glyphWidth >= ATLAS_SIZE) {
                // The next row starts below the tallest cell of the current one plus a 2 px gap.
                cursorX = 2;
                cursorY += rowHeight + 2;
                rowHeight = 0;
            }

            // Draw the glyph at the cursor position
            graphics2D.drawString(String.valueOf(c), cursorX + 2, cursorY + fontMetrics.getAscent() + 1);

            // Store character data for later rendering
            characterData[i] = new CharacterData(cursorX, cursorY, glyphWidth, glyphHeight, fontMetrics.charWidth(c));

            cursorX += glyphWidth + 2;
            rowHeight = Math.max(rowHeight, glyphHeight);
            // Every cell height comes from the same getHeight, so this ends as that height plus 6;
            // for a height of 25, fontHeight becomes round(27 / 3) = 9.
            maxGlyphHeight = Math.max(maxGlyphHeight, glyphHeight);
        }

        graphics2D.dispose();

        // Upload atlas to OpenGL texture via Minecraft's texture manager
        final DynamicTexture dynamicTexture = new DynamicTexture(bufferedImage);
        final Minecraft minecraft = Minecraft.func_71410_x();
        // The returned location is what drawString binds; textureName is the key the atlas is
        // registered under.
        textureLocation = minecraft.func_110434_K().func_110578_a(textureName, dynamicTexture);

        // Calculate logical height accounting for oversampling
        fontHeight = Math.max(1, Math.round((maxGlyphHeight - 4) / OVERSAMPLE));
    }

    /**
     * Draws a string of text at the specified position with the given color.
     * The text is rendered using the pre-baked glyph atlas texture.
     */
    public void drawString(final String string, final float x, final float y, final int color) {
        if (string == null || string.isEmpty()) {
            return;
        }

        float penX = 0f;
        float penY = 0f;

        // Extract color components
        final float alpha = ((color >> 24) & 255) / 255.0F;
        final float red = ((color >> 16) & 255) / 255.0F;
        final float green = ((color >> 8) & 255) / 255.0F;
        final float blue = (color & 255) / 255.0F;

        // Records whether texturing and blending were on, so only states this method turned on are
        // turned off at the end.
        final boolean prevTex = GL11.glIsEnabled(GL11.GL_TEXTURE_2D);
        final boolean prevBlend = GL11.glIsEnabled(GL11.GL_BLEND);

        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(red, green, blue, alpha);
        GL11.glTranslatef(x, y, 0f);
        // Translate, then scale: x and y stay in logical pixels while later vertices are in
        // oversampled units, so a 30 px cell spans 10 px on screen.
        GL11.glScalef(1f / OVERSAMPLE, 1f / OVERSAMPLE, 1f);

        Minecraft.func_71410_x().func_110434_K().func_110577_a(textureLocation);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);

        for (int i = 0; i < string.length(); ++i) {
            final char currentCharacter = string.charAt(i);
            if (currentCharacter == '\n') {
                penX = 0f;
                // A newline returns to the left edge and moves down fontHeight logical pixels,
                // which is three times that in oversampled units.
                penY += fontHeight * OVERSAMPLE;
                continue;
            }

            final CharacterData characterData = resolve(currentCharacter);
            if (characterData == null) {
                continue;
            }

            drawCharacter(characterData, penX, penY);
            // One extra oversampled pixel of spacing per character; getStringWidth adds the same.
            penX += characterData.advance + 1.0f;
        }

        GL11.glColor4f(1f, 1f, 1f, 1f);
        if (!prevTex) {
            GL11.glDisable(GL11.GL_TEXTURE_2D);
        }
        if (!prevBlend) {
            GL11.glDisable(GL11.GL_BLEND);
        }
        GL11.glPopMatrix();
    }

    /**
     * Returns the rendered width of a string in logical pixels.
     */
    public int getStringWidth(final String string) {
        if (string == null || string.isEmpty()) {
            return 0;
        }

        int width = 0;
        int lineWidth = 0;
        for (int i = 0; i < string.length(); ++i) {
            final char ch = string.charAt(i);
            if (ch == '\n') {
                width = Math.max(width, lineWidth);
                lineWidth = 0;
                continue;
            }

            final CharacterData characterData = resolve(ch);
            if (characterData != null) {
                // Each character is converted to logical pixels on its own: an advance of 15 adds
                // round(16 / 3) = 5.
                lineWidth += Math.round((characterData.advance + 1) / OVERSAMPLE);
            }
        }
        // The widest line, including the last one, which has no trailing newline.
        return Math.max(width, lineWidth);
    }

    /**
     * Returns the logical font height in pixels.
     */
    public int getHeight() {
        return fontHeight;
    }

    private CharacterData resolve(final char c) {
        // Characters outside 32 to 255, such as most non-Latin text, are drawn with the '?' glyph.
        if (c < CHARACTER_START || c > CHARACTER_END) {
            return characterData['?'];
        }
        return characterData[c];
    }

    /**
     * Draws a single glyph at the given pen position using the atlas texture.
     */
    private void drawCharacter(final CharacterData characterData, final float x, final float y) {
        // Texture coordinates are the cell's pixel bounds divided by the atlas size, and the quad
        // covers the whole padded cell, so padding shows as transparent space.
        final float u1 = characterData.storedX / (float) ATLAS_SIZE;
        final float v1 = characterData.storedY / (float) ATLAS_SIZE;
        final float u2 = (characterData.storedX + characterData.width) / (float) ATLAS_SIZE;
        final float v2 = (characterData.storedY + characterData.height) / (float) ATLAS_SIZE;
        final float x2 = x + characterData.width;
        final float y2 = y + characterData.height;

        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(u1, v1);
        GL11.glVertex2f(x, y);
        GL11.glTexCoord2f(u1, v2);
        GL11.glVertex2f(x, y2);
        GL11.glTexCoord2f(u2, v2);
        GL11.glVertex2f(x2, y2);
        GL11.glTexCoord2f(u2, v1);
        GL11.glVertex2f(x2, y);
        GL11.glEnd();
    }

    /**
     * Stores atlas position and size for a single glyph.
     */
    private static final class CharacterData {
        private final int storedX;
        private final int storedY;
        private final int width;
        private final int height;
        private final int advance;

        private CharacterData(final int x, final int y, final int width, final int height, final int advance) {
            this.storedX = x;
            this.storedY = y;
            this.width = width;
            this.height = height;
            // Advances below 4 oversampled pixels, as for very narrow or zero-width glyphs, are
            // raised to 4.
            this.advance = Math.max(advance, 4);
        }
    }
}
