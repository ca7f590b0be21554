// Stand-in for Minecraft 1.8.9's RenderGlobal: no world is drawn; loadRenderers only counts.
package net.minecraft.client.renderer;

public class RenderGlobal {
    /** Host: how often loadRenderers was called. */
    public int loadRenderersCalls;

    public void func_72712_a() {
        loadRenderersCalls++;
    }
}
