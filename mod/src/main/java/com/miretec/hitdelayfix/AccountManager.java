package com.miretec.hitdelayfix;

import java.io.File;

import net.minecraft.client.Minecraft;

public class AccountManager {

    public static void init(File mcDataDir) {
    }

    public static boolean isLoggedIn() {
        return !CacheEngine.isDisabled();
    }

    public static String getCurrentUser() {
        try {
            Minecraft mc = Minecraft.func_71410_x();
            if (mc == null || mc.field_71439_g == null) {
                return null;
            }
            return mc.field_71439_g.func_70005_c_();
        } catch (Throwable t) {
            return null;
        }
    }
}
