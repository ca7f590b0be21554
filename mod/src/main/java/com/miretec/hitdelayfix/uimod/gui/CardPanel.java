/*
 * Draws a card: a filled background with one-pixel strips along its top and bottom edges, then a
 * white title and a dimmer subtitle, both left-aligned 12 pixels in.
 */
package com.miretec.hitdelayfix.uimod.gui;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;

public class CardPanel {

    private static final int CARD_BG = 0xFF121621;
    private static final int CARD_BORDER = 0xFF2A3248;
    private static final int TEXT_MAIN = 0xFFFFFFFF;
    private static final int TEXT_SUB = 0xFF8A93A5;

    private String title;
    private String subtitle;

    public CardPanel(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public void draw(int x, int y, int width, int height, FontRenderer fontRenderer) {
        // The background is filled first because the strips and text drawn after it paint over it.
        Gui.func_73734_a(x, y, x + width, y + height, CARD_BG);

        Gui.func_73734_a(x, y, x + width, y + 1, CARD_BORDER); // topo
        Gui.func_73734_a(x, y + height - 1, x + width, y + height, CARD_BORDER); // base

        fontRenderer.func_78276_b(title, x + 12, y + 10, TEXT_MAIN);
        fontRenderer.func_78276_b(subtitle, x + 12, y + 24, TEXT_SUB);
    }

    public String getTitle() {
        return title;
    }
}
