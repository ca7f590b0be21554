/*
 * Queues up to four short text notifications and draws them as a stack of rounded panels in the
 * top-right corner, each sliding in, holding for three seconds, then sliding down and fading out.
 * show and its shorthands append a ToastEntry stamped with the current time to a fixed static
 * array, dropping the oldest when all slots are taken. render is meant to run every frame with the
 * screen size: it derives each toast's position and opacity from its age, clears expired slots,
 * and resets the count once nothing is left to draw. Text uses a TTF font from UiFontRegistry, or
 * the game's FontRenderer when that lookup throws.
 */
package com.miretec.hitdelayfix.uimod.config;

import com.miretec.hitdelayfix.HitDelayFixConfig;
import com.miretec.hitdelayfix.uimod.font.TTFFontRenderer;
import com.miretec.hitdelayfix.uimod.font.UiFontRegistry;
import com.miretec.hitdelayfix.uimod.render.VectorRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

import org.lwjgl.opengl.GL11;

/**
 * Modern Toast Notification system.
 * Slide-in from top-right with auto-dismiss.
 */
public class ToastNotification {

    // ======================== Layout Constants ========================

    private static final int MAX_TOASTS = 4;
    private static final int TOAST_W = 130;
    private static final int TOAST_H = 18;
    private static final int TOAST_GAP = 4;
    private static final int TOAST_MARGIN = 8;          // from top-right edge
    /**
     * A toast lives TOAST_DURATION_MS plus TOAST_ANIM_OUT_MS, 3250 ms in all: it slides in during
     * the first 250 ms and fades out from 3000 ms on.
     */
    private static final long TOAST_DURATION_MS = 3000; // 3 seconds
    private static final long TOAST_ANIM_IN_MS = 250;   // Slide-in animation
    private static final long TOAST_ANIM_OUT_MS = 250;   // Slide-out / fade-out animation

    // ======================== Colors ========================

    private static final int COL_SUCCESS  = 0xFF10B981;
    private static final int COL_DANGER   = 0xFFEF4444;
    private static final int COL_INFO     = 0xFF3B82F6;
    /**
     * Its alpha byte, 0xD0 or 208, is also the peak background alpha that render scales the
     * animation alpha into.
     */
    private static final int COL_BG       = 0xD00D1020;   // Semi-transparent dark
    private static final int COL_TEXT     = 0xFFF8FAFF;

    // ======================== State ========================

    private static final ToastEntry[] toasts = new ToastEntry[MAX_TOASTS];
    private static int toastCount = 0;

    // ======================== Public API ========================

    /**
     * Shows a toast notification.
     * @param message The text message
     * @param type 0=success (green), 1=danger (red), 2=info (blue)
     */
    public static void show(String message, int type) {
        if (!HitDelayFixConfig.showNotifications) return;
        // With four queued, slots 1 to 3 move down to 0 to 2, the oldest toast is lost and the new
        // one lands in slot 3.
        if (toastCount >= MAX_TOASTS) {
            // Shift all down to make room
            for (int i = 0; i < MAX_TOASTS - 1; i++) {
                toasts[i] = toasts[i + 1];
            }
            toasts[MAX_TOASTS - 1] = null;
            toastCount = MAX_TOASTS - 1;
        }
        toasts[toastCount] = new ToastEntry(message, type, System.currentTimeMillis());
        toastCount++;
    }

    /** Shorthand: green success toast. */
    public static void showSuccess(String message) {
        show(message, 0);
    }

    /** Shorthand: red danger toast. */
    public static void showDanger(String message) {
        show(message, 1);
    }

    /** Shorthand: blue info toast. */
    public static void showInfo(String message) {
        show(message, 2);
    }

    // ======================== Rendering ========================

    /**
     * Renders all active toasts.
     */
    public static void render(int screenW, int screenH) {
        long now = System.currentTimeMillis();
        int renderX = screenW - TOAST_W - TOAST_MARGIN;
        int renderY = TOAST_MARGIN;

        FontRenderer fr = Minecraft.func_71410_x().field_71466_p;
        TTFFontRenderer bodyFont = null;
        // Any exception from the registry leaves bodyFont null, so the text falls back to the
        // FontRenderer.
        try { bodyFont = UiFontRegistry.get(7.0f, false); } catch (Exception ignored) {}

        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

        // Counts toasts actually drawn, so each live toast takes the next stack slot and cleared
        // slots leave no gap.
        int activeCount = 0;
        for (int i = 0; i < toastCount; i++) {
            ToastEntry t = toasts[i];
            if (t == null) continue;

            long elapsed = now - t.createdAt;
            long totalLife = TOAST_DURATION_MS + TOAST_ANIM_OUT_MS;

            // Remove expired toasts
            if (elapsed > totalLife) {
                toasts[i] = null;
                continue;
            }

            // Calculate animation
            float yOffset = 0;
            int alpha = 255;

            // At 125 ms, progress 0.5 eases to 0.875, so the toast sits 0.125 × 30 = 3.75 px below
            // its slot at alpha 223.
            if (elapsed < TOAST_ANIM_IN_MS) {
                // Slide in with ease-out cubic
                float animProgress = (float) elapsed / TOAST_ANIM_IN_MS;
                animProgress = easeOutCubic(animProgress);
                yOffset = (1.0f - animProgress) * (TOAST_H + TOAST_GAP + TOAST_MARGIN);
                alpha = (int) (animProgress * 255);
            } else if (elapsed > TOAST_DURATION_MS) {
                // Fade out
                long outElapsed = elapsed - TOAST_DURATION_MS;
                // At 3125 ms, outElapsed 125 gives 0.5, eased in to 0.125: the toast is 3.75 px
                // below its slot at alpha 223.
                float animProgress = (float) outElapsed / TOAST_ANIM_OUT_MS;
                animProgress = easeInCubic(Math.min(1.0f, animProgress));
                yOffset = animProgress * (TOAST_H + TOAST_GAP + TOAST_MARGIN);
                alpha = (int) ((1.0f - animProgress) * 255);
            }

            int y = renderY + (activeCount * (TOAST_H + TOAST_GAP)) + (int) yOffset;
            alpha = Math.max(0, Math.min(255, alpha));

            // Draw toast background
            int borderColor;
            // Types other than 0 and 1 fall to the default branch and draw as info.
            switch (t.type) {
                case 0: borderColor = COL_SUCCESS; break;
                case 1: borderColor = COL_DANGER; break;
                case 2:
                default: borderColor = COL_INFO; break;
            }

            // Background keeps its own translucency, scaled by the animation alpha
            int bg = (alpha * 208 / 255 << 24) | (COL_BG & 0x00FFFFFF);
            int textCol = (alpha << 24) | (COL_TEXT & 0x00FFFFFF);
            int borderCol = (alpha << 24) | (borderColor & 0x00FFFFFF);

            VectorRenderer.drawRoundedPanel(renderX, y, renderX + TOAST_W, y + TOAST_H, 6, bg, borderCol);

            // Icon indicator
            String icon;
            switch (t.type) {
                case 0: icon = "+"; break;
                case 1: icon = "x"; break;
                case 2:
                default: icon = "i"; break;
            }

            // Icon sits 5 px and the message 14 px from the left edge, both 5 px below the panel
            // top.
            if (bodyFont != null) {
                bodyFont.drawString(icon, renderX + 5, y + 5, borderCol);
                bodyFont.drawString(t.message, renderX + 14, y + 5, textCol);
            } else if (fr != null) {
                fr.func_78276_b(icon, renderX + 5, y + 5, borderCol);
                fr.func_78276_b(t.message, renderX + 14, y + 5, textCol);
            }

            activeCount++;
        }

        // Reset toast count if all expired
        if (activeCount == 0) {
            // Only when no slot was drawn does toastCount drop to 0, so new toasts start from slot
            // 0 again.
            toastCount = 0;
        }

        GL11.glDisable(GL11.GL_BLEND);
    }

    /**
     * @return true if there are any active toasts.
     */
    public static boolean hasActiveToasts() {
        // toastCount is cleared only by a render pass that draws nothing, so this stays true until
        // such a pass runs after the last toast expires.
        return toastCount > 0;
    }

    // ======================== Animation Helpers ========================

    private static float easeOutCubic(float t) {
        // Fast start, slow finish: 0.5 maps to 0.875.
        return 1.0f - (float) Math.pow(1.0f - t, 3);
    }

    private static float easeInCubic(float t) {
        return t * t * t;
    }

    // ======================== Data Class ========================

    private static class ToastEntry {
        /**
         * Immutable record of one toast; createdAt, in epoch milliseconds, drives all its
         * animation.
         */
        final String message;
        final int type; // 0=success, 1=danger, 2=info
        final long createdAt;

        ToastEntry(String message, int type, long createdAt) {
            this.message = message;
            this.type = type;
            this.createdAt = createdAt;
        }
    }
}
