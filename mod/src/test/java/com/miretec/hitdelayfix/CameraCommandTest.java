/*
 * Exercises the /camera chat command end to end: Game.chat types a line and returns the reply, and
 * Game.tick runs the host so the handlers act. A tick runs before each test, and afterwards the
 * tests leave any view, delete all cameras, stop auto-change, teleport back and reset
 * field_74320_O to 0. Without that cleanup, tests would share state through
 * HitDelayFixConfig.cameras, the world's entity list and the saved properties file under Game.DIR.
 * The cases cover naming rules, viewing with frozen movement and Shift to leave, auto-change
 * timing, tab completion, world changes and a full cache.
 */
package com.miretec.hitdelayfix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiNewChat;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.util.MovementInput;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** /camera typed as chat: add, view, list, delete, deleteall, autochange, completion, Shift, world, full cache. */
class CameraCommandTest {

    /**
     * Fields read through this instance are read again after each tick, so asserts see what the
     * ticks changed.
     */
    private final Minecraft mc = Game.mc();

    @BeforeEach
    void firstTickSeen() {
        // Every test starts only after the handlers have had one tick, before any command is
        // typed.
        Game.tick(1);
    }

    @AfterEach
    void reset() {
        // These undo whatever a test left, even if it failed midway; each command also answers
        // harmlessly when nothing is to undo, as the 'No cameras to delete.' reply shows.
        Game.chat("/camera view");
        Game.chat("/camera deleteall");
        Game.chat("/camera autochange 0");
        Game.chat("/tp 0.5 64 0.5 0 0");
        // One test sets this to 2, so it goes back to 0 to give each test the same start value.
        mc.field_71474_y.field_74320_O = 0;
    }

    @Test
    void addViewFrozenShiftBackAndDelete() throws Exception {
        EntityPlayerSP p = mc.field_71439_g;
        MovementInput input = p.field_71158_b;
        // A non-zero start lets the test check that viewing sets it to 0 and that leaving restores
        // exactly 2.
        mc.field_71474_y.field_74320_O = 2;
        Game.chat("/tp 3.5 64 0.5 90 10");
        // The reply shows the block: 3.5 floors to 3, 64 stays 64 and 0.5 floors to 0, while the
        // entity keeps the exact 3.5 and the yaw of 90 given to /tp.
        assertEquals("[Camera] Camera 'North Gate' added at 3, 64, 0. Use /camera view North Gate to see it.",
                Game.chat("/camera add North Gate"));
        Entity cam = camera(mc.field_71441_e);
        assertEquals(3.5, cam.field_70165_t);
        assertEquals(90f, cam.field_70177_z);
        // Adding saves at once, and the saved name keeps its case and its space.
        assertTrue(settings().contains("camera_0_name=North Gate"));

        Game.chat("/tp 0.5 64 0.5 0 0");
        // The lower-case name still finds 'North Gate', so lookup ignores case.
        Game.chat("/camera view north gate");
        assertSame(cam, mc.func_175606_aa());
        assertEquals(0, mc.field_71474_y.field_74320_O);
        assertEquals("[Camera]   - North Gate @ 3, 64, 0 (viewing)", Game.chat("/camera list"));
        Game.moveTo(400, 240);
        try {
            // Five ticks with W held leave field_70161_v at 0.5, because the player's movement is
            // frozen while viewing.
            Game.key(KeyEvent.VK_W, true);
            Game.tick(5);
            assertEquals(0.5, p.field_70161_v, 1e-9);
            Game.key(KeyEvent.VK_W, false);
            Game.key(KeyEvent.VK_SHIFT, true);
            Game.tick(1);
        } finally {
            // The keys are released even if an assert fails, so later tests never start with W or
            // Shift held down.
            Game.key(KeyEvent.VK_W, false);
            Game.key(KeyEvent.VK_SHIFT, false);
        }
        // Leaving through Shift is not a reply to a typed command, so the message is read from the
        // last chat line.
        assertEquals("[Camera] Returned to your view.", last());
        assertSame(p, mc.func_175606_aa());
        // The player's own input object comes back, not a replacement, and field_74320_O returns
        // to the 2 it had before viewing.
        assertSame(input, p.field_71158_b);
        assertEquals(2, mc.field_71474_y.field_74320_O);

        // The reply echoes the name as typed ('NORTH GATE'), and the delete is saved as
        // cameraCount=0.
        assertEquals("[Camera] Camera 'NORTH GATE' deleted.", Game.chat("/camera delete NORTH GATE"));
        assertNull(camera(mc.field_71441_e));
        assertTrue(settings().contains("cameraCount=0"));
    }

    @Test
    void addRefusesEmptyNameNameTakenInAnyCaseAndTakenBlock() {
        assertEquals("[Camera] Usage: /camera add <Name>", Game.chat("/camera add"));
        // 'Gate' is added in block 0, 64, 0; the later 'gATE' from block 9, 64, 9 clashes on the
        // name alone, since the check ignores case.
        Game.chat("/tp 0.3 64 0.3");
        Game.chat("/camera add Gate");
        Game.chat("/tp 9.5 64 9.5");
        assertEquals("[Camera] There is already a camera with the name 'gATE'. Use /camera delete first or pick another name.",
                Game.chat("/camera add gATE"));
        // 0.9, 64.5, 0.8 floors to the same block 0, 64, 0, so 'Other' is refused, and the refusal
        // names the camera already there.
        Game.chat("/tp 0.9 64.5 0.8");
        assertEquals("[Camera] There is already a camera ('Gate') at this position. Move to another spot or delete it first.",
                Game.chat("/camera add Other"));
        // Neither refusal added anything.
        assertEquals(1, HitDelayFixConfig.cameras.size());
    }

    @Test
    void unknownNamesAndDeletingTheViewedCamera() {
        assertEquals("[Camera] You are not viewing any camera. Usage: /camera view <Name>", Game.chat("/camera view"));
        assertEquals("[Camera] Camera 'Nope' not found. Use /camera list.", Game.chat("/camera view Nope"));
        assertEquals("[Camera] Camera 'Nope' not found.", Game.chat("/camera delete Nope"));
        EntityPlayerSP p = mc.field_71439_g;
        Game.chat("/camera add A");
        Game.chat("/tp 4.5 64 0.5");
        Game.chat("/camera add B");
        Game.chat("/camera view A");
        // Deleting the camera in view also hands the view back and restores the player's own
        // input, and B moves up to index 0.
        assertEquals("[Camera] Camera 'a' deleted. Returned to your view.", Game.chat("/camera delete a"));
        assertSame(p, mc.func_175606_aa());
        assertFalse(p.field_71158_b instanceof CameraPlacerHandler.FrozenMovementInput);
        assertEquals("B", HitDelayFixConfig.cameras.get(0).name);

        Game.chat("/camera view B");
        // deleteall counts what it removed and leaves the view as well; a second call on the empty
        // list gets its own reply.
        assertEquals("[Camera] Deleted 1 camera(s). Returned to your view.", Game.chat("/camera deleteall"));
        assertSame(p, mc.func_175606_aa());
        assertNull(camera(mc.field_71441_e));
        assertEquals("[Camera] No cameras to delete.", Game.chat("/camera deleteall"));
    }

    @Test
    void autochangeBoundsAndCyclingWhileViewing() {
        String bad = "[Camera] Invalid seconds. Usage: /camera autochange <Seconds> (0 disables auto-change)";
        // A non-number and a negative number both get the same reply.
        assertEquals(bad, Game.chat("/camera autochange soon"));
        assertEquals(bad, Game.chat("/camera autochange -1"));
        // Values above the limit are clamped: 99999 becomes 3600.
        assertTrue(Game.chat("/camera autochange 99999").startsWith("[Camera] Auto-change set to 3600 second(s)."));
        Game.chat("/camera autochange 1");
        Game.chat("/camera add A");
        Game.chat("/tp 4.5 64 0.5");
        Game.chat("/camera add B");
        Game.chat("/camera view A");
        Entity a = mc.func_175606_aa();
        // With 1 second, 19 ticks keep camera A in view and the 20th switches, one second at 20
        // ticks a second.
        Game.tick(19);
        assertSame(a, mc.func_175606_aa());
        Game.tick(1);
        assertEquals("[Camera] Auto-change: now viewing camera 'B'.", last());
        assertEquals(4.5, mc.func_175606_aa().field_70165_t);
        // From B, the last camera, the next 20 ticks wrap around to A.
        Game.tick(20);
        assertSame(a, mc.func_175606_aa());
        assertEquals("[Camera] Auto-change disabled.", Game.chat("/camera autochange 0"));
        // With 0 the timer stops, so 40 more ticks leave A in view.
        Game.tick(40);
        assertSame(a, mc.func_175606_aa());
    }

    @Test
    void tabCompletesActionsThenNamesAfterViewAndDelete() {
        Game.chat("/camera add Gate");
        Game.chat("/tp 4.5 64 0.5");
        Game.chat("/camera add North Gate");
        // Right after the command word, the six actions are offered, joined by spaces, so 'North
        // Gate' reads as two words.
        assertEquals("add view list delete deleteall autochange", Game.chat("/camera \t"));
        assertEquals("Gate North Gate", Game.chat("/camera view \t"));
        // The action word matches in any case: 'Delete' still completes camera names.
        assertEquals("Gate North Gate", Game.chat("/camera Delete \t"));
        // list takes no name, so nothing is offered.
        assertEquals("", Game.chat("/camera list \t"));
    }

    @Test
    void camerasComeBackEachTickLeaveWithTheWorldAndNoWorldEmptiesTheList() throws Exception {
        EntityPlayerSP p = mc.field_71439_g;
        WorldClient world = mc.field_71441_e;
        Game.chat("/camera add Gate");
        Entity cam = camera(world);
        // The camera entity is removed from the world by its id; one tick later it is back with
        // the same id, so cameras are put back each tick.
        world.func_73028_b(cam.func_145782_y());
        Game.tick(1);
        assertEquals(cam.func_145782_y(), camera(world).func_145782_y());

        Game.chat("/camera view Gate");
        WorldClient other = new WorldClient();
        try {
            // In another world, one tick removes the camera from the old world, returns the view
            // to the player and adds the camera to the new world.
            mc.field_71441_e = other;
            Game.tick(1);
            assertNull(camera(world));
            assertSame(p, mc.func_175606_aa());
            assertNotNull(camera(other));
            // With no world and no player, one tick empties the camera list and saves
            // cameraCount=0.
            mc.field_71441_e = null;
            mc.field_71439_g = null;
            Game.tick(1);
        } finally {
            // World, player and view entity are put back even if an assert fails, because later
            // tests use them.
            mc.field_71441_e = world;
            mc.field_71439_g = p;
            mc.func_175607_a(p);
        }
        assertTrue(HitDelayFixConfig.cameras.isEmpty());
        assertTrue(settings().contains("cameraCount=0"));
    }

    @Test
    void fullCacheLeavesTheViewAndAnswersLoginRequired() throws Exception {
        EntityPlayerSP p = mc.field_71439_g;
        Game.chat("/camera add Gate");
        Game.chat("/camera view Gate");
        try {
            // A cache one byte short of LIMIT_BYTES already counts as not logged in.
            Game.fillCache(CacheEngine.LIMIT_BYTES - 1);
            assertFalse(AccountManager.isLoggedIn());
            // The next tick leaves the view and removes the camera entity, yet the saved camera
            // stays in the list.
            Game.tick(1);
            assertSame(p, mc.func_175606_aa());
            assertNull(camera(mc.field_71441_e));
            Game.chat("/tp 4.5 64 0.5");
            assertEquals("[Camera] Login required to use this feature.", Game.chat("/camera add Other"));
            assertEquals("[Camera] Login required to use this feature.", Game.chat("/camera view Gate"));
            assertEquals(1, HitDelayFixConfig.cameras.size());
        } finally {
            // Clearing runs in finally so a failed assert cannot leave the cache full for later
            // tests.
            CacheEngine.clear();
        }
        // Once the cache is cleared, one tick brings the camera entity back.
        Game.tick(1);
        assertNotNull(camera(mc.field_71441_e));
    }

    /**
     * Returns the first camera entity found in field_72996_f, or null when the world holds none.
     */
    private static Entity camera(WorldClient world) {
        for (Entity e : world.field_72996_f) {
            if (e instanceof CameraPlacerHandler.CameraEntity) return e;
        }
        return null;
    }

    private static String last() {
        // Fails with an index error if no chat line was written yet.
        return GuiNewChat.LINES.get(GuiNewChat.LINES.size() - 1);
    }

    private static String settings() throws Exception {
        // Each byte maps to one char under ISO-8859-1, which is enough for the plain contains
        // checks the tests run on it.
        return new String(Files.readAllBytes(new File(Game.DIR, "config/hitdelayfix.properties").toPath()), "ISO-8859-1");
    }
}
