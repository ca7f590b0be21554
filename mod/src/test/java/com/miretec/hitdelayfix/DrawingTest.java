/*
 * These helpers and tests check the mod's drawing code by drawing in the host's real window and
 * reading the pixels back from GL. gui() clears to black and sets an orthographic view in the
 * host's scaled GUI units. grab() reads the whole window once, and rgb() and count() sample that
 * buffer by GUI coordinate, taking the middle window pixel of each scaled pixel and flipping rows,
 * since GL rows start at the bottom. The tests cover font caching and measurement, vector shapes
 * through the shader and through the fallback, particles, the blur and sounds around the screen,
 * animation and colour-blend arithmetic, and the fixed colours of panels and widgets.
 */
package com.miretec.hitdelayfix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.miretec.hitdelayfix.uimod.animations.AnimatedValue;
import com.miretec.hitdelayfix.uimod.blur.BlurHelper;
import com.miretec.hitdelayfix.uimod.config.ConfigScreen;
import com.miretec.hitdelayfix.uimod.font.TTFFontRenderer;
import com.miretec.hitdelayfix.uimod.font.UiFontRegistry;
import com.miretec.hitdelayfix.uimod.gui.CardPanel;
import com.miretec.hitdelayfix.uimod.gui.HeaderPanel;
import com.miretec.hitdelayfix.uimod.gui.SidebarPanel;
import com.miretec.hitdelayfix.uimod.render.ModernRenderer;
import com.miretec.hitdelayfix.uimod.render.VectorRenderer;
import com.miretec.hitdelayfix.uimod.sound.SoundUtil;
import com.miretec.hitdelayfix.uimod.theme.NeonFontRenderer;
import com.miretec.hitdelayfix.uimod.theme.ShaderRenderer;
import com.miretec.hitdelayfix.uimod.theme.ThemeManager;
import com.miretec.hitdelayfix.uimod.widgets.SliderWidget;
import com.miretec.hitdelayfix.uimod.widgets.ToggleWidget;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.function.IntPredicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.util.ResourceLocation;

import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/** The screen's drawing pieces, drawn in the host's window and read back from GL. */
class DrawingTest {

    /** Clears the window to black and sets the host's scaled 2D view, as its frame does. */
    static void gui() {
        Minecraft mc = Game.mc();
        ScaledResolution sr = new ScaledResolution(mc);
        // The viewport covers the whole window in real pixels, while the projection below works in
        // scaled units.
        GL11.glViewport(0, 0, mc.field_71443_c, mc.field_71440_d);
        GL11.glClearColor(0, 0, 0, 1);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        // Top and bottom are swapped, so y grows downward as in GUI code; the depth range 1000 to
        // 3000 holds the plane that the −2000 translation moves drawing to.
        GL11.glOrtho(0, sr.func_78327_c(), sr.func_78324_d(), 0, 1000, 3000);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0, 0, -2000);
        // Texturing is enabled and the colour reset to opaque white, so each test starts from the
        // same GL state.
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1, 1, 1, 1);
    }

    /** The whole window as drawn so far. */
    static ByteBuffer grab() {
        Minecraft mc = Game.mc();
        // Four bytes per pixel, since the read below asks for RGBA as unsigned bytes.
        ByteBuffer b = BufferUtils.createByteBuffer(mc.field_71443_c * mc.field_71440_d * 4);
        // Row 0 of the buffer is the window's bottom row, which rgb() undoes.
        GL11.glReadPixels(0, 0, mc.field_71443_c, mc.field_71440_d, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, b);
        return b;
    }

    /** The RGB of scaled GUI pixel (x, y) in a grab. */
    static int rgb(ByteBuffer b, int x, int y) {
        Minecraft mc = Game.mc();
        int s = new ScaledResolution(mc).func_78325_e();
        // It takes the middle pixel of each s × s block and flips y. With s = 2 and a
        // 480-pixel-high window, GUI row 10 is window row 21, read from buffer row 480 − 1 − 21 =
        // 458.
        int i = ((mc.field_71440_d - 1 - (y * s + s / 2)) * mc.field_71443_c + x * s + s / 2) * 4;
        // The & 255 undoes Java's signed bytes; alpha is read but not used, and the result is
        // 0xRRGGBB.
        return (b.get(i) & 255) << 16 | (b.get(i + 1) & 255) << 8 | b.get(i + 2) & 255;
    }

    /** How many GUI pixels in [x1, x2) x [y1, y2) match. */
    static int count(ByteBuffer b, int x1, int y1, int x2, int y2, IntPredicate p) {
        // Each pixel goes through rgb(), so the scale factor is worked out again for every sample.
        int n = 0;
        for (int y = y1; y < y2; y++) {
            for (int x = x1; x < x2; x++) {
                if (p.test(rgb(b, x, y))) n++;
            }
        }
        return n;
    }

    /**
     * Shift 16 gives red, 8 gives green and 0 gives blue.
     */
    static int ch(int c, int shift) {
        return c >> shift & 255;
    }

    /** The project's first test: the mod's text can be drawn in the host. */
    @Test
    void bundledFontIsUploadedThroughHostAndMeasuresText() {
        Minecraft mc = Game.mc();
        TTFFontRenderer font = UiFontRegistry.get(9f, false);
        assertNotNull(font, "built from the bundled Inter font");
        // The glyphs must exist as a dynamic texture under this name in the host's texture
        // manager, which shows the font went through the host rather than staying in memory.
        assertNotNull(mc.func_110434_K().func_110581_b(new ResourceLocation("dynamic/hitdelayfix_font_9.0_regular_1")));
        assertTrue(font.getStringWidth("HitDelayFix") > 0);
    }

    /** Fonts cached per size and weight; TTF and neon text drawn, each no wider than measured. */
    @Test
    void textIsDrawnInItsColourWithinItsWidth() {
        Game.mc();
        TTFFontRenderer font = UiFontRegistry.get(9f, false);
        // Same arguments give the same cached instance, while the other flag gives a separate one.
        assertSame(font, UiFontRegistry.get(9f, false));
        assertNotSame(font, UiFontRegistry.get(9f, true));
        int w = font.getStringWidth("HitDelayFix");
        // A string with a newline measures as its widest line, not the sum of its lines.
        assertTrue(font.getStringWidth("HitDelayFix\nHi") == w && font.getStringWidth("Hi") < w);
        gui();
        font.drawString("HitDelayFix", 10, 10, 0xFFFF0000);
        NeonFontRenderer neon = new NeonFontRenderer();
        neon.drawString("Neon", 10, 40, 0xFF00FF00);
        ByteBuffer b = grab();
        // Red is taken loosely, a strong red with little green, so the antialiased edges of glyphs
        // still count.
        IntPredicate red = c -> ch(c, 16) > 120 && ch(c, 8) < 60;
        // Two rows of slack below the font height leave room for antialiased pixels below the
        // line.
        assertTrue(count(b, 10, 10, 10 + w, 10 + font.getHeight() + 2, red) > 20);
        // Starting 2 pixels past the measured width allows for edge blending and finds no red
        // beyond it.
        assertEquals(0, count(b, 10 + w + 2, 0, 120, 30, red), "no text past its width");
        IntPredicate green = c -> ch(c, 8) > 120 && ch(c, 16) < 60;
        assertTrue(count(b, 10, 40, 12 + neon.getStringWidth("Neon"), 62, green) > 20, "neon text drawn");
    }

    /** Rounded rect, gradient and glow, first through the SDF shader, then through the fallback. */
    @Test
    void shapesDrawWithShaderAndWithFallback() throws Exception {
        Game.mc();
        try {
            // The shader pass runs first, while the renderer is set up in the host's context; the
            // second pass sets it up again without one.
            for (boolean sdf : new boolean[] {true, false}) {
                if (!sdf) {
                    ModernRenderer.cleanup();
                    // init runs on a fresh thread with no GL context, so the renderer must fall
                    // back, as the next assert requires.
                    Thread noContext = new Thread(ModernRenderer::init);
                    noContext.start();
                    noContext.join();
                }
                assertEquals(sdf, ModernRenderer.isAvailable(), "SDF shader on Mesa, fallback without GL");
                gui();
                VectorRenderer.drawRoundedRect(20, 20, 80, 60, 10, 0xFFFF0000);
                // A colour with alpha 0 must leave the area black.
                VectorRenderer.drawRoundedRect(20, 70, 80, 90, 4, 0x00FFFFFF);
                VectorRenderer.drawHorizontalGradient(100, 20, 160, 40, 0xFF0000FF, 0xFF00FF00);
                VectorRenderer.drawGlow(200, 40, 20, 0xFFFFFFFF);
                VectorRenderer.drawRoundedPanel(100, 60, 160, 90, 6, 3, 0xFF0000FF, 0xFFFFFF00);
                ByteBuffer b = grab();
                // (50, 40) is the middle of the red rect spanning 20–80 by 20–60, so it reads pure
                // red.
                assertEquals(0xFF0000, rgb(b, 50, 40));
                // With radius 10, the exact corner pixel lies outside the rounded shape and stays
                // black.
                assertEquals(0, rgb(b, 20, 20), "corner cut round");
                assertTrue(ch(rgb(b, 20, 40), 16) > 150, "edge filled");
                assertEquals(0, count(b, 20, 70, 80, 90, c -> c != 0), "no alpha, nothing drawn");
                // The gradient reads blue near its left end at 101 and green near its right end at
                // 158.
                assertTrue(ch(rgb(b, 101, 30), 0) > 200 && ch(rgb(b, 158, 30), 8) > 200, "blue to green");
                int mid = rgb(b, 210, 40) & 255;
                // The glow is brighter at its centre than 10 units out, still above 0 there, and
                // black 28 units out, past its radius of 20.
                assertTrue((rgb(b, 200, 40) & 255) > mid && mid > 0 && rgb(b, 228, 40) == 0, "glow fades out");
                // The panel's inside is the blue fill, while one unit in from its left edge lies
                // in the 3-unit yellow outline.
                assertEquals(0x0000FF, rgb(b, 130, 75));
                assertEquals(0xFFFF00, rgb(b, 101, 75), "outline");
            }
        } finally {
            ModernRenderer.cleanup();
        }
        assertTrue(ModernRenderer.isAvailable());
    }

    @Test
    void particlesSpawnDrawAndFade() throws Exception {
        Game.mc();
        ShaderRenderer particles = new ShaderRenderer();
        Thread.sleep(40);
        // The particle area is passed as 427 × 240 in scaled units, the same region that is
        // counted below.
        particles.update(427, 240);
        gui();
        particles.draw(427, 240, 1f);
        // Any non-black pixel shows that particles were drawn.
        assertTrue(count(grab(), 0, 0, 427, 240, c -> c != 0) > 0);
        gui();
        particles.draw(427, 240, 0f);
        // With a master alpha of 0, the same particles must leave the window black.
        assertEquals(0, count(grab(), 0, 0, 427, 240, c -> c != 0), "master alpha 0");
        particles.clear();
        gui();
        particles.draw(427, 240, 1f);
        assertEquals(0, count(grab(), 0, 0, 427, 240, c -> c != 0), "cleared");
    }

    /** The screen blurs the world and plays its sounds; the host prints each sound. */
    @Test
    void screenBlursWorldWhileOpenAndPlaysSounds() {
        Minecraft mc = Game.mc();
        // The host appends a printed line for each sound played to this list, so clearing it
        // isolates the screen's sounds.
        SoundHandler.PLAYED.clear();
        mc.func_147108_a(new ConfigScreen());
        try {
            // The blur needs a loaded world, and the host's renderer must report it switched on as
            // well as the helper.
            assertTrue(BlurHelper.isActive() && mc.field_71460_t.func_147702_a(), "blur on in a world");
            Game.frame();
        } finally {
            mc.func_147108_a(null);
        }
        assertFalse(BlurHelper.isActive() || mc.field_71460_t.func_147702_a(), "blur off after");
        // The first sound played by opening and closing the screen is the portal sound at pitch
        // 0.7.
        assertEquals("[Sound] minecraft:portal.portal pitch 0.7 volume 1.0", SoundHandler.PLAYED.get(0));
        SoundHandler.PLAYED.clear();
        // The toggle sounds differ only in pitch: 1.2 for on and 0.6 for off.
        SoundUtil.playToggleOn();
        SoundUtil.playToggleOff();
        assertEquals(Arrays.asList("[Sound] minecraft:random.pop pitch 1.2 volume 1.0",
                "[Sound] minecraft:random.pop pitch 0.6 volume 1.0"), SoundHandler.PLAYED);

        WorldClient world = mc.field_71441_e;
        // The world is removed only to check that enable refuses without one, and restored in
        // finally so later tests still have it.
        mc.field_71441_e = null;
        try {
            BlurHelper.enable();
            assertFalse(BlurHelper.isActive(), "no blur without a world");
        } finally {
            mc.field_71441_e = world;
        }
    }

    @Test
    void easingSpringAndColourBlend() {
        // After one update from 0 toward 1 the value is 0.1176, less than the 0.14 step, so the
        // first move does not jump.
        AnimatedValue v = new AnimatedValue(0f, 0.14f);
        v.setTarget(1f);
        v.update();
        assertEquals(0.1176f, v.get(), 1e-4, "one step eases, no jump near the target");
        float max = 0;
        // Over 200 updates any overshoot must stay at or below 1.15, and the value must end
        // exactly on 1.
        for (int i = 0; i < 200; i++) {
            v.update();
            max = Math.max(max, v.get());
        }
        assertTrue(v.isSettled() && v.get() == 1f && max <= 1.15f, "settles on its target");
        assertEquals(0.875f, AnimatedValue.easeOut(0.5f), 1e-6);
        // Inputs past 1 give 1, while easeInOut is symmetric here: 0.0625 at a quarter and 1 −
        // 0.0625 at three quarters.
        assertEquals(1f, AnimatedValue.easeOut(7f), 1e-6);
        assertEquals(0.0625f, AnimatedValue.easeInOut(0.25f), 1e-6);
        assertEquals(0.9375f, AnimatedValue.easeInOut(0.75f), 1e-6);
        assertEquals(1f, AnimatedValue.elasticOut(1f));
        assertEquals(0f, AnimatedValue.elasticOut(-1f));
        assertEquals(1f, AnimatedValue.bounceOut(1f), 1e-6);
        assertEquals(0.75f, AnimatedValue.bounceOut(1.5f / 2.75f), 1e-6);
        assertEquals(0xFF121622, ThemeManager.blend(ThemeManager.BACKGROUND_TOP, ThemeManager.BACKGROUND_BOTTOM, 0.5f));
        // Each channel blends separately, alpha included. Halfway from 0x00 to 0xFF gives 0x7F,
        // rounded down from 127.5; red stays 0xFF, green 0x00, and blue also gives 0x7F.
        assertEquals(0x7FFF007F, ThemeManager.blend(0x00FF0000, 0xFFFF00FF, 0.5f));
    }

    @Test
    void panelsAndWidgetsDrawTheirParts() {
        Minecraft mc = Game.mc();
        FontRenderer fr = mc.field_71466_p;
        TTFFontRenderer font = UiFontRegistry.get(8f, false);
        gui();
        // All the pieces are drawn into one frame at separate places, then read back together
        // once.
        new CardPanel("Title", "Sub").draw(10, 10, 100, 50, fr);
        HeaderPanel.draw(10, 70, 100, fr);
        SidebarPanel side = new SidebarPanel("A", "B");
        side.setActive(1);
        side.draw(120, 10, 60, 100, 0, 0, fr);
        new SliderWidget("S", 50, 0, 100).draw(190, 10, 100, 0, 0, fr, 1f);
        new ToggleWidget("On", "", true).draw(190, 40, 100, 0, 0, font, font, 1f);
        new ToggleWidget("Off", "", false).draw(190, 80, 100, 0, 0, font, font, 1f);
        ByteBuffer b = grab();
        assertEquals(0x121621, rgb(b, 105, 45), "card");
        assertEquals(0x2A3248, rgb(b, 105, 10), "card top");
        assertEquals(0x2A3248, rgb(b, 105, 59), "card bottom");
        assertEquals(0x101624, rgb(b, 12, 72), "header");
        assertEquals(0x4DE8FF, rgb(b, 12, 105), "header accent");
        assertEquals(0x121621, rgb(b, 126, 26), "sidebar item");
        assertEquals(0x1A2030, rgb(b, 126, 62), "active item");
        assertEquals(0x4DE8FF, rgb(b, 280, 17), "slider fill");
        assertEquals(0x1A1F2E, rgb(b, 320, 17), "slider bar");
        // The toggle sits 48 units in from the right of the 100-unit row, plus a 3-unit inset, so
        // onX is 245.
        int onX = 190 + 100 - 48 + 3;
        // On, the thumb is white and 22 units to the right; y is 40 + 6 + 3 + 16 = 65.
        assertEquals(0xFFFFFF, rgb(b, onX + 22 + 10, 40 + 6 + 3 + 16), "on: white thumb right");
        assertEquals(0x9CA3AF, rgb(b, onX + 10, 80 + 6 + 3 + 16), "off: grey thumb left");
        // Near the top of the off thumb, red stays under 200, so the highlight lets the dark track
        // show through.
        assertTrue(ch(rgb(b, onX + 10, 80 + 6 + 3 + 4), 16) < 200, "off: its highlight see-through");
        // Off, the track's right side, where the thumb sits when on, shows only the dark empty
        // colour.
        assertEquals(0x111827, rgb(b, onX + 22 + 10, 80 + 6 + 3 + 16), "off: empty track right");
    }
}
