/*
 * Draws an extra polling-rate slider on top of the config screen after it renders, but only while
 * that screen's sidebar reports tab 1. Each frame it works out how the fixed 480x400 panel is
 * scaled and centred, maps the mouse into panel coordinates, and eases the slider towards the
 * current config value. While the left button is held after a press inside the slider, the config
 * value follows the mouse. It saves when the drag ends, when the tab changes or when another
 * screen opens. The screen's private sidebar and fonts are read by reflection, and the lookups are
 * cached in fields.
 */
package com.miretec.hitdelayfix.uimod.config;

import com.miretec.hitdelayfix.HitDelayFixConfig;
import com.miretec.hitdelayfix.uimod.animations.AnimatedValue;
import com.miretec.hitdelayfix.uimod.font.TTFFontRenderer;
import com.miretec.hitdelayfix.uimod.render.VectorRenderer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class MousePollingOverlay {

    private static final int WIN_W = 480;
    private static final int WIN_H = 400;
    private static final int HEADER_H = 66;
    private static final int SIDEBAR_W = 110;
    private static final int MARGIN = 16;
    /**
     * With these constants, BASE_X is 142, SLIDER_W is 306 and POLLING_SLIDER_Y is 220, all in
     * unscaled panel coordinates.
     */
    private static final int BASE_X = SIDEBAR_W + MARGIN * 2;
    private static final int BASE_Y = HEADER_H + 32;
    private static final int SLIDER_W = WIN_W - BASE_X - MARGIN * 2;
    private static final int FIRST_SLIDER_Y = BASE_Y + 54;
    private static final int POLLING_SLIDER_Y = FIRST_SLIDER_Y + 68;

    private Field sidebarField;
    private Field labelFontField;
    private Field bodyFontField;
    private Method renderSliderMethod;
    private Method getActiveMethod;

    private final AnimatedValue pollingAnim  = new AnimatedValue(0f, 0.14f);
    private final AnimatedValue pollingHover = new AnimatedValue(0f, 0.18f);

    /**
     * Set only by a fresh press inside the slider's hit box; cleared on release, on leaving tab 1
     * or on opening another screen.
     */
    private boolean dragging;
    /**
     * True once a drag has changed the rate and it is not saved yet, so a drag that changes
     * nothing never saves.
     */
    private boolean dirty;
    private boolean mouseWasDown;

    @SubscribeEvent
    public void onGuiOpen(GuiOpenEvent event) {
        // A null gui, which means the screen is closing, also lands here, so a drag cut short
        // still saves its change.
        if (!(event.gui instanceof ConfigScreen)) {
            if (dragging && dirty) {
                HitDelayFixConfig.save();
            }
            dragging = false;
            dirty = false;
        }
    }

    @SubscribeEvent
    public void onDraw(GuiScreenEvent.DrawScreenEvent.Post event) {
        if (!(event.gui instanceof ConfigScreen)) return;

        ConfigScreen gui = (ConfigScreen) event.gui;
        // getActiveTab returns -1 on any reflection failure, which is treated like another tab:
        // the drag ends and the overlay draws nothing.
        if (getActiveTab(gui) != 1) {
            if (dragging && dirty) {
                HitDelayFixConfig.save();
            }
            dragging = false;
            dirty = false;
            return;
        }

        Layout layout = computeLayout(event.gui);
        int localX = toLocalX(layout, event.mouseX);
        int localY = toLocalY(layout, event.mouseY);

        // Maps 1000..8000 Hz onto 0..1, for example 4500 Hz gives 0.5.
        float pollingProgress = clamp((HitDelayFixConfig.mousePollingRate - 1000) / 7000f, 0f, 1f);
        pollingAnim.setTarget(pollingProgress);
        pollingAnim.update();

        // pressed is read before mouseWasDown is updated, so it is true only on the first held
        // frame. Moving into the slider with the button already down does not start a drag.
        boolean pressed = !mouseWasDown;
        mouseWasDown = Mouse.isButtonDown(0);
        if (mouseWasDown) {
            // The hit box runs from x 142 to 468 and y 206 to 240, a little larger than the
            // 6-pixel track.
            if (!dragging && pressed && isInside(localX, localY, BASE_X, POLLING_SLIDER_Y - 14, SLIDER_W + 20, 34)) {
                dragging = true;
            }
            if (dragging) {
                updatePollingRate(localX);
            }
        } else if (dragging) {
            dragging = false;
            if (dirty) {
                HitDelayFixConfig.save();
                dirty = false;
            }
        }

        // Translate then scale, so local coordinates reach the screen as panel + local * scale,
        // the reverse of toLocalX and toLocalY.
        GL11.glPushMatrix();
        GL11.glTranslatef(layout.panelX, layout.panelY, 0);
        GL11.glScalef(layout.scale, layout.scale, 1f);

        drawPollingSlider(gui, localX, localY);

        GL11.glPopMatrix();
    }

    private void drawPollingSlider(ConfigScreen gui, int localX, int localY) {
        TTFFontRenderer label = getLabelFont(gui);
        TTFFontRenderer body = getBodyFont(gui);

        // Stays highlighted during a drag even if the pointer leaves the hit box.
        float hoverTarget = isInside(localX, localY, BASE_X, POLLING_SLIDER_Y - 14, SLIDER_W + 20, 34) || dragging ? 1f : 0f;
        pollingHover.setTarget(hoverTarget);
        pollingHover.update();

        float pollingProgress = pollingAnim.get();
        float hover = pollingHover.get();
        float sliderHeight = 6f;
        float sliderX = BASE_X;
        float sliderY = POLLING_SLIDER_Y;
        float knobX;
        float knobY;
        float knobR;

        VectorRenderer.drawPill(sliderX, sliderY, sliderX + SLIDER_W, sliderY + sliderHeight, alphaScale(0xff212a3a, 1f));

        // At 4500 Hz the progress is 0.5, so the fill is 153 wide and the knob centre sits at x
        // 295. At 1000 Hz the fill is skipped.
        int fillWidth = Math.round(SLIDER_W * pollingProgress);
        if (fillWidth > 0) {
            VectorRenderer.drawPill(sliderX, sliderY, sliderX + fillWidth, sliderY + sliderHeight, alphaScale(0xff181c2f, 1f));
        }

        knobX = sliderX + fillWidth;
        knobY = sliderY + sliderHeight / 2f;
        VectorRenderer.drawGlow(knobX, knobY, 14f + hover * 6f, alphaScale(VectorRenderer.withAlpha(0xff181c2f, 60 + (int) (hover * 80f)), 1f));
        knobR = 7f + hover * 1.5f;
        VectorRenderer.drawRoundedRect(knobX - knobR, knobY - knobR, knobX + knobR, knobY + knobR, knobR, alphaScale(0xffe9ebff, 1f));
        VectorRenderer.drawRoundedRect(knobX - knobR + 2f, knobY - knobR, knobX + knobR - 2f, knobY + knobR - 1f, knobR, alphaScale(0x18ffffff, 1f));

        if (label != null) {
            label.drawString("Mouse Polling Rate", BASE_X, POLLING_SLIDER_Y - 16, 0xffeaf6ff);
        }
        if (body != null) {
            int valueW = body.getStringWidth(HitDelayFixConfig.mousePollingRate + " Hz");
            // Right-aligns the value text so it ends MARGIN before the end of the track.
            body.drawString(HitDelayFixConfig.mousePollingRate + " Hz", BASE_X + SLIDER_W - MARGIN - valueW, POLLING_SLIDER_Y - 16, 0xff8a93a5);
            body.drawString("Min: 1000  Max: 8000 Hz", BASE_X, POLLING_SLIDER_Y + 28, 0xff4a5470);
        }
    }

    private void updatePollingRate(int localX) {
        // Example: localX 295 gives t = 153 / 306 = 0.5, so the rate is 1000 + 3500 = 4500.
        // Positions past either end clamp to 1000 or 8000.
        float t = clamp((localX - BASE_X) / (float) SLIDER_W, 0f, 1f);
        int next = Math.max(1000, Math.min(8000, 1000 + Math.round(t * 7000f)));
        // Only a real change marks the config dirty, so holding the knob still does not trigger a
        // save.
        if (HitDelayFixConfig.mousePollingRate != next) {
            HitDelayFixConfig.mousePollingRate = next;
            dirty = true;
        }
    }

    private Layout computeLayout(GuiScreen gui) {
        // Subtracting 30 leaves a 15-pixel border on each side. Math.max keeps the scale positive,
        // so toLocalX never divides by zero.
        float scaleX = Math.max(1f, gui.field_146294_l - 30f) / WIN_W;
        float scaleY = Math.max(1f, gui.field_146295_m - 30f) / WIN_H;
        // The panel is capped at scale 1 and so never grows. For a 400x300 screen: scaleX 0.771,
        // scaleY 0.675, scale 0.675, panelX 38, panelY 15.
        float scale = Math.min(1f, Math.min(scaleX, scaleY));
        float panelX = (gui.field_146294_l - WIN_W * scale) / 2f;
        float panelY = (gui.field_146295_m - WIN_H * scale) / 2f;
        return new Layout(scale, panelX, panelY, 1f);
    }

    private int getActiveTab(ConfigScreen gui) {
        try {
            if (sidebarField == null) {
                sidebarField = ConfigScreen.class.getDeclaredField("sidebar");
                sidebarField.setAccessible(true);
            }
            Object sidebar = sidebarField.get(gui);
            if (sidebar == null) return -1;
            if (getActiveMethod == null) {
                // The cached method comes from the first sidebar's runtime class and is reused for
                // every later call.
                getActiveMethod = sidebar.getClass().getMethod("getActive");
                getActiveMethod.setAccessible(true);
            }
            return ((Integer) getActiveMethod.invoke(sidebar)).intValue();
        } catch (Exception ignored) {}
        return -1;
    }

    private TTFFontRenderer getLabelFont(ConfigScreen gui) {
        try {
            if (labelFontField == null) {
                labelFontField = ConfigScreen.class.getDeclaredField("labelFont");
                labelFontField.setAccessible(true);
            }
            return (TTFFontRenderer) labelFontField.get(gui);
        } catch (Exception ignored) {}
        return null;
    }

    private TTFFontRenderer getBodyFont(ConfigScreen gui) {
        try {
            if (bodyFontField == null) {
                bodyFontField = ConfigScreen.class.getDeclaredField("bodyFont");
                bodyFontField.setAccessible(true);
            }
            return (TTFFontRenderer) bodyFontField.get(gui);
        } catch (Exception ignored) {}
        return null;
    }

    private int toLocalX(Layout layout, float mouseX) {
        return Math.round((mouseX - layout.panelX) / layout.scale);
    }

    private int toLocalY(Layout layout, float mouseY) {
        return Math.round((mouseY - layout.panelY) / layout.scale);
    }

    private void drawText(TTFFontRenderer font, String text, float x, float y, int color, Layout layout) {
        if (font == null) return;
        font.drawString(text, x, y, alphaScale(color, layout.alpha));
    }

    private int alphaScale(int argb, float extra) {
        // Multiplies only the alpha byte. For example, alpha 0x80 with extra 0.5 becomes 0x40, and
        // extra 1 leaves the colour as it is.
        int a = Math.round(((argb >>> 24) & 0xff) * extra);
        return (argb & 0x00ffffff) | (a << 24);
    }

    private boolean isInside(int mouseX, int mouseY, int x, int y, int w, int h) {
        // Edges count as inside, so a box of width w covers w + 1 pixels.
        return mouseX >= x && mouseX <= x + w && mouseY >= y && mouseY <= y + h;
    }

    private float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    private static final class Layout {
        final float scale;
        final float panelX;
        final float panelY;
        /**
         * computeLayout always sets this to 1.
         */
        final float alpha;

        Layout(float scale, float panelX, float panelY, float alpha) {
            this.scale = scale;
            this.panelX = panelX;
            this.panelY = panelY;
            this.alpha = alpha;
        }
    }
}
