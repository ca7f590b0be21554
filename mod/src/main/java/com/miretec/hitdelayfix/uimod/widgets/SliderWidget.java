/*
 * Draws and holds a labelled integer slider for the mod's UI. The value is kept between min and
 * max. draw() turns that value into a filled bar and a knob, and isInside() tests the mouse
 * against the same bar area. Callers need to pass the same x, y and width to both methods so the
 * drawn bar and the hit box line up.
 */
package com.miretec.hitdelayfix.uimod.widgets;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;

public class SliderWidget {
    private String label;
    private int value;
    private int min;
    private int max;

    private static final int SLIDER_BG = 0xFF1A1F2E;
    private static final int SLIDER_BORDER = 0xFF2A3A55;
    private static final int ACCENT_CYAN = 0xFF4DE8FF;
    private static final int TEXT_MAIN = 0xFFFFFFFF;

    public SliderWidget(String label, int value, int min, int max) {
        this.label = label;
        this.value = value;
        this.min = min;
        this.max = max;
    }

    /**
     * The label sits at x. The value text is right-aligned so it ends just left of the bar. The
     * bar starts 40 px before x + width and is always 100 px wide, so it reaches 60 px past x +
     * width.
     */
    public void draw(int x, int y, int width, int contentLeft, int contentRight, FontRenderer fr, float alpha) {
        int a = (int) (alpha * 255);
        int color = (a << 24) | 0x00FFFFFF;

        fr.func_78276_b(this.label, x, y + 4, color);

        String valStr = String.valueOf(this.value);
        int valW = fr.func_78256_a(valStr);

        fr.func_78276_b(valStr, x + width - 40 - valW, y + 4, ACCENT_CYAN);

        int barWidth = 100;
        int barHeight = 4;
        int barX = x + width - 40;
        int barY = y + 6;

        // Only the background takes the fade alpha. The borders, fill and knob use fixed opaque
        // colours.
        int bgColor = (a << 24) | (SLIDER_BG & 0x00FFFFFF);
        Gui.func_73734_a(barX, barY, barX + barWidth, barY + barHeight, bgColor);
        Gui.func_73734_a(barX, barY, barX + barWidth, barY + 1, SLIDER_BORDER);
        Gui.func_73734_a(barX, barY + barHeight - 1, barX + barWidth, barY + barHeight, SLIDER_BORDER);

        // The fill fraction is measured from min, not from zero. For example, min 0, max 200 and
        // value 50 give 0.25, a 25 px fill, and a knob centred at barX + 25.
        float percent = (float) (this.value - this.min) / (this.max - this.min);
        int fillWidth = (int) (barWidth * percent);
        Gui.func_73734_a(barX, barY, barX + fillWidth, barY + barHeight, ACCENT_CYAN);

        int knobX = barX + fillWidth;
        int knobSize = 5;
        // The knob is 10 px wide and 16 px tall, centred on the end of the fill, with cyan lines
        // on its top and bottom rows.
        Gui.func_73734_a(knobX - knobSize, y, knobX + knobSize, y + 16, 0xFFF4FAFF);
        Gui.func_73734_a(knobX - knobSize, y, knobX + knobSize, y + 1, ACCENT_CYAN);
        Gui.func_73734_a(knobX - knobSize, y + 15, knobX + knobSize, y + 16, ACCENT_CYAN);
    }


    /**
     * The hit box covers the bar's 100 px width and the knob's 16 px height. Both edges count as
     * inside.
     */
    public boolean isInside(int mx, int my, int x, int y, int width) {
        int sliderX = x + width - 40;
        int sliderY = y;
        int sliderW = 100;
        int sliderH = 16;

        return mx >= sliderX && mx <= sliderX + sliderW && my >= sliderY && my <= sliderY + sliderH;
    }

    /**
     * The value is clamped, so 250 with max 200 is stored as 200.
     */
    public void setValue(int val) {
        this.value = Math.max(min, Math.min(max, val));
    }

    public int getValue() {
        return value;
    }
}
