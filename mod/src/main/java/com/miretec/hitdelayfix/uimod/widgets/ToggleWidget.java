/*
 * Models an on/off option with a name, a description and a risk level from 0 to 4, and draws it as
 * a label beside a pill-shaped switch. Text for risk labels and the safety line is picked on each
 * call from HitDelayFixConfig.getLang(). The shown name comes from a local override first, then
 * from HitDelayFixConfig.customNames. draw() and drawAnimated() both go through drawCustom(),
 * which moves the thumb by a progress value from 0 (off) to 1 (on).
 */
package com.miretec.hitdelayfix.uimod.widgets;

import com.miretec.hitdelayfix.HitDelayFixConfig;
import com.miretec.hitdelayfix.ModLanguage;
import com.miretec.hitdelayfix.uimod.font.TTFFontRenderer;
import com.miretec.hitdelayfix.uimod.render.VectorRenderer;

public class ToggleWidget {
    private String name;
    private String description;
    private boolean enabled;
    private String displayName;
    /**
     * This is meant to hold one of the RISK_ constants. Any other value falls to the default
     * branch in each switch, so it is treated like RISK_SAFE.
     */
    private int riskLevel;

    public static final int RISK_SAFE = 0;
    public static final int RISK_LOW = 1;
    public static final int RISK_MEDIUM = 2;
    public static final int RISK_HIGH = 3;
    public static final int RISK_EXTREME = 4;

    private static final int TOGGLE_BG_OFF = 0xFF111827;
    private static final int TOGGLE_BORDER_OFF = 0x40374151;

    private static final int TEXT_MAIN = 0xFFFFFFFF;
    private static final int TEXT_SUB = 0xFF8A93A5;

    public ToggleWidget(String name, String description, boolean defaultEnabled) {
        this.name = name;
        this.description = description;
        this.enabled = defaultEnabled;
        this.riskLevel = RISK_SAFE;
    }

    public ToggleWidget(String name, String description, boolean defaultEnabled, int riskLevel) {
        this.name = name;
        this.description = description;
        this.enabled = defaultEnabled;
        this.riskLevel = riskLevel;
    }

    public int getRiskLevel() { return riskLevel; }

    public float getBanChanceAdd() {
        return getBanChanceForRisk(this.riskLevel);
    }

    /**
     * This is static so a value can be read for a level without a widget. RISK_SAFE and any
     * unknown level return 0.
     */
    public static float getBanChanceForRisk(int risk) {
        switch (risk) {
            case RISK_LOW: return 0.3f;
            case RISK_MEDIUM: return 5.0f;
            case RISK_HIGH: return 20.0f;
            case RISK_EXTREME: return 60.0f;
            default: return 0.0f;
        }
    }

    /**
     * Portuguese and Spanish get their own words, and every other language falls back to English.
     */
    public String getRiskLabel() {
        ModLanguage lang = HitDelayFixConfig.getLang();
        switch (riskLevel) {
            case RISK_LOW: return lang == ModLanguage.PT_BR ? "Baixo" : lang == ModLanguage.ES_ES ? "Bajo" : "Low";
            case RISK_MEDIUM: return lang == ModLanguage.PT_BR ? "Médio" : lang == ModLanguage.ES_ES ? "Medio" : "Medium";
            case RISK_HIGH: return lang == ModLanguage.PT_BR ? "Alto" : lang == ModLanguage.ES_ES ? "Alto" : "High";
            case RISK_EXTREME: return lang == ModLanguage.PT_BR ? "Extremo" : lang == ModLanguage.ES_ES ? "Extremo" : "Extreme";
            default: return lang == ModLanguage.PT_BR ? "Seguro" : lang == ModLanguage.ES_ES ? "Seguro" : "Safe";
        }
    }

    public String getBanChanceText() {
        ModLanguage lang = HitDelayFixConfig.getLang();
        if (lang == ModLanguage.PT_BR) return "Segurança: " + getRiskLabel();
        if (lang == ModLanguage.ES_ES) return "Seguridad: " + getRiskLabel();
        return "Safety: " + getRiskLabel();
    }

    public int getRiskColor() {
        switch (riskLevel) {
            case RISK_LOW: return 0xFFAAAA00;
            case RISK_MEDIUM: return 0xFFFF8800;
            case RISK_HIGH: return 0xFFFF4444;
            case RISK_EXTREME: return 0xFFFF0066;
            default: return 0xFF00CC88;
        }
    }

    /**
     * The progress is fixed at exactly 1 or 0, so the switch is drawn fully on or fully off.
     * drawAnimated() lets the caller pass values in between, in a 48×26 switch.
     */
    public void draw(int x, int y, int width, int contentLeft, int contentRight, TTFFontRenderer fr, TTFFontRenderer frSmall, float alpha) {
        drawCustom(x, y, width, 48, 26, fr, frSmall, alpha, enabled ? 1.0f : 0.0f);
    }

    public void drawAnimated(int x, int y, int width, int contentLeft, int contentRight, TTFFontRenderer fr, TTFFontRenderer frSmall, float alpha, float progress) {
        drawCustom(x, y, width, 48, 26, fr, frSmall, alpha, progress);
    }

    public void drawCustom(int x, int y, int width, int toggleW, int toggleH, TTFFontRenderer fr, TTFFontRenderer frSmall, float alpha, float progress) {
        int a = (int) (alpha * 255);
        int white = (a << 24) | 0xFFFFFF;
        int subWhite = (a << 24) | 0x94A3B8;

        fr.drawString(getDisplayName(), x, y, white);
        frSmall.drawString(this.description, x, y + 13, subWhite);

        int toggleX = x + width - toggleW;
        // The switch is pushed down by a quarter of its height, for example 26 / 4 = 6 px.
        int toggleY = y + (toggleH / 4);

        // Only progress above 0.95 counts as "on" for the background and thumb colours. Until then
        // the off colours stay, even when the gradient is already showing.
        int bgCol = progress > 0.95f ? (a << 24) | 0x001A0F30 : (a << 24) | 0x00111827;
        VectorRenderer.drawPill(toggleX, toggleY, toggleX + toggleW, toggleY + toggleH, bgCol);

        if (progress > 0.05f) {
            // The gradient fades in with progress and is capped at 180 of 255. For example,
            // progress 1 and alpha 1 give 180, and progress 0.5 gives 90.
            int alphaFill = (int) (progress * 180.0f * alpha);
            int colLeft = (alphaFill << 24) | 0x007928CA;
            int colRight = (alphaFill << 24) | 0x00F2FE;
            VectorRenderer.drawHorizontalGradient(toggleX + 2, toggleY + 2, toggleX + toggleW - 2, toggleY + toggleH - 2, colLeft, colRight);
        }

        // With the default 48×26 switch, the thumb is 20 px and travel is 48 − 20 − 6 = 22. The
        // thumb's left edge goes from toggleX + 3 to toggleX + 25, leaving a 3 px margin at both
        // ends.
        int thumbSize = toggleH - 6;
        int travel = toggleW - thumbSize - 6;
        float thumbX = (toggleX + 3 + (travel * progress));
        float thumbY = toggleY + 3.0f;

        if (progress > 0.05f) {
            float glowAlpha = progress * 0.4f * alpha;
            VectorRenderer.drawGlow(thumbX + thumbSize/2.0f, thumbY + thumbSize/2.0f, thumbSize * 0.9f, (int)(glowAlpha * 255) << 24 | 0x007928CA);
        }

        int thumbCol = progress > 0.95f ? (a << 24) | 0xFFFFFF : (a << 24) | 0x9CA3AF;
        VectorRenderer.drawRoundedRect(thumbX, thumbY, thumbX + thumbSize, thumbY + thumbSize, thumbSize / 2.0f, thumbCol);
        // This draws a faint highlight on the top half of the thumb. Its alpha is the fade alpha
        // scaled to 0x20, so full opacity gives 32.
        VectorRenderer.drawRoundedRect(thumbX + 2, thumbY + 1, thumbX + thumbSize - 2, thumbY + thumbSize/2f - 0.5f, thumbSize/3.0f, (a * 0x20 / 255) << 24 | 0xFFFFFF);
    }

    /**
     * The clickable area starts at the label, spans width + 48 px and is 26 px tall. The drawn
     * switch ends at x + width, so the area reaches 48 px past it.
     */
    public boolean isInside(int mx, int my, int x, int y, int width) {
        int hitW = width + 48;
        return mx >= x && mx <= x + hitW && my >= y && my <= y + 26;
    }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
    public String getName() { return name; }

    /**
     * A name set through setDisplayName wins. Next comes a non-empty config entry keyed by name,
     * and last the raw name.
     */
    public String getDisplayName() {
        if (displayName != null && !displayName.isEmpty()) return displayName;
        String custom = HitDelayFixConfig.customNames.get(name);
        if (custom != null && !custom.isEmpty()) return custom;
        return name;
    }

    /**
     * Passing null or an empty string turns the override off, so getDisplayName() falls back
     * again.
     */
    public void setDisplayName(String newName) {
        this.displayName = newName;
    }

    public String getDescription() { return description; }
}
