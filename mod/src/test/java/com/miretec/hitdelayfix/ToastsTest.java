/*
 * Drives ToastNotification through real frames and checks the results by reading pixels back: a
 * toast's left strip should be dark on the HUD, green for success, and gone while a screen is
 * open. frame() captures one frame after every END listener, and row() and sum() sample fixed
 * spots in that capture. Each test ends in waitOut() so that no toast lingers into the next one.
 */
package com.miretec.hitdelayfix;

import static com.miretec.hitdelayfix.DrawingTest.ch;
import static com.miretec.hitdelayfix.DrawingTest.count;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.miretec.hitdelayfix.uimod.config.ToastNotification;

import java.nio.ByteBuffer;
import java.util.function.IntPredicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.junit.jupiter.api.Test;

/** Toasts on the HUD: stacked at the top right, sliding in, fading out, hidden under a screen. */
class ToastsTest {

    /** The toasts' left edge and row pitch in scaled GUI pixels (427 wide). */
    static final int X = 427 - 130 - 8, ROW = 22;
    /**
     * Dark means red + green + blue under 250; the host's sky clear colour sums to about 541, so
     * bare background never counts.
     */
    static final IntPredicate DARK = c -> ch(c, 16) + ch(c, 8) + ch(c, 0) < 250;
    /**
     * Green needs its green value 40 over red and 20 over blue, while RED below needs its red
     * value 60 over both others.
     */
    static final IntPredicate GREEN = c -> ch(c, 8) > ch(c, 16) + 40 && ch(c, 8) > ch(c, 0) + 20;
    static final IntPredicate RED = c -> ch(c, 16) > ch(c, 8) + 60 && ch(c, 16) > ch(c, 0) + 60;

    /** Reads the window back after every other RenderTickEvent END listener, the toasts' too. */
    public static class Shot {
        ByteBuffer pixels;

        @SubscribeEvent(priority = EventPriority.LOWEST)
        public void onRender(TickEvent.RenderTickEvent event) {
            // START is skipped because the host's renderFrame posts it before clearing the window,
            // so nothing would be drawn yet.
            if (event.phase == TickEvent.Phase.END) pixels = DrawingTest.grab();
        }
    }

    /** One frame of the game, as drawn at its end. */
    static ByteBuffer frame() {
        Shot shot = new Shot();
        MinecraftForge.EVENT_BUS.register(shot);
        try {
            Game.frame();
        } finally {
            // Unregistering in finally keeps a failed frame from leaving behind a listener that
            // grabs pixels on every later frame.
            MinecraftForge.EVENT_BUS.unregister(shot);
        }
        return shot.pixels;
    }

    /** How many pixels of toast row i match. */
    static int row(ByteBuffer b, int i, IntPredicate p) {
        // Samples a 14 by 18 strip at the row's left edge: row 0 starts at y 8 and row 1 at y 30.
        return count(b, X, 8 + ROW * i, X + 14, 26 + ROW * i, p);
    }

    /** Red + green + blue of a pixel near the bottom of toast row 0. */
    static int sum(ByteBuffer b) {
        int c = DrawingTest.rgb(b, X + 10, 24);
        return ch(c, 16) + ch(c, 8) + ch(c, 0);
    }

    static void waitOut() throws InterruptedException {
        // 3.3 s runs past the 3.15 s at which the slide test still sees a toast fading.
        Thread.sleep(3300);
        frame();
        assertFalse(ToastNotification.hasActiveToasts());
    }

    @Test
    void toastIsDrawnOnHudAndNotUnderScreen() throws Exception {
        Minecraft mc = Game.mc();
        ToastNotification.showSuccess("Saved");
        Thread.sleep(300);
        assertTrue(row(frame(), 0, DARK) > 100, "toast on the HUD");
        mc.func_147108_a(new GuiScreen());
        try {
            assertEquals(0, row(frame(), 0, DARK), "hidden while a screen is open");
        } finally {
            mc.func_147108_a(null);
        }
        assertTrue(row(frame(), 0, GREEN) > 0, "back, green, when it closes");
        waitOut();
    }

    @Test
    void fourStackNewestLastOldestDropped() throws Exception {
        Game.mc();
        ToastNotification.showDanger("1");
        for (int i = 2; i <= 4; i++) ToastNotification.showSuccess(String.valueOf(i));
        ToastNotification.showInfo("5");
        Thread.sleep(300);
        ByteBuffer b = frame();
        for (int i = 0; i < 4; i++) {
            assertTrue(row(b, i, DARK) > 100, "row " + i);
            assertEquals(0, row(b, i, RED), "the oldest, red one is dropped");
            // Green shows only in rows 0 to 2, which hold successes 2 to 4, and not in row 3, the
            // info toast 5: the newest goes last and danger 1, the oldest, is pushed out.
            assertEquals(i < 3, row(b, i, GREEN) > 0, "row " + i);
        }
        assertEquals(0, row(b, 4, DARK), "four at most");
        waitOut();
    }

    @Test
    void slidesInFadesOutAndDroppedWhileOff() throws Exception {
        Game.mc();
        long t0 = System.currentTimeMillis();
        ToastNotification.showInfo("In");
        assertEquals(0, row(frame(), 0, DARK), "starts below its place, faint");
        Thread.sleep(300);
        ByteBuffer b = frame();
        int inPlace = sum(b);
        assertTrue(inPlace < 170, "in place: " + inPlace);
        Thread.sleep(t0 + 3150 - System.currentTimeMillis());
        int fading = sum(frame());
        // Fading lightens the pixel toward the sky's sum of about 541, so it must rise more than
        // 20 above its in-place value yet stay under 500.
        assertTrue(fading > inPlace + 20 && fading < 500, "fading and sliding away after 3 s: " + fading);
        waitOut();
        HitDelayFixConfig.showNotifications = false;
        try {
            ToastNotification.showDanger("Off");
            assertFalse(ToastNotification.hasActiveToasts(), "dropped while off");
        } finally {
            HitDelayFixConfig.showNotifications = true;
        }
    }
}
