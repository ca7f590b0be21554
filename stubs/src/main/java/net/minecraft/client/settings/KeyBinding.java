// Stand-in for Minecraft 1.8.9's KeyBinding: key state and press count; mouse buttons are -100 + button.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {
    private static final List<KeyBinding> ALL = new ArrayList<>();
    private final String keyDescription;
    private final String keyCategory;
    private final int keyCode;
    private boolean pressed;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this.keyDescription = description;
        this.keyCode = keyCode;
        this.keyCategory = category;
        ALL.add(this);
    }

    public static void func_74510_a(int keyCode, boolean pressed) {
        // Every binding with this code changes here; vanilla looks up one binding per code, so
        // only that one does.
        for (KeyBinding k : ALL) {
            if (k.keyCode == keyCode && keyCode != 0) k.pressed = pressed;
        }
    }

    public static void func_74507_a(int keyCode) {
        for (KeyBinding k : ALL) {
            if (k.keyCode == keyCode && keyCode != 0) k.pressTime++;
        }
    }

    public static void func_74506_a() {
        for (KeyBinding k : ALL) {
            k.pressed = false;
            k.pressTime = 0;
        }
    }

    /** True once for each press counted, taking one from the count. */
    public boolean func_151468_f() {
        if (pressTime == 0) return false;
        pressTime--;
        return true;
    }

    public boolean func_151470_d() { return pressed; }

    public int func_151463_i() { return keyCode; }
}
