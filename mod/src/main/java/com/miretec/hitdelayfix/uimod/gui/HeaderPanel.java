/*
 * Paints a 40-pixel-tall header band with a cyan accent line near its bottom, then two fixed
 * strings, each centred across the given width.
 */
package com.miretec.hitdelayfix.uimod.gui;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;

public class HeaderPanel {

    private static final int ACCENT_CYAN = 0xFF4DE8FF;
    private static final int TEXT_MAIN = 0xFFEAF6FF;
    private static final int TEXT_SUB = 0xFF8FA4BE;
    private static final int HEADER_BG = 0xFF101624;

    public static void draw(int x, int y, int width, FontRenderer fontRenderer) {
        Gui.func_73734_a(x, y, x + width, y + 40, HEADER_BG);
        Gui.func_73734_a(x + 1, y + 35, x + width - 1, y + 37, ACCENT_CYAN);

        String title = "HitDelayFix 1.0.4";
        int titleWidth = fontRenderer.func_78256_a(title);
        // With width 200 and a title 80 pixels wide, the text starts at x + 60; a string wider
        // than the band starts left of x.
        fontRenderer.func_78276_b(title, x + (width - titleWidth) / 2, y + 10, TEXT_MAIN);

        String subtitle = "Configurações do Mod";
        int subWidth = fontRenderer.func_78256_a(subtitle);
        fontRenderer.func_78276_b(subtitle, x + (width - subWidth) / 2, y + 24, TEXT_SUB);
    }
}
