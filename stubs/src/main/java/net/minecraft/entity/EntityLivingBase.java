// Stand-in for Minecraft 1.8.9's EntityLivingBase: health, the death event, walking physics.
package net.minecraft.entity;

import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public abstract class EntityLivingBase extends Entity {
    private float health = 20.0F;
    public float field_70702_br;
    public float field_70701_bs;
    protected boolean field_70703_bu;
    public float field_70759_as;
    public float field_70758_at;
    public float field_70761_aq;
    public float field_70747_aH = 0.02F;

    public EntityLivingBase(World world) {
        super(world);
    }

    public float func_110143_aJ() { return health; }

    /**
     * Capped at a fixed 20 here; the real class clamps health to its max-health attribute.
     */
    public void func_70606_j(float value) { health = Math.max(0.0F, Math.min(20.0F, value)); }

    public boolean func_70089_S() { return !field_70128_L && health > 0.0F; }

    public boolean func_70067_L() { return !field_70128_L; }

    /**
     * Lowers health at once, standing in for the server's damage reaching the client; at 0 posts
     * LivingDeathEvent and marks it dead. LivingHurtEvent is the server's: a client never posts it.
     */
    public boolean func_70097_a(DamageSource source, float amount) {
        if (!func_70089_S()) return false;
        func_70606_j(health - amount);
        if (health <= 0.0F && !MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
            // Marked dead at once here; the real class first plays its death animation over some
            // ticks.
            func_70106_y();
        }
        return true;
    }

    public void func_70071_h_() {
        field_70758_at = field_70759_as;
        if (!field_70128_L) func_70636_d();
    }

    public void func_70636_d() {
        // No jump cooldown here; the real class also needs its 10-tick jump timer at 0.
        if (field_70703_bu && field_70122_E) func_70664_aZ();
        field_70702_br *= 0.98F;
        field_70701_bs *= 0.98F;
        func_70612_e(field_70702_br, field_70701_bs);
    }

    protected void func_70664_aZ() {
        field_70181_x = 0.42;
        if (func_70051_ag()) {
            double yaw = Math.toRadians(field_70177_z);
            field_70159_w -= Math.sin(yaw) * 0.2;
            field_70179_y += Math.cos(yaw) * 0.2;
        }
    }

    public float func_70689_ay() {
        return func_70051_ag() ? 0.13F : 0.1F;
    }

    /** One step of walking: acceleration along the look, move, gravity, then friction. */
    public void func_70612_e(float strafe, float forward) {
        float slip = field_70122_E ? 0.546F : 0.91F;
        float accel = field_70122_E ? func_70689_ay() : field_70747_aH;
        float dist = strafe * strafe + forward * forward;
        if (dist >= 1.0E-4F) {
            float k = accel / Math.max(1.0F, (float) Math.sqrt(dist));
            double yaw = Math.toRadians(field_70177_z), sin = Math.sin(yaw), cos = Math.cos(yaw);
            field_70159_w += strafe * k * cos - forward * k * sin;
            field_70179_y += forward * k * cos + strafe * k * sin;
        }
        func_70091_d(field_70159_w, field_70181_x, field_70179_y);
        field_70181_x = (field_70181_x - 0.08) * 0.98;
        field_70159_w *= slip;
        field_70179_y *= slip;
    }
}
