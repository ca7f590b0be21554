package com.miretec.hitdelayfix.uimod.config;

import com.miretec.hitdelayfix.AccountManager;
import com.miretec.hitdelayfix.CacheEngine;
import com.miretec.hitdelayfix.HitDelayFixConfig;
import com.miretec.hitdelayfix.HitDelayFixMod;
import com.miretec.hitdelayfix.ModLanguage;
import com.miretec.hitdelayfix.uimod.animations.AnimatedValue;
import com.miretec.hitdelayfix.uimod.blur.BlurHelper;
import com.miretec.hitdelayfix.uimod.font.TTFFontRenderer;
import com.miretec.hitdelayfix.uimod.font.UiFontRegistry;
import com.miretec.hitdelayfix.uimod.gui.CardPanel;
import com.miretec.hitdelayfix.uimod.gui.HeaderPanel;
import com.miretec.hitdelayfix.uimod.gui.SidebarPanel;
import com.miretec.hitdelayfix.uimod.render.ModernRenderer;
import com.miretec.hitdelayfix.uimod.render.VectorRenderer;
import com.miretec.hitdelayfix.uimod.sound.SoundUtil;
import com.miretec.hitdelayfix.uimod.theme.NeonFontRenderer;
import com.miretec.hitdelayfix.uimod.theme.ShaderRenderer;
import com.miretec.hitdelayfix.uimod.theme.ThemeManager;
import com.miretec.hitdelayfix.uimod.widgets.SliderWidget;
import com.miretec.hitdelayfix.uimod.widgets.ToggleWidget;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

/**
 * The mod's settings screen, opened with Delete. The panel is drawn in 480x400 local units,
 * scaled and centred the way ConfigFeaturesOverlay and MousePollingOverlay place it; both draw
 * over it afterwards and read its sidebar, fonts, fade and scroll.
 */
public class ConfigScreen extends GuiScreen {

    private static final int WIN_W = 480;
    private static final int WIN_H = 400;
    private static final int HEADER_H = 66;
    private static final int FOOTER_H = 56;
    private static final int SIDEBAR_W = 110;
    private static final int CARD_X = 127;
    private static final int CARD_Y = 83;
    private static final int CARD_W = 337;
    /**
     * Title row plus the list and a 14-unit margin. Visual's card is 180 high instead, since
     * ConfigFeaturesOverlay draws its performance card right under it.
     */
    private static final int CARD_H = 58 + 175 + 14;
    private static final int ROW_H = 58;
    private static final int CLIP_Y = CARD_Y + ROW_H;
    private static final int CLIP_H = 175;
    private static final int ROW_X = CARD_X + 14;
    /**
     * Switches and slider bars end here, where the overlay's switches end.
     */
    private static final int ROW_R = CARD_X + CARD_W - 22;
    private static final int SUB = 12;
    private static final int TOGGLE_DY = 10;
    private static final int SLIDER_DY = 21;
    private static final int BUTTON_W = 100;
    /**
     * Combat slots 2-10 are ConfigFeaturesOverlay's: its heading sits 36 and 18 units above its
     * first row, so in slot 2, and its five rows with their three expansions fill slots 3-10.
     */
    private static final int OVERLAY_SLOTS = 9;
    private static final int DIVIDER = 0x152D3748;

    private static NeonFontRenderer footerFont;

    private SidebarPanel sidebar;
    private TTFFontRenderer labelFont;
    private TTFFontRenderer bodyFont;
    private CardPanel card;
    private final List<Row> rows = new ArrayList<Row>();
    private int slots;
    private Row dragging;
    private final AnimatedValue fade = new AnimatedValue(0f, 0.1f);
    private final ShaderRenderer shader = new ShaderRenderer();
    private float scale;
    private float panelX;
    private float panelY;

    public ConfigScreen() {
        fade.setTarget(1f);
        BlurHelper.register();
        BlurHelper.enable();
        SoundUtil.playOpen();
    }

    @Override
    public void func_73866_w_() {
        // Same fit as the overlays: a 15-unit border per side, never scaled above 1.
        scale = Math.min(1f, Math.min(Math.max(1f, field_146294_l - 30f) / WIN_W, Math.max(1f, field_146295_m - 30f) / WIN_H));
        panelX = (field_146294_l - WIN_W * scale) / 2f;
        panelY = (field_146295_m - WIN_H * scale) / 2f;
        labelFont = UiFontRegistry.get(9f, true);
        bodyFont = UiFontRegistry.get(8f, false);
        rebuild();
    }

    /**
     * Rebuilds the sidebar, card and rows of the active tab in the current language. The tab,
     * scroll and language live in HitDelayFixConfig, so they carry over to the next open.
     */
    private void rebuild() {
        ModLanguage l = HitDelayFixConfig.getLang();
        int tab = HitDelayFixConfig.guiActiveTab;
        sidebar = new SidebarPanel(l.sidebarCombat(), l.sidebarVisual(), l.sidebarFunny(), l.sidebarInfo(),
                l.sidebarLanguage(), l.sidebarSettings());
        sidebar.setActive(tab);
        rows.clear();
        slots = 0;
        dragging = null;
        if (tab == 0) {
            card = new CardPanel(l.combatTitle(), l.combatSubtitle());
            toggle("autoTrack", l.toggleAutoTrack(), l.descAutoTrack(), 0);
            toggle("blockHitFix", l.toggleBlockHitFix(), l.descBlockHitFix(), 0);
            slots += OVERLAY_SLOTS;
            toggle("breadcrumbAim", l.toggleBreadcrumbAim(), l.descBreadcrumbAim(), 0);
            slider("breadcrumbMs", l.sliderBreadcrumbMs(), 50, 1000, SUB);
            slider("breadcrumbCone", l.sliderBreadcrumbCone(), 1, 6, SUB);
            toggle("comboTrace", l.toggleComboTrace(), l.descComboTrace(), 0);
            slider("comboTraceCone", l.sliderComboTraceCone(), 1, 10, SUB);
            slider("comboTraceWindowMs", l.sliderComboTraceWindow(), 500, 4000, SUB);
            toggle("corpseClear", l.toggleCorpseClear(), l.descCorpseClear(), 0);
            slider("corpseClearCone", l.sliderCorpseClearCone(), 0, 12, SUB);
            toggle("crouchSync", l.toggleCrouchSync(), l.descCrouchSync(), 0);
            toggle("edgeAim", l.toggleEdgeAim(), l.descEdgeAim(), 0);
            slider("edgeAimCenti", l.sliderEdgeAimCone(), 5, 40, SUB);
            toggle("edgeAimAttackOnly", l.advancedAttackOnly(), l.advancedDescAttackOnly(), SUB);
            toggle("fallAim", l.toggleFallAim(), l.descFallAim(), 0);
            slider("fallAimCone", l.sliderFallAimCone(), 2, 12, SUB);
            toggle("fallAimComboOnly", l.advancedComboOnly(), l.advancedDescComboOnly(), SUB);
            toggle("finishTarget", l.toggleFinishTarget(), l.descFinishTarget(), 0);
            slider("finishTargetCone", l.sliderFinishTargetCone(), 2, 15, SUB);
            toggle("focusLock", l.toggleFocusLock(), l.descFocusLock(), 0);
            toggle("cpsToHit", l.toggleCpsToHit(), l.descCpsToHit(), 0);
            slider("cpsLimitCps", l.sliderCpsLimit(), 0, 20, 0);
            toggle("dragClick", l.toggleDragClick(), l.descDragClick(), 0);
            toggle("fastClickSensitivity", l.toggleFastClickSensitivity(), l.descFastClickSensitivity(), 0);
            toggle("fastHitFix", l.toggleFastHitFix(), l.descFastHitFix(), 0);
            toggle("fastHits", l.toggleFastHits(), l.descFastHits(), 0);
            slider("fastHitsSpeed", l.sliderFastHitsSpeed(), 2, 10, SUB);
            toggle("fastKeySensitivity", l.toggleFastKeySensitivity(), l.descFastKeySensitivity(), 0);
            toggle("fastStopHits", l.toggleFastStopHits(), l.descFastStopHits(), 0);
            toggle("discordLagFix", l.toggleDiscordLagFix(), l.descDiscordLagFix(), 0);
            toggle("fastSkinLoad", l.toggleFastSkinLoad(), l.descFastSkinLoad(), 0);
        } else if (tab == 1) {
            card = new CardPanel(l.visualTitle(), l.visualSubtitle());
            // MousePollingOverlay lines its polling slider up under this one: x 142 to 448, bar
            // row at 152.
            Row row = slider("timerResolution", l.sliderTimerResolution(), 0, 100, 0);
            row.x = CARD_X + 15;
            row.r = row.x + 306;
            row.y = 152 - SLIDER_DY;
            slots = 0;
        } else if (tab == 2) {
            card = new CardPanel(l.funnyTitle(), l.funnySubtitle());
            toggle("fakeDisconnect", l.fakeDisconnectLabel(), l.fakeDisconnectDesc(), 0);
            toggle("fakeLag", l.fakeLagLabel(), l.fakeLagDesc(), 0);
        } else if (tab == 3) {
            card = new CardPanel(l.infoTitle(), "");
        } else if (tab == 4) {
            card = new CardPanel(l.languageTitle(), l.languageSubtitle());
            String[] names = {l.langPtBr(), l.langEnUs(), l.langEsEs()};
            for (int i = 0; i < names.length; i++) {
                Row row = add(0);
                row.label = names[i];
                row.language = i;
            }
        } else {
            card = new CardPanel(l.configTitle(), "");
            toggle("showNotifications", l.settingsShowNotifications(), "", 0);
            toggle("autoClearCache", l.settingsAutoClearCache(), "", 0);
            add(0);
        }
        HitDelayFixConfig.guiScrollTarget = clampScroll(HitDelayFixConfig.guiScrollTarget);
        HitDelayFixConfig.guiScrollOffset = clampScroll(HitDelayFixConfig.guiScrollOffset);
    }

    private Row add(int indent) {
        Row row = new Row();
        row.x = ROW_X + indent;
        row.r = ROW_R;
        row.y = CLIP_Y + slots++ * ROW_H;
        rows.add(row);
        return row;
    }

    private void toggle(String key, String label, String desc, int indent) {
        Row row = add(indent);
        row.field = field(key);
        boolean on = read(row.field) != 0;
        // The description stops short of the switch: 48 for the switch and an 8-unit gap.
        row.toggle = new ToggleWidget(label, fit(desc, row.r - 56 - row.x), on);
        row.anim.setCurrent(on ? 1f : 0f);
    }

    private Row slider(String key, String label, int min, int max, int indent) {
        Row row = add(indent);
        row.field = field(key);
        row.slider = new SliderWidget(label, read(row.field), min, max);
        row.min = min;
        row.max = max;
        return row;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        fade.update();
        HitDelayFixConfig.guiScrollOffset += (HitDelayFixConfig.guiScrollTarget - HitDelayFixConfig.guiScrollOffset) * 0.3;
        float a = getFadeAlpha();
        int w = field_146294_l;
        int h = field_146295_m;

        // ThemeManager's gradient in 16 bands, a little see-through so the blurred world shows.
        for (int i = 0; i < 16; i++) {
            int color = ThemeManager.blend(ThemeManager.BACKGROUND_TOP, ThemeManager.BACKGROUND_BOTTOM, i / 15f);
            Gui.func_73734_a(0, h * i / 16, w, h * (i + 1) / 16, alpha(color, a * 0.85f));
        }
        shader.update(w, h);
        shader.draw(w, h, a);

        int lx = toLocalX(mouseX);
        int ly = toLocalY(mouseY);
        GL11.glPushMatrix();
        GL11.glTranslatef(panelX, panelY, 0f);
        GL11.glScalef(scale, scale, 1f);

        // Header and footer take the panel's own colour; the content area between them is darker.
        VectorRenderer.drawRoundedPanel(0, 0, WIN_W, WIN_H, 12f, ThemeManager.HEADER_BG, ThemeManager.HEADER_BORDER);
        Gui.func_73734_a(SIDEBAR_W, HEADER_H, WIN_W - 1, WIN_H - FOOTER_H, ThemeManager.BACKGROUND_TOP);
        HeaderPanel.draw(1, (HEADER_H - 40) / 2, WIN_W - 2, field_146289_q);
        Gui.func_73734_a(1, HEADER_H - 1, WIN_W - 1, HEADER_H, ThemeManager.HEADER_BORDER);
        Gui.func_73734_a(1, WIN_H - FOOTER_H, WIN_W - 1, WIN_H - FOOTER_H + 1, ThemeManager.HEADER_BORDER);
        sidebar.draw(1, HEADER_H, SIDEBAR_W - 1, WIN_H - HEADER_H - FOOTER_H, lx, ly, field_146289_q);

        int tab = sidebar.getActive();
        card.draw(CARD_X, CARD_Y, CARD_W, tab == 1 ? 180 : CARD_H, field_146289_q);
        if (labelFont != null && bodyFont != null) {
            if (tab == 3) {
                drawInfo(a);
            } else {
                drawRows(a);
            }
        }
        GL11.glPopMatrix();

        // Drawn after the panel's pop, so the footer line is placed in scaled screen units. It sits
        // low in the footer, below where the overlays' rows can reach (374).
        if (footerFont == null) footerFont = new NeonFontRenderer();
        String footer = "HitDelayFix v" + HitDelayFixMod.VERSION;
        float fx = (WIN_W - footerFont.getStringWidth(footer) * 0.75f) / 2f;
        footerFont.drawString(footer, Math.round(panelX + fx * scale), Math.round(panelY + 376 * scale),
                alpha(ThemeManager.ACCENT_CYAN, a), 0.75f * scale);
    }

    private void drawRows(float a) {
        int scroll = Math.round(getScrollOffset());
        ModLanguage l = HitDelayFixConfig.getLang();
        VectorRenderer.beginRoundedClip(CARD_X, CLIP_Y, CARD_W, CLIP_H, 12f);
        for (Row row : rows) {
            int y = row.y - scroll;
            if (y + ROW_H < CLIP_Y || y > CLIP_Y + CLIP_H) continue;
            // Dividers as the overlay draws them, none above the first row.
            if (row.y > CLIP_Y) {
                VectorRenderer.drawRect(ROW_X + 4, y - 3, ROW_R + 4, y - 2, alpha(DIVIDER, a));
            }
            if (row.toggle != null) {
                row.anim.setTarget(row.toggle.isEnabled() ? 1f : 0f);
                row.anim.update();
                row.toggle.drawAnimated(row.x, y + TOGGLE_DY, row.r - row.x, CARD_X, CARD_X + CARD_W,
                        labelFont, bodyFont, a, row.anim.get());
            } else if (row.slider != null) {
                // SliderWidget puts its 100-wide bar 40 before the width it is given and runs 60 past it.
                row.slider.draw(row.x, y + SLIDER_DY, row.r - 60 - row.x, CARD_X, CARD_X + CARD_W, field_146289_q, a);
            } else if (row.language >= 0) {
                boolean active = row.language == HitDelayFixConfig.language;
                labelFont.drawString(row.label, row.x, y + 23, alpha(active ? ThemeManager.ACCENT_CYAN : ThemeManager.TEXT_MAIN, a));
                if (active) {
                    VectorRenderer.drawRoundedRect(row.r - 12, y + 23, row.r, y + 35, 6f, alpha(ThemeManager.ACCENT_CYAN, a));
                }
            } else {
                // The cache row: its size, the full-cache notice under it and the clear button.
                int bx = row.r - BUTTON_W;
                boolean full = CacheEngine.isDisabled();
                labelFont.drawString(l.cacheLabel() + ": " + CacheEngine.getDisplay(), row.x, y + (full ? 6 : 22), alpha(ThemeManager.TEXT_MAIN, a));
                if (full) {
                    labelFont.drawString(l.cacheFullTitle(), row.x, y + 22, alpha(0xFFFF5555, a));
                    bodyFont.drawString(fit(l.cacheFullDesc(), bx - 8 - row.x), row.x, y + 38, alpha(ThemeManager.TEXT_SUB, a));
                }
                String text = CacheEngine.isClearing() ? l.cacheLoading() : l.cacheClearButton();
                VectorRenderer.drawRoundedPanel(bx, y + 16, row.r, y + 42, 8f, alpha(ThemeManager.HEADER_BG, a), alpha(ThemeManager.ACCENT_CYAN, a));
                labelFont.drawString(text, bx + (BUTTON_W - labelFont.getStringWidth(text)) / 2f, y + 22, alpha(ThemeManager.TEXT_MAIN, a));
            }
        }
        VectorRenderer.endRoundedClip();
    }

    private void drawInfo(float a) {
        ModLanguage l = HitDelayFixConfig.getLang();
        String user = AccountManager.getCurrentUser();
        String[][] lines = {
            {l.infoVersion(), HitDelayFixMod.VERSION},
            {l.infoEngine(), "Forge 1.8.9"},
            {l.infoShortcut(), "Delete"},
            {l.infoRender(), ModernRenderer.isAvailable() ? "Modern" : "Classic"},
            {l.infoStatus(), !AccountManager.isLoggedIn() ? l.cacheFullTitle() : user != null ? user : "-"}
        };
        for (int i = 0; i < lines.length; i++) {
            int y = CLIP_Y + i * 34;
            if (i > 0) VectorRenderer.drawRect(ROW_X + 4, y - 3, ROW_R + 4, y - 2, alpha(DIVIDER, a));
            labelFont.drawString(lines[i][0], ROW_X, y + 8, alpha(ThemeManager.TEXT_SUB, a));
            labelFont.drawString(lines[i][1], ROW_X + 110, y + 8, alpha(ThemeManager.TEXT_MAIN, a));
        }
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int button) throws IOException {
        if (button != 0) return;
        int lx = toLocalX(mouseX);
        int ly = toLocalY(mouseY);
        for (int i = 0; i < sidebar.getItems().length; i++) {
            if (sidebar.isInside(lx, ly, 1, HEADER_H + 14 + i * 36, SIDEBAR_W - 1, 30)) {
                if (i != sidebar.getActive()) {
                    HitDelayFixConfig.guiActiveTab = i;
                    HitDelayFixConfig.guiScrollOffset = 0;
                    HitDelayFixConfig.guiScrollTarget = 0;
                    SoundUtil.playTabSwitch();
                    rebuild();
                }
                return;
            }
        }
        // Rows answer only inside the visible list, so rows scrolled out of it, and the overlay's
        // parts below it, are left alone.
        if (ly < CLIP_Y || ly > CLIP_Y + CLIP_H) return;
        int scroll = Math.round(getScrollOffset());
        for (Row row : rows) {
            int y = row.y - scroll;
            if (row.toggle != null) {
                if (row.toggle.isInside(lx, ly, row.x, y + TOGGLE_DY, row.r - row.x)) {
                    boolean on = !row.toggle.isEnabled();
                    row.toggle.setEnabled(on);
                    write(row.field, on ? 1 : 0);
                    if (on) {
                        SoundUtil.playToggleOn();
                    } else {
                        SoundUtil.playToggleOff();
                    }
                    HitDelayFixConfig.save();
                    return;
                }
            } else if (row.slider != null) {
                if (row.slider.isInside(lx, ly, row.x, y + SLIDER_DY, row.r - 60 - row.x)) {
                    dragging = row;
                    SoundUtil.playSlider();
                    drag(lx);
                    return;
                }
            } else if (row.language >= 0) {
                if (lx >= row.x && lx <= row.r && ly >= y && ly < y + ROW_H) {
                    HitDelayFixConfig.language = row.language;
                    HitDelayFixConfig.save();
                    SoundUtil.playClick();
                    rebuild();
                    return;
                }
            } else if (lx >= row.r - BUTTON_W && lx <= row.r && ly >= y + 16 && ly <= y + 42 && !CacheEngine.isClearing()) {
                CacheEngine.clear();
                SoundUtil.playClick();
                return;
            }
        }
    }

    @Override
    protected void func_146273_a(int mouseX, int mouseY, int button, long timeSinceLastClick) {
        if (dragging != null) drag(toLocalX(mouseX));
    }

    @Override
    protected void func_146286_b(int mouseX, int mouseY, int state) {
        // A slider's value is saved once, on release.
        if (dragging != null) {
            dragging = null;
            HitDelayFixConfig.save();
        }
    }

    private void drag(int lx) {
        Row row = dragging;
        float t = Math.max(0f, Math.min(1f, (lx - (row.r - 100)) / 100f));
        row.slider.setValue(row.min + Math.round(t * (row.max - row.min)));
        write(row.field, row.slider.getValue());
    }

    @Override
    public void func_146274_d() throws IOException {
        super.func_146274_d();
        int wheel = Mouse.getEventDWheel();
        if (wheel != 0) {
            HitDelayFixConfig.guiScrollTarget = clampScroll(HitDelayFixConfig.guiScrollTarget - Math.signum(wheel) * ROW_H);
        }
    }

    @Override
    public void func_146281_b() {
        BlurHelper.disable();
        HitDelayFixConfig.save();
    }

    /**
     * Only Combat's list is taller than its clip; at the largest offset its last row ends at the
     * bottom of the clip.
     */
    private double clampScroll(double value) {
        return Math.max(0, Math.min(Math.max(0, slots * ROW_H - CLIP_H), value));
    }

    private String fit(String text, int width) {
        if (bodyFont == null || bodyFont.getStringWidth(text) <= width) return text;
        while (text.length() > 0 && bodyFont.getStringWidth(text + "...") > width) {
            text = text.substring(0, text.length() - 1);
        }
        return text + "...";
    }

    private int toLocalX(int mouseX) {
        return Math.round((mouseX - panelX) / scale);
    }

    private int toLocalY(int mouseY) {
        return Math.round((mouseY - panelY) / scale);
    }

    /**
     * Scales the colour's alpha byte by a; 0xFF with a = 0.5 gives 0x80.
     */
    private static int alpha(int color, float a) {
        return Math.round((color >>> 24) * a) << 24 | (color & 0x00FFFFFF);
    }

    private static Field field(String key) {
        try {
            return HitDelayFixConfig.class.getField(key);
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException(key, e);
        }
    }

    /**
     * Reads an int option, or a boolean one as 0 or 1.
     */
    private static int read(Field field) {
        try {
            return field.getType() == boolean.class ? (field.getBoolean(null) ? 1 : 0) : field.getInt(null);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, int value) {
        try {
            if (field.getType() == boolean.class) {
                field.setBoolean(null, value != 0);
            } else {
                field.setInt(null, value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public SidebarPanel getSidebar() {
        return sidebar;
    }

    public TTFFontRenderer getLabelFont() {
        return labelFont;
    }

    public TTFFontRenderer getBodyFont() {
        return bodyFont;
    }

    public TTFFontRenderer getSectionFont() {
        return UiFontRegistry.get(12f, true);
    }

    public float getFadeAlpha() {
        return Math.max(0f, Math.min(1f, fade.get()));
    }

    public float getScrollOffset() {
        return (float) HitDelayFixConfig.guiScrollOffset;
    }

    /**
     * One line of a tab's list: an option's switch or slider (field set), a language (language
     * 0-2), or else the cache. x and r bound its content, y is its top before scrolling.
     */
    private static final class Row {
        int x;
        int r;
        int y;
        Field field;
        ToggleWidget toggle;
        SliderWidget slider;
        int min;
        int max;
        int language = -1;
        String label;
        final AnimatedValue anim = new AnimatedValue(0f, 0.14f);
    }
}
