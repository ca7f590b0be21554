/*
 * These tests drive the settings screen with real pointer and key input through Game's Robot
 * helpers, then check the static HitDelayFixConfig fields and the saved properties file. Before
 * each test, keepOptions records every mutable primitive option, and putBack releases the mouse,
 * closes the screen, writes those values back and saves them. open() sets the tab and scroll and
 * presses Delete to show the screen. at() maps panel coordinates to window pixels, and click()
 * wraps a press and release in frames so the screen sees each state. saved() rereads the file from
 * disk, so its asserts check what was written and not only memory.
 */
package com.miretec.hitdelayfix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.miretec.hitdelayfix.uimod.config.ConfigScreen;

import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import net.minecraft.client.gui.ScaledResolution;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The settings screen and its two overlays, through real input in the host's window. */
class ConfigScreenTest {

    /**
     * Each mutable primitive option's value before the test, keyed by its Field, so putBack can
     * write it back reflectively.
     */
    private final Map<Field, Object> kept = new HashMap<>();

    @BeforeEach
    void keepOptions() throws Exception {
        // Boots the host if no test has done so yet, so the snapshot is taken after the mod has
        // started.
        Game.mc();
        for (Field f : HitDelayFixConfig.class.getFields()) {
            // Only non-final primitive fields are kept, so lists, maps and arrays such as the
            // cameras are not restored here.
            if (!Modifier.isFinal(f.getModifiers()) && f.getType().isPrimitive()) kept.put(f, f.get(null));
        }
    }

    @AfterEach
    void putBack() throws Exception {
        // Releases the left button first, so a press left down by a failed drag cannot carry into
        // the next test.
        Game.mouse(0, false);
        Game.mc().func_147108_a(null);
        for (Map.Entry<Field, Object> e : kept.entrySet()) e.getKey().set(null, e.getValue());
        // Writes the restored values to the file too, because the tests read options back through
        // saved().
        HitDelayFixConfig.save();
    }

    @Test
    void toggleRowFlipsAndSavesItsOptionAndTheWheelReachesTheLastRow() throws Exception {
        // The current values are recorded because the test expects each row to flip its option,
        // not set it to a fixed value.
        boolean track = HitDelayFixConfig.autoTrack;
        boolean skin = HitDelayFixConfig.fastSkinLoad;
        open(0, 0);
        click(418, 165); // AutoTrack, row 0
        assertEquals(!track, HitDelayFixConfig.autoTrack);
        assertEquals(String.valueOf(!track), saved("autoTrack"));

        at(300, 250);
        // Forty-five notches is more than the list needs, so the offset stops at its largest
        // value: 40 rows × 58 = 2320, minus the 175 shown, gives 2145.
        Game.wheel(45);
        // Thirty frames give the eased offset time to settle within 1 of that limit.
        frames(30);
        assertEquals(40 * 58 - 175, HitDelayFixConfig.guiScrollOffset, 1); // 40 rows, 175 shown
        // Row 39's top is 141 + 39 × 58 = 2403 in list units; minus the 2145 scroll that is 258,
        // and the switch sits 23 lower at 281.
        click(418, 141 + 39 * 58 - (40 * 58 - 175) + 23); // FastSkinLoad, the last row
        assertEquals(!skin, HitDelayFixConfig.fastSkinLoad);
    }

    @Test
    void sliderDragStaysInItsRangeAndIsSavedOnRelease() throws Exception {
        HitDelayFixConfig.timerResolution = 0;
        open(1, 0);
        // The bar spans 348 to 448, so its middle, 398, maps to 50 on the 0 to 100 scale, with 3
        // of slack for rounding.
        at(398, 160); // the middle of Timer Resolution's bar (348-448)
        Game.mouse(0, true);
        frames(2);
        assertEquals(50, HitDelayFixConfig.timerResolution, 3);
        // Moving past either end while still held pins the value to 0 and then to 100.
        at(300, 160);
        frames(2);
        assertEquals(0, HitDelayFixConfig.timerResolution);
        at(476, 160);
        frames(2);
        assertEquals(100, HitDelayFixConfig.timerResolution);
        Game.mouse(0, false);
        frames(2);
        // The file is only checked after the release, which the test's name gives as the point of
        // saving.
        assertEquals("100", saved("timerResolution"));
    }

    @Test
    void tabClickSwitchesTabAndTheNextOpenRestoresIt() throws Exception {
        // A nonzero scroll of 116 lets the test see that switching tab resets it to 0.
        ConfigScreen screen = open(0, 116);
        // Sidebar items start at 66 + 14 and are 36 apart, with their middle 15 lower, so item 2
        // is at 167.
        click(55, 66 + 14 + 2 * 36 + 15); // Funny
        assertEquals(2, screen.getSidebar().getActive());
        assertEquals(0f, screen.getScrollOffset());

        Game.key(KeyEvent.VK_ESCAPE, true);
        Game.key(KeyEvent.VK_ESCAPE, false);
        Game.tick(2);
        assertNull(Game.mc().field_71462_r);
        assertEquals("2", saved("guiActiveTab"));
        // Passing -1 leaves guiActiveTab as the screen saved it, so reopening shows whether tab 2
        // was restored.
        assertEquals(2, open(-1, 0).getSidebar().getActive());
    }

    @Test
    void languageRowSwitchesTheScreensTexts() throws Exception {
        // Language 0 is the PT_BR text set, the one the sidebar is checked against before the
        // click.
        HitDelayFixConfig.language = 0;
        ConfigScreen screen = open(4, 0);
        assertEquals(ModLanguage.PT_BR.sidebarSettings(), screen.getSidebar().getItems()[5]);
        click(200, 228); // English US, row 1
        assertEquals(1, HitDelayFixConfig.language);
        assertEquals("1", saved("language"));
        assertEquals(ModLanguage.EN_US.sidebarSettings(), screen.getSidebar().getItems()[5]);
    }

    @Test
    void clearButtonEmptiesAFullCache() throws Exception {
        while (CacheEngine.isClearing()) Thread.sleep(200); // the button waits out an earlier clear
        try {
            // Filling to the limit disables the cache, as the next assert checks, so the button
            // has a full cache to empty.
            Game.fillCache(CacheEngine.LIMIT_BYTES);
            assertTrue(CacheEngine.isDisabled());
            open(5, 0);
            click(392, 286); // the clear button, row 2
            assertFalse(CacheEngine.isDisabled());
            assertTrue(CacheEngine.isClearing());
            assertEquals(0, CacheEngine.getBytes());
            // The folder must be empty, including the pad.bin file fillCache made.
            assertEquals(0, new File(Game.DIR, "HitDelayFix_Cache").list().length);
        } finally {
            // Clearing in finally keeps a failed assert from leaving a full, disabled cache for
            // later tests.
            CacheEngine.clear();
        }
    }

    @Test
    void overlaySwitchAndPollingSliderChangeTheirOptions() throws Exception {
        boolean noMiss = HitDelayFixConfig.noMissClick;
        // Starting at 1000 against a top of 8000, the track's middle gives 1000 + 0.5 × 7000 =
        // 4500, allowing 50 either side.
        HitDelayFixConfig.mousePollingRate = 1000;
        // A scroll of 6 × 58 = 348 brings the overlay's rows into view.
        open(0, 6 * 58);
        click(418, 225); // NoMissClick, the overlay's fifth row
        assertEquals(!noMiss, HitDelayFixConfig.noMissClick);
        assertEquals(String.valueOf(!noMiss), saved("noMissClick"));

        // Sidebar item 1, at 66 + 14 + 36 + 15 = 131.
        click(55, 66 + 14 + 36 + 15); // Visual
        at(142 + 153, 222); // the middle of the polling track (142-448)
        Game.mouse(0, true);
        frames(2);
        assertEquals(4500, HitDelayFixConfig.mousePollingRate, 50);
        at(476, 222);
        frames(2);
        Game.mouse(0, false);
        frames(2);
        assertEquals(8000, HitDelayFixConfig.mousePollingRate);
        assertEquals("8000", saved("mousePollingRate"));
    }

    @Test
    void firstHitAllTimePopupConfirmsAtTheButtonWhereItIsDrawn() throws Exception {
        HitDelayFixConfig.firstHitAllTime = false;
        open(0, 3 * 58);
        click(383, 161); // First Hit's expand arrow
        click(418, 225); // First Hit All Time's switch opens the popup
        // The popup is drawn centred in screen units; its confirm button is 160-240 x 100-124 of
        // 280 x 140. The panel is drawn at scale 0.525 here.
        ScaledResolution sr = new ScaledResolution(Game.mc());
        // The scale factor turns scaled units into window pixels. The popup's left edge is at
        // width/2 − 140 and the confirm button's middle is 200 in, giving width/2 + 60; its top is
        // at height/2 − 70 and the button's middle 112 down, giving height/2 + 42.
        int f = sr.func_78325_e();
        Game.moveTo((sr.func_78326_a() / 2 + 60) * f, (sr.func_78328_b() / 2 + 42) * f);
        Game.mouse(0, true);
        frames(2);
        Game.mouse(0, false);
        frames(2);
        click(383, 161); // closes First Hit again
        assertTrue(HitDelayFixConfig.firstHitAllTime);
        assertEquals("true", saved("firstHitAllTime"));
    }

    /** Opens the screen with Delete on the given tab (-1: as left) and scroll. */
    private static ConfigScreen open(int tab, int scroll) {
        if (tab >= 0) HitDelayFixConfig.guiActiveTab = tab;
        // Setting both the offset and its target means the list starts at rest, with no scroll
        // animation.
        HitDelayFixConfig.guiScrollOffset = scroll;
        HitDelayFixConfig.guiScrollTarget = scroll;
        Game.moveTo(20, 20);
        // Delete is the key that opens the screen, as the instanceof assert then checks.
        Game.key(KeyEvent.VK_DELETE, true);
        Game.key(KeyEvent.VK_DELETE, false);
        Game.tick(2);
        assertTrue(Game.mc().field_71462_r instanceof ConfigScreen);
        // Three frames let the panel draw before any click is aimed at it.
        frames(3);
        return (ConfigScreen) Game.mc().field_71462_r;
    }

    /** Points at (x, y) in the panel's 480x400 units, scaled and centred as the screen draws it. */
    private static void at(int x, int y) {
        ScaledResolution sr = new ScaledResolution(Game.mc());
        int w = sr.func_78326_a();
        int h = sr.func_78328_b();
        // The scale never goes above 1 and leaves 15 units of margin on each side; in a 427 × 240
        // view the height term wins, (240 − 30) / 400 = 0.525.
        float s = Math.min(1f, Math.min((w - 30f) / 480f, (h - 30f) / 400f));
        int f = sr.func_78325_e();
        // The panel is centred, the point is offset by x·s and y·s, and the scale factor turns the
        // result from scaled units into window pixels.
        Game.moveTo(Math.round(((w - 480 * s) / 2 + x * s) * f), Math.round(((h - 400 * s) / 2 + y * s) * f));
    }

    private static void click(int x, int y) {
        at(x, y);
        Game.mouse(0, true);
        // The frames between press and release let the screen see the button held before it sees
        // it let go.
        frames(2);
        Game.mouse(0, false);
        frames(2);
    }

    /** Ticks read the input, frames let the screen and overlays draw (and poll the button). */
    private static void frames(int n) {
        for (int i = 0; i < n; i++) {
            Game.tick(1);
            Game.frame();
        }
    }

    private static String saved(String key) throws Exception {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(new File(Game.DIR, "config/hitdelayfix.properties"))) {
            p.load(in);
        }
        return p.getProperty(key);
    }
}
