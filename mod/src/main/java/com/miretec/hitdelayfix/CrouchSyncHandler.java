package com.miretec.hitdelayfix;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Mouse;

/*
 * While the attack button is held and the local crosshair trace
 * (objectMouseOver) is on a living entity, re-create the trace as a
 * fresh entity hit on that target every tick. Requires a logged-in
 * account and the player as the render view entity.
 *
 * It only affects our own ray, never the server.
 */
public class CrouchSyncHandler {

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (!HitDelayFixConfig.crouchSync) return;
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null || mc.field_71462_r != null) return;
        if (mc.func_175606_aa() != mc.field_71439_g) return; // only when viewing from the player

        if (!Mouse.isButtonDown(0)) return;
        if (!AccountManager.isLoggedIn()) return;
        if (mc.field_71476_x == null
                || mc.field_71476_x.field_72313_a != MovingObjectPosition.MovingObjectType.ENTITY) return;

        Entity target = mc.field_71476_x.field_72308_g;
        if (target == null || target == mc.field_71439_g || target.field_70128_L) return;
        if (!(target instanceof EntityLivingBase)) return;

        // Pose-dependent aim height: lower when sneaking, higher when airborne.
        float poseHeight;
        if (target.func_70093_af())
            poseHeight = target.field_70131_O * 0.4F;
        else if (!target.field_70122_E)
            poseHeight = target.field_70131_O * 0.6F;
        else
            poseHeight = target.field_70131_O * 0.5F;

        Vec3 snapped = new Vec3(
                target.field_70165_t,
                target.field_70163_u + poseHeight,
                target.field_70161_v);

        mc.field_71476_x = new MovingObjectPosition(target, snapped);
    }
}
