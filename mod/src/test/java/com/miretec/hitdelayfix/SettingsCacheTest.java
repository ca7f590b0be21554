/*
 * These tests cover the options file in the game folder and the cache folder's growth, frame-rate
 * stages and size limit. The config tests write text into the file, call load or save, and compare
 * fields with what was read back. The cache tests pass their own timestamps to CacheEngine.tick,
 * an hour ahead of the clock, and pad the folder with sparse files to reach each size. putBack
 * restores the original file bytes and reloads them, resets the speed multiplier and the
 * auto-clear flag, and clears the cache, so each test starts from an empty folder.
 */
package com.miretec.hitdelayfix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.miretec.hitdelayfix.uimod.config.ToastNotification;

import java.io.File;
import java.io.FileInputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The settings file in the game dir, and the cache folder with its stages and limit. */
class SettingsCacheTest {

    static final File CONFIG = new File(Game.DIR, "config/hitdelayfix.properties");
    static final File CACHE = new File(Game.DIR, "HitDelayFix_Cache");
    static final long KB = CacheEngine.KB, MB = CacheEngine.MB;
    /** Cache times well after now, so the game's own ticks add nothing meanwhile. */
    long now = System.currentTimeMillis() + 3_600_000L;
    /**
     * The file's bytes before this test first wrote it; null means the test left the file as it
     * was.
     */
    byte[] saved;

    @AfterEach
    void putBack() throws Exception {
        if (saved != null) {
            Files.write(CONFIG.toPath(), saved);
            // Reloading after the write brings the in-memory options back in line with the
            // restored file.
            HitDelayFixConfig.load();
        }
        CacheEngine.speedMultiplier = 1;
        HitDelayFixConfig.autoClearCache = false;
        CacheEngine.clear();
    }

    void writeConfig(String text) throws Exception {
        // Only the first write in a test captures the original, so later writes don't overwrite
        // the copy.
        if (saved == null) saved = Files.readAllBytes(CONFIG.toPath());
        Files.write(CONFIG.toPath(), text.getBytes("UTF-8"));
    }

    static Properties file() throws Exception {
        Properties p = new Properties();
        try (FileInputStream in = new FileInputStream(CONFIG)) {
            p.load(in);
        }
        return p;
    }

    @Test
    void loadClampsDefaultsBadNumbersAndMigratesOnce() throws Exception {
        Game.mc();
        // The text mixes values out of range, non-numbers, legacy keys, an unnamed camera and a
        // custom name. Load turns hitTick 99 into 20, debounceMs −5 into 0, "abc" into 2, a rate
        // of 500 into 1000 and language 7 into 2, and drops camera 0.
        writeConfig("hitTick=99\ndebounceMs=-5\nfastHitsSpeed=abc\nmousePollingRate=500\nlanguage=7\n"
                + "guiScrollOffset=x\nbetterAim=false\nsprintReset=true\nfluidHits=true\ncameraCount=2\n"
                + "camera_0_name=\ncamera_1_name=Spot\ncamera_1_x=1.5\ncamera_1_yaw=90\n"
                + "customNameCount=1\ncustomName_0=autoTrack\ncustomNameVal_0=Tracker\n");
        // Set to true first, so the later false shows load replaced the in-memory value for a key
        // missing from the file.
        HitDelayFixConfig.autoTrack = true;
        HitDelayFixConfig.load();
        assertEquals(Arrays.asList(20, 0, 2, 1000, 2), Arrays.asList(HitDelayFixConfig.hitTick,
                HitDelayFixConfig.debounceMs, HitDelayFixConfig.fastHitsSpeed, HitDelayFixConfig.mousePollingRate,
                HitDelayFixConfig.language));
        assertEquals(0.0, HitDelayFixConfig.guiScrollOffset);
        assertFalse(HitDelayFixConfig.betterAim || HitDelayFixConfig.sprintReset || HitDelayFixConfig.autoTrack);
        assertTrue(HitDelayFixConfig.noMissClick, "missing key: default");
        assertEquals("[Spot [1, 0, 0]]", HitDelayFixConfig.cameras.toString());
        assertEquals(90f, HitDelayFixConfig.cameras.get(0).yaw);
        assertEquals(Collections.singletonMap("autoTrack", "Tracker"), HitDelayFixConfig.customNames);
        assertEquals("Tracker", HitDelayFixConfig.getDisplayName("autoTrack"));
        Properties p = file();
        assertEquals("false", p.getProperty("sprintReset"));
        // The first load forces sprintReset off and writes the migration marker, and the saved
        // file leaves out the fluidHits key.
        assertEquals("true", p.getProperty("sprintResetMigration_1_1_2"));
        assertFalse(p.containsKey("fluidHits"));

        // With the marker already present, sprintReset stays true and the file is left byte for
        // byte as written.
        writeConfig("sprintReset=true\nsprintResetMigration_1_1_2=true\n");
        HitDelayFixConfig.load();
        assertTrue(HitDelayFixConfig.sprintReset, "migrated once only");
        assertEquals("sprintReset=true\nsprintResetMigration_1_1_2=true\n", new String(Files.readAllBytes(CONFIG.toPath()), "UTF-8"));
    }

    /** Every option, changed and saved, comes back from the file; the older versions' flags have no key. */
    @Test
    void saveWritesEveryOptionAndLoadReadsItBack() throws Exception {
        Game.mc();
        writeConfig("");
        // Starting from defaults makes each changed value a known step away from the value that is
        // restored later.
        HitDelayFixConfig.resetToDefaults();
        List<String> old = Arrays.asList("butterflyClick", "fluidHits", "tripleClick", "quadrupleClick");
        Map<String, Object> want = new LinkedHashMap<String, Object>(), def = new LinkedHashMap<String, Object>();
        for (Field f : HitDelayFixConfig.class.getFields()) {
            Class<?> t = f.getType();
            if (Modifier.isFinal(f.getModifiers()) || old.contains(f.getName()) || !t.isPrimitive()) continue;
            // One step inside each clamp: sprintResetChance's default, 100, is its top.
            Object v = t == boolean.class ? (Object) !f.getBoolean(null) : t == double.class
                    ? (Object) (f.getDouble(null) + 1) : (Object) (f.getInt(null) == 100 ? 99 : f.getInt(null) + 1);
            def.put(f.getName(), f.get(null));
            f.set(null, v);
            want.put(f.getName(), v);
        }
        HitDelayFixConfig.cameras.add(new HitDelayFixConfig.CameraData("Spot", 1.5, 64, -2.5, 90f, 10f));
        HitDelayFixConfig.customNames.put("autoTrack", "Tracker");
        HitDelayFixConfig.fakeDisconnectLines[3] = "bye";
        HitDelayFixConfig.save();
        // The defaults go back in memory before load, so every value checked afterwards must have
        // come from the file.
        for (String name : def.keySet()) HitDelayFixConfig.class.getField(name).set(null, def.get(name));
        HitDelayFixConfig.load();
        List<String> lost = new ArrayList<String>();
        for (String name : want.keySet()) {
            if (!want.get(name).equals(HitDelayFixConfig.class.getField(name).get(null))) lost.add(name);
        }
        assertEquals("[]", lost.toString(), "options not kept through the file");
        assertEquals(-2.5, HitDelayFixConfig.cameras.get(0).z);
        assertEquals(10f, HitDelayFixConfig.cameras.get(0).pitch);
        assertEquals("Tracker", HitDelayFixConfig.customNames.get("autoTrack"));
        assertEquals("bye", HitDelayFixConfig.fakeDisconnectLines[3]);
        // The file is read again for each legacy name, and none of them may appear as a key.
        for (String name : old) assertFalse(file().containsKey(name), name);
    }

    /** Pads the folder with a sparse file so that the next growth in a world brings it to total. */
    void growTo(long total) throws Exception {
        // The pad is sized so that cache.bin, the pad and one 250 KB growth step add up to total;
        // at 100 MB with an empty cache.bin that is 100 MB − 250 KB.
        long cache = new File(CACHE, "cache.bin").length();
        try (RandomAccessFile pad = new RandomAccessFile(new File(CACHE, "pad.bin"), "rw")) {
            pad.setLength(total - 250 * KB - cache);
        }
        // Twenty seconds later with a world loaded is one in-world step, which adds the 250 KB.
        CacheEngine.tick(true, now += 20_000);
    }

    @Test
    void cacheGrowsByIntervalInAndOutOfWorld() {
        Game.mc();
        // The first tick with a world grows the cache by 250 KB.
        CacheEngine.tick(true, now);
        assertEquals(250 * KB, CacheEngine.getBytes());
        CacheEngine.tick(true, now + 19_999);
        assertEquals(250 * KB, CacheEngine.getBytes(), "not before 20 s");
        CacheEngine.tick(true, now += 20_000);
        // The in-world step at 20 s added 250 KB, giving 500 KB, and one millisecond short of 30 s
        // out of a world adds nothing.
        CacheEngine.tick(false, now + 29_999);
        assertEquals(500 * KB, CacheEngine.getBytes(), "out of a world: not before 30 s");
        CacheEngine.tick(false, now += 30_000);
        // A 30 s step out of a world adds 50 KB, from 500 to 550 KB.
        assertEquals(550 * KB, CacheEngine.getBytes());
        CacheEngine.speedMultiplier = 4;
        // With the speed multiplier at 4, the same step adds 200 KB, from 550 to 750 KB.
        CacheEngine.tick(false, now += 30_000);
        assertEquals(750 * KB, new File(CACHE, "cache.bin").length());
        assertEquals("750 KB", CacheEngine.getDisplay());
    }

    @Test
    void frameCapStagesThenFullCacheStopsFeaturesUntilCleared() throws Exception {
        Game.mc();
        int[] caps = new int[4];
        // One byte under 900 MB leaves the frame cap at 0; 900, 950 and 990 MB bring it to 40, 20
        // and 4.
        long[] stages = {900 * MB - 1, 900 * MB, 950 * MB, 990 * MB};
        for (int i = 0; i < 4; i++) {
            growTo(stages[i]);
            caps[i] = CacheEngine.getFpsCap();
        }
        assertEquals("[0, 40, 20, 4]", Arrays.toString(caps));
        assertTrue(AccountManager.isLoggedIn());
        // LIMIT_BYTES is the full size, shown as 1024 MB, at which login is dropped.
        growTo(CacheEngine.LIMIT_BYTES);
        assertFalse(AccountManager.isLoggedIn(), "full at 1 GB");
        assertEquals("1024 MB", CacheEngine.getDisplay());
        long size = new File(CACHE, "cache.bin").length();
        // A further due tick leaves cache.bin the same size once the cache is full.
        CacheEngine.tick(true, now += 20_000);
        assertEquals(size, new File(CACHE, "cache.bin").length(), "stopped growing");
        // Features refuse to run while the cache is full, so the camera command replies with the
        // login message and adds nothing.
        assertTrue(Game.chat("/camera add Spot").endsWith("Login required to use this feature."));
        assertTrue(HitDelayFixConfig.cameras.isEmpty());
        // Starting the engine again over the same folder finds it still full.
        CacheEngine.init(Game.DIR);
        assertTrue(CacheEngine.isDisabled(), "still full after a restart");

        // Clearing empties the folder, restores login and lifts the frame cap.
        CacheEngine.clear();
        assertTrue(AccountManager.isLoggedIn());
        assertEquals(0, CACHE.list().length);
        assertEquals(0, CacheEngine.getFpsCap());
    }

    @Test
    void autoClearAt100MbWithToast() throws Exception {
        Game.mc();
        growTo(100 * MB);
        // A host tick with auto-clear off keeps the 100 MB.
        Game.tick(1);
        assertEquals(100 * MB, CacheEngine.getBytes(), "kept with auto-clear off");
        HitDelayFixConfig.autoClearCache = true;
        // With the option on, the next host tick empties the folder and shows a toast.
        Game.tick(1);
        assertEquals(0, CacheEngine.getBytes());
        assertEquals(0, CACHE.list().length);
        assertTrue(ToastNotification.hasActiveToasts());
    }
}
