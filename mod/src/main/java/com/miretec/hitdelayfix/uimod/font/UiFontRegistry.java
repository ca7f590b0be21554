/*
 * Loads a bundled TrueType font and hands out renderers for it, one per size and weight pair,
 * built on first request and reused afterwards. get looks up a map keyed by size and bold flag and
 * calls create only on a miss; create reads the font resource, applies style and size, and wraps
 * it in a TTFFontRenderer.
 */
package com.miretec.hitdelayfix.uimod.font;

import java.awt.Font;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UiFontRegistry {

    private static final String FONT_PATH = "/assets/hitdelayfix/textures/gui/fonts/Inter-Regular.ttf";
    private static final Map<String, TTFFontRenderer> CACHE = new LinkedHashMap<>();

    private UiFontRegistry() {
    }

    public static TTFFontRenderer get(float size, boolean bold) {
        // The key joins the float's string form and the flag, so size 12 with bold gives
        // "12.0:true".
        String key = size + ":" + bold;
        // This checks for the key rather than for a null value, so a failed create stores null and
        // later calls with that key return null without retrying.
        if (!CACHE.containsKey(key)) {
            CACHE.put(key, create(size, bold));
        }
        return CACHE.get(key);
    }

    private static TTFFontRenderer create(float size, boolean bold) {
        InputStream inputStream = null;
        TTFFontRenderer renderer;
        try {
            inputStream = UiFontRegistry.class.getResourceAsStream(FONT_PATH);
            if (inputStream == null) {
                // A missing resource yields null instead of an exception.
                return null;
            }

            Font font = Font.createFont(Font.TRUETYPE_FONT, inputStream);
            Font derived = font.deriveFont(bold ? Font.BOLD : Font.PLAIN, size);
            renderer = new TTFFontRenderer(derived, "hitdelayfix_font_" + size + "_" + (bold ? "bold" : "regular"));
        } catch (Exception exception) {
            return null;
        } finally {
            // This closes the stream whether creation succeeded or failed, and close errors are
            // ignored so they cannot discard a renderer that was already built.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
            }
        }

        return renderer;
    }
}
