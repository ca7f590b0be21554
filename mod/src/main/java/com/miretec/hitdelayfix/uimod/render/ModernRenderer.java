package com.miretec.hitdelayfix.uimod.render;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;

/**
 * SDF (signed-distance-field) anti-aliased shape renderer.
 *
 * <p>Every rounded rect is drawn as a single quad whose interpolated position is fed to a
 * fragment shader that evaluates the rounded-box signed distance and maps it to an
 * anti-aliased edge. Colors are passed per corner as uniforms and blended bilinearly.
 *
 * <p>{@link #isAvailable()} is a one-time capability probe; when the shader program cannot be
 * built every drawing method is a silent no-op.
 */
public final class ModernRenderer {

    /**
     * vPos is the vertex position relative to the shape centre, in the units given to glVertex2f.
     * roundedBox returns a negative value inside, zero on the edge and a positive value outside.
     */
    private static final String VERTEX_SHADER =
            "uniform vec2 uCenter;\n" +
            "varying vec2 vPos;\n" +
            "void main() {\n" +
            "    vPos = gl_Vertex.xy - uCenter;\n" +
            "    gl_Position = ftransform();\n" +
            "}\n";

    /**
     * Mode 0 = SDF fill body, 1 = quadratic (pixel-distance) shadow falloff, 2 = inset stroke.
     * Colors are fed per corner and bilinearly blended.
     */
    private static final String FRAGMENT_SHADER =
            "uniform vec2 uHalfSize;\n" +
            "uniform float uRadius;\n" +
            "uniform float uFeather;\n" +
            "uniform int uMode;\n" +
            "uniform vec4 uTL;\n" +
            "uniform vec4 uTR;\n" +
            "uniform vec4 uBL;\n" +
            "uniform vec4 uBR;\n" +
            "varying vec2 vPos;\n" +
            "\n" +
            "float roundedBox(vec2 p, vec2 b, float r) {\n" +
            "    vec2 q = abs(p) - b + r;\n" +
            "    return min(max(q.x, q.y), 0.0) + length(max(q, 0.0)) - r;\n" +
            "}\n" +
            "\n" +
            "void main() {\n" +
            "    float d = roundedBox(vPos, uHalfSize, uRadius);\n" +
            "    float a;\n" +
            "    if (uMode == 1) {\n" +
            "        float t = clamp(-d / max(uFeather, 0.001), 0.0, 1.0);\n" +
            "        a = t * t;\n" +
            "    } else if (uMode == 2) {\n" +
            "        if (d > 0.5) discard;\n" +
            "        float band = -d;\n" +
            "        a = 1.0 - smoothstep(uFeather - 1.5, uFeather, band);\n" +
            "    } else {\n" +
            "        a = 1.0 - smoothstep(-uFeather, uFeather, d);\n" +
            "        if (a <= 0.0) discard;\n" +
            "    }\n" +
            "    vec2 uv = clamp(vPos / max(uHalfSize, vec2(0.001)) * 0.5 + 0.5, 0.0, 1.0);\n" +
            "    vec4 top = mix(uTL, uTR, uv.x);\n" +
            "    vec4 bottom = mix(uBL, uBR, uv.x);\n" +
            "    vec4 col = mix(top, bottom, uv.y);\n" +
            "    gl_FragColor = vec4(col.rgb, col.a * a);\n" +
            "}\n";

    private static boolean initAttempted;
    private static boolean available;

    private static int program = -1;
    private static int uCenter, uHalfSize, uRadius, uFeather, uMode;
    private static int uTL, uTR, uBL, uBR;

    private static boolean active;
    private static boolean prevTex, prevBlend, prevAlphaTest;

    private ModernRenderer() {}

    public static boolean isAvailable() {
        ensure();
        return available;
    }

    /** Build the shader program. Safe to call repeatedly (only the first call does work). */
    public static void init() {
        ensure();
    }

    private static void ensure() {
        // The flag is set before the attempt, so a failed build is not retried on every frame.
        // Only cleanup() clears it.
        if (initAttempted) return;
        initAttempted = true;
        // Any failure while building the program leaves the class in fallback mode instead of
        // propagating to the caller.
        try {
            available = createProgram();
        } catch (Throwable t) {
            System.out.println("[HitDelayFix] SDF renderer unavailable: " + t);
            available = false;
        }
        System.out.println("[HitDelayFix] ModernRenderer: SDF shader pipeline "
                + (available ? "enabled (crisp AA rendering)" : "disabled (legacy fallback)"));
    }

    private static int compileShader(int type, String src) {
        int shader = GL20.glCreateShader(type);
        GL20.glShaderSource(shader, src);
        GL20.glCompileShader(shader);
        if (GL20.glGetShaderi(shader, GL20.GL_COMPILE_STATUS) == GL11.GL_FALSE) {
            System.out.println("[HitDelayFix] shader compile error: "
                    + GL20.glGetShaderInfoLog(shader, 2048));
            GL20.glDeleteShader(shader);
            return -1;
        }
        return shader;
    }

    private static boolean createProgram() {
        int vs = compileShader(GL20.GL_VERTEX_SHADER, VERTEX_SHADER);
        if (vs < 0) return false;
        int fs = compileShader(GL20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER);
        if (fs < 0) { GL20.glDeleteShader(vs); return false; }

        program = GL20.glCreateProgram();
        GL20.glAttachShader(program, vs);
        GL20.glAttachShader(program, fs);
        GL20.glLinkProgram(program);
        // Flagged for deletion: GL frees them when the program is deleted in cleanup().
        GL20.glDeleteShader(vs);
        GL20.glDeleteShader(fs);
        if (GL20.glGetProgrami(program, GL20.GL_LINK_STATUS) == GL11.GL_FALSE) {
            System.out.println("[HitDelayFix] shader link error: "
                    + GL20.glGetProgramInfoLog(program, 2048));
            return false;
        }

        // A location of -1 (unknown or optimised-away name) makes the matching glUniform call a
        // no-op in GL.
        uCenter = GL20.glGetUniformLocation(program, "uCenter");
        uHalfSize = GL20.glGetUniformLocation(program, "uHalfSize");
        uRadius = GL20.glGetUniformLocation(program, "uRadius");
        uFeather = GL20.glGetUniformLocation(program, "uFeather");
        uMode = GL20.glGetUniformLocation(program, "uMode");
        uTL = GL20.glGetUniformLocation(program, "uTL");
        uTR = GL20.glGetUniformLocation(program, "uTR");
        uBL = GL20.glGetUniformLocation(program, "uBL");
        uBR = GL20.glGetUniformLocation(program, "uBR");
        return true;
    }

    /** Opens one shader scope (one GL state save; reuses the program across many quads). */
    public static void begin() {
        ensure();
        // A nested begin() is a no-op, so the state saved by the outer begin() is kept and one
        // end() closes the scope.
        if (!available || active) return;
        prevTex = GL11.glIsEnabled(GL11.GL_TEXTURE_2D);
        prevBlend = GL11.glIsEnabled(GL11.GL_BLEND);
        prevAlphaTest = GL11.glIsEnabled(GL11.GL_ALPHA_TEST);

        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        // This keeps faint anti-aliased edge fragments from being dropped by an enabled alpha
        // test.
        GL11.glDisable(GL11.GL_ALPHA_TEST);

        GL20.glUseProgram(program);
        active = true;
    }

    /** Closes the shader scope, resets the color and restores the saved texture, blend and alpha-test state. */
    public static void end() {
        if (!active) return;
        active = false;
        GL20.glUseProgram(0);
        // The shader ignores the current color. White is left so later fixed-function draws are
        // not tinted.
        GL11.glColor4f(1f, 1f, 1f, 1f);
        if (prevTex) GL11.glEnable(GL11.GL_TEXTURE_2D); else GL11.glDisable(GL11.GL_TEXTURE_2D);
        if (prevBlend) GL11.glEnable(GL11.GL_BLEND); else GL11.glDisable(GL11.GL_BLEND);
        if (prevAlphaTest) GL11.glEnable(GL11.GL_ALPHA_TEST); else GL11.glDisable(GL11.GL_ALPHA_TEST);
    }

    /** Ends any open scope, deletes the program and allows a later re-initialisation. */
    public static void cleanup() {
        end();
        // program is -1 when no program was ever linked.
        if (program > 0) {
            try { GL20.glDeleteProgram(program); } catch (Throwable ignored) {}
        }
        program = -1;
        available = false;
        // This lets the next ensure() rebuild the program.
        initAttempted = false;
    }

    // ---------------------------------------------------------------- batched shapes

    /** Rounded rect with a solid fill. */
    public static void fill(float x1, float y1, float x2, float y2, float radius, int argb) {
        // Feather 1.2 spreads the edge over SDF distances -1.2 to 1.2, but the quad is not
        // enlarged, so only the inner half is drawn. A pixel centre 0.5 px inside the edge gets
        // alpha 1 - smoothstep(-1.2, 1.2, -0.5), about 0.79.
        quad(x1, y1, x2, y2, radius, 1.2f, 0, argb, argb, argb, argb);
    }

    /** Horizontal (left to right) gradient rounded rect. */
    public static void fillHGradient(float x1, float y1, float x2, float y2, float radius, int left, int right) {
        quad(x1, y1, x2, y2, radius, 1.2f, 0, left, right, left, right);
    }

    /** Vertical (top to bottom) gradient rounded rect. */
    public static void fillVGradient(float x1, float y1, float x2, float y2, float radius, int top, int bottom) {
        quad(x1, y1, x2, y2, radius, 1.2f, 0, top, top, bottom, bottom);
    }

    /** Diagonal gradient: tl -> br, with the other two corners set to the midpoint blend. */
    public static void fillDiagGradient(float x1, float y1, float x2, float y2, float radius, int tl, int br) {
        // With TR and BL at the midpoint, the bilinear blend runs along the TL-BR diagonal and the
        // centre gets the midpoint colour.
        int mid = VectorRenderer.blend(tl, br, 0.5f);
        quad(x1, y1, x2, y2, radius, 1.2f, 0, tl, mid, mid, br);
    }

    /** Four-corner gradient rounded rect. */
    public static void fill4(float x1, float y1, float x2, float y2, float radius,
                             int tl, int tr, int bl, int br) {
        quad(x1, y1, x2, y2, radius, 1.2f, 0, tl, tr, bl, br);
    }

    /**
     * Stroke of {@code thickness} pixels (at least 0.5), drawn INSIDE the shape bounds.
     */
    public static void border(float x1, float y1, float x2, float y2, float radius, float thickness, int argb) {
        // Mode 2 keeps full alpha from the edge to a depth of thickness - 1.5, then fades to 0 at
        // a depth of thickness. For thickness 2, that is full for 0.5 px and gone by 2 px.
        quad(x1, y1, x2, y2, radius, Math.max(0.5f, thickness), 2, argb, argb, argb, argb);
    }

    /**
     * Glow / soft shadow: full color at the shape edge fading quadratically to transparent
     * {@code expand} pixels out. Draw beneath content. Below 0.5px it falls back to a plain fill.
     */
    public static void glow(float x1, float y1, float x2, float y2, float radius, float expand, int argb) {
        if (expand < 0.5f) {
            fill(x1, y1, x2, y2, radius, argb);
            return;
        }
        // Growing the radius by expand keeps the outer corners concentric with the shape. With
        // feather = expand, alpha is 1 at the original edge and 0 at the outer edge. For expand 4,
        // a pixel 2 px outside the edge has d = -2, t = 0.5 and alpha 0.25.
        quad(x1 - expand, y1 - expand, x2 + expand, y2 + expand, radius + expand,
                expand, 1, argb, argb, argb, argb);
    }

    /**
     * Radial glow disc: full alpha at the centre fading quadratically to zero at {@code radius}.
     * Opens and closes its own shader scope when none is active.
     */
    public static void softBlob(float cx, float cy, float radius, int argb) {
        if (radius < 0.5f) return;
        ensure();
        if (!available) return;

        boolean standalone = !active;
        if (standalone) {
            begin();
            if (!available) return;
        }

        // Setting uRadius to the half size makes the SDF a circle, and feather = radius puts t = 1
        // only at the centre. A point at radius/2 gets t = 0.5 and alpha 0.25.
        GL20.glUniform2f(uCenter, cx, cy);
        GL20.glUniform2f(uHalfSize, radius, radius);
        GL20.glUniform1f(uRadius, radius);
        GL20.glUniform1f(uFeather, radius);
        GL20.glUniform1i(uMode, 1);
        colorUniform(uTL, argb);
        colorUniform(uTR, argb);
        colorUniform(uBL, argb);
        colorUniform(uBR, argb);

        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex2f(cx - radius, cy - radius);
        GL11.glVertex2f(cx - radius, cy + radius);
        GL11.glVertex2f(cx + radius, cy + radius);
        GL11.glVertex2f(cx + radius, cy - radius);
        GL11.glEnd();

        if (standalone) end();
    }

    // ---------------------------------------------------------------- internals

    /**
     * Draws one SDF quad. Bounds are snapped to whole pixels; the corner radius is clamped
     * to half of the smaller side. Empty or fully transparent quads are skipped.
     */
    private static void quad(float x1, float y1, float x2, float y2, float radius, float feather,
                             int mode, int tl, int tr, int bl, int br) {
        ensure();
        if (!available) return;
        if (x2 - x1 <= 0 || y2 - y1 <= 0) return;
        // Fully transparent quads return before begin(), so they cause no GL state change.
        if (((tl >>> 24) & 0xFF) == 0 && ((tr >>> 24) & 0xFF) == 0
                && ((bl >>> 24) & 0xFF) == 0 && ((br >>> 24) & 0xFF) == 0) return;

        boolean standalone = !active;
        if (standalone) {
            begin();
            if (!available) return;
        }

        // Rounding happens after the emptiness check, so w or h can still become 0 (3.1 and 3.4
        // both round to 3). The shader's max(uHalfSize, 0.001) keeps the uv divide finite.
        x1 = Math.round(x1);
        y1 = Math.round(y1);
        x2 = Math.round(x2);
        y2 = Math.round(y2);

        float w = x2 - x1;
        float h = y2 - y1;
        GL20.glUniform2f(uCenter, x1 + w / 2f, y1 + h / 2f);
        GL20.glUniform2f(uHalfSize, w / 2f, h / 2f);
        // Clamped to half the smaller side and to at least 0. For a 10x6 rect, radius 8 becomes 3
        // and radius -2 becomes 0.
        GL20.glUniform1f(uRadius, Math.max(0f, Math.min(radius, Math.min(w, h) / 2f)));
        GL20.glUniform1f(uFeather, feather);
        GL20.glUniform1i(uMode, mode);
        colorUniform(uTL, tl);
        colorUniform(uTR, tr);
        colorUniform(uBL, bl);
        colorUniform(uBR, br);

        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex2f(x1, y1);
        GL11.glVertex2f(x1, y2);
        GL11.glVertex2f(x2, y2);
        GL11.glVertex2f(x2, y1);
        GL11.glEnd();

        if (standalone) end();
    }

    private static void colorUniform(int loc, int argb) {
        // Example: 0x80FF0000 gives a of about 0.502, r 1, g 0, b 0.
        float a = ((argb >>> 24) & 0xFF) / 255f;
        float r = ((argb >> 16) & 0xFF) / 255f;
        float g = ((argb >> 8) & 0xFF) / 255f;
        float b = (argb & 0xFF) / 255f;
        GL20.glUniform4f(loc, r, g, b, a);
    }

    // ---------------------------------------------------------------- drop-in wrappers
    // (x/y/width/height or corner-based convenience forms routed through the SDF pipeline)

    public static void drawRoundedRect(float x1, float y1, float x2, float y2, float radius, int color) {
        fill(x1, y1, x2, y2, radius, color);
    }

    public static void drawRoundedRectBorder(float x, float y, float w, float h, float radius,
                                             float borderWidth, int borderColor, int fillColor) {
        fill(x, y, x + w, y + h, radius, borderColor);
        // The inner fill is drawn only when there is room on both axes. It is blended over the
        // outer fill, so a translucent fillColor lets borderColor show through.
        if (borderWidth > 0 && w > borderWidth * 2 && h > borderWidth * 2) {
            // Reducing the radius by borderWidth keeps the inner corners concentric with the outer
            // ones.
            fill(x + borderWidth, y + borderWidth, x + w - borderWidth, y + h - borderWidth,
                    Math.max(0, radius - borderWidth), fillColor);
        }
    }

    public static void drawGradientRoundedRect(float x, float y, float w, float h, float radius,
                                               float angle, int color1, int color2) {
        // `angle` is ignored; a diagonal top-left to bottom-right blend is drawn
        fillDiagGradient(x, y, x + w, y + h, radius, color1, color2);
    }

    public static void drawRect(float x, float y, float w, float h, int color) {
        // Radius 0 still goes through the SDF path, so the edges get the same feathered alpha as
        // fill().
        fill(x, y, x + w, y + h, 0, color);
    }

    /** Rounded clip: delegates to VectorRenderer. Keep calls balanced. */
    public static void beginRoundedClip(float x, float y, float w, float h, float radius) {
        VectorRenderer.beginRoundedClip(x, y, x + w, y + h, radius);
    }

    public static void endRoundedClip() {
        VectorRenderer.endRoundedClip();
    }
}
