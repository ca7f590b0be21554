/*
 * Draws a vertical menu of labels and highlights the entry at the stored active index and any
 * entry under the mouse. Hover is recomputed on every draw from the passed mouse position. The
 * active entry changes only through setActive.
 */
package com.miretec.hitdelayfix.uimod.gui;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;

public class SidebarPanel {

    private static final int SIDEBAR_BG = 0xFF121621;
    private static final int TEXT_MAIN = 0xFFFFFFFF;
    private static final int TEXT_SUB = 0xFF8A93A5;
    private static final int ACCENT_CYAN = 0xFF4DE8FF;
    private static final int HOVER_BG = 0xFF1A2030;
    private static final int ACTIVE_BG = 0xFF1A2030;

    private String[] items;
    private int activeIndex = 0;

    public SidebarPanel(String... items) {
        this.items = items;
    }

    public void draw(int x, int y, int width, int height, int mouseX, int mouseY, FontRenderer fontRenderer) {

        Gui.func_73734_a(x, y, x + width, y + height, SIDEBAR_BG);

        Gui.func_73734_a(x + width - 1, y, x + width, y + height, 0xFF2A3248);

        for (int i = 0; i < items.length; i++) {
            // Each row is 30 pixels high with a 6-pixel gap, and the first row starts 14 pixels
            // down, so item 2 sits at y + 86.
            int itemY = y + 14 + (i * 36);
            boolean isActive = (activeIndex == i);
            // The hover test spans the full sidebar width rather than the row inset by 4 pixels.
            boolean isHovered = isInside(mouseX, mouseY, x, itemY, width, 30);

            // Active takes priority over hover, and ACTIVE_BG equals HOVER_BG, so only the text
            // colour sets the active row apart from a hovered one.
            int bg = isActive ? ACTIVE_BG : (isHovered ? HOVER_BG : SIDEBAR_BG);
            Gui.func_73734_a(x + 4, itemY, x + width - 4, itemY + 30, bg);

            int textColor = isActive ? ACCENT_CYAN : (isHovered ? TEXT_MAIN : TEXT_SUB);

            int textWidth = fontRenderer.func_78256_a(items[i]);

            fontRenderer.func_78276_b(
                    items[i],
                    x + (width - textWidth) / 2,
                    itemY + 10,
                    textColor);
        }
    }

    public boolean isInside(int px, int py, int x, int y, int w, int h) {
        // Both far edges are inclusive, so a point exactly on x + w or y + h counts as inside.
        return px >= x && px <= x + w && py >= y && py <= y + h;
    }

    public void setActive(int index) {
        // The index is not range-checked, and an index outside 0 to items.length - 1 draws every
        // row as inactive.
        this.activeIndex = index;
    }

    public int getActive() {
        return activeIndex;
    }

    public String[] getItems() {
        return items;
    }
}
