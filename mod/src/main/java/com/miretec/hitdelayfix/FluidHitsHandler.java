package com.miretec.hitdelayfix;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MathHelper;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class FluidHitsHandler {

    private int tickCount = 0;

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (!AccountManager.isLoggedIn()) return; // Skip if not logged in
        if (event.phase != TickEvent.Phase.END) return;
        if (!HitDelayFixConfig.fluidHits) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null) return;
        if (mc.field_71462_r != null) return;

        // Only act every fourth tick
        tickCount++;
        if (tickCount % 4 != 0) return;

        if (mc.field_71476_x != null && mc.field_71476_x.field_72308_g instanceof EntityLivingBase) {
            EntityLivingBase target = (EntityLivingBase) mc.field_71476_x.field_72308_g;

            float playerYaw = mc.field_71439_g.field_70177_z;
            float angleToTarget = (float) Math.toDegrees(Math.atan2(
                    target.field_70161_v - mc.field_71439_g.field_70161_v,
                    target.field_70165_t - mc.field_71439_g.field_70165_t));
            // Angle between the player's facing and the target, in [-180, 180)
            float relativeAngle = MathHelper.func_76142_g(angleToTarget - playerYaw - 90);
            if (Math.abs(relativeAngle) < 60) {
                mc.field_71439_g.field_70761_aq = mc.field_71439_g.field_70177_z;
                mc.field_71439_g.field_70759_as = mc.field_71439_g.field_70177_z;
            }
        }

        if (mc.field_71439_g.field_70122_E) {
            double motionX = mc.field_71439_g.field_70159_w;
            double motionZ = mc.field_71439_g.field_70179_y;
            double horizontalSpeed = Math.sqrt(motionX * motionX + motionZ * motionZ);
            if (horizontalSpeed > 0.05 && mc.field_71476_x != null && mc.field_71476_x.field_72308_g instanceof EntityLivingBase) {
                mc.field_71439_g.field_70747_aH = 0.026f;
            } else {
                mc.field_71439_g.field_70747_aH = 0.02f;
            }
        }
    }
}
