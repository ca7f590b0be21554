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

/*
 * When the local crosshair trace (objectMouseOver) is on a block and a
 * living entity is within reach and inside a narrow cone around the
 * look direction (edgeAimCenti / 10 degrees), with no block between the
 * eye and the entity's centre, the trace is replaced by an entity hit
 * on that entity.
 *
 * This affects ONLY the local objectMouseOver. It does not alter
 * packets and never sets the player's rotation. Every check honours
 * getBlockReachDistance(). Can be limited to while the attack button
 * is held (edgeAimAttackOnly).
 */
public class EdgeAimHandler {

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (!HitDelayFixConfig.edgeAim) return;
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null || mc.field_71462_r != null) return;
        if (HitDelayFixConfig.edgeAimAttackOnly && !Mouse.isButtonDown(0)) return;

        // Only fire if the crosshair is over a block; if we are already on a
        // target, leave it alone.
        if (mc.field_71476_x == null
                || mc.field_71476_x.field_72313_a != MovingObjectPosition.MovingObjectType.BLOCK) return;

        Vec3 eye = mc.field_71439_g.func_174824_e(1.0F);
        double reach = mc.field_71442_b.func_78757_d();

        for (Object o : mc.field_71441_e.field_72996_f) {
            if (!(o instanceof EntityLivingBase)) continue;
            Entity e = (Entity) o;
            if (e == mc.field_71439_g) continue;
            if (e.field_70128_L || ((EntityLivingBase) e).func_110143_aJ() <= 0) continue;

            double dx = mc.field_71439_g.field_70165_t - e.field_70165_t;
            double dy = (mc.field_71439_g.field_70163_u + mc.field_71439_g.func_70047_e()) - (e.field_70163_u + e.field_70131_O * 0.5);
            double dz = mc.field_71439_g.field_70161_v - e.field_70161_v;
            if (dx * dx + dy * dy + dz * dz > reach * reach) continue;
            if (!withinAngle(mc, e, HitDelayFixConfig.edgeAimCenti / 10.0F)) continue;

            Vec3 center = new Vec3(
                    e.field_70165_t,
                    e.field_70163_u + e.field_70131_O * 0.5,
                    e.field_70161_v);

            MovingObjectPosition blockHit = mc.field_71441_e.func_147447_a(eye, center, false, true, false);
            if (blockHit == null) {
                // Entire chord is free: shift our local trace to the entity.
                // No packets touched, no server rotation touched.
                mc.field_71476_x = new MovingObjectPosition(e);
                return;
            }
        }
    }

    private static boolean withinAngle(Minecraft mc, Entity target, float maxDeg) {
        Vec3 eye = mc.field_71439_g.func_174824_e(1.0F);
        Vec3 toTarget = new Vec3(
                target.field_70165_t - eye.field_72450_a,
                target.field_70163_u + target.field_70131_O * 0.5 - eye.field_72448_b,
                target.field_70161_v - eye.field_72449_c);
        if (toTarget.func_72433_c() < 0.01) return true;
        Vec3 look = mc.field_71439_g.func_70676_i(1.0F);
        double dot = toTarget.func_72432_b().func_72430_b(look.func_72432_b());
        double deg = Math.toDegrees(Math.acos(MathHelper.func_151237_a(dot, -1, 1)));
        return deg <= maxDeg;
    }
}
