// Stand-in for Minecraft 1.8.9's WorldClient: the entities by id.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class WorldClient extends World {
    private final Map<Integer, Entity> byId = new HashMap<>();

    public void func_73027_a(int id, Entity entity) {
        func_73028_b(id);
        entity.func_145769_d(id);
        entity.field_70170_p = this;
        byId.put(id, entity);
        // Unlike vanilla, no chunk spawn happens; the entity only joins the list.
        field_72996_f.add(entity);
    }

    public Entity func_73028_b(int id) {
        Entity e = byId.remove(id);
        if (e != null) {
            field_72996_f.remove(e);
            e.func_70106_y();
        }
        return e;
    }

    public Entity func_73045_a(int id) {
        return byId.get(id);
    }
}
