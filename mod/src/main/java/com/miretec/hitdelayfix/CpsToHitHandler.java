package com.miretec.hitdelayfix;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Mouse;

/**
 * CPS-to-Hit Hit Delay — overrides the attack cooldown based on current CPS.
 *
 * Runs in END phase at LOW priority.
 */
public class CpsToHitHandler {

    private final long[] clickTimes = new long[20];
    private int clickIndex = 0;
    private int clickCount = 0;
    private boolean wasDown = false;

    @SubscribeEvent(priority = EventPriority.LOW)
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Run at END phase — after vanilla processes the attack
        if (event.phase != TickEvent.Phase.END) return;

        if (!HitDelayFixConfig.cpsToHit) return;
        if (!AccountManager.isLoggedIn()) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null) return;
        if (mc.field_71462_r != null) return;

        boolean down = Mouse.isButtonDown(0);
        if (down && !wasDown) {
            clickTimes[clickIndex % clickTimes.length] = System.currentTimeMillis();
            clickIndex++;
            clickCount = Math.min(clickCount + 1, clickTimes.length);
        }
        wasDown = down;

        long now = System.currentTimeMillis();
        long windowStart = now - 1000;

        int recent = 0;
        for (int i = 0; i < clickCount; i++) {
            if (clickTimes[(clickIndex - clickCount + i + clickTimes.length) % clickTimes.length] >= windowStart) {
                recent++;
            }
        }
        
        int cps = Math.max(1, recent);
        int targetCounter = Math.max(1, Math.min(10, 20 / cps));
        
        if (down) {
            int counter = ClientReflection.getLeftClickCounter(mc);
            if (counter > targetCounter) {
                ClientReflection.setLeftClickCounter(mc, targetCounter);
            }
        }
    }
}
