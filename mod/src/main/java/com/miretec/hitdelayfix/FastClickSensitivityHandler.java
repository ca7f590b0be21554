package com.miretec.hitdelayfix;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Mouse;

/**
 * FastClickSensitivity — detect LMB press by polling the mouse in START phase
 * and invoke clickMouse() on the press.
 */
public class FastClickSensitivityHandler {

    private boolean wasLeftDown = false;

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (!HitDelayFixConfig.fastClickSensitivity) return;
        if (event.phase != TickEvent.Phase.START) return;

        try {
            Minecraft mc = Minecraft.func_71410_x();
            if (mc.field_71462_r != null) return;
            if (mc.field_71439_g == null) return;

            boolean isDown = Mouse.isButtonDown(0);

            // Edge detection: fire on rising edge (false → true)
            if (isDown && !wasLeftDown) {
                ClientReflection.invokeClickMouse(mc);
            }

            wasLeftDown = isDown;
        } catch (Exception ignored) {}
    }
}
