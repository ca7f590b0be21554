/*
 * Moves a float toward a target with a damped spring: setTarget picks the destination, each update
 * call advances one step, and get reads the result. Nothing moves unless update is called. The
 * static easing helpers are independent pure functions that clamp progress to 0..1 and return an
 * eased fraction.
 */
package com.miretec.hitdelayfix.uimod.animations;

/**
 * A small spring-interpolated value that smoothly tracks a target.
 * Call {@link #update()} every frame, {@link #get()} to read current.
 */
public class AnimatedValue {

    private float current;
    private float target;
    private float velocity;
    private float speed;

    public AnimatedValue(float initial, float speed) {
        this.current  = initial;
        this.target   = initial;
        this.speed    = speed;
        this.velocity = 0f;
    }

    public void update() {
        float diff = target - current;

        // stop tiny jitter
        if (Math.abs(diff) < 0.0005f) {
            current  = target;
            velocity = 0f;
            return;
        }

        // spring physics
        float stiffness = 0.14f * speed / 0.12f;
        float damping   = 0.72f;

        velocity += diff * stiffness;
        velocity *= damping;
        current  += velocity;

        // clamp to avoid runaway: a step that crosses the target stops within 15% of its distance
        // past it
        if (target >= 0 && target <= 1) {
            // diff holds the distance from before this step, so with current 0.9 and target 1 an
            // overshoot is capped at 1.015. Targets outside 0..1 skip this check and may overshoot
            // freely.
            if ((current > target && diff > 0) || (current < target && diff < 0)) {
                float overshoot = Math.abs(diff) * 0.15f;
                current = clamp(current, target - overshoot, target + overshoot);
                velocity = 0f;
            }
        }
    }

    public void setTarget(float v) { target = v; }
    public float getTarget()       { return target; }
    public float get()             { return current; }
    /**
     * Uses a looser 0.001 tolerance than update's 0.0005 snap, so it can report settled before
     * current equals target exactly.
     */
    public boolean isSettled()     { return Math.abs(target - current) < 0.001f; }

    public void setCurrent(float v) { current = v; target = v; velocity = 0f; }
    public void setSpeed(float s)   { speed = s; }

    // ── static easing helpers ─────────────────────────────────────────────────

    public static float easeOut(float t) {
        t = clamp(t, 0, 1);
        float inv = 1f - t;
        // Cubic ease-out: t = 0.5 gives 1 − 0.125 = 0.875.
        return 1f - inv * inv * inv;
    }

    public static float easeInOut(float t) {
        t = clamp(t, 0, 1);
        return t < 0.5f ? 4f * t * t * t : 1f - (float) Math.pow(-2f * t + 2f, 3) / 2f;
    }

    public static float elasticOut(float t) {
        t = clamp(t, 0, 1);
        if (t == 0 || t == 1) return t;
        float p = 0.3f;
        return (float) Math.pow(2, -10.0 * t) * (float) Math.sin((t - p / 4) * (2 * Math.PI) / p) + 1f;
    }

    public static float bounceOut(float t) {
        t = clamp(t, 0, 1);
        if (t < 1f/2.75f) return 7.5625f * t * t;
        else if (t < 2f/2.75f) { t -= 1.5f/2.75f; return 7.5625f * t * t + 0.75f; }
        else if (t < 2.5f/2.75f) { t -= 2.25f/2.75f; return 7.5625f * t * t + 0.9375f; }
        // The last segment ends exactly at 1: t = 1 becomes about 0.0455, and 7.5625 × 0.0455² +
        // 0.984375 = 1.
        t -= 2.625f/2.75f; return 7.5625f * t * t + 0.984375f;
    }

    public static float spring(float t, float tension, float friction) {
        t = clamp(t, 0, 1);
        return 1f - (float) Math.exp(-friction * t) * (float) Math.cos(tension * t);
    }

    private static float clamp(float v, float lo, float hi) {
        return Math.max(lo, Math.min(hi, v));
    }
}
