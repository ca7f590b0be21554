// Stand-in for Minecraft 1.8.9's World: flat solid ground below y 64, placed blocks, a block ray trace.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

public class World {
    public final List<Entity> field_72996_f = new ArrayList<>();
    private final Set<BlockPos> placed = new HashSet<>();

    /** Host: every block below y 64, and each placed one, is solid. */
    public boolean isSolid(int x, int y, int z) {
        return y < 64 || placed.contains(new BlockPos(x, y, z));
    }

    /** Host: places (or takes away) a solid block above the ground. */
    public void setSolid(BlockPos pos, boolean solid) {
        if (solid) placed.add(pos); else placed.remove(pos);
    }

    /** The first solid block on the segment from a to b (a grid walk), or null. */
    public MovingObjectPosition func_147447_a(Vec3 a, Vec3 b, boolean stopOnLiquid,
            boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock) {
        double[] from = {a.field_72450_a, a.field_72448_b, a.field_72449_c};
        double[] d = {b.field_72450_a - from[0], b.field_72448_b - from[1], b.field_72449_c - from[2]};
        int[] cell = new int[3], step = new int[3];
        double[] next = new double[3], delta = new double[3];
        for (int i = 0; i < 3; i++) {
            cell[i] = (int) Math.floor(from[i]);
            step[i] = d[i] > 0 ? 1 : -1;
            delta[i] = d[i] == 0 ? Double.MAX_VALUE : Math.abs(1 / d[i]);
            next[i] = d[i] == 0 ? Double.MAX_VALUE
                    : (d[i] > 0 ? cell[i] + 1 - from[i] : from[i] - cell[i]) * delta[i];
        }
        double t = 0;
        while (t <= 1) {
            if (isSolid(cell[0], cell[1], cell[2])) {
                return new MovingObjectPosition(MovingObjectPosition.MovingObjectType.BLOCK,
                        new Vec3(from[0] + d[0] * t, from[1] + d[1] * t, from[2] + d[2] * t),
                        new BlockPos(cell[0], cell[1], cell[2]));
            }
            int axis = next[0] <= next[1] && next[0] <= next[2] ? 0 : next[1] <= next[2] ? 1 : 2;
            t = next[axis];
            next[axis] += delta[axis];
            cell[axis] += step[axis];
        }
        return null;
    }
}
