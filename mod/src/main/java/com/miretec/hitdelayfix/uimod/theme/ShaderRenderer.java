/*
 * Keeps a capped pool of Particle objects for an animated overlay. update spawns particles in
 * batches, advances each one and drops those that are no longer alive. draw paints every particle
 * as two stacked glows, faded by its life ratio and a caller-given alpha. Particles exist only
 * after update has run.
 */
package com.miretec.hitdelayfix.uimod.theme;

import com.miretec.hitdelayfix.uimod.animations.Particle;
import com.miretec.hitdelayfix.uimod.render.VectorRenderer;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class ShaderRenderer {

    private static final int MAX_PARTICLES = 45;

    private List<Particle> particles = new ArrayList<Particle>();
    private long lastUpdate = System.currentTimeMillis();

    public void update(int width, int height) {
        long now = System.currentTimeMillis();
        // Adds a batch of 6 at most every 30 ms. The cap is checked before the batch, so the count
        // can reach 44+6=50.
        if (now - lastUpdate > 30 && particles.size() < MAX_PARTICLES) {
            for (int i = 0; i < 6; i++) {
                float x = (float) Math.random() * width;
                float y = (float) Math.random() * height;
                particles.add(new Particle(x, y, width, height));
            }
            lastUpdate = now;
        }

        // Iterates backwards so that remove(i) does not skip the element that shifts into slot i.
        for (int i = particles.size() - 1; i >= 0; i--) {
            Particle p = particles.get(i);
            p.update();
            if (!p.isAlive()) {
                particles.remove(i);
            }
        }
    }

    public void draw(int width, int height, float masterAlpha) {
        for (Particle p : particles) {
            float fade = p.getLifeRatio();
            // Peaks at 250. For example, fade 0.5 and masterAlpha 1 give 125.
            int alpha = Math.round(fade * masterAlpha * 250f);
            if (alpha <= 0) {
                continue;
            }
            int color = VectorRenderer.withAlpha(p.getColor(), alpha);
            // At fade 1, the outer glow spans 1.6×size and the inner one 0.8×size+2, drawn at a
            // third of the alpha.
            VectorRenderer.drawGlow(p.getX(), p.getY(), p.getSize() * (0.8f + fade * 0.8f), color);
            VectorRenderer.drawGlow(p.getX(), p.getY(), p.getSize() * (0.4f + fade * 0.4f) + 2f,
                    VectorRenderer.withAlpha(p.getColor(), alpha / 3));
        }
        // Always unbinds the texture, disables blending and resets the color, whatever the state
        // was before.
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glColor4f(1f, 1f, 1f, 1f);
    }

    public void clear() {
        particles.clear();
    }
}
