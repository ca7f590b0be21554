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
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Bakes characters 32..255 into a single 1024x1024 texture at twice the requested size. Drawing
 * then scales by 0.5, so glyphs stay sharp on screen.
 */
public class TTFFontRenderer {

    private static final int ATLAS_SIZE = 1024;
    private static final int CHARACTER_START = 32;
    private static final int CHARACTER_END = 255;
    private static final float OVERSAMPLE = 2.0f;

    private final CharacterData[] characterData = new CharacterData[256];
    private final ResourceLocation textureLocation;
    private final int fontHeight;

    public TTFFontRenderer(Font font, String textureName) {
        Font scaledFont = font.deriveFont(font.getSize2D() * OVERSAMPLE);
        BufferedImage bufferedImage = new BufferedImage(ATLAS_SIZE, ATLAS_SIZE, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics2D = bufferedImage.createGraphics();
        graphics2D.setFont(scaledFont);
        graphics2D.setColor(new Color(255, 255, 255, 255));
        graphics2D.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
        graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        graphics2D.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
        graphics2D.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
        graphics2D.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        graphics2D.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
        graphics2D.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

        FontMetrics fontMetrics = graphics2D.getFontMetrics();
        int x = 2;
        int y = 2;
        int rowHeight = 0;
        int maxRowHeight = 0;

        for (int i = CHARACTER_START; i <= CHARACTER_END; i++) {
            char character = (char) i;
            Rectangle2D bounds = fontMetrics.getStringBounds(String.valueOf(character), graphics2D);
            // Each cell is padded 8 px wider and 6 px taller than the glyph. The 2 px draw offset
            // and the linear filtering then do not bleed neighbouring glyphs into the quad.
            int glyphWidth = Math.max(4, (int) Math.ceil(bounds.getWidth()) + 8);
            int glyphHeight = Math.max(4, fontMetrics.getHeight() + 6);

            // When the next cell would reach the right edge, packing moves to a new row below the
            // tallest cell of the current row.
            if (x + glyphWidth >= ATLAS_SIZE) {
                x = 2;
                y += rowHeight + 2;
                rowHeight = 0;
            }

            graphics2D.drawString(String.valueOf(character), x + 2, y + fontMetrics.getAscent() + 1);
            // The drawn quad uses the padded cell width. Pen movement uses the font's advance, so
            // cells overlap through their transparent padding.
            characterData[i] = new CharacterData(x, y, glyphWidth, glyphHeight, fontMetrics.charWidth(character));

            x += glyphWidth + 2;
            rowHeight = Math.max(rowHeight, glyphHeight);
            maxRowHeight = Math.max(maxRowHeight, glyphHeight);
        }

        graphics2D.dispose();

        // Registering the texture needs the client's TextureManager, so construction must happen
        // once the client exists.
        DynamicTexture dynamicTexture = new DynamicTexture(bufferedImage);
        TextureManager textureManager = Minecraft.func_71410_x().func_110434_K();
        this.textureLocation = textureManager.func_110578_a(textureName, dynamicTexture);
        // This converts the oversampled cell height back to screen units without the padding. For
        // example, maxRowHeight 30 gives round(26 / 2) = 13.
        this.fontHeight = Math.max(1, Math.round((maxRowHeight - 4) / OVERSAMPLE));
    }

    public void drawString(String string, float x, float y, int color) {
        if (string == null || string.isEmpty()) {
            return;
        }

        float penX = 0.0f;
        float penY = 0.0f;
        float alpha = (float) ((color >> 24) & 0xFF) / 255.0f;
        float red = (float) ((color >> 16) & 0xFF) / 255.0f;
        float green = (float) ((color >> 8) & 0xFF) / 255.0f;
        float blue = (float) (color & 0xFF) / 255.0f;
        // Texture and blend state are recorded here and restored afterwards, so a caller's GL
        // state survives the call. Colour, however, is always reset to opaque white.
        boolean prevTex = GL11.glIsEnabled(GL11.GL_TEXTURE_2D);
        boolean prevBlend = GL11.glIsEnabled(GL11.GL_BLEND);

        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(red, green, blue, alpha);
        GL11.glTranslatef(x, y, 0.0f);
        // This undoes the 2x oversampling. From here on, pen positions and advances are in atlas
        // pixels.
        GL11.glScalef(0.5f, 0.5f, 1.0f);
        Minecraft.func_71410_x().func_110434_K().func_110577_a(this.textureLocation);
        // Filtering applies to the texture that is bound, so it is set after binding on every
        // call.
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);

        for (int i = 0; i < string.length(); i++) {
            char character = string.charAt(i);
            if (character == '\n') {
                penX = 0.0f;
                // fontHeight is in screen units. It is doubled here because the pen is in scaled
                // atlas space.
                penY += this.fontHeight * 2.0f;
                continue;
            }

            CharacterData characterData = this.resolve(character);
            if (characterData == null) {
                continue;
            }

            this.drawCharacter(characterData, penX, penY);
            // The extra 1 is letter spacing in atlas pixels, i.e. half a pixel on screen.
            penX += characterData.advance + 1.0f;
        }

        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        if (!prevTex) {
            GL11.glDisable(GL11.GL_TEXTURE_2D);
        }
        if (!prevBlend) {
            GL11.glDisable(GL11.GL_BLEND);
        }
        GL11.glPopMatrix();
    }

    public int getStringWidth(String string) {
        if (string == null || string.isEmpty()) {
            return 0;
        }

        int maxWidth = 0;
        int lineWidth = 0;
        for (int i = 0; i < string.length(); i++) {
            char character = string.charAt(i);
            if (character == '\n') {
                maxWidth = Math.max(maxWidth, lineWidth);
                lineWidth = 0;
                continue;
            }

            CharacterData characterData = this.resolve(character);
            if (characterData != null) {
                // This mirrors drawString's advance halved to screen units. For example, advance
                // 10 gives round(11 / 2) = 6 px.
                lineWidth += Math.round((characterData.advance + 1) / 2.0f);
            }
        }

        return Math.max(maxWidth, lineWidth);
    }

    public int getHeight() {
        return this.fontHeight;
    }

    private CharacterData resolve(char character) {
        // Characters outside 32..255 are drawn as '?'.
        if (character < CHARACTER_START || character > CHARACTER_END) {
            return this.characterData['?'];
        }
        return this.characterData[character];
    }

    private void drawCharacter(CharacterData characterData, float x, float y) {
        float u1 = characterData.storedX / (float) ATLAS_SIZE;
        float v1 = characterData.storedY / (float) ATLAS_SIZE;
        float u2 = (characterData.storedX + characterData.width) / (float) ATLAS_SIZE;
        float v2 = (characterData.storedY + characterData.height) / (float) ATLAS_SIZE;

        float x2 = x + characterData.width;
        float y2 = y + characterData.height;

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

    private static final class CharacterData {
        private final int storedX;
        private final int storedY;
        private final int width;
        private final int height;
        private final int advance;

        private CharacterData(int storedX, int storedY, int width, int height, int advance) {
            this.storedX = storedX;
            this.storedY = storedY;
            this.width = width;
            this.height = height;
            // Advance is at least 4 atlas pixels, so zero-width characters still move the pen.
            this.advance = Math.max(advance, 4);
        }
    }
}
