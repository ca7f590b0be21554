package com.miretec.hitdelayfix;

import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Fast Skin Load — pre-load player skins for players in the world.
 *
 * Once per second, the skin of each player not yet handled is looked up
 * and bound, so the resource is ready when the model renders.
 */
public class FastSkinLoadHandler {

    // Tracking loaded skins to avoid repeated work
    private final ConcurrentHashMap<String, Long> loadedSkins = new ConcurrentHashMap<String, Long>();
    private long lastPreloadTime = 0;
    private static final long PRELOAD_INTERVAL = 1000; // milliseconds between preload scans

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (!HitDelayFixConfig.fastSkinLoad) return;
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null || mc.field_71441_e == null) return;

        // Throttle scans
        long now = System.currentTimeMillis();
        if (now - lastPreloadTime < PRELOAD_INTERVAL) return;
        lastPreloadTime = now;

        // Pre-load skins for players in the world
        for (Object obj : mc.field_71441_e.field_72996_f) {
            if (!(obj instanceof AbstractClientPlayer)) continue;
            AbstractClientPlayer player = (AbstractClientPlayer) obj;
            String name = player.func_70005_c_();

            // Skip if already loaded
            if (loadedSkins.containsKey(name)) continue;

            // Trigger skin download/cache load
            ResourceLocation skin = player.func_110306_p();
            if (skin == null) continue;

            try {
                mc.func_110434_K().func_110577_a(skin);
                loadedSkins.put(name, now);
            } catch (Exception e) {
                // Non-critical — skin will load lazily when entity renders
            }
        }

        // Clean up stale entries (players who left may be re-added later)
        if (loadedSkins.size() > 200) {
            long cutoff = now - 60000; // 1 minute
            loadedSkins.entrySet().removeIf(entry -> entry.getValue() < cutoff);
        }
    }

    /**
     * Clear the loaded skins cache.
     */
    public void clearCache() {
        loadedSkins.clear();
    }
}
