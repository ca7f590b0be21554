// Stand-in for Minecraft 1.8.9's RenderManager: entities are not drawn; renderEntityStatic only counts.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;

public class RenderManager {
    public Entity field_78734_h;
    /** Host: how often renderEntityStatic was called. */
    public int renderEntityStaticCalls;

    public boolean func_147936_a(Entity entity, float partialTicks, boolean hideDebugBox) {
        renderEntityStaticCalls++;
        return true;
    }
}
