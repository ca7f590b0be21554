/*
 * Checks the mod after start-up: its settings are loaded, its chat command answers, Delete opens
 * its config screen, and a cache filled to 900 MB sets a 40 fps cap that the frame loop keeps to.
 * Each test undoes what it changes in a finally block, either closing the screen or clearing the
 * cache.
 */
package com.miretec.hitdelayfix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.miretec.hitdelayfix.uimod.config.ConfigScreen;

import java.awt.event.KeyEvent;
import java.io.File;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

/** The mod's start: settings loaded, parts joined, the cache ticked and its cap applied. */
class StartTest {

    @Test
    void startLoadsSettingsAndJoinsKeyAndCommand() {
        Minecraft mc = Game.mc();
        assertEquals(3, HitDelayFixConfig.fastHitsSpeed);
        // Matching "amera" passes whether the reply writes Camera or camera.
        assertTrue(Game.chat("/camera list").contains("amera"));

        Game.moveTo(400, 240);
        Game.key(KeyEvent.VK_DELETE, true);
        Game.key(KeyEvent.VK_DELETE, false);
        Game.tick(2);
        try {
            assertTrue(mc.field_71462_r instanceof ConfigScreen);
        } finally {
            mc.func_147108_a(null);
        }
    }

    @Test
    void cacheGrowsInGameDirAndItsCapHoldsFrameRate() throws Exception {
        Game.mc();
        assertTrue(new File(Game.DIR, "HitDelayFix_Cache").isDirectory());
        try {
            Game.fillCache(900L * CacheEngine.MB);
            assertEquals(40, CacheEngine.getFpsCap());
            long start = System.nanoTime();
            int frames = 0;
            while (System.nanoTime() - start < 500_000_000L) {
                Game.frame();
                frames++;
            }
            // At 40 fps, half a second holds 20 frames, and 24 leaves room for timing jitter.
            assertTrue(frames <= 24, frames + " frames in half a second");
        } finally {
            CacheEngine.clear();
        }
    }
}
