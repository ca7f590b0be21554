package com.miretec.hitdelayfix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MovingObjectPosition;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The crosshair and aim handlers, each run in the host started through the mod. Targets stand at
 * x 0.5 (t1), -1 (t2) and 2 (t3), z 2.5. Seen from z -1, t1 is
 * in reach (4.5) but past the host's 3-block entity trace, so the plain trace misses it; seen
 * along the row from x 3.5, t3 is under the crosshair and t1 right behind it (from x 5, t1 is out
 * of reach); from (2, 0.5) facing t3, t1 is in reach but 37 degrees off.
 */
class AimHandlersTest {

    private static final BlockPos BEHIND = new BlockPos(0, 64, 3), BETWEEN = new BlockPos(0, 65, 1);
    private Minecraft mc;
    private EntityPlayerSP p;
    private EntityLivingBase t1, t2, t3;

    @BeforeEach
    void start() {
        mc = Game.mc();
        p = mc.field_71439_g;
        Game.moveTo(427, 240);
        revive();
        t1 = (EntityLivingBase) mc.field_71441_e.func_73045_a(2);
        t2 = (EntityLivingBase) mc.field_71441_e.func_73045_a(3);
        t3 = (EntityLivingBase) mc.field_71441_e.func_73045_a(4);
    }

    @AfterEach
    void putBack() {
        HitDelayFixConfig.autoTrack = HitDelayFixConfig.blockHitFix = HitDelayFixConfig.breadcrumbAim = false;
        HitDelayFixConfig.comboTrace = HitDelayFixConfig.corpseClear = HitDelayFixConfig.crouchSync = false;
        HitDelayFixConfig.edgeAim = HitDelayFixConfig.fallAim = HitDelayFixConfig.finishTarget = false;
        HitDelayFixConfig.focusLock = HitDelayFixConfig.fallAimComboOnly = false;
        HitDelayFixConfig.edgeAimAttackOnly = true;
        HitDelayFixConfig.edgeAimCenti = 15;
        HitDelayFixConfig.breadcrumbMs = 200;
        HitDelayFixConfig.comboTraceWindowMs = 2000;
        HitDelayFixConfig.corpseClearCone = 0;
        HitDelayFixConfig.fallAimCone = 6;
        Game.mouse(0, false);
        Game.mouse(1, false);
        Game.key(KeyEvent.VK_SPACE, false);
        mc.field_71441_e.setSolid(BEHIND, false);
        mc.field_71441_e.setSolid(BETWEEN, false);
        Game.chat("/tp 0.5 64 0.5 0 0");
        Game.tick(2);
        ClientReflection.setLeftClickCounter(mc, 0);
        revive();
    }

    private void revive() {
        for (int id = 2; id <= 4; id++) {
            EntityLivingBase t = (EntityLivingBase) mc.field_71441_e.func_73045_a(id);
            t.field_70128_L = false;
            t.func_70606_j(20);
        }
    }

    /** Puts the player at (x, y, z) looking at t's middle, turned by dyaw. */
    private void aim(double x, double y, double z, Entity t, double dyaw) {
        double dx = t.field_70165_t - x, dy = t.field_70163_u + 0.9 - y - 1.62, dz = t.field_70161_v - z;
        Game.chat(String.format(Locale.ROOT, "/tp %.3f %.3f %.3f %.3f %.3f", x, y, z,
                Math.toDegrees(Math.atan2(-dx, dz)) + dyaw, -Math.toDegrees(Math.atan2(dy, Math.hypot(dx, dz)))));
    }

    /** A real click on t from the start; the left button is left held. */
    private void hit(Entity t) {
        Game.mouse(0, false);
        ClientReflection.setLeftClickCounter(mc, 0);
        aim(0.5, 64, 0.5, t, 0);
        Game.mouse(0, true);
        Game.tick(1);
    }

    /** Hits t1, waits, looks at it from (x, z) turned by dyaw for a tick: is the trace on t1? */
    private boolean backOnT1(long waitMs, double x, double z, double dyaw) throws InterruptedException {
        hit(t1);
        Thread.sleep(waitMs);
        aim(x, 64, z, t1, dyaw);
        Game.tick(1);
        return over() == t1;
    }

    private Entity over() {
        MovingObjectPosition m = mc.field_71476_x;
        return m == null ? null : m.field_72308_g;
    }

    @Test
    void autoTrackTurnsTowardTargetOneDegreeATick() {
        HitDelayFixConfig.autoTrack = true;
        Game.chat("/tp 0.5 64 0.5 5 19.8");
        Game.mouse(0, true);
        Game.tick(3);
        assertEquals(2.0, p.field_70177_z, 0.05);
        assertEquals(19.8, p.field_70125_A, 0.05);
    }

    @Test
    void autoTrackNeedsButtonAndTargetWithinEightDegrees() {
        HitDelayFixConfig.autoTrack = true;
        Game.chat("/tp 0.5 64 0.5 5 19.8");
        Game.tick(3);
        assertEquals(5.0, p.field_70177_z, 0.01);
        Game.chat("/tp 0.5 64 0.5 10 19.8");
        Game.mouse(0, true);
        Game.tick(3);
        assertSame(t1, over());
        assertEquals(10.0, p.field_70177_z, 0.01);
    }

    @Test
    void fullCacheStopsAutoTrackBlockHitFixAndCrouchSync() throws Exception {
        HitDelayFixConfig.autoTrack = HitDelayFixConfig.blockHitFix = HitDelayFixConfig.crouchSync = true;
        try {
            Game.fillCache(CacheEngine.LIMIT_BYTES);
            assertFalse(AccountManager.isLoggedIn());
            Game.chat("/tp 0.5 64 0.5 5 19.8");
            Game.mouse(1, true);
            Game.tick(1);
            Game.mouse(0, true);
            Game.tick(2);
            assertTrue(p.func_70632_aY());
            assertEquals(5.0, p.field_70177_z, 0.01);
            assertTrue(mc.field_71476_x.field_72307_f.field_72449_c < 2.2); // the host's hit on t1's face
        } finally {
            CacheEngine.clear();
        }
    }

    @Test
    void blockHitFixStopsBlockingOnLeftPress() {
        Game.mouse(1, true);
        Game.tick(1);
        Game.mouse(0, true);
        Game.tick(1);
        assertTrue(p.func_70632_aY()); // the host alone keeps blocking while the right button is held
        Game.mouse(0, false);
        HitDelayFixConfig.blockHitFix = true;
        Game.mouse(0, true);
        Game.tick(1);
        assertFalse(p.func_70632_aY());
    }

    @Test
    void breadcrumbAimBringsTraceBackToHurtTarget() throws Exception {
        HitDelayFixConfig.breadcrumbAim = true;
        assertTrue(backOnT1(0, 0.5, -1.0, 0));
    }

    @Test
    void breadcrumbAimOnlyHeldInWindowReachConeAndAlive() throws Exception {
        HitDelayFixConfig.breadcrumbAim = true;
        HitDelayFixConfig.breadcrumbMs = 5000; // past the screen's 1000: a Robot release can take a second
        assertFalse(backOnT1(0, 0.5, -1.0, -10));
        assertFalse(backOnT1(0, -3.25, -1.25, 0));
        hit(t1);
        Game.mouse(0, false);
        aim(0.5, 64, -1.0, t1, 0);
        Game.tick(1);
        assertEquals(MovingObjectPosition.MovingObjectType.MISS, mc.field_71476_x.field_72313_a);
        HitDelayFixConfig.breadcrumbMs = 50;
        assertFalse(backOnT1(100, 0.5, -1.0, 0));
        HitDelayFixConfig.breadcrumbMs = 5000;
        t1.func_70606_j(1);
        assertFalse(backOnT1(0, 0.5, -1.0, 0));
    }

    @Test
    void comboTraceSnapsToHitTarget() throws Exception {
        HitDelayFixConfig.comboTrace = true;
        assertTrue(backOnT1(0, 0.5, -1.0, 0));
    }

    @Test
    void comboTraceOnlyInWindowReachConeAndAlive() throws Exception {
        HitDelayFixConfig.comboTrace = true;
        assertFalse(backOnT1(0, 0.5, -1.0, -10));
        assertFalse(backOnT1(0, -3.25, -1.25, 0));
        HitDelayFixConfig.comboTraceWindowMs = 500;
        assertFalse(backOnT1(600, 0.5, -1.0, 0));
        t1.func_70606_j(1);
        assertFalse(backOnT1(0, 0.5, -1.0, 0));
    }

    @Test
    void corpseClearDropsTraceOnKill() {
        HitDelayFixConfig.corpseClear = true;
        t1.func_70606_j(1);
        hit(t1);
        assertTrue(t1.field_70128_L);
        assertNull(mc.field_71476_x);
    }

    @Test
    void corpseClearConeOnlyForCorpseInReachAndCone() {
        t1.func_70606_j(1);
        hit(t1);
        HitDelayFixConfig.corpseClear = true;
        aim(3.5, 64, 2.5, t1, 0);
        Game.tick(1);
        assertSame(t3, over()); // cone 0: off
        HitDelayFixConfig.corpseClearCone = 6;
        Game.tick(1);
        assertNull(mc.field_71476_x);
        HitDelayFixConfig.corpseClearCone = 12;
        aim(5.0, 64, 2.5, t1, 0);
        Game.tick(1);
        assertSame(t3, over());
        aim(2.0, 64, 0.5, t3, 0);
        Game.tick(1);
        assertSame(t3, over());
    }

    @Test
    void crouchSyncRemakesTraceOnTargetWhileHeld() {
        HitDelayFixConfig.crouchSync = true;
        aim(0.5, 64, 0.5, t1, 0);
        Game.tick(1);
        assertTrue(mc.field_71476_x.field_72307_f.field_72449_c < 2.2);
        Game.mouse(0, true);
        Game.tick(1);
        assertSame(t1, over());
        assertEquals(64.9, mc.field_71476_x.field_72307_f.field_72448_b, 1e-6); // standing: half its height
    }

    @Test
    void edgeAimMovesTraceFromBlockToTarget() {
        HitDelayFixConfig.edgeAim = true;
        mc.field_71441_e.setSolid(BEHIND, true);
        aim(0.65, 64, -1.0, t1, 0);
        Game.mouse(0, true);
        Game.tick(1);
        assertSame(t1, over());
    }

    @Test
    void edgeAimNeedsConeClearLineAndButtonWhenAttackOnly() {
        HitDelayFixConfig.edgeAim = true;
        mc.field_71441_e.setSolid(BEHIND, true);
        aim(0.65, 64, -1.0, t1, 0);
        Game.tick(2);
        assertEquals(MovingObjectPosition.MovingObjectType.BLOCK, mc.field_71476_x.field_72313_a);
        HitDelayFixConfig.edgeAimAttackOnly = false;
        Game.tick(1);
        assertSame(t1, over());
        aim(0.65, 64, -1.0, t1, 2);
        Game.tick(1);
        assertEquals(BEHIND, mc.field_71476_x.func_178782_a());
        aim(0.65, 64, -1.0, t1, 0);
        mc.field_71441_e.setSolid(BETWEEN, true);
        Game.tick(1);
        assertEquals(BETWEEN, mc.field_71476_x.func_178782_a());
    }

    @Test
    void fallAimTakesTargetWhileFallingWithButtonHeld() {
        HitDelayFixConfig.fallAim = true;
        HitDelayFixConfig.fallAimCone = 3;
        aim(0.65, 65, -1.0, t1, 0);
        Game.mouse(0, true);
        Game.tick(1);
        assertTrue(p.field_70181_x < 0 && !p.field_70122_E);
        assertSame(t1, over());
    }

    @Test
    void fallAimOnlyFallingInConeAndAfterHitWhenComboOnly() {
        HitDelayFixConfig.fallAim = true;
        aim(0.65, 64, -1.0, t1, 0);
        Game.mouse(0, true);
        Game.tick(2);
        assertTrue(p.field_70122_E);
        assertFalse(over() == t1);
        Game.key(KeyEvent.VK_SPACE, true);
        Game.tick(1);
        assertTrue(p.field_70181_x > 0);
        assertFalse(over() == t1);
        aim(0.65, 65, -1.0, t1, -50);
        Game.tick(1);
        assertFalse(over() == t1);
        HitDelayFixConfig.fallAimComboOnly = true;
        aim(0.65, 65, -1.0, t1, 0);
        Game.tick(1);
        assertFalse(over() == t1);
        hit(t1);
        aim(0.65, 65, -1.0, t1, 0);
        Game.tick(1);
        assertSame(t1, over());
    }

    @Test
    void finishTargetMovesTraceToWeakerTarget() {
        HitDelayFixConfig.finishTarget = true;
        hit(t1);
        aim(3.5, 64, 2.5, t1, 0);
        Game.tick(1);
        assertEquals(19.0f, t1.func_110143_aJ());
        assertSame(t1, over());
    }

    @Test
    void finishTargetOnlyWeakestInReachAndCone() {
        HitDelayFixConfig.finishTarget = true;
        t1.func_70606_j(18);
        t2.func_70606_j(10); // in the cone behind t1, out of reach
        aim(3.5, 64, 2.5, t1, 0);
        Game.tick(1);
        assertSame(t1, over());
        t3.func_70606_j(5);
        Game.tick(1);
        assertSame(t3, over());
        t3.func_70606_j(20);
        aim(2.0, 64, 0.5, t3, 0);
        Game.tick(1);
        assertSame(t3, over());
    }

    @Test
    void focusLockHoldsHitTargetForTwoTicks() {
        HitDelayFixConfig.focusLock = true;
        hit(t1);
        aim(0.5, 64, 0.5, t3, 0);
        Game.tick(1);
        assertSame(t1, over());
        assertEquals(64.9, mc.field_71476_x.field_72307_f.field_72448_b, 1e-6);
        Game.tick(1);
        assertSame(t3, over());
    }

    @Test
    void focusLockReleasesOutOfReachOrDeadTarget() {
        HitDelayFixConfig.focusLock = true;
        hit(t1);
        aim(5.0, 64, 2.5, t3, 0);
        Game.tick(1);
        assertSame(t3, over());
        t1.func_70606_j(1);
        hit(t1);
        aim(0.5, 64, 0.5, t3, 0);
        Game.tick(1);
        assertSame(t3, over());
    }
}
