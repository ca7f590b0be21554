/*
 * Draws and drives the extra controls layered over a ConfigScreen: a scrollable list of combat
 * switches with expandable sub-rows and a debounce slider on tab 0, and a performance card on tab
 * 1. Each post-draw event runs a fixed sequence: it fits a 480x400 panel to the screen, converts
 * the mouse into panel-local units, eases the animations toward the HitDelayFixConfig values,
 * handles the mouse, and then draws in the scaled space. Mouse state survives between frames in
 * mouseWasDown, draggingSlot and showingPopup, so a click is acted on once and a drag continues
 * while the button is held. Changed settings are written through HitDelayFixConfig.save().
 */
package com.miretec.hitdelayfix.uimod.config;

import com.miretec.hitdelayfix.HitDelayFixConfig;
import com.miretec.hitdelayfix.uimod.animations.AnimatedValue;
import com.miretec.hitdelayfix.uimod.font.TTFFontRenderer;
import com.miretec.hitdelayfix.uimod.render.VectorRenderer;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class ConfigFeaturesOverlay {
    private static final int WIN_W = 480;

    private static final int HEADER_H = 66;

    private static final int FOOTER_H = 56;

    private static final int SIDEBAR_W = 110;

    private static final int MARGIN = 16;

    private static final int ROW_H = 58;

    private static final int TOGGLE_W = 52;

    private static final int TOGGLE_H = 28;

    private static final int COL_ACCENT     = 0xFF00F2FE;

    private static final int COL_TEXT       = 0xFFF8FAFC;

    private static final int COL_SUBTEXT    = 0xFF94A3B8;

    private static final String[] COMBAT_NAMES = new String[]{"First Hit", "NoTCPDelay", "HighNoDelay", "NoDebounceTimer", "NoMissClick"};
    private static final String[] COMBAT_DESCS = new String[]{"Otimiza a vantagem no primeiro hit.", "Reduz o atraso de internet.", "Hack para ter internet 0 atraso bruscamente.", "Remove debounce do mouse e habilita ajuste fino do delay.", "Remove clicks acidentais."};

    private static final int COL_DIVIDER    = 0x152D3748;

    /**
     * Holds the slider position as a 0..1 fraction of the 0..500 ms debounce range.
     */
    private final AnimatedValue debounceSliderAnim      = new AnimatedValue(0f, 0.14f);
    /**
     * One animation per combat switch, indexed in the same order as COMBAT_NAMES and
     * isCombatEnabled.
     */
    private final AnimatedValue[] combatToggleAnims     = new AnimatedValue[COMBAT_NAMES.length];

    private boolean firstHitExpanded;
    private boolean tcpExpanded;
    private boolean debounceExpanded;

    private boolean showingPopup;

    /**
     * 0 means no drag is active; 5 is the debounce slider and 1 is set by the first band on the
     * visual tab.
     */
    private int draggingSlot;
    /**
     * Button state from the previous frame, used to act only on the press edge.
     */
    private boolean mouseWasDown;

    public ConfigFeaturesOverlay() {
        for (int i = 0; i < combatToggleAnims.length; i++) {
            // Starting each animation at the current value means switches appear already in place
            // when the screen opens.
            combatToggleAnims[i] = new AnimatedValue(isCombatEnabled(i) ? 1f : 0f, 0.14f);
        }
        debounceSliderAnim.setCurrent(HitDelayFixConfig.debounceMs / 500f);
    }

    @SubscribeEvent
    public void onGuiOpen(GuiOpenEvent event) {
        // Leaving for any other screen clears the drag, press and popup state, so none of it
        // carries over when the config screen reopens.
        if (!(event.gui instanceof ConfigScreen)) {
            resetInteraction();
        }
    }

    @SubscribeEvent
    public void onDraw(GuiScreenEvent.DrawScreenEvent.Post event) {
        if (!(event.gui instanceof ConfigScreen)) return;
        ConfigScreen scr = (ConfigScreen) event.gui;

        Layout layout = computeLayout(scr);
        // Mouse coordinates are moved into the same unscaled panel space that the hit-tests and
        // drawing use.
        int lmx = toLocalX(layout, event.mouseX);
        int lmy = toLocalY(layout, event.mouseY);

        int tab = scr.getSidebar().getActive();

        // Animations are updated before mouse handling, so a click on this frame changes the
        // targets that the next frame eases toward.
        updateAnimations(scr, tab);
        handleMouse(scr, lmx, lmy, tab);

        GL11.glPushMatrix();
        GL11.glTranslatef(layout.panelX, layout.panelY, 0f);
        GL11.glScalef(layout.scale, layout.scale, 1f);

        if (tab == 0) {
            drawCombatExtras(scr, layout, lmx, lmy);
        } else if (tab == 1) {
            drawVisualExtras(scr, lmx, lmy);
        }

        GL11.glPopMatrix();

        // The popup is drawn after the matrix is popped, so it covers the whole screen in unscaled
        // screen units.
        if (showingPopup) {
            drawPopup(scr, event.mouseX, event.mouseY);
        }
    }

    private void drawCombatExtras(ConfigScreen scr, Layout layout, int mx, int my) {
        TTFFontRenderer labelFont = scr.getLabelFont();
        TTFFontRenderer bodyFont = scr.getBodyFont();
        TTFFontRenderer sectionFont = scr.getSectionFont();
        float fadeAlpha = scr.getFadeAlpha();
        if (labelFont == null || bodyFont == null || sectionFont == null) return;

        int cardX = 127;
        int cardY = 83;
        int cardR = 337;
        int contentX = cardX + 14;
        int contentW = cardR - 28;

        // The visible list window starts one row below the card top and is 175 units tall, which
        // puts its bottom at 141 + 175 = 316.
        int clipY = cardY + ROW_H;
        int clipH = 175;
        int scroll = Math.round(scr.getScrollOffset());
        // content starts three rows below the top of the clip area
        int rowY = clipY + 3 * ROW_H - scroll;
        VectorRenderer.beginRoundedClip(contentX - 14, clipY, contentW + 28, clipH, 12f);
        // The heading and subtitle sit 36 and 18 units above the first row, inside the clip, so
        // they scroll with the list.
        drawText(sectionFont, "Combat Advanced", contentX, rowY - 36, alphaColor(COL_TEXT, fadeAlpha));
        drawText(bodyFont, "Funcoes extras v1.0.4", contentX, rowY - 18, alphaColor(COL_SUBTEXT, fadeAlpha));

        int drawY = rowY;
        for (int i = 0; i < COMBAT_NAMES.length; i++) {
            String name = COMBAT_NAMES[i];
            boolean expanded = isExpanded(name);
            // An expanded row takes two row heights: the main row plus its extra row.
            int rowHeight = ROW_H + (expanded ? ROW_H : 0);
            // Rows that end above the window, or start more than a row below its bottom, are
            // skipped. drawY still advances by their full height so that later rows keep their
            // positions.
            if (drawY + ROW_H < clipY || drawY > clipY + clipH + ROW_H) {
                drawY += rowHeight;
                continue;
            }
            if (i > 0) {
                VectorRenderer.drawRect(contentX + 4, drawY - 3, contentX + contentW - 4, drawY - 2, alphaColor(COL_DIVIDER, fadeAlpha));
            }

            int toggleX = contentX + contentW - 48 - 8;
            int toggleY = drawY + 14;
            drawText(labelFont, name, contentX + 6, drawY + 8, alphaColor(COL_TEXT, fadeAlpha));
            drawText(bodyFont, COMBAT_DESCS[i], contentX + 6, drawY + 30, alphaColor(COL_SUBTEXT, fadeAlpha));
            if (hasExtra(name)) {
                int ax = toggleX - 14;
                int ay = drawY + 18;
                drawText(labelFont, isExpanded(name) ? "^" : "v", ax, ay, alphaColor(COL_SUBTEXT, fadeAlpha));
            }
            // The switch is drawn at the animated value rather than the boolean, so the knob
            // slides between states.
            renderToggleSwitch(toggleX, toggleY, 48, 24, combatToggleAnims[i].get(), fadeAlpha);
            drawY += ROW_H;
            if (expanded) {
                drawExtraRow(name, contentX, contentW, drawY, fadeAlpha, labelFont, bodyFont);
                drawY += ROW_H;
            }
        }
        VectorRenderer.endRoundedClip();
    }

    private void drawExtraRow(String name, int contentX, int contentW, int rowY, float fadeAlpha, TTFFontRenderer labelFont, TTFFontRenderer bodyFont) {
        VectorRenderer.drawRect(contentX + 10, rowY - 3, contentX + contentW - 10, rowY - 2, alphaColor(0x30FFFFFF, fadeAlpha));
        // First Hit's extra row shows an instant on/off switch for firstHitAllTime with no
        // animation.
        if ("First Hit".equals(name)) {
            drawText(labelFont, "First Hit All Time", contentX + 20, rowY + 8, alphaColor(0xFF4DE8FF, fadeAlpha));
            renderToggleSwitch(contentX + contentW - 48 - 8, rowY + 14, 48, 24,
                    HitDelayFixConfig.firstHitAllTime ? 1f : 0f, fadeAlpha);
            return;
        }
        if ("NoDebounceTimer".equals(name)) {
            drawText(labelFont, "Debounce MS", contentX + 20, rowY + 8, alphaColor(0xFF4DE8FF, fadeAlpha));
            int sx = contentX + 90;
            // The slider runs from 90 units right of the content edge to 8 units short of its
            // right edge.
            int sw = contentX + contentW - 8 - sx;
            drawText(bodyFont, HitDelayFixConfig.debounceMs + " ms", contentX + contentW - 56, rowY + 8,
                    alphaColor(COL_SUBTEXT, fadeAlpha));
            drawSlider(sx, rowY + 14, sw, debounceSliderAnim.get(), fadeAlpha);
        }
    }

    private void drawVisualExtras(ConfigScreen scr, int mx, int my) {
        TTFFontRenderer labelFont = scr.getLabelFont();
        TTFFontRenderer bodyFont = scr.getBodyFont();
        TTFFontRenderer sectionFont = scr.getSectionFont();
        float fadeAlpha = scr.getFadeAlpha();
        if (labelFont == null || bodyFont == null || sectionFont == null) return;

        int cardX = 127;
        int cardY = 83;
        int cardH = 180;

        int contentX = cardX + 16;
        int contentY = cardY + 196;

        int contentW = 305;
        // The performance card is drawn just below the 180-unit main card, starting at y 263 and
        // 80 units tall.
        VectorRenderer.drawShadow(cardX, cardY + cardH, cardX + 369 - 32, cardY + cardH + 80, 12f, 6, alphaColor(0x24000000, fadeAlpha));
        VectorRenderer.drawRoundedPanel(cardX, cardY + cardH, cardX + 369 - 32, cardY + cardH + 80, 12f, alphaColor(0xBF0F172A, fadeAlpha), alphaColor(0xBF0F172A, fadeAlpha));
        drawText(sectionFont, "Performance", cardX + 16, cardY + cardH + 14, alphaColor(COL_TEXT, fadeAlpha));
        drawText(bodyFont, "Polling e otimizacoes visuais", cardX + 16, cardY + cardH + 34, alphaColor(COL_SUBTEXT, fadeAlpha));
        int rowY = cardY + cardH + 68;
        drawToggleRow(labelFont, "Solve Peak", contentX, rowY, HitDelayFixConfig.memoryFix, fadeAlpha);
        // The second switch is placed 150 units to the right of the first, on the same row.
        drawToggleRow(labelFont, "HeavyLoadFix", contentX + 150, rowY, HitDelayFixConfig.heavyLoadFix, fadeAlpha);
    }

    private void drawToggleRow(TTFFontRenderer labelFont, String name, int x, int y, boolean enabled, float fadeAlpha) {
        drawText(labelFont, name, x, y + 8, alphaColor(COL_TEXT, fadeAlpha));
        // Switches here are the larger 52x28 size and are set directly from the boolean, without
        // animation.
        renderToggleSwitch(x + 90, y + 1, TOGGLE_W, TOGGLE_H, enabled ? 1f : 0f, fadeAlpha);
    }

    private void drawPopup(GuiScreen scr, int mx, int my) {
        float popW = 280f;
        float popH = 140f;
        // The popup is centred in screen units. For example, on a 427-wide screen its left edge is
        // at (427 - 280) / 2 = 73.5.
        float px = (scr.field_146294_l - popW) / 2f;
        float py = (scr.field_146295_m - popH) / 2f;

        // A translucent full-screen rectangle dims everything behind the popup.
        VectorRenderer.drawRect(0, 0, scr.field_146294_l, scr.field_146295_m, 0x90000000);
        VectorRenderer.drawRoundedPanel(px, py, px + popW, py + popH, 12f, 0xBF0F172A, 0x302D3748);
    }

    private void handleMouse(ConfigScreen scr, int mx, int my, int tab) {
        boolean down = Mouse.isButtonDown(0);

        // On release a finished drag is saved once, and all press and drag state is cleared.
        if (!down) {
            if (mouseWasDown && draggingSlot != 0) {
                HitDelayFixConfig.save();
            }
            mouseWasDown = false;
            draggingSlot = 0;
            return;
        }

        // While the popup is shown it receives every frame the button is held, not just the press,
        // and nothing underneath can be clicked.
        if (showingPopup) {
            handlePopupClick(scr, mx, my);
            mouseWasDown = true;
            return;
        }

        // Clicks are dispatched only on the frame the button goes down. Holding the button only
        // continues an existing drag.
        if (!mouseWasDown) {
            if (tab == 0) {
                handleCombatClick(scr, mx, my);
            } else if (tab == 1) {
                handleVisualClick(mx, my);
            }
        }

        if (draggingSlot != 0) {
            dragBySlot(mx);
        }
        mouseWasDown = true;
    }

    private void handleCombatClick(ConfigScreen scr, int mx, int my) {
        int cardX = 127;
        int cardY = 83;
        // These are the same card extents used in drawCombatExtras: the right edge is 337 and the
        // content width is 337 - 28 = 309.
        int cardR = cardX + 210;
        int contentX = cardX + 14;
        int contentW = cardR - 28;
        float scroll = scr.getScrollOffset();
        // The starting row position matches the draw code: 83 + 58 + 174 - scroll.
        int drawY = cardY + ROW_H + 3 * ROW_H - Math.round(scroll);

        for (int i = 0; i < COMBAT_NAMES.length; i++) {
            String name = COMBAT_NAMES[i];
            // This box covers the expand arrow drawn left of the switch. It is tested first, so a
            // click there expands the row without toggling it.
            if (hasExtra(name) && inside(mx, my, contentX + contentW - 48 - 30, drawY + 10, 22, 20)) {
                toggleExpanded(name);
                return;
            }
            // The slider box lies on the extra row below NoDebounceTimer. A press there starts a
            // drag and applies the press position at once.
            if ("NoDebounceTimer".equals(name) && debounceExpanded && inside(mx, my, contentX + 90, drawY + ROW_H + 14, contentW - 98, 20)) {
                draggingSlot = 5;
                dragBySlot(mx);
                return;
            }
            // The main-switch test excludes NoDebounceTimer, so its switch is not changed from
            // this method.
            if (!"WTap".equals(name) && !"NoDebounceTimer".equals(name)
                    && inside(mx, my, contentX + contentW - 48 - 8, drawY + 14, 48, 24)) {
                setCombatEnabled(i, !isCombatEnabled(i));
                HitDelayFixConfig.save();
                return;
            }
            drawY += ROW_H;
            if (isExpanded(name)) {
                // Turning First Hit All Time on needs confirmation in the popup, while turning it
                // off takes effect immediately.
                if ("First Hit".equals(name) && inside(mx, my, contentX + contentW - 48 - 8, drawY + 14, 48, 24)) {
                    if (!HitDelayFixConfig.firstHitAllTime) {
                        showingPopup = true;
                    } else {
                        HitDelayFixConfig.firstHitAllTime = false;
                        HitDelayFixConfig.save();
                    }
                    return;
                }
                if ("NoTCPDelay".equals(name) && inside(mx, my, contentX + contentW - 48 - 8, drawY + 14, 48, 24)) {
                    HitDelayFixConfig.noTcpDelay = !HitDelayFixConfig.noTcpDelay;
                    HitDelayFixConfig.save();
                    return;
                }
                if ("HighNoDelay".equals(name) && inside(mx, my, contentX + contentW - 48 - 8, drawY + 14, 48, 24)) {
                    HitDelayFixConfig.highNoDelay = !HitDelayFixConfig.highNoDelay;
                    HitDelayFixConfig.save();
                    return;
                }
                // Skipping the extra row's height keeps drawY in step with the rows as they are
                // drawn.
                drawY += ROW_H;
            }
        }
    }

    private void handleVisualClick(int mx, int my) {
        int cardX = 127;
        int cardY = 83;
        int cardH = 180;
        int contentX = cardX + 16;
        int contentY = cardY + 196;
        int contentBox = 305;

        if (inside(mx, my, contentX - 10, contentY - 14, contentBox + 20, 34)) {
            draggingSlot = 1;
            dragBySlot(mx);
            return;
        }

        int rowY = cardY + cardH + 68;
        if (inside(mx, my, contentX + 90, rowY + 1, 48, 24)) {
            HitDelayFixConfig.memoryFix = !HitDelayFixConfig.memoryFix;
            HitDelayFixConfig.save();
            return;
        }
        if (inside(mx, my, contentX + 150 + 90, rowY + 1, 48, 24)) {
            HitDelayFixConfig.heavyLoadFix = !HitDelayFixConfig.heavyLoadFix;
            HitDelayFixConfig.save();
        }
    }

    private void handlePopupClick(GuiScreen scr, int lmx, int lmy) {
        int popW = 280;
        int popH = 140;
        // The popup is drawn centred in screen units (drawPopup), so the panel-local mouse is
        // mapped back to screen units and the buttons are placed as drawn.
        Layout layout = computeLayout(scr);
        // This is the inverse of toLocalX and toLocalY. Rounding in both directions can shift the
        // point by about one screen unit.
        int mx = Math.round(layout.panelX + lmx * layout.scale);
        int my = Math.round(layout.panelY + lmy * layout.scale);
        int popX = (scr.field_146294_l - popW) / 2;
        int popY = (scr.field_146295_m - popH) / 2;
        // The left button only closes the popup. The right button enables firstHitAllTime, saves,
        // and then closes.
        if (inside(mx, my, popX + 40, popY + 100, 80, 24)) {
            showingPopup = false;
        } else if (inside(mx, my, popX + 160, popY + 100, 80, 24)) {
            HitDelayFixConfig.firstHitAllTime = true;
            HitDelayFixConfig.save();
            showingPopup = false;
        }
    }

    private void dragBySlot(int mx) {
        int cardX = 127;
        int cardR = cardX + 210;
        int contentX = cardX + 14;
        int contentW = cardR - 28;

        if (draggingSlot == 5) {
            if (!debounceExpanded) return;
            int sliderX = contentX + 90;
            int sliderW = contentW - 98;
            // The mouse offset along the slider is clamped to 0..1 and scaled to milliseconds.
            // With sliderX = 231 and sliderW = 211, mx = 336 gives 105 / 211 ≈ 0.498, which
            // becomes 249 ms.
            float ratio = clamp((float) (mx - sliderX) / sliderW, 0f, 1f);
            // The value is not saved here; handleMouse saves when the button is released.
            HitDelayFixConfig.debounceMs = Math.round(ratio * 500f);
            debounceSliderAnim.setTarget(ratio);
        }
    }

    private void updateAnimations(ConfigScreen scr, int tab) {
        // Targets are re-read from the config every frame, so changes made anywhere else also
        // animate.
        debounceSliderAnim.setTarget(HitDelayFixConfig.debounceMs / 500f);
        debounceSliderAnim.update();
        for (int i = 0; i < combatToggleAnims.length; i++) {
            combatToggleAnims[i].setTarget(isCombatEnabled(i) ? 1f : 0f);
            combatToggleAnims[i].update();
        }
    }

    private boolean isCombatEnabled(int index) {
        // Indices follow the COMBAT_NAMES order. Any other index reads as off.
        switch (index) {
            case 0: return HitDelayFixConfig.firstHit;
            case 1: return HitDelayFixConfig.noTcpDelay;
            case 2: return HitDelayFixConfig.highNoDelay;
            case 3: return HitDelayFixConfig.noDebounceTimer;
            case 4: return HitDelayFixConfig.noMissClick;
            default: return false;
        }
    }

    private void setCombatEnabled(int index, boolean value) {
        // Indices outside 0..4 are ignored.
        switch (index) {
            case 0: HitDelayFixConfig.firstHit = value; break;
            case 1: HitDelayFixConfig.noTcpDelay = value; break;
            case 2: HitDelayFixConfig.highNoDelay = value; break;
            case 3: HitDelayFixConfig.noDebounceTimer = value; break;
            case 4: HitDelayFixConfig.noMissClick = value; break;
        }
    }

    private void drawSlider(int x, int y, int w, float t, float fadeAlpha) {
        int tw = 6;
        // The fill width is the fraction times the track width, and the pill is skipped when it
        // rounds to zero.
        int filled = Math.round(t * w);
        VectorRenderer.drawPill(x, y, x + w, y + tw, alphaColor(0xBF0B1222, fadeAlpha));
        if (filled > 0) {
            VectorRenderer.drawPill(x, y, x + filled, y + tw, alphaColor(COL_ACCENT, fadeAlpha));
        }
        // The thumb is 12 units wide and centred on the end of the fill, so at 0 and at 1 it
        // overhangs the track by 6 units.
        VectorRenderer.drawRoundedRect(x + filled - 6f, y - 2f, x + filled + 6f, y + 8f, 6f, alphaColor(0xFFE9EBFF, fadeAlpha));
    }

    private void renderToggleSwitch(int x, int y, int w, int h, float t, float fadeAlpha) {
        float r = h / 2f;
        // The track switches to the accent colour only once the animation is past 0.95. Alpha 0 in
        // these colours becomes opaque in alphaColor.
        int col = t > 0.95f ? 0x0000F2FE : 0x14FFFFFF;
        VectorRenderer.drawRoundedRect(x, y, x + w, y + h, r, alphaColor(col, fadeAlpha));
        int kn = h - 6;
        // The knob travels w - kn - 6. For a 48x24 switch, kn is 18, so the knob moves from x + 3
        // at t = 0 to x + 27 at t = 1, leaving a 3-unit margin on each side.
        float kx = x + 3 + t * (w - kn - 6);
        int kc = 0x00FFFFFF;
        VectorRenderer.drawRoundedRect(kx, y + 3, kx + kn, y + 3 + kn, kn / 2f, alphaColor(kc, fadeAlpha));
    }

    private void drawText(TTFFontRenderer font, String text, float x, float y, int color) {
        if (font != null) font.drawString(text, x, y, color);
    }

    private static int alphaColor(int color, float alpha) {
        int rgb = color & 0x00FFFFFF;
        int a = (color >>> 24) & 0xFF;
        // An alpha of 0 is treated as fully opaque, so colours written without alpha still show.
        // For example, 0x0000F2FE at fade 0.5 becomes 0x8000F2FE.
        if (a == 0) a = 0xFF;
        // A colour's own alpha is scaled by the fade. For example, COL_DIVIDER's 0x15 (21) at fade
        // 0.5 rounds to 11.
        a = Math.round(a * alpha);
        return (a << 24) | rgb;
    }

    private static boolean hasExtra(String name) {
        return "First Hit".equals(name) || "NoTCPDelay".equals(name) || "HighNoDelay".equals(name) || "NoDebounceTimer".equals(name);
    }

    /**
     * HighNoDelay has an arrow but no expansion flag, so it always reads as collapsed.
     */
    private boolean isExpanded(String name) {
        if ("First Hit".equals(name)) return firstHitExpanded;
        if ("NoTCPDelay".equals(name)) return tcpExpanded;
        if ("NoDebounceTimer".equals(name)) return debounceExpanded;
        return false;
    }

    private void toggleExpanded(String name) {
        if ("First Hit".equals(name)) firstHitExpanded = !firstHitExpanded;
        else if ("NoTCPDelay".equals(name)) tcpExpanded = !tcpExpanded;
        else if ("NoDebounceTimer".equals(name)) debounceExpanded = !debounceExpanded;
    }

    private void resetInteraction() {
        draggingSlot = 0;
        mouseWasDown = false;
        showingPopup = false;
    }

    private Layout computeLayout(GuiScreen scr) {
        float availW = Math.max(1f, scr.field_146294_l - 30f);
        float availH = Math.max(1f, scr.field_146295_m - 30f);
        // The panel is shrunk to fit the screen minus a 15-unit border but never scaled above 1.
        // On a 427x240 screen the candidates are 397 / 480 ≈ 0.83 and 210 / 400 = 0.525, so the
        // scale is 0.525.
        float scale = Math.min(1f, Math.min(availW / WIN_W, availH / 400f));

        // With that scale, the panel is centred at (427 - 252) / 2 = 87.5 and (240 - 210) / 2 =
        // 15.
        float panelX = (scr.field_146294_l - WIN_W * scale) / 2f;
        float panelY = (scr.field_146295_m - 400f * scale) / 2f;
        return new Layout(scale, panelX, panelY);
    }

    private void beginScissor(ConfigScreen scr, Layout layout, int x, int y, int width, int height) {
        // The ratio converts scaled GUI units to window pixels for glScissor.
        float ratio = (float) scr.field_146297_k.field_71443_c / scr.field_146294_l;
        float left = layout.panelX + x * layout.scale;
        float top = layout.panelY + y * layout.scale;
        float w = width * layout.scale;
        float h = height * layout.scale;
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        // glScissor measures y from the bottom of the window, so the bottom edge of the rectangle
        // is flipped against the screen height. Sizes are kept at least 1 pixel.
        GL11.glScissor(Math.round(left * ratio), Math.max(0, Math.round((scr.field_146295_m - (top + h)) * ratio)),
                Math.max(1, Math.round(w * ratio)), Math.max(1, Math.round(h * ratio)));
    }

    private void endScissor() {
        GL11.glDisable(GL11.GL_SCISSOR_TEST);
    }

    private int toLocalX(Layout layout, float x) {
        // This undoes the glTranslatef and glScalef applied in onDraw.
        return Math.round((x - layout.panelX) / layout.scale);
    }

    private int toLocalY(Layout layout, float y) {
        return Math.round((y - layout.panelY) / layout.scale);
    }

    private static boolean inside(int px, int py, int x, int y, int w, int h) {
        // Edges are inclusive, so each box is w + 1 by h + 1 units.
        return px >= x && px <= x + w && py >= y && py <= y + h;
    }

    private static float clamp(float v, float a, float b) {
        return Math.max(a, Math.min(b, v));
    }

    /**
     * Holds the panel scale and top-left screen offset computed for one frame.
     */
    private static final class Layout {
        final float scale;
        final float panelX;
        final float panelY;

        Layout(float scale, float panelX, float panelY) {
            this.scale = scale;
            this.panelX = panelX;
            this.panelY = panelY;
        }
    }
}
