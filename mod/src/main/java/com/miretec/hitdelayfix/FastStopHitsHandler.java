package com.miretec.hitdelayfix;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * FastStopHits — slow the player's own momentum after a successful hit.
 *
 * After the player hurts a living entity, the player's horizontal motion is
 * scaled down for the next two ticks (0.42, then 0.68) while on the ground
 * and not sneaking.
 */
public class FastStopHitsHandler {

    private int stopTicks = 0;

    @SubscribeEvent
    public void onAttack(AttackEntityEvent event) {
        if (!HitDelayFixConfig.fastStopHits) return;
        if (event.entityPlayer != Minecraft.func_71410_x().field_71439_g) return;
        // Only apply to living entities (players and mobs)
        if (!(event.target instanceof EntityLivingBase)) return;

        stopTicks = 2; // Apply for the next two ticks
    }

    @SubscribeEvent
    public void onTick(TickEvent.ClientTickEvent event) {
        if (!HitDelayFixConfig.fastStopHits) return;
        if (event.phase != TickEvent.Phase.START) return;
        if (stopTicks <= 0) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null) {
            stopTicks = 0;
            return;
        }
        if (mc.field_71439_g.field_70122_E && !mc.field_71439_g.func_70093_af()) {
            double mx = mc.field_71439_g.field_70159_w;
            double mz = mc.field_71439_g.field_70179_y;
            double horiz = Math.sqrt(mx * mx + mz * mz);
            // Skip when already nearly still
            if (horiz > 0.03) {
                float factor = (stopTicks == 2) ? 0.42f : 0.68f;
                mc.field_71439_g.field_70159_w *= factor;
                mc.field_71439_g.field_70179_y *= factor;
            }
        }

        stopTicks--;
    }
}
