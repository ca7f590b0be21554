package com.miretec.hitdelayfix;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/*
 * When the local crosshair trace (objectMouseOver) is on a living
 * entity, look for another living entity within reach and inside a
 * configurable cone around the look direction that has lower health,
 * and move the trace to the one with the lowest health.
 *
 * Only the local trace is changed; the server always traces your
 * real look vector.
 */
public class FinishTargetHandler {

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (!HitDelayFixConfig.finishTarget) return;
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null || mc.field_71462_r != null) return;
        if (mc.field_71476_x == null
                || mc.field_71476_x.field_72313_a != MovingObjectPosition.MovingObjectType.ENTITY) return;

        Entity current = mc.field_71476_x.field_72308_g;
        if (current == null || current == mc.field_71439_g || current.field_70128_L) return;
        if (!(current instanceof EntityLivingBase)) return;

        // Swap to the lowest-health living entity in reach and cone, if lower
        // than the current target.
        Entity best = current;
        float bestHp = ((EntityLivingBase) current).func_110143_aJ();
        double reach = mc.field_71442_b.func_78757_d();

        for (Object o : mc.field_71441_e.field_72996_f) {
            if (!(o instanceof EntityLivingBase)) continue;
            Entity e = (Entity) o;
            if (e == mc.field_71439_g || e.field_70128_L || e == current) continue;
            if (((EntityLivingBase) e).func_110143_aJ() <= 0) continue;

            double dx = mc.field_71439_g.field_70165_t - e.field_70165_t;
            double dy = (mc.field_71439_g.field_70163_u + mc.field_71439_g.func_70047_e()) - (e.field_70163_u + e.field_70131_O * 0.5);
            double dz = mc.field_71439_g.field_70161_v - e.field_70161_v;
            if (dx * dx + dy * dy + dz * dz > reach * reach) continue;
            if (!withinAngle(mc, e, HitDelayFixConfig.finishTargetCone)) continue;

            float hp = ((EntityLivingBase) e).func_110143_aJ();
            if (hp < bestHp) {
                bestHp = hp;
                best = e;
            }
        }
        if (best != current)
            mc.field_71476_x = new MovingObjectPosition(best);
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
