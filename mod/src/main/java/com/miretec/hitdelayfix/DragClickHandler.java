package com.miretec.hitdelayfix;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Keyboard;

/**
 * Drag Click — extra right clicks when the hotbar slot changes by scrolling.
 *
 * When the selected slot changes and no number key was pressed this tick,
 * the slot is put back and rightClickMouse() is invoked 3 times.
 */
public class DragClickHandler {

    private static Method rightClickMethod;
    private static Field rightClickDelayField;

    private int lastSlot = -1;
    private boolean hotbarKeyPressed = false;
    private int clicksThisTick = 0;

    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event) {
        if (!HitDelayFixConfig.dragClick) return;
        if (!Keyboard.getEventKeyState()) return;
        int key = Keyboard.getEventKey();
        if (key >= Keyboard.KEY_1 && key <= Keyboard.KEY_9) {
            hotbarKeyPressed = true;
        }
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (!HitDelayFixConfig.dragClick) return;
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null) return;

        int currentSlot = mc.field_71439_g.field_71071_by.field_70461_c;

        if (lastSlot == -1) {
            lastSlot = currentSlot;
            return;
        }

        if (currentSlot != lastSlot && !hotbarKeyPressed) {
            // Scrolled without number key — restore slot and simulate 3 clicks
            mc.field_71439_g.field_71071_by.field_70461_c = lastSlot;
            for (int i = 0; i < 3; i++) {
                invokeRightClick(mc);
            }
        } else if (hotbarKeyPressed) {
            // Number key was pressed — update last slot and don't simulate clicks
            lastSlot = currentSlot;
        }

        hotbarKeyPressed = false;
        lastSlot = mc.field_71439_g.field_71071_by.field_70461_c;
    }

    private void invokeRightClick(Minecraft mc) {
        try {
            if (rightClickMethod == null) {
                try {
                    rightClickMethod = Minecraft.class.getDeclaredMethod("func_147121_ag");
                } catch (NoSuchMethodException e) {
                    try {
                        rightClickMethod = Minecraft.class.getDeclaredMethod("rightClickMouse");
                    } catch (NoSuchMethodException e2) {
                        System.err.println("[HitDelayFix] DragClick: rightClickMethod not found");
                        return;
                    }
                }
                rightClickMethod.setAccessible(true);
            }
            if (rightClickDelayField == null) {
                try {
                    rightClickDelayField = Minecraft.class.getDeclaredField("field_71467_ac");
                } catch (NoSuchFieldException e) {
                    try {
                        rightClickDelayField = Minecraft.class.getDeclaredField("rightClickDelayTimer");
                    } catch (NoSuchFieldException e2) {
                        System.err.println("[HitDelayFix] DragClick: rightClickDelayField not found");
                    }
                }
                if (rightClickDelayField != null) {
                    rightClickDelayField.setAccessible(true);
                }
            }
            if (rightClickDelayField != null) {
                rightClickDelayField.setInt(mc, 0);
            }
            rightClickMethod.invoke(mc);
            clicksThisTick++;
        } catch (Exception e) {
            System.err.println("[HitDelayFix] DragClick invoke error: " + e.getMessage());
        }
    }
}
