package com.miretec.hitdelayfix.uimod.render;

public final class ModernRenderer {

    private static boolean initialized = false;
    private static boolean shadersEnabled = false;

    private ModernRenderer() {}

    public static boolean isAvailable() {
        return shadersEnabled;
    }

    public static void init() {
        // Runs once until cleanup, and always turns shaders off, overriding earlier
        // setShadersEnabled.
        if (initialized) return;
        initialized = true;
        shadersEnabled = false;
        System.out.println("[HitDelayFix] ModernRenderer: using VectorRenderer backend (shaders disabled)");
    }

    public static void cleanup() {
        initialized = false;
        shadersEnabled = false;
    }

    public static void setShadersEnabled(boolean enabled) {
        shadersEnabled = enabled;
    }

    public static void drawRoundedRect(float x, float y, float w, float h, float radius, int color) {
        // Callers pass width and height; VectorRenderer gets the far corner.
        VectorRenderer.drawRoundedRect(x, y, x + w, y + h, radius, color);
    }

    public static void drawRoundedRectBorder(float x, float y, float w, float h, float radius,
                                              float borderWidth, int borderColor, int fillColor) {
        VectorRenderer.drawRoundedRect(x, y, x + w, y + h, radius, borderColor);
        // The inner fill is drawn only if the border leaves room; otherwise the whole shape stays
        // borderColor. Radius 6 with border 2 gives an inner radius of 4, never below 0.
        if (borderWidth > 0 && w > borderWidth * 2 && h > borderWidth * 2) {
            VectorRenderer.drawRoundedRect(
                x + borderWidth, y + borderWidth,
                x + w - borderWidth, y + h - borderWidth,
                Math.max(0, radius - borderWidth), fillColor);
        }
    }

    public static void drawGradientRoundedRect(float x, float y, float w, float h, float radius,
                                                float angle, int color1, int color2) {
        VectorRenderer.drawRoundedRect(x, y, x + w, y + h, radius, color1);
    }

    public static void drawRect(float x, float y, float w, float h, int color) {
        VectorRenderer.drawRect(x, y, x + w, y + h, color);
    }

    public static void beginRoundedClip(float x, float y, float w, float h, float radius) {
        // Unlike the other methods, width and height pass through unchanged.
        VectorRenderer.beginRoundedClip(x, y, w, h, radius);
    }

    public static void endRoundedClip() {
        VectorRenderer.endRoundedClip();
    }
}
