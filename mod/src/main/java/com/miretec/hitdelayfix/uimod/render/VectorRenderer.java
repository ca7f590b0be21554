package com.miretec.hitdelayfix.uimod.render;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Small shared AA drawing primitives for the HUD/menu. When the modern
 * renderer is available, drawing is delegated to it; otherwise rounded rects
 * are drawn with 3 quads + 4 AA circle corners (a tiny alpha circle texture,
 * bilinear, one quadrant per corner), so any corner radius works at any GUI
 * scale. Textures are created lazily from {@link #ensureInitialized()} at
 * render time. All state touched is OpenGL 1.1.
 */
public final class VectorRenderer {

    private static final int CIRCLE_TEX_SIZE = 128;
    private static ResourceLocation circleTexture;
    private static ResourceLocation glowTexture;
    private static boolean initialized;

    private VectorRenderer() {
    }

    /**
     * Lazily builds the shared AA textures. Call only from a render method/
     * constructor that is guaranteed to run with a GL context current.
     */
    public static void ensureInitialized() {
        if (initialized) {
            return;
        }
        // Set first so a failure while building the textures is not retried every frame.
        initialized = true;
        circleTexture = createCircleTexture("hitdelayfix_circle_aa", false);
        glowTexture = createCircleTexture("hitdelayfix_glow_aa", true);
    }

    /**
     * Builds a white-RGB alpha texture: either a hard circle with ~1.5px
     * antialiased rim, or a radial glow falloff (alpha fading from center to
     * edge) used to draw a soft light blob.
     */
    private static ResourceLocation createCircleTexture(String name, boolean glow) {
        int s = CIRCLE_TEX_SIZE;
        BufferedImage img = new BufferedImage(s, s, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2 = img.createGraphics();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        float center = s / 2f;
        // A 2px margin keeps every texel on the texture's border fully transparent. With 128 px,
        // center = 64 and radius = 62.
        float radius = center - 2f;
        for (int y = 0; y < s; y++) {
            for (int x = 0; x < s; x++) {
                float dx = x - center;
                float dy = y - center;
                float d = (float) Math.sqrt(dx * dx + dy * dy);
                float a;
                if (glow) {
                    // Glow alpha falls off quadratically. At half the radius t = 0.5, so a = 0.25
                    // and alpha is 64.
                    float t = Math.max(0f, 1f - (d / radius));
                    a = t * t;
                } else {
                    float edge = 1.5f;
                    float inner = radius - edge;
                    if (d <= inner) {
                        a = 1f;
                    } else if (d <= radius) {
                        // The rim fades linearly from alpha 1 at d = 60.5 to 0 at d = 62, so d =
                        // 61.25 gives 0.5.
                        a = 1f - (d - inner) / (radius - inner);
                    } else {
                        a = 0f;
                    }
                }
                int alpha = Math.max(0, Math.min(255, Math.round(a * 255f)));
                // The RGB is white, so under GL's default modulate texture environment the drawn
                // colour comes entirely from glColor4f.
                img.setRGB(x, y, (alpha << 24) | 0xFFFFFF);
            }
        }
        g2.dispose();
        DynamicTexture tex = new DynamicTexture(img);
        return Minecraft.func_71410_x().func_110434_K().func_110578_a(name, tex);
    }

    /**
     * Draws a rounded rectangle. Corner radius is clamped to the rect size.
     *
     * @param x1 left
     * @param y1 top
     * @param x2 right
     * @param y2 bottom
     */
    public static void drawRoundedRect(float x1, float y1, float x2, float y2, float radius, int color) {
        // An empty or inverted rect draws nothing. x1 and y1 must be the top-left corner.
        if (x2 <= x1 || y2 <= y1) {
            return;
        }
        // A colour with a zero alpha byte draws nothing, so a plain 0xRRGGBB value without alpha
        // is invisible.
        int a = (color >> 24) & 0xFF;
        if (a <= 0) {
            return;
        }
        if (ModernRenderer.isAvailable()) {
            float w = x2 - x1;
            float h = y2 - y1;
            float r = Math.max(0f, Math.min(radius, Math.min(w / 2f, h / 2f)));
            ModernRenderer.fill(x1, y1, x2, y2, r, color);
            return;
        }
        ensureInitialized();
        // The radius is clamped to half the shorter side, and negatives become 0. A 40x10 rect
        // asked for radius 8 gets r = 5.
        float r = Math.max(0f, Math.min(radius, Math.min((x2 - x1) / 2f, (y2 - y1) / 2f)));
        float cr = ((color >> 16) & 0xFF) / 255f;
        float cg = ((color >> 8) & 0xFF) / 255f;
        float cb = (color & 0xFF) / 255f;
        float ca = a / 255f;

        // Only the texture and blend enable flags are restored afterwards. The current colour is
        // reset to opaque white, not to its previous value.
        boolean prevTex = GL11.glIsEnabled(GL11.GL_TEXTURE_2D);
        boolean prevBlend = GL11.glIsEnabled(GL11.GL_BLEND);
        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(cr, cg, cb, ca);

        // Corners under half a pixel are drawn as a plain quad without the texture.
        if (r <= 0.5f) {
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            drawQuad(x1, y1, x2, y2);
        } else {
            // Interior + edge slabs untextured
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            // The three quads tile the cross shape without overlapping. Overlap would blend
            // translucent colours twice and show darker seams.
            drawQuad(x1 + r, y1, x2 - r, y2);
            drawQuad(x1, y1 + r, x1 + r, y2 - r);
            drawQuad(x2 - r, y1 + r, x2, y2 - r);
            // Four AA corners; each samples its own quadrant of the circle texture.
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            Minecraft.func_71410_x().func_110434_K().func_110577_a(circleTexture);
            // Linear filtering is set on every bind because the texture is stretched or shrunk to
            // any r. Nearest filtering would make the rim blocky.
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
            // Each r-by-r corner maps one quadrant of the circle texture. The circle's centre,
            // which is opaque, sits at the corner that touches the slabs.
            drawCorner(x1, y1, r, r, 0f, 0f, 0.5f, 0.5f);
            drawCorner(x2 - r, y1, r, r, 0.5f, 0f, 1f, 0.5f);
            drawCorner(x2 - r, y2 - r, r, r, 0.5f, 0.5f, 1f, 1f);
            drawCorner(x1, y2 - r, r, r, 0f, 0.5f, 0.5f, 1f);
        }

        GL11.glColor4f(1f, 1f, 1f, 1f);
        if (prevTex) GL11.glEnable(GL11.GL_TEXTURE_2D); else GL11.glDisable(GL11.GL_TEXTURE_2D);
        if (prevBlend) GL11.glEnable(GL11.GL_BLEND); else GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();
    }

    /** Rounded rect at full pill radius (half of height). */
    public static void drawPill(float x1, float y1, float x2, float y2, int color) {
        float height = y2 - y1;
        drawRoundedRect(x1, y1, x2, y2, height / 2f, color);
    }

    /**
     * Draws a soft circular glow/light blob centered at (cx, cy) using the
     * radial glow texture and normal alpha blending.
     */
    public static void drawGlow(float cx, float cy, float radius, int color) {
        int a = (color >> 24) & 0xFF;
        if (a <= 0) {
            return;
        }
        if (ModernRenderer.isAvailable()) {
            // The shader path is given 1.25 times the radius the classic quad uses.
            ModernRenderer.softBlob(cx, cy, radius * 1.25f, color);
            return;
        }
        ensureInitialized();
        float cr = ((color >> 16) & 0xFF) / 255f;
        float cg = ((color >> 8) & 0xFF) / 255f;
        float cb = (color & 0xFF) / 255f;
        float ca = a / 255f;

        boolean prevTex = GL11.glIsEnabled(GL11.GL_TEXTURE_2D);
        boolean prevBlend = GL11.glIsEnabled(GL11.GL_BLEND);
        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(cr, cg, cb, ca);
        Minecraft.func_71410_x().func_110434_K().func_110577_a(glowTexture);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);

        // The quad spans twice the radius, but the glow texture fades out by 62/64 of that.
        float x1 = cx - radius;
        float y1 = cy - radius;
        float x2 = cx + radius;
        float y2 = cy + radius;
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(0f, 0f);
        GL11.glVertex2f(x1, y1);
        GL11.glTexCoord2f(0f, 1f);
        GL11.glVertex2f(x1, y2);
        GL11.glTexCoord2f(1f, 1f);
        GL11.glVertex2f(x2, y2);
        GL11.glTexCoord2f(1f, 0f);
        GL11.glVertex2f(x2, y1);
        GL11.glEnd();

        GL11.glColor4f(1f, 1f, 1f, 1f);
        if (prevTex) GL11.glEnable(GL11.GL_TEXTURE_2D); else GL11.glDisable(GL11.GL_TEXTURE_2D);
        if (prevBlend) GL11.glEnable(GL11.GL_BLEND); else GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();
    }

    /**
     * Draws a rounded panel with a 1px outline.
     */
    public static void drawRoundedPanel(float x1, float y1, float x2, float y2, float radius, int fillColor, int outlineColor) {
        drawRoundedPanel(x1, y1, x2, y2, radius, 1f, fillColor, outlineColor);
    }

    public static void drawRoundedPanel(float x1, float y1, float x2, float y2, float radius,
                                        float outlineWidth, int fillColor, int outlineColor) {
        if (ModernRenderer.isAvailable()) {
            // Border stroke inset by half a pixel inside the filled rect.
            ModernRenderer.fill(x1, y1, x2, y2, radius, fillColor);
            // The border is inset half a pixel and its radius is reduced by 0.5 so its curve stays
            // concentric with the fill.
            ModernRenderer.border(x1 + 0.5f, y1 + 0.5f, x2 - 0.5f, y2 - 0.5f,
                    Math.max(0f, radius - 0.5f), outlineWidth, outlineColor);
            return;
        }
        // The outline colour fills the whole shape and the fill is drawn inset on top. A
        // translucent fill therefore shows the outline colour through it. An outline wider than
        // half the rect leaves an empty inner rect, which draws nothing.
        drawRoundedRect(x1, y1, x2, y2, radius, outlineColor);
        drawRoundedRect(x1 + outlineWidth, y1 + outlineWidth, x2 - outlineWidth, y2 - outlineWidth,
                Math.max(0f, radius - outlineWidth), fillColor);
    }

    public static int rainbow(float phase) {
        // This wraps any phase, including negative ones, into [0,1), so -0.25 becomes 0.75. Float
        // rounding can still give exactly 1, so h reaches 6, and the i % 6 below maps it back to
        // pure red.
        phase -= (float) Math.floor(phase);
        float h = phase * 6f;
        int i = (int) h;
        float f = h - i;
        // For example, phase 0.25 gives h = 1.5, i = 1, q = 128 and t = 127, which produces (127,
        // 255, 0). The result is always fully opaque.
        int q = Math.round(f * 255f);
        int t = 255 - q;
        int r;
        int g;
        int b;
        switch (i % 6) {
            case 0: r = 255; g = q;   b = 0;   break;
            case 1: r = t;   g = 255; b = 0;   break;
            case 2: r = 0;   g = 255; b = q;   break;
            case 3: r = 0;   g = t;   b = 255; break;
            case 4: r = q;   g = 0;   b = 255; break;
            default: r = 255; g = 0; b = t;    break;
        }
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    public static float pulse(float animTime, float speed) {
        // The result always lies in [0, 1].
        return 0.5f + 0.5f * (float) Math.sin(animTime * speed);
    }

    /**
     * Draws a soft occluded shadow. In Modern mode, use the SDF glow primitive;
     * in Classic mode keep the lightweight approximation.
     */
    public static void drawShadow(float x1, float y1, float x2, float y2, float radius, int spread, int color) {
        int a = (color >> 24) & 0xFF;
        int rgb = color & 0x00FFFFFF;
        if (ModernRenderer.isAvailable()) {
            ModernRenderer.glow(x1, y1, x2, y2, radius, Math.max(4f, spread / 3f), (a << 24) | rgb);
            return;
        }
        // At most 4 layers, 1px apart, are drawn. A spread of 0 or less draws nothing here. With a
        // = 80 the layers get alpha 16, 20, 26 and 40 from outermost inward, so their overlap
        // darkens toward the rect.
        int layers = Math.min(spread, 4);
        for (int i = layers; i >= 1; i--) {
            int layerA = Math.max(2, a / (i + 1));
            drawRoundedRect(x1 - i, y1 - i, x2 + i, y2 + i, radius + i, (layerA << 24) | rgb);
        }
    }

    private static void drawQuad(float x1, float y1, float x2, float y2) {
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex2f(x1, y1);
        GL11.glVertex2f(x1, y2);
        GL11.glVertex2f(x2, y2);
        GL11.glVertex2f(x2, y1);
        GL11.glEnd();
    }

    private static void drawCorner(float x, float y, float w, float h, float u1, float v1, float u2, float v2) {
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(u1, v1);
        GL11.glVertex2f(x, y);
        GL11.glTexCoord2f(u1, v2);
        GL11.glVertex2f(x, y + h);
        GL11.glTexCoord2f(u2, v2);
        GL11.glVertex2f(x + w, y + h);
        GL11.glTexCoord2f(u2, v1);
        GL11.glVertex2f(x + w, y);
        GL11.glEnd();
    }

    /**
     * Draws a solid rectangle with alpha support.
     *
     * @param x1   left
     * @param y1   top
     * @param x2   right
     * @param y2   bottom
     * @param color ARGB color
     */
    public static void drawRect(float x1, float y1, float x2, float y2, int color) {
        int a = (color >> 24) & 0xFF;
        if (a <= 0) {
            return;
        }
        if (ModernRenderer.isAvailable()) {
            // The shader path draws this rect as a rounded fill with radius 0.
            ModernRenderer.fill(x1, y1, x2, y2, 0f, color);
            return;
        }
        float r = ((color >> 16) & 0xFF) / 255f;
        float g = ((color >> 8) & 0xFF) / 255f;
        float b = (color & 0xFF) / 255f;
        float ca = a / 255f;

        boolean prevTex = GL11.glIsEnabled(GL11.GL_TEXTURE_2D);
        boolean prevBlend = GL11.glIsEnabled(GL11.GL_BLEND);
        GL11.glPushMatrix();
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(r, g, b, ca);

        drawQuad(x1, y1, x2, y2);

        GL11.glColor4f(1f, 1f, 1f, 1f);
        if (prevTex) GL11.glEnable(GL11.GL_TEXTURE_2D); else GL11.glDisable(GL11.GL_TEXTURE_2D);
        if (prevBlend) GL11.glEnable(GL11.GL_BLEND); else GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();
    }

    /**
     * Draws a horizontal gradient rectangle (left→right color blend).
     */
    public static void drawHorizontalGradient(float x1, float y1, float x2, float y2, int startColor, int endColor) {
        if (ModernRenderer.isAvailable()) {
            ModernRenderer.fillHGradient(x1, y1, x2, y2, 0f, startColor, endColor);
            return;
        }
        float sa = ((startColor >> 24) & 0xFF) / 255f;
        float sr = ((startColor >> 16) & 0xFF) / 255f;
        float sg = ((startColor >> 8) & 0xFF) / 255f;
        float sb = (startColor & 0xFF) / 255f;
        float ea = ((endColor >> 24) & 0xFF) / 255f;
        float er = ((endColor >> 16) & 0xFF) / 255f;
        float eg = ((endColor >> 8) & 0xFF) / 255f;
        float eb = (endColor & 0xFF) / 255f;

        boolean prevTex = GL11.glIsEnabled(GL11.GL_TEXTURE_2D);
        boolean prevBlend = GL11.glIsEnabled(GL11.GL_BLEND);
        GL11.glPushMatrix();
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        // Smooth shading is required for the per-vertex colours to interpolate. It is set back to
        // flat afterwards rather than to its previous mode.
        GL11.glShadeModel(GL11.GL_SMOOTH);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glColor4f(sr, sg, sb, sa);
        GL11.glVertex2f(x1, y1);
        GL11.glColor4f(sr, sg, sb, sa);
        GL11.glVertex2f(x1, y2);
        GL11.glColor4f(er, eg, eb, ea);
        GL11.glVertex2f(x2, y2);
        GL11.glColor4f(er, eg, eb, ea);
        GL11.glVertex2f(x2, y1);
        GL11.glEnd();
        GL11.glShadeModel(GL11.GL_FLAT);
        GL11.glColor4f(1f, 1f, 1f, 1f);
        if (prevTex) GL11.glEnable(GL11.GL_TEXTURE_2D); else GL11.glDisable(GL11.GL_TEXTURE_2D);
        if (prevBlend) GL11.glEnable(GL11.GL_BLEND); else GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();
    }

    /**
     * Linearly interpolates between two colors. t ∈ [0,1].
     */
    public static int blend(int colorA, int colorB, float t) {
        // t is clamped, and each channel is truncated toward zero, so blending 0 and 255 at 0.5
        // gives 127.
        t = Math.max(0f, Math.min(1f, t));
        int aA = (colorA >> 24) & 0xFF;
        int rA = (colorA >> 16) & 0xFF;
        int gA = (colorA >> 8) & 0xFF;
        int bA = colorA & 0xFF;
        int aB = (colorB >> 24) & 0xFF;
        int rB = (colorB >> 16) & 0xFF;
        int gB = (colorB >> 8) & 0xFF;
        int bB = colorB & 0xFF;
        int a = (int) (aA + (aB - aA) * t);
        int r = (int) (rA + (rB - rA) * t);
        int g = (int) (gA + (gB - gA) * t);
        int b = (int) (bA + (bB - bA) * t);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * Changes alpha of a color while keeping RGB.
     */
    public static int withAlpha(int color, int alpha) {
        // The original alpha of color is discarded.
        alpha = Math.max(0, Math.min(255, alpha));
        return (alpha << 24) | (color & 0x00FFFFFF);
    }

    /**
     * Draws a pulsing glow border around a rect.
     */
    public static void drawPulsingGlow(float x, float y, float w, float h, float radius, float animTime, float speed, int baseColor) {
        float p = pulse(animTime, speed);
        // Alpha pulses between 0 and 120. At peak the layers get 24, 30, 40 and 60, outermost
        // first, 2px apart.
        int alpha = (int) (p * 120);
        int layers = 4;
        for (int i = layers; i >= 1; i--) {
            int a = Math.max(0, alpha / (i + 1));
            int color = withAlpha(baseColor, a);
            drawRoundedRect(x - i * 2, y - i * 2, x + w + i * 2, y + h + i * 2, radius + i * 2, color);
        }
    }

    /**
     * Draws a rainbow border around a rect by splitting it into 12 segments.
     */
    public static void drawRGBBorder(float x, float y, float w, float h, float radius, float animTime, float thickness, int alpha) {
        int segments = 12;
        float step = (float) (Math.PI * 2 / segments);
        float cx = x + w / 2;
        float cy = y + h / 2;
        float rx = w / 2;
        float ry = h / 2;
        // Each segment is a quad between the outer ellipse and an ellipse inset by thickness
        boolean prevTex = GL11.glIsEnabled(GL11.GL_TEXTURE_2D);
        boolean prevBlend = GL11.glIsEnabled(GL11.GL_BLEND);
        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        for (int i = 0; i < segments; i++) {
            // Adding animTime to the angles rotates the ring. Each segment is a quad between the
            // outer ellipse inscribed in the rect and an ellipse inset by thickness.
            float a = animTime + i * step;
            float a2 = animTime + (i + 1) * step;
            float hue = (float) i / segments;
            // The hue drifts at 0.3 of animTime on top of each segment's fixed 1/12 offset.
            int c = rainbow(hue + animTime * 0.3f);
            c = withAlpha(c, alpha);
            float cr = ((c >> 16) & 0xFF) / 255f;
            float cg = ((c >> 8) & 0xFF) / 255f;
            float cb = (c & 0xFF) / 255f;
            float ca = ((c >> 24) & 0xFF) / 255f;
            float px1 = cx + (float) Math.cos(a) * rx;
            float py1 = cy + (float) Math.sin(a) * ry;
            float px2 = cx + (float) Math.cos(a2) * rx;
            float py2 = cy + (float) Math.sin(a2) * ry;
            // Draw a thin quad from edge point to slightly inset point
            float rx2 = rx - thickness;
            float ry2 = ry - thickness;
            float px3 = cx + (float) Math.cos(a) * rx2;
            float py3 = cy + (float) Math.sin(a) * ry2;
            float px4 = cx + (float) Math.cos(a2) * rx2;
            float py4 = cy + (float) Math.sin(a2) * ry2;
            GL11.glColor4f(cr, cg, cb, ca);
            GL11.glBegin(GL11.GL_QUADS);
            GL11.glVertex2f(px1, py1);
            GL11.glVertex2f(px2, py2);
            GL11.glVertex2f(px4, py4);
            GL11.glVertex2f(px3, py3);
            GL11.glEnd();
        }
        if (!prevTex) GL11.glDisable(GL11.GL_TEXTURE_2D); else GL11.glEnable(GL11.GL_TEXTURE_2D);
        if (!prevBlend) GL11.glDisable(GL11.GL_BLEND);
        GL11.glColor4f(1f, 1f, 1f, 1f);
        GL11.glPopMatrix();
    }

    /**
     * Draws a floating circular orb with layered glow.
     */
    public static void drawFloatingOrb(float cx, float cy, float size, int color, float animTime) {
        // The orb size swings by ±15 %.
        float p = 1f + 0.15f * (float) Math.sin(animTime * 0.8f);
        float s = size * p;
        // Draw main glowing orb
        int layers = 3;
        // There are four halo layers with radius (s + 12i) / 2 and alpha 17, 23, 29 and 35 from
        // outside in, followed by a core at 45.
        for (int i = layers; i >= 0; i--) {
            float r = s + i * 12;
            int a = Math.max(0, 35 - i * 6);
            int c = withAlpha(color, a);
            drawGlow(cx, cy, r / 2f, c);
        }
        // Core glow
        drawGlow(cx, cy, s / 2f, withAlpha(color, 45));
    }

    /**
     * Particle explosion burst at a point — 8 rainbow particles flying outward.
     */
    public static void drawParticleExplosion(float cx, float cy, float animTime, float intensity) {
        int particles = 8;
        for (int i = 0; i < particles; i++) {
            float angle = (float) i / particles * (float) (Math.PI * 2);
            // animTime is taken as progress from 0 to 1. Distance grows while size shrinks to a
            // floor of 0.5. Past 1 the alpha goes negative, withAlpha clamps it to 0, and drawGlow
            // then skips the particle.
            float dist = intensity * 30 * animTime;
            float px = cx + (float) Math.cos(angle) * dist;
            float py = cy + (float) Math.sin(angle) * dist;
            float size = Math.max(0.5f, 3f * (1f - animTime));
            int color = rainbow((float) i / particles + animTime);
            int alpha = (int) (255 * (1f - animTime));
            drawGlow(px, py, size, withAlpha(color, alpha));
        }
    }

    /**
     * Enables a stencil rounded-rect clip region. Call endRoundedClip() when done.
     * All subsequent drawing is clipped to the rect's bounds.
     */
    public static void beginRoundedClip(float x, float y, float w, float h, float radius) {
        ensureInitialized();
        // Enable stencil test
        GL11.glEnable(GL11.GL_STENCIL_TEST);
        // glClear only clears the stencil bits the stencil write mask allows, so the mask is
        // opened to 0xFF first. Clearing to 0 also wipes any earlier clip, so clips cannot be
        // nested.
        GL11.glStencilMask(0xFF);
        GL11.glClearStencil(0);
        GL11.glClear(GL11.GL_STENCIL_BUFFER_BIT);
        // Write pass: mark stencil where we draw the rounded rect
        GL11.glColorMask(false, false, false, false); // don't write color
        GL11.glStencilFunc(GL11.GL_ALWAYS, 1, 0xFF);
        GL11.glStencilOp(GL11.GL_KEEP, GL11.GL_KEEP, GL11.GL_REPLACE);
        // The colour must have non-zero alpha, because drawRoundedRect returns without drawing
        // when alpha is 0. Only the stencil receives it, since colour writes are masked off above.
        drawRoundedRect(x, y, x + w, y + h, radius, 0xFFFFFFFF);
        // Now restore color writes and set stencil test to pass where marked
        GL11.glColorMask(true, true, true, true);
        GL11.glStencilFunc(GL11.GL_EQUAL, 1, 0xFF);
        GL11.glStencilOp(GL11.GL_KEEP, GL11.GL_KEEP, GL11.GL_KEEP);
        // A zero write mask keeps the clipped drawing from changing the stencil. endRoundedClip
        // puts the mask back to 0xFF so later stencil clears work again.
        GL11.glStencilMask(0x00);
    }

    /** Ends the rounded-rect stencil clip region. */
    public static void endRoundedClip() {
        GL11.glDisable(GL11.GL_STENCIL_TEST);
        GL11.glStencilMask(0xFF);
    }

    /**
     * Draws a thin animated gradient line (like header line / focus border).
     * Segments are animated with rainbow + pulse alpha along the length.
     */
    public static void drawAnimatedGradientLine(float x, float y, float w, float h, float animTime) {
        int segments = 4;
        float segW = w / segments;
        for (int i = 0; i < segments; i++) {
            // A negative animTime gives a negative phase, which rainbow wraps back into range.
            float phase = ((float) i / segments + animTime * 0.5f) % 1f;
            int color = rainbow(phase);
            // The alpha pulses between 200 and 255, with each segment offset by its index.
            int alpha = 200 + (int) (55 * (0.5f + 0.5f * (float) Math.sin(animTime * 2 + i)));
            drawRect(x + segW * i, y, x + segW * (i + 1), y + h, withAlpha(color, alpha));
        }
    }

}
