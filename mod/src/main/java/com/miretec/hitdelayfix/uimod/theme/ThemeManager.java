/*
 * Holds the interface's fixed ARGB color palette, with full alpha on every color, and a
 * per-channel linear blend between two packed colors.
 */
package com.miretec.hitdelayfix.uimod.theme;

public class ThemeManager {

    public static final int BACKGROUND_TOP = 0xFF0A0E17;
    public static final int BACKGROUND_BOTTOM = 0xFF1A1F2E;

    public static final int HEADER_BG = 0xFF101624;
    public static final int HEADER_BORDER = 0xFF2A3248;

    public static final int SIDEBAR_BG = 0xFF121621;
    public static final int CARD_BG = 0xFF121621;
    public static final int CARD_BORDER = 0xFF2A3248;

    public static final int ACCENT_CYAN = 0xFF4DE8FF;
    public static final int ACCENT_GREEN = 0xFF00FF88;

    public static final int TEXT_MAIN = 0xFFFFFFFF;
    public static final int TEXT_SUB = 0xFF8A93A5;

    /**
     * Interpolates each channel separately and truncates the result. Ratio 0 returns start and
     * ratio 1 returns end. For example, blend(0xFF000000, 0xFFFFFFFF, 0.5f) gives r =
     * (int)(255*0.5) = 127, so the result is 0xFF7F7F7F. The ratio is not clamped.
     */
    public static int blend(int start, int end, float ratio) {
        int startA = (start >> 24) & 0xFF;
        int startR = (start >> 16) & 0xFF;
        int startG = (start >> 8) & 0xFF;
        int startB = start & 0xFF;
        int endA = (end >> 24) & 0xFF;
        int endR = (end >> 16) & 0xFF;
        int endG = (end >> 8) & 0xFF;
        int endB = end & 0xFF;
        int a = (int) (startA + (endA - startA) * ratio);
        int r = (int) (startR + (endR - startR) * ratio);
        int g = (int) (startG + (endG - startG) * ratio);
        int b = (int) (startB + (endB - startB) * ratio);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
