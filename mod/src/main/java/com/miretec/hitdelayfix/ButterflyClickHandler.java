package com.miretec.hitdelayfix;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Mouse;

public class ButterflyClickHandler {

    private final Random random = new Random();
    private long pressStartNS = 0L;
    private long currentDelayNS = 0L;
    private boolean artificialFired = false;
    private boolean deferredClick = false;
    private boolean ignoreNextClick = false;
    private Entity lastTarget = null;
    private Robot robot;

    private static final long MIN_DELAY_NS = 42_000_000L;
    private static final long MAX_DELAY_NS = 100_000_000L;

    @SubscribeEvent
    public void onMouse(MouseEvent event) {
        if (!AccountManager.isLoggedIn()) return;
        if (!HitDelayFixConfig.butterflyClick)
            return;
        if (event.button != 0)
            return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null)
            return;
        if (mc.field_71462_r != null)
            return;

        if (event.buttonstate) {
            if (ignoreNextClick) {
                ignoreNextClick = false;
                return;
            }

            if (pressStartNS == 0L) {
                pressStartNS = System.nanoTime();
                artificialFired = false;
                currentDelayNS = MIN_DELAY_NS + (long) (random.nextDouble() * (MAX_DELAY_NS - MIN_DELAY_NS));
            }

            if (mc.field_71476_x != null && mc.field_71476_x.field_72313_a == MovingObjectPosition.MovingObjectType.ENTITY) {
                lastTarget = mc.field_71476_x.field_72308_g;
            }
        }
    }

    @SubscribeEvent
    public void onTickStart(TickEvent.ClientTickEvent event) {
        if (!AccountManager.isLoggedIn()) return;
        if (event.phase != TickEvent.Phase.START)
            return;
        if (!HitDelayFixConfig.butterflyClick)
            return;
        if (!Mouse.isButtonDown(0))
            return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null)
            return;
        if (mc.field_71462_r != null)
            return;

        ClientReflection.setLeftClickCounter(mc, 0);

        if (deferredClick && robot != null) {
            ClientReflection.setLeftClickCounter(mc, 0);
            ignoreNextClick = true;
            robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
            robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
            deferredClick = false;
        }
    }

    @SubscribeEvent
    public void onTickEnd(TickEvent.ClientTickEvent event) {
        if (!AccountManager.isLoggedIn()) return;
        if (event.phase != TickEvent.Phase.END)
            return;
        if (!HitDelayFixConfig.butterflyClick)
            return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null)
            return;
        if (mc.field_71462_r != null)
            return;

        if (!Mouse.isButtonDown(0)) {
            pressStartNS = 0L;
            artificialFired = false;
            deferredClick = false;
            lastTarget = null;
            return;
        }

        if (artificialFired)
            return;

        if (pressStartNS == 0L)
            return;

        long nowNS = System.nanoTime();
        if (nowNS - pressStartNS < currentDelayNS)
            return;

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
}
