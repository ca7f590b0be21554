// Stand-in for Minecraft 1.8.9's Entity: position, motion, look, box and block collision.
package net.minecraft.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public abstract class Entity {
    /**
     * IDs count from 1000 here, from 0 in vanilla.
     */
    private static int nextEntityID = 1000;
    private int field_145783_c = nextEntityID++;
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    public float field_70177_z;
    public float field_70125_A;
    public boolean field_70122_E;
    public boolean field_70123_F;
    public boolean field_70128_L;
    public boolean field_70145_X;
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    private boolean sneaking;
    private boolean sprinting;

    public Entity(World world) {
        field_70170_p = world;
    }

    public int func_145782_y() { return field_145783_c; }

    public void func_145769_d(int id) { field_145783_c = id; }

    /**
     * Fixed here; vanilla gives the custom name or the translated entity type name.
     */
    public String func_70005_c_() { return "entity"; }

    public void func_70071_h_() {
    }

    public void func_70106_y() { field_70128_L = true; }

    public boolean func_70067_L() { return false; }

    public boolean func_82150_aj() { return false; }

    public boolean func_98034_c(EntityPlayer player) { return func_82150_aj(); }

    public boolean func_70093_af() { return sneaking; }

    public void func_70095_a(boolean sneak) { sneaking = sneak; }

    public boolean func_70051_ag() { return sprinting; }

    public void func_70031_b(boolean sprint) { sprinting = sprint; }

    public boolean func_70097_a(DamageSource source, float amount) { return false; }

    public float func_70047_e() { return field_70131_O * 0.85F; }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        func_70107_b(x, y, z);
        field_70177_z = yaw;
        field_70125_A = pitch;
    }

    /**
     * partialTicks is ignored here and in the look below; unless it is 1, vanilla interpolates
     * from the previous tick's position and rotation.
     */
    public Vec3 func_174824_e(float partialTicks) {
        return new Vec3(field_70165_t, field_70163_u + func_70047_e(), field_70161_v);
    }

    public Vec3 func_70676_i(float partialTicks) {
        double yaw = Math.toRadians(field_70177_z), pitch = Math.toRadians(field_70125_A);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public boolean func_70112_a(double distanceSq) {
        double r = (field_70130_N * 2 + field_70131_O) / 3 * 64.0;
        return distanceSq < r * r;
    }

    public AxisAlignedBB func_174813_aQ() {
        double h = field_70130_N / 2.0;
        return new AxisAlignedBB(field_70165_t - h, field_70163_u, field_70161_v - h,
                field_70165_t + h, field_70163_u + field_70131_O, field_70161_v + h);
    }

    /** Moves by the offset, stopped by solid blocks one axis at a time (Y, X, Z). */
    public void func_70091_d(double dx, double dy, double dz) {
        if (field_70145_X) {
            func_70107_b(field_70165_t + dx, field_70163_u + dy, field_70161_v + dz);
            return;
        }
        // Blocks are whole cubes from isSolid here; vanilla also uses partial block shapes, steps
        // up, stops sneaking players at edges and tracks fall distance.
        double cy = clip(1, dy);
        field_70163_u += cy;
        double cx = clip(0, dx);
        field_70165_t += cx;
        double cz = clip(2, dz);
        field_70161_v += cz;
        field_70122_E = dy < 0 && cy != dy;
        field_70123_F = cx != dx || cz != dz;
        if (cy != dy) field_70181_x = 0;
        if (cx != dx) field_70159_w = 0;
        if (cz != dz) field_70179_y = 0;
    }

    private double clip(int axis, double d) {
        AxisAlignedBB b = func_174813_aQ();
        double[] lo = {b.field_72340_a, b.field_72338_b, b.field_72339_c};
        double[] hi = {b.field_72336_d, b.field_72337_e, b.field_72334_f};
        double[] from = lo.clone(), to = hi.clone();
        if (d < 0) from[axis] += d; else to[axis] += d;
        double eps = 1.0E-7;
        for (int x = (int) Math.floor(from[0]); x < to[0]; x++) {
            for (int y = (int) Math.floor(from[1]); y < to[1]; y++) {
                for (int z = (int) Math.floor(from[2]); z < to[2]; z++) {
                    if (!field_70170_p.isSolid(x, y, z)) continue;
                    int[] c = {x, y, z};
                    boolean overlaps = true;
                    for (int a = 0; a < 3; a++) {
                        if (a != axis && (c[a] + 1 <= lo[a] + eps || c[a] >= hi[a] - eps)) overlaps = false;
                    }
                    if (!overlaps) continue;
                    if (d > 0 && c[axis] >= hi[axis] - eps) d = Math.min(d, c[axis] - hi[axis]);
                    if (d < 0 && c[axis] + 1 <= lo[axis] + eps) d = Math.max(d, c[axis] + 1 - lo[axis]);
                }
            }
        }
        return d;
    }
}
