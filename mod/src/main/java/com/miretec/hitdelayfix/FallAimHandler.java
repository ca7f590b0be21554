package com.miretec.hitdelayfix;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Mouse;

/*
 * While falling with the attack button held, pick the nearest living
 * entity within reach and inside a configurable cone around the look
 * direction, and assign it into the local crosshair trace
 * (objectMouseOver).
 *
 * Only the LOCAL trace is changed: no packets are sent and yaw/pitch
 * are never set. We only fire if (a) you are in the air, (b) your
 * vertical motion is negative, and (c) a candidate entity was found.
 * With fallAimComboOnly, it additionally requires that you hurt
 * something within the last second.
 */
public class FallAimHandler {

    private long lastHurt = 0L;

    @SubscribeEvent
    public void onAttack(AttackEntityEvent event) {
        if (!HitDelayFixConfig.fallAim) return;
        if (event.entityPlayer != Minecraft.func_71410_x().field_71439_g) return;
        if (!(event.target instanceof EntityLivingBase)) return;
        lastHurt = System.currentTimeMillis();
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (!HitDelayFixConfig.fallAim) return;
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null || mc.field_71462_r != null) return;

        if (!Mouse.isButtonDown(0)) return;

        // With fallAimComboOnly, only act within a second of our last hit.
        if (HitDelayFixConfig.fallAimComboOnly
                && System.currentTimeMillis() - lastHurt > 1000) return;

        if (mc.field_71439_g.field_70122_E) return;
        if (mc.field_71439_g.field_70181_x >= 0) return;

        Entity target = pick(mc);
        if (target != null) mc.field_71476_x = new MovingObjectPosition(target);
    }

    private Entity pick(Minecraft mc) {
        Entity best = null;
        double bestDistSq = Double.MAX_VALUE;
        double reach = mc.field_71442_b.func_78757_d();

        for (Object o : mc.field_71441_e.field_72996_f) {
            if (!(o instanceof EntityLivingBase)) continue;
            Entity e = (Entity) o;
            if (e == mc.field_71439_g) continue;
            if (e.field_70128_L || ((EntityLivingBase) e).func_110143_aJ() <= 0) continue;

            double dx = mc.field_71439_g.field_70165_t - e.field_70165_t;
            double dy = (mc.field_71439_g.field_70163_u + mc.field_71439_g.func_70047_e()) - (e.field_70163_u + e.field_70131_O * 0.5);
            double dz = mc.field_71439_g.field_70161_v - e.field_70161_v;
            double distSq = dx * dx + dy * dy + dz * dz;
            if (distSq > reach * reach) continue;

            if (!withinAngle(mc, e, HitDelayFixConfig.fallAimCone)) continue;

            if (distSq < bestDistSq) { bestDistSq = distSq; best = e; }
        }
        // Skip if we already point there.
        if (best != null
                && mc.field_71476_x != null
                && mc.field_71476_x.field_72313_a == MovingObjectPosition.MovingObjectType.ENTITY
                && mc.field_71476_x.field_72308_g == best) {
            return null;
        }
        return best;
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
