// Stand-in for Minecraft 1.8.9's MovingObjectPosition: what the crosshair is on.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class MovingObjectPosition {
    public enum MovingObjectType { MISS, BLOCK, ENTITY }

    public MovingObjectType field_72313_a;
    public Entity field_72308_g;
    public Vec3 field_72307_f;
    private final BlockPos blockPos;

    /** Host form of the block hit (the real one also takes the face hit). */
    public MovingObjectPosition(MovingObjectType type, Vec3 hitVec, BlockPos pos) {
        field_72313_a = type;
        field_72307_f = hitVec;
        blockPos = pos;
    }

    public MovingObjectPosition(Entity entity, Vec3 hitVec) {
        this(MovingObjectType.ENTITY, hitVec, null);
        field_72308_g = entity;
    }

    public MovingObjectPosition(Entity entity) {
        this(entity, new Vec3(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v));
    }

    public BlockPos func_178782_a() {
        return blockPos;
    }

    /**
     * Own text form here; the real class prints a HitResult{type=..., blockpos=..., sideHit=...,
     * entity=...} line.
     */
    public String toString() {
        if (field_72313_a == MovingObjectType.ENTITY) {
            return "ENTITY " + field_72308_g.func_145782_y() + " " + field_72308_g.func_70005_c_()
                    + String.format(java.util.Locale.ROOT, " at %.2f %.2f %.2f", field_72307_f.field_72450_a, field_72307_f.field_72448_b, field_72307_f.field_72449_c);
        }
        return field_72313_a == MovingObjectType.BLOCK ? "BLOCK " + blockPos : "MISS";
    }
}
