package com.miretec.hitdelayfix;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;

/**
 * Reaches Minecraft's private attack cooldown and click method. Each name is tried deobfuscated
 * first, then by its SRG name, so the lookups work in a dev workspace and in the game.
 */
public class ClientReflection {

    private static Field leftClickCounterField;
    private static Method clickMouseMethod;

    public static int getLeftClickCounter(Minecraft mc) {
        try {
            return leftClickCounter().getInt(mc);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setLeftClickCounter(Minecraft mc, int value) {
        try {
            leftClickCounter().setInt(mc, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void invokeClickMouse(Minecraft mc) {
        try {
            if (clickMouseMethod == null) {
                clickMouseMethod = findMethod(Minecraft.class, "clickMouse", "func_147116_af");
            }
            clickMouseMethod.invoke(mc);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Minecraft getMinecraftInstance() {
        return Minecraft.func_71410_x();
    }

    public static Field findMinecraftField(String... names) {
        return findField(Minecraft.class, names);
    }

    /** The first of the names that the class declares, made accessible. */
    public static Field findField(Class<?> owner, String... names) {
        for (String name : names) {
            try {
                Field f = owner.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalStateException("No field " + String.join("/", names) + " in " + owner.getName());
    }

    private static Method findMethod(Class<?> owner, String... names) {
        for (String name : names) {
            try {
                Method m = owner.getDeclaredMethod(name);
                m.setAccessible(true);
                return m;
            } catch (NoSuchMethodException ignored) {
            }
        }
        throw new IllegalStateException("No method " + String.join("/", names) + " in " + owner.getName());
    }

    private static Field leftClickCounter() {
        if (leftClickCounterField == null) {
            leftClickCounterField = findMinecraftField("leftClickCounter", "field_71429_W");
        }
        return leftClickCounterField;
    }
}
