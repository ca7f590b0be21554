package com.miretec.hitdelayfix;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/*
 * Clears the local crosshair trace (objectMouseOver) when it points at
 * an entity that has died, and optionally when a dead entity lies
 * within reach inside a configurable cone around the look direction.
 *
 * Only affects our own crosshair ray. Does not interact with packets.
 */
public class CorpseClearHandler {

    @SubscribeEvent
    public void onDeath(LivingDeathEvent event) {
        if (!HitDelayFixConfig.corpseClear) return;
        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null || mc.field_71462_r != null) return;
        if (mc.field_71476_x == null) return;
        if (mc.field_71476_x.field_72313_a != MovingObjectPosition.MovingObjectType.ENTITY) return;
        if (mc.field_71476_x.field_72308_g == event.entity) {
            mc.field_71476_x = null;
        }
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (!HitDelayFixConfig.corpseClear) return;
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null || mc.field_71462_r != null) return;
        if (mc.field_71476_x == null) return;
        if (mc.field_71476_x.field_72313_a != MovingObjectPosition.MovingObjectType.ENTITY) return;

        Entity t = mc.field_71476_x.field_72308_g;
        if (t == null) return;

        // If the ray already points at a dead entity, clear it immediately.
        boolean dead = t.field_70128_L
                || (t instanceof EntityLivingBase && ((EntityLivingBase) t).func_110143_aJ() <= 0);
        if (dead) { mc.field_71476_x = null; return; }

        // Otherwise clear it if a dead entity lies within reach inside the cone.
        if (HitDelayFixConfig.corpseClearCone > 0) {
            Entity near = findDeadInCone(mc, HitDelayFixConfig.corpseClearCone);
            if (near != null) mc.field_71476_x = null;
        }
    }

    private Entity findDeadInCone(Minecraft mc, int coneDeg) {
        double reach = mc.field_71442_b.func_78757_d();
        Vec3 eye   = mc.field_71439_g.func_174824_e(1.0F);
        Vec3 look  = mc.field_71439_g.func_70676_i(1.0F);
        Entity candidate = null;

        for (Object o : mc.field_71441_e.field_72996_f) {
            if (!(o instanceof EntityLivingBase)) continue;
            Entity e = (Entity) o;
            if (e == mc.field_71439_g) continue;
            if (!e.field_70128_L && ((EntityLivingBase) e).func_110143_aJ() > 0) continue;

            double dx = mc.field_71439_g.field_70165_t - e.field_70165_t;
            double dy = (mc.field_71439_g.field_70163_u + mc.field_71439_g.func_70047_e()) - (e.field_70163_u + e.field_70131_O * 0.5);
            double dz = mc.field_71439_g.field_70161_v - e.field_70161_v;
            double distSq = dx * dx + dy * dy + dz * dz;
            if (distSq > reach * reach) continue;

            Vec3 to = new Vec3(
                    e.field_70165_t - eye.field_72450_a,
                    e.field_70163_u + e.field_70131_O * 0.5 - eye.field_72448_b,
                    e.field_70161_v - eye.field_72449_c);
            if (to.func_72433_c() < 0.01) return e;
            double dot = to.func_72432_b().func_72430_b(look.func_72432_b());
            double deg = Math.toDegrees(Math.acos(MathHelper.func_151237_a(dot, -1, 1)));
            if (deg > coneDeg) continue;
            candidate = e;
            break;
        }
        return candidate;
    }
}
