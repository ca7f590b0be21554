package com.miretec.hitdelayfix;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Mouse;

public class AutoTrackHandler {

    private static final float MAX_DEG_PER_TICK = 1.0f;

    private static final float ACTIVATION_ANGLE = 8.0f;

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (!HitDelayFixConfig.autoTrack) return;
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null) return;
        if (mc.field_71462_r != null) return;
        if (mc.func_175606_aa() != mc.field_71439_g) return;
        if (!Mouse.isButtonDown(0)) return;
        if (!AccountManager.isLoggedIn()) return;

        if (mc.field_71476_x == null) return;
        if (mc.field_71476_x.field_72313_a != MovingObjectPosition.MovingObjectType.ENTITY) return;

        Entity target = mc.field_71476_x.field_72308_g;
        if (target == null || target == mc.field_71439_g || target.field_70128_L) return;

        if (!(target instanceof EntityLivingBase)) return;
        EntityLivingBase living = (EntityLivingBase) target;
        if (living.func_110143_aJ() <= 0) return;

        Vec3 eye = mc.field_71439_g.func_174824_e(1.0f);
        Vec3 toTarget = new Vec3(
                target.field_70165_t - eye.field_72450_a,
                target.field_70163_u + target.field_70131_O * 0.5 - eye.field_72448_b,
                target.field_70161_v - eye.field_72449_c
        );
        double dist = toTarget.func_72433_c();
        if (dist < 0.1 || dist > 6.0) return;

        float targetYaw = (float) Math.toDegrees(Math.atan2(-toTarget.field_72450_a, toTarget.field_72449_c));
        float targetPitch = (float) Math.toDegrees(-Math.atan2(toTarget.field_72448_b,
                Math.sqrt(toTarget.field_72450_a * toTarget.field_72450_a
                        + toTarget.field_72449_c * toTarget.field_72449_c)));

        float dyaw = wrap180(targetYaw - mc.field_71439_g.field_70177_z);
        float dpitch = targetPitch - mc.field_71439_g.field_70125_A;

        float total = Math.abs(dyaw) + Math.abs(dpitch);
        if (total < 0.01f) return;
        if (total > ACTIVATION_ANGLE) return;

        float factor = Math.min(1.0f, MAX_DEG_PER_TICK / total);

        mc.field_71439_g.field_70177_z += dyaw * factor;
        mc.field_71439_g.field_70125_A += dpitch * factor;
        mc.field_71439_g.field_70125_A = MathHelper.func_76131_a(mc.field_71439_g.field_70125_A, -90.0f, 90.0f);
    }

    private static float wrap180(float angle) {
        angle %= 360.0f;
        if (angle >= 180.0f) angle -= 360.0f;
        if (angle < -180.0f) angle += 360.0f;
        return angle;
    }
}
