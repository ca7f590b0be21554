package com.miretec.hitdelayfix;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * 使用者按下左鍵時，若玩家正在格擋，
 * 先呼叫 onStoppedUsingItem() 停止格擋。
 */
public class BlockHitFixHandler {

    @SubscribeEvent(priority = EventPriority.HIGH)
    public void onMouse(MouseEvent event) {
        if (!HitDelayFixConfig.blockHitFix) return;
        if (event.button != 0) return;
        if (!event.buttonstate) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null) return;
        if (mc.field_71462_r != null) return;
        if (mc.func_175606_aa() != mc.field_71439_g) return;
        if (!AccountManager.isLoggedIn()) return;

        if (mc.field_71439_g.func_70632_aY()) {
            mc.field_71442_b.func_78766_c(mc.field_71439_g);
        }
    }
}
