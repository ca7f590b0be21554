package com.miretec.hitdelayfix.uimod.config;

import com.miretec.hitdelayfix.uimod.font.TTFFontRenderer;
import com.miretec.hitdelayfix.uimod.font.UiFontRegistry;
import com.miretec.hitdelayfix.uimod.render.VectorRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

import org.lwjgl.opengl.GL11;

/**
 * Toast system para notificações no canto da tela.
 * Suporta múltiplos toasts empilhados com animação slide-in/fade-out.
 */
public class ToastNotification {

    private static final int MAX_TOASTS = 4;
    private static final int TOAST_W = 130;
    private static final int TOAST_H = 18;
    private static final int TOAST_GAP = 4;
    private static final int TOAST_MARGIN = 8;
    private static final long TOAST_DURATION_MS = 3000;
    private static final long TOAST_ANIM_IN_MS = 250;
    private static final long TOAST_ANIM_OUT_MS = 250;

    private static final int COL_SUCCESS = 0xFF10B981;
    private static final int COL_DANGER = 0xFFEF4444;
    private static final int COL_INFO = 0xFF3B82F6;
    private static final int COL_BG = 0xD00D1020;
    private static final int COL_TEXT = 0xFFF8FAFF;

    private static final ToastEntry[] toasts = new ToastEntry[MAX_TOASTS];
    private static int toastCount = 0;

    private static class ToastEntry {
        final String message;
        final int type;
        final long createdAt;

        ToastEntry(String message, int type, long createdAt) {
            this.message = message;
            this.type = type;
            this.createdAt = createdAt;
        }
    }

    /**
     * Exibe uma notificação toast.
     */
    public static void show(String message, int type) {
        // When all four slots are full, the entries shift down one place so the oldest at index 0
        // drops out, toastCount becomes 3 and the new toast lands in the last slot.
        if (toastCount >= MAX_TOASTS) {
            // Remove o mais antigo
            for (int i = 0; i < MAX_TOASTS - 1; i++) {
                toasts[i] = toasts[i + 1];
            }
            toasts[MAX_TOASTS - 1] = null;
            toastCount = MAX_TOASTS - 1;
        }

        // Slots fill in order of creation, so a higher index always means a newer toast.
        toasts[toastCount] = new ToastEntry(message, type, System.currentTimeMillis());
        toastCount++;
    }

    /**
     * Type codes: 0 is success, 1 is danger, and any other value is drawn as info.
     */
    public static void showSuccess(String message) {
        show(message, 0);
    }

    public static void showDanger(String message) {
        show(message, 1);
    }

    public static void showInfo(String message) {
        show(message, 2);
    }

    /**
     * Renderiza todos os toasts ativos.
     */
    public static void render(int screenW, int screenH) {
        long now = System.currentTimeMillis();
        // Right-aligned with an 8 px margin. For example, screenW 427 gives renderX 427 - 130 - 8
        // = 289.
        int renderX = screenW - TOAST_W - TOAST_MARGIN;
        int renderY = TOAST_MARGIN;

        FontRenderer fr = Minecraft.func_71410_x().field_71466_p;
        TTFFontRenderer bodyFont = null;
        // The TTF font may fail to load or come back null. Text then falls back to the vanilla
        // FontRenderer.
        try {
            bodyFont = UiFontRegistry.get(7.0f, false);
        } catch (Exception ignored) {}

        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

        // Only drawn toasts take a row, so survivors move up once earlier ones expire. Each row is
        // 18 + 4 = 22 px apart.
        int activeCount = 0;
        for (int i = 0; i < toastCount; i++) {
            ToastEntry t = toasts[i];
            if (t == null) continue;

            long elapsed = now - t.createdAt;
            // A toast lives 3000 ms plus a 250 ms fade, so it is removed after 3250 ms.
            if (elapsed > TOAST_DURATION_MS + TOAST_ANIM_OUT_MS) {
                toasts[i] = null;
                continue;
            }

            // Animação de entrada/saída
            float yOffset = 0;
            int alpha = 255;

            if (elapsed < TOAST_ANIM_IN_MS) {
                // Slide in (de baixo)
                float t_anim = (float) elapsed / TOAST_ANIM_IN_MS;
                t_anim = easeOutCubic(t_anim);
                yOffset = (1 - t_anim) * 30;
                alpha = (int) (t_anim * 255);
            } else if (elapsed > TOAST_DURATION_MS) {
                // Fade out
                float t_anim = (float) (elapsed - TOAST_DURATION_MS) / TOAST_ANIM_OUT_MS;
                t_anim = easeInCubic(Math.min(1, t_anim));
                yOffset = t_anim * 30;
                alpha = (int) ((1 - t_anim) * 255);
            }

            int y = renderY + activeCount * (TOAST_H + TOAST_GAP) + (int) yOffset;
            // The clamp keeps alpha in 0..255 so shifting it into the top byte cannot spill into
            // the sign or colour bits.
            alpha = Math.max(0, Math.min(255, alpha));

            // Cor da borda baseada no tipo
            int borderColor;
            switch (t.type) {
                case 0: borderColor = COL_SUCCESS; break;
                case 1: borderColor = COL_DANGER; break;
                default: borderColor = COL_INFO; break;
            }

            int bgAlpha = (COL_BG >> 24) & 0xFF;
            // The background's own alpha (0xD0 = 208) is scaled by the animation alpha. At alpha
            // 128 this gives 208 * 128 / 255 = 104.
            bgAlpha = (bgAlpha * alpha / 255) << 24;
            int bg = (COL_BG & 0x00FFFFFF) | bgAlpha;
            int textAlpha = (alpha << 24) | (COL_TEXT & 0x00FFFFFF);
            int borderLineAlpha = (alpha << 24) | (borderColor & 0x00FFFFFF);

            // Fundo
            VectorRenderer.drawRoundedPanel(renderX, y, renderX + TOAST_W, y + TOAST_H, 6, bg, borderLineAlpha);

            // Ícone
            String icon;
            switch (t.type) {
                case 0: icon = "+"; break;
                case 1: icon = "x"; break;
                default: icon = "i"; break;
            }

            // Texto
            if (bodyFont != null) {
                bodyFont.drawString(icon, renderX + 5, y + 5, borderLineAlpha);
                bodyFont.drawString(t.message, renderX + 14, y + 5, textAlpha);
            } else if (fr != null) {
                fr.func_78276_b(icon, renderX + 5, y + 5, borderLineAlpha);
                fr.func_78276_b(t.message, renderX + 14, y + 5, textAlpha);
            }

            activeCount++;
        }

        // Limpa toasts vazios se todos expiraram
        if (activeCount == 0) {
            toastCount = 0;
        }

        // Blending is switched off unconditionally, whatever state the caller had.
        GL11.glDisable(GL11.GL_BLEND);
    }

    /**
     * Verifica se existem toasts ativos.
     */
    public static boolean hasActiveToasts() {
        return toastCount > 0;
    }

    private static float easeOutCubic(float t) {
        return 1 - (float) Math.pow(1 - t, 3);
    }

    private static float easeInCubic(float t) {
        return t * t * t;
    }
}
