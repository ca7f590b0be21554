package com.miretec.hitdelayfix.uimod.blur;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.resources.IResourcePack;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

/**
 * Manages a blur overlay using a post-processing JSON shader.
 */
public class BlurHelper {

    private static final ResourceLocation BLUR_SHADER =
        new ResourceLocation("hitdelayfix", "shaders/post/hitdelayfix_blur.json");

    private static boolean registered = false;
    private static boolean active     = false;

    /** Call once. Injects ShaderResourcePack into both resource manager paths. */
    public static void register() {
        // Set before the try, so a failed injection is never retried.
        if (registered) return;
        registered = true;
        try {
            Minecraft mc = Minecraft.func_71410_x();
            ShaderResourcePack pack = new ShaderResourcePack();

            // defaultResourcePacks list - used when MC collects packs for reload
            List<IResourcePack> defaultPacks = ReflectionHelper.getPrivateValue(
                Minecraft.class, mc, "defaultResourcePacks", "field_110449_ao");
            // Without this, the pack would be dropped the next time the game reloads resources.
            defaultPacks.add(pack);

            // also inject into the live resource manager directly
            SimpleReloadableResourceManager rm =
                (SimpleReloadableResourceManager) mc.func_110442_L();
            rm.func_110542_a(pack);
        } catch (Exception e) {
            // Failures are only logged; later enable() calls still run, and the shader may not
            // load.
            System.err.println("[HitDelayFix] BlurHelper register failed: " + e.getMessage());
        }
    }

    /** Activate blur. */
    public static void enable() {
        try {
            Minecraft mc = Minecraft.func_71410_x();
            // With no world loaded, this returns and active keeps its previous value.
            if (mc.field_71441_e == null) return;
            EntityRenderer er = mc.field_71460_t;
            if (er.func_147702_a()) return;   // already active - don't double-load
            er.func_175069_a(BLUR_SHADER);    // loads and activates the shader
            // active reflects only this helper's calls; if another shader was already running, it
            // stays false.
            active = true;
        } catch (Exception e) {
            System.err.println("[HitDelayFix] BlurHelper enable failed: " + e.getMessage());
            active = false;
        }
    }

    /** Disable blur and clear chain. */
    public static void disable() {
        try {
            Minecraft mc = Minecraft.func_71410_x();
            EntityRenderer er = mc.field_71460_t;
            if (er.func_147702_a()) {
                er.func_181022_b();
            }
            // Cleared even when no shader was running, so isActive() is false after any disable().
            active = false;
        } catch (Exception e) {
            System.err.println("[HitDelayFix] BlurHelper disable failed: " + e.getMessage());
            active = false;
        }
    }

    public static boolean isActive() { return active; }
}
