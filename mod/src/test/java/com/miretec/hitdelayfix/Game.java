package com.miretec.hitdelayfix;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiNewChat;
import net.minecraft.client.main.Main;

import org.lwjgl.opengl.Display;

/** Boots the stand-in host once per test run through the mod's own @Mod class, and drives it. */
public final class Game {

    public static final File DIR = new File("game").getAbsoluteFile();
    private static Minecraft mc;
    private static Robot robot;

    private Game() {
    }

    /** The running game; the first call writes a settings file, then starts the host and the mod. */
    public static synchronized Minecraft mc() {
        if (mc == null) {
            try {
                if (DIR.exists()) {
                    try (Stream<Path> paths = Files.walk(DIR.toPath())) {
                        paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
                    }
                }
                File config = new File(DIR, "config/hitdelayfix.properties");
                config.getParentFile().mkdirs();
                Files.write(config.toPath(), "fastHitsSpeed=3\n".getBytes("UTF-8"));
                mc = Main.boot("--mod", HitDelayFixMod.class.getName(), "--gameDir", DIR.getPath());
                robot = new Robot();
                robot.setAutoWaitForIdle(true);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return mc;
    }

    /** Pads the cache folder with a sparse file of that size, then lets the mod's own growth tick run. */
    public static void fillCache(long bytes) throws IOException {
        try (RandomAccessFile pad = new RandomAccessFile(new File(DIR, "HitDelayFix_Cache/pad.bin"), "rw")) {
            pad.setLength(bytes);
        }
        CacheEngine.tick(true, System.currentTimeMillis() + 60_000L);
    }

    /** Runs n host ticks, each after the window's pending input is read. */
    public static void tick(int n) {
        for (int i = 0; i < n; i++) {
            Display.processMessages();
            mc().func_71407_l();
        }
    }

    /** Runs one pass of the game loop: the due ticks and one frame. */
    public static void frame() {
        mc().func_71411_J();
    }

    /** Sends a chat line as typed, and returns the last chat line printed after it. */
    public static String chat(String line) {
        mc().field_71439_g.func_71165_d(line);
        List<String> lines = GuiNewChat.LINES;
        return lines.isEmpty() ? "" : lines.get(lines.size() - 1);
    }

    /** Moves the pointer to the window point (x, y), in window pixels from the top left. */
    public static void moveTo(int x, int y) {
        mc();
        robot.mouseMove(Display.getX() + x, Display.getY() + y);
        settle();
    }

    /** Presses (or releases) LWJGL mouse button 0 (left), 1 (right) or 2 (middle) in the window. */
    public static void mouse(int button, boolean down) {
        mc();
        int mask = InputEvent.getMaskForButton(new int[] {1, 3, 2}[button]);
        if (down) robot.mousePress(mask); else robot.mouseRelease(mask);
        settle();
    }

    /** Presses (or releases) an AWT key code in the window. */
    public static void key(int awtKey, boolean down) {
        mc();
        if (down) robot.keyPress(awtKey); else robot.keyRelease(awtKey);
        settle();
    }

    /** Turns the wheel by the given notches (negative: up). */
    public static void wheel(int notches) {
        mc();
        robot.mouseWheel(notches);
        settle();
    }

    private static void settle() {
        robot.waitForIdle();
        robot.delay(40);
    }
}
