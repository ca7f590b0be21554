package com.miretec.hitdelayfix;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Mouse;

public class MultiClickHandler {

    private final Random random = new Random();
    private long pressStartNS = 0L;
    private long currentDelayNS = 0L;
    private boolean artificialFired = false;
    private boolean deferredClick = false;
    private int ignoreClickQueue = 0;

    private Robot robot;

    private static final long MIN_DELAY_NS = 42_000_000L;
    private static final long MAX_DELAY_NS = 100_000_000L;

    private int getExtraClicks() {
        if (HitDelayFixConfig.tripleClick) return 3;
        if (HitDelayFixConfig.quadrupleClick) return 4;
        return 0;
    }

    @SubscribeEvent
    public void onMouse(MouseEvent event) {
        if (!AccountManager.isLoggedIn()) return;
        int extra = getExtraClicks();
        if (extra == 0) return;
        if (event.button != 0) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null) return;
        if (mc.field_71462_r != null) return;

        if (event.buttonstate) {
            if (ignoreClickQueue > 0) {
                ignoreClickQueue--;
                return;
            }

            if (pressStartNS == 0L) {
                pressStartNS = System.nanoTime();
                artificialFired = false;
                currentDelayNS = MIN_DELAY_NS + (long) (random.nextDouble() * (MAX_DELAY_NS - MIN_DELAY_NS));
            }
        }
    }

    @SubscribeEvent
    public void onTickStart(TickEvent.ClientTickEvent event) {
        if (!AccountManager.isLoggedIn()) return;
        if (event.phase != TickEvent.Phase.START) return;
        int extra = getExtraClicks();
        if (extra == 0) return;
        if (!Mouse.isButtonDown(0)) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null) return;
        if (mc.field_71462_r != null) return;

        ClientReflection.setLeftClickCounter(mc, 0);

        if (deferredClick) {
            ClientReflection.setLeftClickCounter(mc, 0);
            fireExtraClicks(extra);
            deferredClick = false;
        }
    }

    @SubscribeEvent
    public void onTickEnd(TickEvent.ClientTickEvent event) {
        if (!AccountManager.isLoggedIn()) return;
        if (event.phase != TickEvent.Phase.END) return;
        int extra = getExtraClicks();
        if (extra == 0) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null) return;
        if (mc.field_71462_r != null) return;

        if (!Mouse.isButtonDown(0)) {
            pressStartNS = 0L;
            artificialFired = false;
            deferredClick = false;
            ignoreClickQueue = 0;
            return;
        }

        if (artificialFired) return;
        if (pressStartNS == 0L) return;

        long nowNS = System.nanoTime();
        if (nowNS - pressStartNS < currentDelayNS) return;

        if (robot == null) {
            try {
                robot = new Robot();
            } catch (Exception e) {
                return;
            }
        }

        artificialFired = true;
        deferredClick = true;
    }

    private void fireExtraClicks(int count) {
        if (robot == null) return;
        ignoreClickQueue += count;
        for (int i = 0; i < count; i++) {
            robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
            robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
            if (i < count - 1) {
                try {
                    Thread.sleep(5 + random.nextInt(11));
                } catch (InterruptedException ignored) {}
            }
        }
    }
}
