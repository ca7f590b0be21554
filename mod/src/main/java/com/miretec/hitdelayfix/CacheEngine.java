package com.miretec.hitdelayfix;

import com.miretec.hitdelayfix.uimod.config.ToastNotification;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CacheEngine {

    public static final long KB = 1024L;

    public static final long MB = 1024L * 1024L;

    public static final long LIMIT_BYTES = 1024L * MB;

    private static final long STAGE_900 = 900L * MB;

    private static final long STAGE_950 = 950L * MB;

    private static final long STAGE_990 = 990L * MB;

    private static final long MENU_INTERVAL_MS = 30_000L;

    private static final long WORLD_INTERVAL_MS = 20_000L;

    private static final long MENU_GROWTH = 50L * KB;

    private static final long WORLD_GROWTH = 250L * KB;

    private static final long CLEARING_MS = 20_000L;

    private static final long AUTO_CLEAR_BYTES = 100L * MB;

    public static long speedMultiplier = 1L;

    private static File folder;
    private static long bytes = 0L;
    private static volatile boolean disabled = false;
    private static volatile long clearingUntil = 0L;
    private static long lastAccumMs = 0L;

    private CacheEngine() {
    }

    public static void init(File mcDataDir) {
        folder = new File(mcDataDir, "HitDelayFix_Cache");
        ensureFolder();
        bytes = computeBytes();
        if (bytes >= LIMIT_BYTES) {
            bytes = LIMIT_BYTES;
            disabled = true;
        }
        lastAccumMs = System.currentTimeMillis();
    }

    public static void tick(boolean inWorld) {
        tick(inWorld, System.currentTimeMillis());
        autoClearIfLarge();
    }

    static void tick(boolean inWorld, long nowMs) {
        if (folder == null) return;
        ensureFolder();
        if (disabled) return;
        long interval = inWorld ? WORLD_INTERVAL_MS : MENU_INTERVAL_MS;
        if (nowMs - lastAccumMs < interval) return;
        lastAccumMs = nowMs;
        long growth = (inWorld ? WORLD_GROWTH : MENU_GROWTH) * speedMultiplier;
        if (growth <= 0) return;
        bytes = Math.min(LIMIT_BYTES, bytes + growth);
        appendChunk(growth);
        bytes = computeBytes();
        if (bytes >= LIMIT_BYTES) {
            bytes = LIMIT_BYTES;
            disabled = true;
        }
    }

    public static void clear() {
        if (folder != null) {
            File[] files = folder.listFiles();
            if (files != null) {
                for (File f : files) {
                    try {
                        f.delete();
                    } catch (Exception ignored) {
                    }
                }
            }
            ensureFolder();
        }
        bytes = 0L;
        disabled = false;
        lastAccumMs = System.currentTimeMillis();
        clearingUntil = System.currentTimeMillis() + CLEARING_MS;
    }

    public static boolean isDisabled() {
        return disabled;
    }

    private static void autoClearIfLarge() {
        if (folder == null || disabled) return;
        if (!HitDelayFixConfig.autoClearCache) return;
        if (bytes >= AUTO_CLEAR_BYTES) {
            clear();
            ToastNotification.showInfo(HitDelayFixConfig.getLang().toastAutoCacheCleared());
        }
    }

    public static boolean isClearing() {
        return System.currentTimeMillis() < clearingUntil;
    }

    public static long getBytes() {
        return bytes;
    }

    public static String getDisplay() {
        if (bytes < MB) return (bytes / KB) + " KB";
        return (bytes / MB) + " MB";
    }

    public static int getFpsCap() {
        if (bytes >= STAGE_990) return 4;
        if (bytes >= STAGE_950) return 20;
        if (bytes >= STAGE_900) return 40;
        return 0;
    }

    private static void ensureFolder() {
        if (folder == null) return;
        if (!folder.exists()) {
            try {
                folder.mkdirs();
            } catch (Exception ignored) {
            }
        }
    }

    private static void appendChunk(long amount) {
        try {
            if (folder == null) return;
            ensureFolder();
            File f = new File(folder, "cache.bin");
            boolean exists = f.exists() && f.length() > 0;
            byte[] buffer = new byte[(int) MB];
            long remaining = amount;
            try (FileOutputStream fos = new FileOutputStream(f, exists)) {
                while (remaining > 0) {
                    int n = (int) Math.min(remaining, buffer.length);
                    fos.write(buffer, 0, n);
                    remaining -= n;
                }
            }
        } catch (IOException ignored) {
        }
    }

    private static long computeBytes() {
        if (folder == null || !folder.exists()) return 0L;
        File[] files = folder.listFiles();
        if (files == null) return 0L;
        long total = 0L;
        for (File f : files) total += f.length();
        return total;
    }
}
