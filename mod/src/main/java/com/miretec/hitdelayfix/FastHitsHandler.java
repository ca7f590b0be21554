package com.miretec.hitdelayfix;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * FastHits — increases hit rate by reducing the attack cooldown.
 *
 * The cooldown is reset after the player hurts an entity, and capped
 * according to the configured speed while aiming at a living entity.
 */
public class FastHitsHandler {

    @SubscribeEvent
    public void onAttack(AttackEntityEvent event) {
        if (!HitDelayFixConfig.fastHits) return;
        if (event.entityPlayer != Minecraft.func_71410_x().field_71439_g ||
            !(event.target instanceof EntityLivingBase)) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null) return;

        // Reset the attack cooldown timer
        ClientReflection.setLeftClickCounter(mc, 0);
    }

    /**
     * At LOW priority, in END phase, after vanilla processes the attack
     * and sets the cooldown, override it with the reduced value.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!HitDelayFixConfig.fastHits) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null || mc.field_71462_r != null) return;

        // Only override cooldowns when aiming at a living entity
        if (mc.field_71476_x == null ||
            !(mc.field_71476_x.field_72308_g instanceof EntityLivingBase)) return;

        int counter = ClientReflection.getLeftClickCounter(mc);

        // Higher speed setting gives a lower cap
        int maxCounter = Math.max(0, 2 - HitDelayFixConfig.fastHitsSpeed + 2);
        if (counter > maxCounter) {
            ClientReflection.setLeftClickCounter(mc, maxCounter);
        }
    }
}
