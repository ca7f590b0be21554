package com.miretec.hitdelayfix;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/*
 * For a short window after you hurt a living entity, keep the local
 * crosshair trace (objectMouseOver) on that combo target whenever it
 * lands on a different entity.
 *
 *   - Only a LOCAL override on your own objectMouseOver. Never sent
 *     to the server.
 *   - Releases when the combo target dies or leaves reach.
 *   - The window is 2 ticks after a hit.
 */
public class FocusLockHandler {

    private Entity comboTarget = null;
    private int    lockTicks   = 0;

    @SubscribeEvent
    public void onAttack(AttackEntityEvent event) {
        if (!HitDelayFixConfig.focusLock) return;
        if (event.entityPlayer != Minecraft.func_71410_x().field_71439_g) return;
        if (!(event.target instanceof EntityLivingBase)) return;
        comboTarget = event.target;
        // Keep the lock alive for a short window.
        lockTicks = 2;
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (!HitDelayFixConfig.focusLock) { comboTarget = null; return; }
        if (event.phase != TickEvent.Phase.END) return;
        if (lockTicks <= 0 || comboTarget == null) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null || mc.field_71462_r != null) { lockTicks = 0; comboTarget = null; return; }
        if (comboTarget.field_70128_L || ((EntityLivingBase) comboTarget).func_110143_aJ() <= 0) { lockTicks = 0; comboTarget = null; return; }

        // Require the combo target to still be within reach. Otherwise release.
        double reach = mc.field_71442_b.func_78757_d();
        double dx = mc.field_71439_g.field_70165_t - comboTarget.field_70165_t;
        double dy = (mc.field_71439_g.field_70163_u + mc.field_71439_g.func_70047_e()) - (comboTarget.field_70163_u + comboTarget.field_70131_O * 0.5);
        double dz = mc.field_71439_g.field_70161_v - comboTarget.field_70161_v;
        if (dx * dx + dy * dy + dz * dz > reach * reach) { lockTicks = 0; comboTarget = null; return; }

        // Re-anchor only when our trace is on a different entity. Nothing leaves the client.
        if (mc.field_71476_x != null
                && mc.field_71476_x.field_72313_a == MovingObjectPosition.MovingObjectType.ENTITY
                && mc.field_71476_x.field_72308_g != comboTarget) {
            Vec3 centre = new Vec3(comboTarget.field_70165_t, comboTarget.field_70163_u + comboTarget.field_70131_O * 0.5, comboTarget.field_70161_v);
            mc.field_71476_x = new MovingObjectPosition(comboTarget, centre);
        }
        lockTicks--;
    }
}
