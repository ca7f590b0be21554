package com.miretec.hitdelayfix;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Keyboard;

/**
 * FastKeySensitivity — detect movement key changes in START phase
 * and update KeyBinding state before vanilla reads it.
 *
 * Each tracked key is polled directly from the keyboard; on a change its
 * pressed state is set, and on a press the key count is also incremented.
 */
public class FastKeySensitivityHandler {

    private boolean[] wasDown = new boolean[256];

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (!HitDelayFixConfig.fastKeySensitivity) return;
        if (event.phase != TickEvent.Phase.START) return;

        try {
            Minecraft mc = Minecraft.func_71410_x();
            if (mc.field_71462_r != null) return;
            if (mc.field_71439_g == null) return;

            KeyBinding[] keys = {
                mc.field_71474_y.field_74351_w,   // forward
                mc.field_71474_y.field_74368_y,    // back
                mc.field_71474_y.field_74370_x,    // left
                mc.field_71474_y.field_74366_z,    // right
                mc.field_71474_y.field_74314_A,    // jump
                mc.field_71474_y.field_74311_E,    // sneak
                mc.field_71474_y.field_151444_V    // sprint
            };

            for (KeyBinding kb : keys) {
                int code = kb.func_151463_i();
                if (code < 0 || code >= 256) continue;

                boolean physDown = Keyboard.isKeyDown(code);
                if (physDown != wasDown[code]) {
                    // Update pressed state
                    KeyBinding.func_74510_a(code, physDown);

                    // On key-DOWN, increment the key count so the game
                    // sees the press this tick.
                    if (physDown) {
                        KeyBinding.func_74507_a(code);
                    }
                }
                wasDown[code] = physDown;
            }
        } catch (Exception ignored) {}
    }
}
