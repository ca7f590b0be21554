/*
 * Simulates one drifting particle: the constructor randomises velocity, lifetime, colour and size,
 * and each update moves it, damps horizontal speed and drains life by 0.1 until isAlive turns
 * false.
 */
package com.miretec.hitdelayfix.uimod.animations;

public class Particle {
    /**
     * Picking an index uniformly over these five entries gives the first colour 3-in-5 odds.
     */
    private static final int[] PALETTE = {0xFF00F2FE, 0xFF7928CA, 0xFF00F2FE, 0xFF7928CA, 0xFF00F2FE};

    private float x, y, vx, vy, life, maxLife;
    private final int color;
    private final float size;

    public Particle(float startX, float startY, int width, int height) {
        this.x  = startX;
        this.y  = startY;
        this.vx = (float)(Math.random() - 0.5) * 0.7f;
        this.vy = (float)(Math.random() - 0.5) * 0.7f;
        // A life of 40 to 100, drained by 0.1 per update, lasts 400 to 1000 updates.
        this.life    = 40f + (float)Math.random() * 60f;
        this.maxLife = life;
        this.color   = PALETTE[(int)(Math.random() * PALETTE.length)];
        this.size    = 0.8f + (float)Math.random() * 1.7f;
    }

    public void update() {
        x += vx;
        y += vy;
        vx *= 0.99f;
        life -= 0.1f;
    }

    public boolean isAlive()   { return life > 0; }
    public float   getX()      { return x; }
    public float   getY()      { return y; }
    public float   getSize()   { return size; }
    public int     getColor()  { return color; }
    public float   getLifeRatio() { return life / maxLife; }
}
