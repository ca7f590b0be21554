package com.miretec.hitdelayfix;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Discord Lag Fix — reduce chunk update overhead under memory pressure.
 *
 * Every 10 ticks the heap usage is checked. Above 85% the chunk update
 * setting is lowered and a GC is requested; below 65% the saved setting
 * is restored.
 */
public class DiscordLagFixHandler {

    private int tickCounter = 0;
    private boolean optimized = false;
    private int savedChunkUpdates = 4;

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (!HitDelayFixConfig.discordLagFix) {
            if (optimized) restore();
            return;
        }
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null || mc.field_71462_r != null) return;

        tickCounter++;
        if (tickCounter < 10) return;
        tickCounter = 0;

        long usedMem = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
        long maxMem = Runtime.getRuntime().maxMemory();
        double memUsage = (double) usedMem / maxMem;

        if (memUsage > 0.85 && !optimized) {
            // Save current setting and reduce it
            savedChunkUpdates = getIntField(mc.field_71474_y, "chunkUpdates", 4);
            setIntField(mc.field_71474_y, "chunkUpdates", 2);
            try { System.gc(); } catch (Throwable t) {}
            optimized = true;
        } else if (memUsage < 0.65 && optimized) {
            restore();
        }
    }

    private void restore() {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc != null) {
            setIntField(mc.field_71474_y, "chunkUpdates", savedChunkUpdates);
        }
        optimized = false;
    }

    private int getIntField(Object obj, String name, int def) {
        try {
            for (Field f : obj.getClass().getDeclaredFields()) {
                if (f.getType() == int.class && f.getName().toLowerCase().contains(name.toLowerCase())) {
                    f.setAccessible(true);
                    return f.getInt(obj);
                }
            }
        } catch (Throwable t) {}
        return def;
    }

    private void setIntField(Object obj, String name, int val) {
        try {
            for (Field f : obj.getClass().getDeclaredFields()) {
                if (f.getType() == int.class && f.getName().toLowerCase().contains(name.toLowerCase())) {
                    f.setAccessible(true);
                    f.setInt(obj, val);
                    return;
                }
            }
        } catch (Throwable t) {}
    }
}
