// Stand-in for Minecraft 1.8.9's BlockPos: a block's integer position.
package net.minecraft.util;

public class BlockPos {
    private final int x;
    private final int y;
    private final int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int func_177958_n() { return x; }

    public int func_177956_o() { return y; }

    public int func_177952_p() { return z; }

    public boolean equals(Object o) {
        return o instanceof BlockPos && ((BlockPos) o).x == x && ((BlockPos) o).y == y && ((BlockPos) o).z == z;
    }

    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    /**
     * Prints "x y z" here; the real class prints a named form such as BlockPos{x=1, y=2, z=3}.
     */
    public String toString() {
        return x + " " + y + " " + z;
    }
}
