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

/*
 * After you hit a living entity, keep snapping the local crosshair
 * trace (objectMouseOver) back onto that target for a configurable
 * time window, as long as it stays alive, within reach and inside a
 * configurable cone around your look direction.
 *
 * Your position and rotation are never changed; only the local trace
 * is replaced.
 */
public class ComboTraceHandler {

    private Entity combo  = null;
    private long   comboTime = 0L;

    @SubscribeEvent
    public void onAttack(AttackEntityEvent event) {
        if (!HitDelayFixConfig.comboTrace) return;
        if (event.entityPlayer != Minecraft.func_71410_x().field_71439_g) return;
        if (!(event.target instanceof EntityLivingBase)) return;

        combo = event.target;
        comboTime = System.currentTimeMillis();
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (!HitDelayFixConfig.comboTrace) { combo = null; return; }
        if (event.phase != TickEvent.Phase.END) return;
        if (combo == null) return;

        long age = System.currentTimeMillis() - comboTime;
        if (age > HitDelayFixConfig.comboTraceWindowMs) { combo = null; return; }

        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null || mc.field_71462_r != null) { combo = null; return; }
        Entity target = combo;
        if (target.field_70128_L || ((EntityLivingBase) target).func_110143_aJ() <= 0) { combo = null; return; }

        // Only snap if the target is within reach and within the configured cone.
        if (!inReach(mc, target)) return;
        if (!withinAngle(mc, target, HitDelayFixConfig.comboTraceCone)) return;

        if (mc.field_71476_x == null
                || mc.field_71476_x.field_72313_a != MovingObjectPosition.MovingObjectType.ENTITY
                || mc.field_71476_x.field_72308_g != target) {
            mc.field_71476_x = new MovingObjectPosition(target);
        }
    }

    private static boolean inReach(Minecraft mc, Entity target) {
        double reach = mc.field_71442_b.func_78757_d();
        double dx = mc.field_71439_g.field_70165_t - target.field_70165_t;
        double dy = (mc.field_71439_g.field_70163_u + mc.field_71439_g.func_70047_e()) - (target.field_70163_u + target.field_70131_O * 0.5);
        double dz = mc.field_71439_g.field_70161_v - target.field_70161_v;
        return dx * dx + dy * dy + dz * dz <= reach * reach;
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
