package com.miretec.hitdelayfix;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Mouse;

/**
 * FastHitFix — set attack cooldown to 0 while LMB is held.
 *
 * The cooldown is only zeroed while the button is actually held,
 * and the moment it's released the game resumes normal cooldown behavior.
 */
public class FastHitFixHandler {

    private boolean wasDown = false;

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (!HitDelayFixConfig.fastHitFix) return;
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null || mc.field_71462_r != null) return;

        boolean down = Mouse.isButtonDown(0);

        // While LMB is held, zero the cooldown so the next attack
        // is not delayed by it.
        // Only modify while held to avoid interfering with vanilla's
        // state machine when the button is released.
        if (down) {
            int counter = ClientReflection.getLeftClickCounter(mc);
            if (counter > 0) {
                ClientReflection.setLeftClickCounter(mc, 0);
            }
        }

        wasDown = down;
    }
}
