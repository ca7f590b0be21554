// Stand-in for Minecraft 1.8.9's Vec3: only what HitDelayFix and the host call.
package net.minecraft.util;

public class Vec3 {
    public final double field_72450_a;
    public final double field_72448_b;
    public final double field_72449_c;

    /**
     * Keeps -0.0 as given; the real constructor turns negative zeros into 0.0.
     */
    public Vec3(double x, double y, double z) {
        field_72450_a = x;
        field_72448_b = y;
        field_72449_c = z;
    }

    public Vec3 func_72441_c(double x, double y, double z) {
        return new Vec3(field_72450_a + x, field_72448_b + y, field_72449_c + z);
    }

    public Vec3 func_178788_d(Vec3 v) {
        return func_72441_c(-v.field_72450_a, -v.field_72448_b, -v.field_72449_c);
    }

    public double func_72430_b(Vec3 v) {
        return field_72450_a * v.field_72450_a + field_72448_b * v.field_72448_b + field_72449_c * v.field_72449_c;
    }

    public double func_72433_c() {
        return Math.sqrt(func_72430_b(this));
    }

    public Vec3 func_72432_b() {
        double len = func_72433_c();
        return len < 1.0E-4 ? new Vec3(0, 0, 0) : new Vec3(field_72450_a / len, field_72448_b / len, field_72449_c / len);
    }

    public double func_72438_d(Vec3 v) {
        return func_178788_d(v).func_72433_c();
    }

    public String toString() {
        return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")";
    }
}
