package com.miretec.hitdelayfix;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Mouse;

/**
 * CPS Limit — limit CPS by canceling excess left-click mouse events and
 * smoothly extending the attack cooldown.
 *
 * Simple way to rate-limit CPS — the mouse event is canceled before vanilla
 * processes it, so there's no "already removed" state to recover from.
 */
public class CpsLimitHandler {

    private long lastClickTime = 0;
    private int lastEndCounter = 0;

    /**
     * Cancel excess left-click mouse events before vanilla processes them.
     * This is the cheap rate-limit — no cooldown recovery needed.
     */
    @SubscribeEvent
    public void onMouse(MouseEvent event) {
        if (!AccountManager.isLoggedIn()) return;
        if (HitDelayFixConfig.cpsLimitCps <= 0) return;
        if (event.button != 0 || !event.buttonstate) return;

        long now = System.currentTimeMillis();
        long minInterval = 1000L / HitDelayFixConfig.cpsLimitCps;

        if (now - lastClickTime < minInterval) {
            event.setCanceled(true);

            // Extend cooldown so next allowed click is at the right time
            Minecraft mc = Minecraft.func_71410_x();
            if (mc != null) {
                int remainingTicks = (int) Math.ceil((minInterval - (now - lastClickTime)) / 50.0);
                // Add 1 extra tick as buffer to prevent jitter
                ClientReflection.setLeftClickCounter(mc, remainingTicks + 1);
            }
        } else {
            lastClickTime = now;
        }
    }

    /**
     * Smooth the cooldown so held LMB attacks at exactly the right rate,
     * without jitter from overlapping ticks.
     */
    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (!AccountManager.isLoggedIn()) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null) return;
        if (mc.field_71462_r != null) return;

        if (event.phase == TickEvent.Phase.START) {
            // PRE-TICK: if limiter is on and LMB is held, ensure cooldown is properly extended
            // This prevents vanilla from triggering attacks too early
            if (HitDelayFixConfig.cpsLimitCps > 0
                && Mouse.isButtonDown(0)) {
                long now = System.currentTimeMillis();
                long minInterval = 1000L / HitDelayFixConfig.cpsLimitCps;
                if (now - lastClickTime < minInterval) {
                    int remainingTicks = (int) Math.ceil((minInterval - (now - lastClickTime)) / 50.0);
                    ClientReflection.setLeftClickCounter(mc, remainingTicks + 1);
                }
            }
        }

        if (event.phase == TickEvent.Phase.END) {
            // POST-TICK: detect successful attack (counter jumped from low to 10)
            if (HitDelayFixConfig.cpsLimitCps <= 0) {
                lastEndCounter = ClientReflection.getLeftClickCounter(mc);
                return;
            }

            int counter = ClientReflection.getLeftClickCounter(mc);

            // Detect attack: counter jumps to 10 from a lower value
            if (counter == 10 && lastEndCounter < 10) {
                lastClickTime = System.currentTimeMillis();

                // Override to the correct cooldown immediately — no jitter
                int ct = Math.max(1, (int) Math.ceil(20.0 / HitDelayFixConfig.cpsLimitCps));
                if (ct < 10) {
                    ClientReflection.setLeftClickCounter(mc, ct);
                }
            }

            lastEndCounter = counter;
        }
    }
}
