/*
 * Drives each click, cooldown and movement option of the mod inside the running host. A test turns
 * one HitDelayFixConfig flag on, then presses real mouse buttons through a java.awt.Robot or keys
 * through Game.key, and runs ticks with Game.tick. It then reads the left-click counter, the
 * health Target1 lost and the player's motion or yaw. Before each test, ids 2 to 4 are reset to 20
 * health and the player stands at the start facing Target1. Afterwards every flag goes back off,
 * the button is released, the counter is zeroed and field_70747_aH is set back to 0.02, so no test
 * relies on another having run first. Button presses happen in real milliseconds, so the helpers
 * sleep and pump window messages until the host sees the new button state.
 */
package com.miretec.hitdelayfix;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import com.sun.management.HotSpotDiagnosticMXBean;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

/** The click, cooldown and movement handlers, each driven in the host started through the mod. */
class ClickHandlersTest {

    private static final double SLIP = 0.546; // the host's ground friction a tick
    /**
     * Static and created on first use, so one Robot serves all tests; creating it fails without a
     * display.
     */
    private static Robot robot;
    private Minecraft mc;
    private EntityPlayerSP p;
    /**
     * Entity id 2; hits() reads the damage done to it.
     */
    private EntityLivingBase t1;

    @BeforeEach
    void start() throws Exception {
        mc = Game.mc();
        if (robot == null) robot = new Robot();
        p = mc.field_71439_g;
        mc.func_147108_a(null);
        Game.moveTo(427, 240);
        // Ids 2 to 4 get field_70128_L cleared and func_70606_j(20) each time, so every test
        // counts hits from the same 20.
        for (int id = 2; id <= 4; id++) {
            EntityLivingBase t = (EntityLivingBase) mc.field_71441_e.func_73045_a(id);
            t.field_70128_L = false;
            t.func_70606_j(20);
        }
        t1 = (EntityLivingBase) mc.field_71441_e.func_73045_a(2);
        aim(0);
    }

    @AfterEach
    void putBack() {
        // Every flag any test turns on goes back off here; fastHitsSpeed returns to 3, the value
        // the settings file has.
        HitDelayFixConfig.butterflyClick = HitDelayFixConfig.fluidHits = false;
        HitDelayFixConfig.tripleClick = HitDelayFixConfig.quadrupleClick = false;
        HitDelayFixConfig.cpsLimitCps = 0;
        HitDelayFixConfig.cpsToHit = HitDelayFixConfig.fastHitFix = HitDelayFixConfig.fastHits = false;
        HitDelayFixConfig.fastHitsSpeed = 3;
        HitDelayFixConfig.fastStopHits = HitDelayFixConfig.dragClick = false;
        HitDelayFixConfig.fastClickSensitivity = HitDelayFixConfig.fastKeySensitivity = false;
        HitDelayFixConfig.fastSkinLoad = HitDelayFixConfig.discordLagFix = false;
        Game.mouse(0, false);
        // Two ticks let the host see the released button before the counter is zeroed by hand.
        Game.tick(2);
        ClientReflection.setLeftClickCounter(mc, 0);
        // 0.02 is the value the fluidHits test expects when nothing changes it.
        p.field_70747_aH = 0.02F;
        aim(0);
    }

    /** The player back at the start on the ground, looking at Target1 (yaw 0) or at nothing (180). */
    private void aim(float yaw) {
        Game.chat("/tp 0.5 64 0.5 " + yaw + " 0");
        Game.tick(2); // the first tick, motion 0, leaves the ground
    }

    private int counter() {
        return ClientReflection.getLeftClickCounter(mc);
    }

    private float hits() {
        // The tests count one health point per hit, so health 18 reads as 2 hits.
        return 20 - t1.func_110143_aJ();
    }

    /** Presses or lets go of the left button, then waits only until the window has it (clicks timed in ms). */
    private static void left(boolean down) {
        if (down) robot.mousePress(InputEvent.BUTTON1_DOWN_MASK); else robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        // Waits at most 400 rounds of 5 ms, about 2 s; if the button state never matches, it
        // returns anyway and the asserts that follow fail.
        for (int i = 0; i < 400 && Mouse.isButtonDown(0) != down; i++) {
            sleep(5);
            Display.processMessages(); // the events wait in the host's queue for the next tick
        }
    }

    private static void click() {
        left(true);
        left(false);
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // The interrupt is rethrown unchecked, so the helpers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** Presses and holds the left button until the extra clicks of a 42-100 ms hold made hits reach want (1 s at most). */
    private void holdForExtraClicks(float want) {
        left(true);
        Game.tick(1);   // the press: timed from here
        sleep(120);
        Game.tick(2);   // END: the extra clicks are due; next START: Robot clicks
        // At most 40 rounds of 25 ms plus a tick, about one more second, before giving up when the
        // wanted hit count never comes.
        for (int i = 0; i < 40 && hits() < want; i++) {
            sleep(25);
            Game.tick(1);
        }
    }

    @Test
    void fastHitFixZeroesTheCooldownOnlyWhileHeld() {
        HitDelayFixConfig.fastHitFix = true;
        aim(180);
        // Held through the tick: the 10 that a miss sets is zeroed.
        left(true);
        Game.tick(1);
        assertEquals(0, counter(), "a miss sets 10; held, it is zeroed");
        left(false);
        // A whole click before the next tick: the miss sets 10, but the button is already up when
        // the tick runs, so the 10 is kept.
        click();
        Game.tick(1);
        assertEquals(10, counter(), "let go within the tick: the miss's 10 stays");
    }

    @Test
    void fastHitsCapsTheCooldownAtATargetAndZeroesItOnOwnHits() {
        HitDelayFixConfig.fastHits = true;
        HitDelayFixConfig.fastHitsSpeed = 3; // as the settings file has it
        // Set by hand to 10: at Target1 one tick gives 4 - 3 = 1; with speed 5 it would be -1,
        // which is raised to 0.
        ClientReflection.setLeftClickCounter(mc, 10);
        Game.tick(1);
        assertEquals(1, counter(), "at Target1: capped at 4 - 3");
        HitDelayFixConfig.fastHitsSpeed = 5;
        ClientReflection.setLeftClickCounter(mc, 10);
        Game.tick(1);
        assertEquals(0, counter(), "speed 5: the cap is at least 0");
        // Looking at nothing, only the plain count-down applies: 10 becomes 9.
        aim(180);
        ClientReflection.setLeftClickCounter(mc, 10);
        Game.tick(1);
        assertEquals(9, counter(), "at nothing: not capped");
        ((EntityPlayer) mc.field_71441_e.func_73045_a(3)).func_71059_n(t1);
        assertEquals(9, counter(), "another player's hit");
        // Only the player's own hit zeroes the counter; another player's hit on Target1 left it at
        // 9.
        p.func_71059_n(t1);
        assertEquals(0, counter(), "the player's hit");
    }

    @Test
    void fastStopHitsSlowsThePlayerForTwoTicksAfterAHit() {
        HitDelayFixConfig.fastStopHits = true;
        // Motion set to 1.0 before the click, so the ratios below read directly.
        p.field_70159_w = 1.0;
        click();
        Game.tick(1);
        assertEquals(1, hits());
        double[] m = new double[4];
        m[0] = p.field_70159_w;
        for (int i = 1; i < 4; i++) {
            Game.tick(1);
            m[i] = p.field_70159_w;
        }
        // Relative to m[0], motion falls to 0.42 × 0.546 = 0.2293, then 0.2293 × 0.68 × 0.546 =
        // 0.0851, then plain friction gives 0.0465.
        assertEquals(0.42 * SLIP, m[1] / m[0], 1e-4);
        assertEquals(0.68 * SLIP, m[2] / m[1], 1e-4);
        assertEquals(SLIP, m[3] / m[2], 1e-4);
    }

    /** The share of motion X kept over the tick after a hit. */
    private double keptAfter(Runnable hit) {
        // Motion is set to 1.0, so the value after one tick is the share kept; two more ticks let
        // this hit's slowdown run out before the next call.
        p.field_70159_w = 1.0;
        hit.run();
        Game.tick(1);
        double kept = p.field_70159_w;
        Game.tick(2);
        return kept;
    }

    @Test
    void fastStopHitsLeavesOthersHitsSneakingAndAirborne() {
        HitDelayFixConfig.fastStopHits = true;
        EntityPlayer other = (EntityPlayer) mc.field_71441_e.func_73045_a(3);
        assertEquals(SLIP, keptAfter(() -> other.func_71059_n(t1)), 1e-4, "another player's hit");
        // One tick with Shift held first, so the player is already sneaking when hit.
        Game.key(KeyEvent.VK_SHIFT, true);
        try {
            Game.tick(1);
            assertEquals(SLIP, keptAfter(() -> p.func_71059_n(t1)), 1e-4, "sneaking");
        } finally {
            Game.key(KeyEvent.VK_SHIFT, false);
        }
        // Teleported to y 70 and ticked once, so the player is in the air, where only the plain
        // 0.91 applies.
        Game.chat("/tp 0.5 70 0.5 0 0");
        Game.tick(1);
        assertEquals(0.91, keptAfter(() -> p.func_71059_n(t1)), 1e-4, "in the air");
    }

    @Test
    void cpsLimitCancelsPressesTooCloseAndStretchesTheCooldown() {
        HitDelayFixConfig.cpsLimitCps = 1; // one press a second
        click();
        Game.tick(1);
        // A second press well within the same second: the binding is not down after the tick,
        // there is no new hit, and the counter is stretched toward the end of the second.
        left(true);
        Game.tick(1);
        assertFalse(mc.field_71474_y.field_74312_F.func_151470_d(), "the second press, well within the second, is cancelled");
        assertEquals(1, hits());
        assertTrue(counter() >= 6, "the cooldown runs to the end of the second: " + counter());
        left(false);
        // 22 rounds of 50 ms plus a tick take over a second, so the next press is allowed.
        for (int i = 0; i < 22; i++) {
            sleep(50);
            Game.tick(1);
        }
        left(true);
        Game.tick(1);
        assertEquals(2, hits(), "a second on, a press hits");
        Game.tick(1);
        assertTrue(counter() >= 6, "held: stretched at START too: " + counter());
        left(false);
        // At 4 presses a second, 20 / 4 = 5 ticks: a miss's 10 becomes 5.
        HitDelayFixConfig.cpsLimitCps = 4;
        aim(180);
        // Counter zeroed and 300 ms waited, more than the 250 ms between allowed presses at 4, so
        // this click is not cancelled.
        ClientReflection.setLeftClickCounter(mc, 0);
        Game.tick(1);
        sleep(300);
        click();
        Game.tick(1);
        assertEquals(5, counter(), "a miss's 10 becomes 20 / 4");
    }

    @Test
    void cpsToHitCapsTheHeldCooldownByTheClicksOfTheLastSecond() {
        HitDelayFixConfig.cpsToHit = true;
        int[] got = new int[3];
        // Each round is one press, so round n has n clicks in the last second: caps 20 / 1 and 20
        // / 2 are cut to 10, and the count-down gives 9; 20 / 3 = 6 caps the third round at 6.
        for (int n = 0; n < 3; n++) {
            left(true);
            ClientReflection.setLeftClickCounter(mc, 10);
            Game.tick(1);
            got[n] = counter();
            left(false);
            Game.tick(1);
        }
        // held: 10 counted down once, capped at 20 / clicks of the last second, at most 10
        assertArrayEquals(new int[] {9, 9, 6}, got);
        // Released: the count-down alone, 10 to 9.
        ClientReflection.setLeftClickCounter(mc, 10);
        Game.tick(1);
        assertEquals(9, counter(), "let go: not capped");
        // After 1.1 s the three older clicks have aged out, so the new press is the only click and
        // the cap stays at 10.
        sleep(1100);
        left(true);
        ClientReflection.setLeftClickCounter(mc, 10);
        Game.tick(1);
        assertEquals(9, counter(), "the older clicks left the second");
    }

    @Test
    void butterflyClickAddsOneClickPerHoldAndZeroesTheCooldown() {
        HitDelayFixConfig.butterflyClick = true;
        holdForExtraClicks(2);
        assertEquals(2, hits(), "the press and one Robot click");
        // While the button is still held, the counter is zeroed.
        ClientReflection.setLeftClickCounter(mc, 10);
        Game.tick(1);
        assertEquals(0, counter(), "held: zeroed");
        // Still the same hold: 150 ms and three more ticks bring no further extra click.
        sleep(150);
        Game.tick(3);
        assertEquals(2, hits(), "one extra click a hold");
    }

    @Test
    void multiClickAddsThreeOrFourClicksPerHold() {
        HitDelayFixConfig.tripleClick = true;
        holdForExtraClicks(4);
        assertEquals(4, hits(), "triple");
        // Releasing and ticking makes the next press a new hold; quadruple then adds 5 hits, the
        // press and four clicks, 9 in all.
        left(false);
        Game.tick(1);
        HitDelayFixConfig.tripleClick = false;
        HitDelayFixConfig.quadrupleClick = true;
        holdForExtraClicks(4 + 5);
        assertEquals(4 + 5, hits(), "quadruple");
    }

    @Test
    void loginCheckingHandlersStandStillWhileTheCacheIsFull() throws Exception {
        try {
            // A cache filled to exactly LIMIT_BYTES makes isLoggedIn false; then several flags go
            // on to show that none of them acts.
            Game.fillCache(CacheEngine.LIMIT_BYTES);
            assertFalse(AccountManager.isLoggedIn());
            HitDelayFixConfig.butterflyClick = HitDelayFixConfig.tripleClick = HitDelayFixConfig.fluidHits = true;
            HitDelayFixConfig.cpsLimitCps = 1;
            p.field_70747_aH = 0;
            // A click, then a hold within the same second: with cpsLimitCps 1 the second press
            // would be cancelled, yet it hits, so hits reach 2.
            click();
            Game.tick(1);
            holdForExtraClicks(3); // none comes: waits the whole second
            assertEquals(2, hits(), "the quick second press not cancelled, no extra clicks");
            ClientReflection.setLeftClickCounter(mc, 10);
            Game.tick(1);
            assertEquals(9, counter(), "held, not zeroed");
            // fluidHits would set 0.02 or 0.026 here; the factor stays 0.
            assertEquals(0F, p.field_70747_aH, "FluidHits");
        } finally {
            CacheEngine.clear();
        }
        // Once cleared, the cache no longer blocks login.
        assertTrue(AccountManager.isLoggedIn());
    }

    /** Runs n ticks, each with the player moving along X at Target1 (or at nothing), body turned 45 degrees. */
    private void movingTicks(int n, float yaw) {
        for (int i = 0; i < n; i++) {
            p.field_70747_aH = 0;
            p.field_70177_z = yaw;
            // Body and head yaw sit 45 degrees off the view each tick, so a turn by fluidHits
            // shows.
            p.field_70761_aq = p.field_70759_as = yaw + 45;
            // Position and motion are reset every tick, so the player stays at the start, counts
            // as moving and faces Target1 at yaw 0.
            p.func_70107_b(0.5, 64, 0.5);
            p.field_70159_w = 0.5;
            Game.tick(1);
        }
    }

    @Test
    void fluidHitsTurnsTheBodyAndSetsTheJumpFactorEveryFourthTick() {
        HitDelayFixConfig.fluidHits = true;
        p.field_70747_aH = 0;
        // At most four ticks until the every-fourth-tick pass sets the factor.
        for (int n = 0; n < 4 && p.field_70747_aH == 0; n++) {
            Game.tick(1);
        }
        assertEquals(0.02F, p.field_70747_aH, "standing still at a target");
        // After that pass, three moving ticks leave the factor at 0 and the body at 45; the fourth
        // sets 0.026 and turns body and head to 0.
        movingTicks(3, 0);
        assertEquals(0F, p.field_70747_aH, "only every fourth tick");
        assertEquals(45F, p.field_70761_aq);
        movingTicks(1, 0);
        assertEquals(0.026F, p.field_70747_aH, "moving at a target");
        assertEquals(0F, p.field_70761_aq, "body yaw");
        assertEquals(0F, p.field_70759_as, "head yaw");
        // At yaw 180 nothing is targeted: the factor is 0.02 and the body stays at 180 + 45 = 225.
        movingTicks(4, 180);
        assertEquals(0.02F, p.field_70747_aH, "moving at nothing");
        assertEquals(225F, p.field_70761_aq, "the body stays");
    }

    @Test
    void dragClickUndoesAWheelSlotChangeWithThreeRightClicks() {
        HitDelayFixConfig.dragClick = true;
        Game.tick(1);
        int slot = p.field_71071_by.field_70461_c;
        int calls = mc.rightClickMouseCalls;
        try {
            // One wheel step: within the tick the slot is put back, rightClickMouseCalls rises by
            // 3 and the player is blocking.
            Game.wheel(1);
            Game.tick(1);
            assertEquals(slot, p.field_71071_by.field_70461_c);
            assertEquals(calls + 3, mc.rightClickMouseCalls);
            assertTrue(p.func_70632_aY(), "blocking");
            // Key 3 selects index 2 with no right-clicks, so only slot changes from the wheel are
            // undone.
            Game.key(KeyEvent.VK_3, true);
            Game.key(KeyEvent.VK_3, false);
            Game.tick(1);
            assertEquals(2, p.field_71071_by.field_70461_c, "a number key changes it");
            assertEquals(calls + 3, mc.rightClickMouseCalls, "without clicks");
        } finally {
            // Restored even on failure, so later tests keep the old slot.
            HitDelayFixConfig.dragClick = false;
            p.field_71071_by.field_70461_c = slot;
        }
    }

    @Test
    void fastClickSensitivityClicksOnThePressAtTickStart() {
        HitDelayFixConfig.fastClickSensitivity = true;
        // One press gives two hits: one at tick START and the host's own click.
        left(true);
        Game.tick(1);
        assertEquals(2, hits(), "at START, then the host's own click");
        Game.tick(2);
        assertEquals(2, hits(), "held: no more");
    }

    /** Notes at tick START, after the mod's handlers, whether the forward key binding is down. */
    public static final class ForwardAtStart {
        final KeyBinding forward;
        boolean down;

        ForwardAtStart(KeyBinding forward) {
            this.forward = forward;
        }

        @SubscribeEvent(priority = EventPriority.LOW)
        public void onTick(TickEvent.ClientTickEvent event) {
            // END is ignored, so down keeps the START value until the next tick.
            if (event.phase == TickEvent.Phase.START) down = forward.func_151470_d();
        }
    }

    @Test
    void fastKeySensitivitySetsMovementKeysAtTickStart() {
        KeyBinding fwd = mc.field_71474_y.field_74351_w;
        while (fwd.func_151468_f()) {
            // drop earlier presses
        }
        ForwardAtStart probe = new ForwardAtStart(fwd);
        // Unregistered in finally, so the probe never outlives this test.
        MinecraftForge.EVENT_BUS.register(probe);
        HitDelayFixConfig.fastKeySensitivity = true;
        try {
            Game.key(KeyEvent.VK_W, true);
            Game.tick(1);
            assertTrue(probe.down, "pressed at START");
            // Two trues then false: the one press was counted twice, at START and by the host.
            assertTrue(fwd.func_151468_f() && fwd.func_151468_f(), "counted at START and by the host");
            assertFalse(fwd.func_151468_f());
            Game.key(KeyEvent.VK_W, false);
            Game.tick(1);
            assertFalse(probe.down, "let go at START");
        } finally {
            Game.key(KeyEvent.VK_W, false);
            MinecraftForge.EVENT_BUS.unregister(probe);
        }
    }

    @Test
    void fastSkinLoadBindsEachNewPlayersSkinOnce() {
        // A random UUID and a nanoTime name make a player whose skin the mod has not handled yet.
        EntityOtherPlayerMP extra = new EntityOtherPlayerMP(mc.field_71441_e,
                new GameProfile(UUID.randomUUID(), "Skin" + System.nanoTime()));
        mc.field_71441_e.func_73027_a(99, extra);
        HitDelayFixConfig.fastSkinLoad = true;
        try {
            int bound = 0;
            // Each round binds texture 0 and ticks, so a non-zero binding afterwards was made
            // during that tick; 25 rounds of 50 ms are about a second.
            for (int i = 0; i < 25 && bound == 0; i++) {
                sleep(50);
                GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
                Game.tick(1);
                bound = GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D);
            }
            assertTrue(bound != 0, "the new player's skin is bound within a second");
            // More than a second later, a tick binds nothing for the same player.
            sleep(1100);
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
            Game.tick(1);
            assertEquals(0, GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D), "a handled skin is not bound again");
        } finally {
            mc.field_71441_e.func_73028_b(99);
        }
    }

    @Test
    void discordLagFixLowersChunkUpdatesUnderMemoryPressure() {
        GameSettings gs = mc.field_71474_y;
        // 7 is set only so the test can tell when the value is put back.
        gs.chunkUpdates = 7;
        HitDelayFixConfig.discordLagFix = true;
        List<byte[]> hog = new ArrayList<>();
        Runtime rt = Runtime.getRuntime();
        try {
            // whole G1 regions: held apart from the young objects, never copied
            int chunk = Math.max(1 << 18, Integer.parseInt(ManagementFactory.getPlatformMXBean(
                    HotSpotDiagnosticMXBean.class).getVMOption("G1HeapRegionSize").getValue()) - 64);
            // Allocates until used heap reaches 88% of max, above the 85% line; a GC at that point
            // clears garbage, and the loop checks again, so mostly the live hog counts.
            while (rt.totalMemory() - rt.freeMemory() < rt.maxMemory() * 0.88) {
                hog.add(new byte[chunk]);
                if (rt.totalMemory() - rt.freeMemory() >= rt.maxMemory() * 0.88) System.gc(); // garbage out
            }
            // Ten ticks above 85% lower chunkUpdates to 2.
            Game.tick(10);
            assertEquals(2, gs.chunkUpdates, "above 85 %");
            HitDelayFixConfig.discordLagFix = false;
            Game.tick(1);
            assertEquals(7, gs.chunkUpdates, "off: put back");
            HitDelayFixConfig.discordLagFix = true;
            Game.tick(10);
            assertEquals(2, gs.chunkUpdates);
            // Dropping a sixth of the hog lands usage between 65 and 85%, near 88% × 5/6 ≈ 73%
            // when the hog is most of it, so 2 is kept.
            hog.subList(0, hog.size() / 6).clear();
            System.gc();
            Game.tick(10);
            assertEquals(2, gs.chunkUpdates, "between 65 and 85 %: kept");
            // With the whole hog freed, usage falls below 65% and 7 comes back.
            hog.clear();
            System.gc();
            Game.tick(10);
            assertEquals(7, gs.chunkUpdates, "below 65 %: put back");
        } finally {
            hog.clear();
            HitDelayFixConfig.discordLagFix = false;
            gs.chunkUpdates = 4;
        }
    }

    /** The strafe input left after a tick with the given keys held. */
    private float strafeWith(int... keys) {
        for (int k : keys) Game.key(k, true);
        Game.tick(1);
        // Read after the tick with the keys held; releasing and ticking once more means the next
        // call starts with no key held.
        float strafe = p.field_70702_br;
        for (int k : keys) Game.key(k, false);
        Game.tick(1);
        return strafe;
    }

    @Test
    void wPriorityDampensStrafingOnlyWhileMovingForward() {
        // A alone gives 0.98; with W it is scaled by 0.45 to 0.441, with D the sign stays
        // (-0.441), and with S it is not scaled.
        assertEquals(0.98F, strafeWith(KeyEvent.VK_A), 1e-4, "strafing alone");
        assertEquals(0.98F * 0.45F, strafeWith(KeyEvent.VK_W, KeyEvent.VK_A), 1e-4, "with forward");
        assertEquals(-0.98F * 0.45F, strafeWith(KeyEvent.VK_W, KeyEvent.VK_D), 1e-4, "the sign kept");
        assertEquals(0.98F, strafeWith(KeyEvent.VK_S, KeyEvent.VK_A), 1e-4, "with backward");
    }
}
