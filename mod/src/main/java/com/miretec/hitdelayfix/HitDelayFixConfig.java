package com.miretec.hitdelayfix;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import net.minecraft.client.Minecraft;

public final class HitDelayFixConfig {

    public static final int MIN_HIT_TICK = 1;
    public static final int MAX_HIT_TICK = 20;
    public static final int DEFAULT_HIT_TICK = 10;
    public static final int MIN_DOUBLE_HIT = 0;
    public static final int MAX_DOUBLE_HIT = 100;
    public static final int DEFAULT_DOUBLE_HIT = 0;

    public static int hitTick = DEFAULT_HIT_TICK;
    public static boolean noDebounceTimer = false;
    public static boolean betterAim = true;
    public static boolean betterHitDetection = false;
    public static boolean featherOptimization = true;
    public static boolean hitSelectFix = true;
    public static boolean memoryFix = true;
    public static boolean heavyLoadFix = true;
    public static boolean firstHit = false;
    public static boolean firstHitAllTime = false;
    public static boolean noMissClick = true;
    public static boolean noTcpDelay = false;
    public static boolean highNoDelay = false;
    public static int debounceMs = 0;
    public static boolean sprintReset = false;
    public static int wtapDelay = 0;
    public static int stapDelay = 0;
    public static boolean noInputLag = false;
    public static boolean fakeDisconnect = false;
    public static boolean fakeLag = false;
    public static int fakeLagMs = 100;
    public static int fakeDisconnectHotkey = 0;
    public static int fakeLagHotkey = 0;
    public static int fakeDisconnectLineCount = 0;
    public static String[] fakeDisconnectLines = new String[10];
    public static boolean antiDoubleClick = false;
    public static boolean noRightClickDelay = false;
    public static boolean noChatLimit = false;
    public static boolean keyboardDelayFix = false;
    public static int cpsLimitCps = 0;
    public static boolean bestHitTiming = false;
    public static int missClickChance = 0;
    public static int sprintResetChance = 100;
    public static int noInputLagMs = 0;
    public static int comboLockHits = 3;
    public static int comboLockChance = 50;
    public static int firstHitPriorityHits = 3;
    public static int antiDoubleClickChance = 50;
    public static boolean betterHitDetectionForce = false;
    public static boolean superCalcHitsForce = false;
    public static int fastHitsSpeed = 2;
    public static boolean waWdTap = false;
    public static boolean discordLagFix = false;
    public static boolean fastSkinLoad = false;
    public static int timerResolution = 0;
    public static int mousePollingRate = 1000;
    public static boolean burstClick = false;
    public static boolean inventoryClickDelayFix = false;
    public static boolean wHelper = false;
    public static boolean breakBlockTimer = false;
    public static boolean comboLock = false;
    public static boolean firstHitPriority = false;
    public static boolean betterStrafing = false;
    public static boolean kbReset = false;
    public static boolean smoothFontChat = false;
    public static boolean onePointSevenHits = false;
    public static boolean hasLoadedResources = false;
    public static boolean snapTap = false;
    public static boolean blockDescription = false;
    public static boolean keyBumpProtection = false;
    public static boolean dragClick = false;
    public static boolean fastClickSensitivity = false;
    public static boolean fastKeySensitivity = false;
    public static boolean noShiftDelay = false;
    public static boolean reachDelayFix = false;
    public static boolean blockHitting = false;
    public static boolean blockAllHits = false;
    public static boolean fastHitFix = false;
    public static boolean hitFpsFix = false;
    public static boolean wTapDelayFix = false;
    public static boolean comboDelayFix = false;
    public static boolean wTap = false;
    public static boolean microSpeed = false;
    public static boolean pingHitFix = false;
    public static boolean proPlayerHits = false;
    public static boolean cpsToHit = false;
    public static boolean airHits = false;
    public static boolean fastHits = false;
    public static boolean highKnockBack = false;
    public static boolean gpuBoost = false;
    public static boolean superCalcHits = false;
    public static boolean fastStopHits = false;
    public static boolean sTap = false;
    public static boolean microReach = false;
    public static boolean superFastHitReset = false;
    public static boolean mouseDelayFix = false;
    public static boolean ignoreServerHitDelay = false;
    public static boolean projectL = false;
    public static boolean noHitSyncDelay = false;
    public static boolean noClickResetDelay = false;
    public static boolean movementReset = false;
    public static boolean shiftTap = false;

    public static List<CameraData> cameras = new ArrayList<CameraData>();

    public static Map<String, String> customNames = new HashMap<String, String>();

    public static int language = 0;
    public static double guiScrollOffset = 0.0;
    public static double guiScrollTarget = 0.0;
    public static int guiActiveTab = 0;
    public static int cameraAutoChangeSecs = 0;

    public static boolean hideBanRiskText = false;
    public static boolean autoClearCache = false;
    public static boolean showNotifications = true;
    public static boolean hideJarFile = false;
    public static boolean simpleGuiMode = false;
    public static boolean simpleMaster = false;

    public static boolean noSprintResetDelay = false;
    public static boolean noComboResetDelay = false;
    public static boolean hitBeforeSword = false;
    public static boolean zeroTickAim = false;

    public static boolean iFrameSync = false;
    public static boolean positionSync = false;
    public static boolean autoTrack = false;
    public static boolean hitStick = false;
    public static boolean microStabilize = false;
    public static boolean sprintAim = false;
    public static boolean knockFollow = false;
    public static boolean crouchSync = false;
    public static boolean blockHitFix = false;
    public static boolean leadTurn = false;
    public static boolean focusLock = false;
    public static boolean comboTrace = false;
    public static boolean retargetNearest = false;
    public static boolean corpseClear = false;
    public static boolean finishTarget = false;
    public static boolean fallAim = false;
    public static boolean jumpAim = false;
    public static boolean knockResist = false;
    public static boolean resetAim = false;
    public static boolean leadPitch = false;
    public static boolean edgeAim = false;
    public static boolean sneakAim = false;
    public static boolean strafePredict = false;
    public static boolean breadcrumbAim = false;
    // Older versions' flags, still read by their handlers; no option loads or saves them.
    public static boolean butterflyClick = false;
    public static boolean fluidHits = false;
    public static boolean tripleClick = false;
    public static boolean quadrupleClick = false;

    public static int comboTraceCone = 4;
    public static int comboTraceWindowMs = 2000;
    public static int retargetNearestCone = 6;
    public static int corpseClearCone = 0;
    public static int finishTargetCone = 6;
    public static int fallAimCone = 6;
    public static boolean fallAimComboOnly = false;
    public static int jumpAimCone = 6;
    public static boolean jumpAimComboOnly = false;
    public static int knockResistTicks = 2;
    public static int resetAimWindowMs = 1000;
    public static int resetAimCone = 8;
    public static int leadPitchCenti = 12;
    public static int leadPitchPing = 50;
    public static int edgeAimCenti = 15;
    public static boolean edgeAimAttackOnly = true;
    public static int sneakAimCone = 6;
    public static boolean sneakAimComboOnly = false;
    public static int strafePredictSens = 8;
    public static int breadcrumbMs = 200;
    public static int breadcrumbCone = 2;

    static {
        for (int i = 0; i < 10; i++) {
            fakeDisconnectLines[i] = "";
        }
    }

    public static final class CameraData {
        public final String name;
        public final double x, y, z;
        public final float yaw, pitch;

        public CameraData(String name, double x, double y, double z, float yaw, float pitch) {
            this.name = name;
            this.x = x; this.y = y; this.z = z;
            this.yaw = yaw; this.pitch = pitch;
        }

        @Override
        public String toString() {
            return name + " [" + (int) x + ", " + (int) y + ", " + (int) z + "]";
        }
    }

    private HitDelayFixConfig() {}

    public static synchronized void load() {
        resetToDefaults();

        File file = getConfigFile();
        if (!file.exists()) return;

        Properties properties = new Properties();
        try (FileInputStream inputStream = new FileInputStream(file)) {
            properties.load(inputStream);
        } catch (IOException ignored) {
            return;
        }

        hitTick = clampInt(readInt(properties, "hitTick", hitTick), MIN_HIT_TICK, MAX_HIT_TICK);
        noDebounceTimer = readBoolean(properties, "noDebounceTimer", noDebounceTimer);
        betterAim = readBoolean(properties, "betterAim", betterAim);
        betterHitDetection = readBoolean(properties, "betterHitDetection", betterHitDetection);
        featherOptimization = readBoolean(properties, "featherOptimization", featherOptimization);
        hitSelectFix = readBoolean(properties, "hitSelectFix", hitSelectFix);
        memoryFix = readBoolean(properties, "memoryFix", memoryFix);
        heavyLoadFix = readBoolean(properties, "heavyLoadFix", heavyLoadFix);
        firstHit = readBoolean(properties, "firstHit", firstHit);
        firstHitAllTime = readBoolean(properties, "firstHitAllTime", firstHitAllTime);
        noMissClick = readBoolean(properties, "noMissClick", noMissClick);
        noTcpDelay = readBoolean(properties, "noTcpDelay", noTcpDelay);
        highNoDelay = readBoolean(properties, "highNoDelay", highNoDelay);
        debounceMs = clampInt(readInt(properties, "debounceMs", 0), 0, 500);
        sprintReset = readBoolean(properties, "sprintReset", sprintReset);
        wtapDelay = clampInt(readInt(properties, "wtapDelay", 0), 0, 500);
        stapDelay = clampInt(readInt(properties, "stapDelay", 0), 0, 500);
        noInputLag = readBoolean(properties, "noInputLag", noInputLag);
        fakeDisconnect = readBoolean(properties, "fakeDisconnect", fakeDisconnect);
        fakeLag = readBoolean(properties, "fakeLag", fakeLag);
        fakeLagMs = clampInt(readInt(properties, "fakeLagMs", fakeLagMs), 1, 1000);
        fakeDisconnectHotkey = readInt(properties, "fakeDisconnectHotkey", fakeDisconnectHotkey);
        fakeLagHotkey = readInt(properties, "fakeLagHotkey", fakeLagHotkey);
        fakeDisconnectLineCount = clampInt(readInt(properties, "fakeDisconnectLineCount", 0), 0, 10);
        for (int i = 0; i < 10; i++) {
            String val = properties.getProperty("fakeDisconnectLine" + i, "");
            fakeDisconnectLines[i] = val != null ? val : "";
        }

        antiDoubleClick = readBoolean(properties, "antiDoubleClick", antiDoubleClick);
        noRightClickDelay = readBoolean(properties, "noRightClickDelay", noRightClickDelay);
        noChatLimit = readBoolean(properties, "noChatLimit", noChatLimit);
        keyboardDelayFix = readBoolean(properties, "keyboardDelayFix", keyboardDelayFix);
        cpsLimitCps = clampInt(readInt(properties, "cpsLimitCps", cpsLimitCps), 0, 20);
        bestHitTiming = readBoolean(properties, "bestHitTiming", bestHitTiming);
        missClickChance = clampInt(readInt(properties, "missClickChance", 0), 0, 100);
        sprintResetChance = clampInt(readInt(properties, "sprintResetChance", 100), 0, 100);
        noInputLagMs = clampInt(readInt(properties, "noInputLagMs", 0), 0, 100);
        comboLockHits = clampInt(readInt(properties, "comboLockHits", 3), 1, 10);
        comboLockChance = clampInt(readInt(properties, "comboLockChance", 50), 0, 100);
        firstHitPriorityHits = clampInt(readInt(properties, "firstHitPriorityHits", 3), 1, 10);
        antiDoubleClickChance = clampInt(readInt(properties, "antiDoubleClickChance", 50), 0, 100);
        betterHitDetectionForce = readBoolean(properties, "betterHitDetectionForce", false);
        superCalcHitsForce = readBoolean(properties, "superCalcHitsForce", false);
        fastHitsSpeed = clampInt(readInt(properties, "fastHitsSpeed", 2), 2, 10);
        waWdTap = readBoolean(properties, "waWdTap", waWdTap);
        discordLagFix = readBoolean(properties, "discordLagFix", discordLagFix);
        fastSkinLoad = readBoolean(properties, "fastSkinLoad", fastSkinLoad);
        burstClick = readBoolean(properties, "burstClick", burstClick);
        inventoryClickDelayFix = readBoolean(properties, "inventoryClickDelayFix", inventoryClickDelayFix);
        wHelper = readBoolean(properties, "wHelper", wHelper);
        breakBlockTimer = readBoolean(properties, "breakBlockTimer", breakBlockTimer);
        comboLock = readBoolean(properties, "comboLock", comboLock);
        firstHitPriority = readBoolean(properties, "firstHitPriority", firstHitPriority);
        betterStrafing = readBoolean(properties, "betterStrafing", betterStrafing);
        kbReset = readBoolean(properties, "kbReset", kbReset);
        smoothFontChat = readBoolean(properties, "smoothFontChat", smoothFontChat);
        onePointSevenHits = readBoolean(properties, "onePointSevenHits", onePointSevenHits);
        hasLoadedResources = readBoolean(properties, "hasLoadedResources", hasLoadedResources);
        snapTap = readBoolean(properties, "snapTap", snapTap);
        blockDescription = readBoolean(properties, "blockDescription", blockDescription);
        keyBumpProtection = readBoolean(properties, "keyBumpProtection", keyBumpProtection);
        dragClick = readBoolean(properties, "dragClick", dragClick);
        fastClickSensitivity = readBoolean(properties, "fastClickSensitivity", fastClickSensitivity);
        fastKeySensitivity = readBoolean(properties, "fastKeySensitivity", fastKeySensitivity);
        noShiftDelay = readBoolean(properties, "noShiftDelay", noShiftDelay);
        reachDelayFix = readBoolean(properties, "reachDelayFix", reachDelayFix);
        blockHitting = readBoolean(properties, "blockHitting", blockHitting);
        blockAllHits = readBoolean(properties, "blockAllHits", blockAllHits);
        fastHitFix = readBoolean(properties, "fastHitFix", fastHitFix);
        hitFpsFix = readBoolean(properties, "hitFpsFix", hitFpsFix);
        wTapDelayFix = readBoolean(properties, "wTapDelayFix", wTapDelayFix);
        comboDelayFix = readBoolean(properties, "comboDelayFix", comboDelayFix);
        wTap = readBoolean(properties, "wTap", wTap);
        microSpeed = readBoolean(properties, "microSpeed", microSpeed);
        pingHitFix = readBoolean(properties, "pingHitFix", pingHitFix);
        proPlayerHits = readBoolean(properties, "proPlayerHits", proPlayerHits);
        cpsToHit = readBoolean(properties, "cpsToHit", cpsToHit);
        airHits = readBoolean(properties, "airHits", airHits);
        fastHits = readBoolean(properties, "fastHits", fastHits);
        highKnockBack = readBoolean(properties, "highKnockBack", highKnockBack);
        gpuBoost = readBoolean(properties, "gpuBoost", gpuBoost);
        superCalcHits = readBoolean(properties, "superCalcHits", superCalcHits);
        fastStopHits = readBoolean(properties, "fastStopHits", fastStopHits);
        sTap = readBoolean(properties, "sTap", sTap);
        microReach = readBoolean(properties, "microReach", microReach);
        superFastHitReset = readBoolean(properties, "superFastHitReset", superFastHitReset);
        mouseDelayFix = readBoolean(properties, "mouseDelayFix", mouseDelayFix);
        ignoreServerHitDelay = readBoolean(properties, "ignoreServerHitDelay", ignoreServerHitDelay);
        projectL = readBoolean(properties, "projectL", projectL);
        noHitSyncDelay = readBoolean(properties, "noHitSyncDelay", noHitSyncDelay);
        noClickResetDelay = readBoolean(properties, "noClickResetDelay", noClickResetDelay);
        movementReset = readBoolean(properties, "movementReset", movementReset);
        shiftTap = readBoolean(properties, "shiftTap", shiftTap);

        int cameraCount = clampInt(readInt(properties, "cameraCount", 0), 0, 200);
        for (int i = 0; i < cameraCount; i++) {
            String name = properties.getProperty("camera_" + i + "_name", "");
            if (name.isEmpty()) continue;
            double cx = readDouble(properties, "camera_" + i + "_x", 0);
            double cy = readDouble(properties, "camera_" + i + "_y", 0);
            double cz = readDouble(properties, "camera_" + i + "_z", 0);
            float cyaw = (float) readDouble(properties, "camera_" + i + "_yaw", 0);
            float cpitch = (float) readDouble(properties, "camera_" + i + "_pitch", 0);
            cameras.add(new CameraData(name, cx, cy, cz, cyaw, cpitch));
        }

        int customNameCount = readInt(properties, "customNameCount", 0);
        for (int i = 0; i < customNameCount; i++) {
            String key = properties.getProperty("customName_" + i, null);
            String val = properties.getProperty("customNameVal_" + i, null);
            if (key != null && val != null) {
                customNames.put(key, val);
            }
        }

        timerResolution = clampInt(readInt(properties, "timerResolution", 0), 0, 100);
        mousePollingRate = clampInt(readInt(properties, "mousePollingRate", 1000), 1000, 8000);
        language = clampInt(readInt(properties, "language", 0), 0, 2);
        guiScrollOffset = clampDouble(readDouble(properties, "guiScrollOffset", 0.0), 0.0, 100000.0);
        guiScrollTarget = clampDouble(readDouble(properties, "guiScrollTarget", 0.0), 0.0, 100000.0);
        guiActiveTab = clampInt(readInt(properties, "guiActiveTab", 0), 0, 5);
        cameraAutoChangeSecs = clampInt(readInt(properties, "cameraAutoChangeSecs", 0), 0, 3600);

        hideBanRiskText = readBoolean(properties, "hideBanRiskText", false);
        autoClearCache = readBoolean(properties, "autoClearCache", false);
        showNotifications = readBoolean(properties, "showNotifications", true);
        hideJarFile = readBoolean(properties, "hideJarFile", false);
        simpleGuiMode = readBoolean(properties, "simpleGuiMode", false);
        simpleMaster = readBoolean(properties, "simpleMaster", false);
        noSprintResetDelay = readBoolean(properties, "noSprintResetDelay", noSprintResetDelay);
        noComboResetDelay = readBoolean(properties, "noComboResetDelay", noComboResetDelay);
        hitBeforeSword = readBoolean(properties, "hitBeforeSword", hitBeforeSword);
        zeroTickAim = readBoolean(properties, "zeroTickAim", zeroTickAim);
        iFrameSync = readBoolean(properties, "iFrameSync", iFrameSync);
        positionSync = readBoolean(properties, "positionSync", positionSync);
        autoTrack = readBoolean(properties, "autoTrack", autoTrack);
        hitStick = readBoolean(properties, "hitStick", hitStick);
        microStabilize = readBoolean(properties, "microStabilize", microStabilize);
        sprintAim = readBoolean(properties, "sprintAim", sprintAim);
        knockFollow = readBoolean(properties, "knockFollow", knockFollow);
        crouchSync = readBoolean(properties, "crouchSync", crouchSync);
        blockHitFix = readBoolean(properties, "blockHitFix", blockHitFix);
        leadTurn = readBoolean(properties, "leadTurn", leadTurn);
        focusLock = readBoolean(properties, "focusLock", focusLock);
        comboTrace = readBoolean(properties, "comboTrace", comboTrace);
        retargetNearest = readBoolean(properties, "retargetNearest", retargetNearest);
        corpseClear = readBoolean(properties, "corpseClear", corpseClear);
        finishTarget = readBoolean(properties, "finishTarget", finishTarget);
        fallAim = readBoolean(properties, "fallAim", fallAim);
        jumpAim = readBoolean(properties, "jumpAim", jumpAim);
        knockResist = readBoolean(properties, "knockResist", knockResist);
        resetAim = readBoolean(properties, "resetAim", resetAim);
        leadPitch = readBoolean(properties, "leadPitch", leadPitch);
        edgeAim = readBoolean(properties, "edgeAim", edgeAim);
        sneakAim = readBoolean(properties, "sneakAim", sneakAim);
        strafePredict = readBoolean(properties, "strafePredict", strafePredict);
        breadcrumbAim = readBoolean(properties, "breadcrumbAim", breadcrumbAim);

        comboTraceCone = clampInt(readInt(properties, "comboTraceCone", 4), 1, 10);
        comboTraceWindowMs = clampInt(readInt(properties, "comboTraceWindowMs", 2000), 500, 4000);
        retargetNearestCone = clampInt(readInt(properties, "retargetNearestCone", 6), 2, 15);
        corpseClearCone = clampInt(readInt(properties, "corpseClearCone", 0), 0, 12);
        finishTargetCone = clampInt(readInt(properties, "finishTargetCone", 6), 2, 15);
        fallAimCone = clampInt(readInt(properties, "fallAimCone", 6), 2, 12);
        fallAimComboOnly = readBoolean(properties, "fallAimComboOnly", fallAimComboOnly);
        jumpAimCone = clampInt(readInt(properties, "jumpAimCone", 6), 2, 12);
        jumpAimComboOnly = readBoolean(properties, "jumpAimComboOnly", jumpAimComboOnly);
        knockResistTicks = clampInt(readInt(properties, "knockResistTicks", 2), 1, 5);
        resetAimWindowMs = clampInt(readInt(properties, "resetAimWindowMs", 1000), 250, 2000);
        resetAimCone = clampInt(readInt(properties, "resetAimCone", 8), 4, 15);
        leadPitchCenti = clampInt(readInt(properties, "leadPitchCenti", 12), 5, 30);
        leadPitchPing = clampInt(readInt(properties, "leadPitchPing", 50), 50, 300);
        edgeAimCenti = clampInt(readInt(properties, "edgeAimCenti", 15), 5, 40);
        edgeAimAttackOnly = readBoolean(properties, "edgeAimAttackOnly", edgeAimAttackOnly);
        sneakAimCone = clampInt(readInt(properties, "sneakAimCone", 6), 2, 12);
        sneakAimComboOnly = readBoolean(properties, "sneakAimComboOnly", sneakAimComboOnly);
        strafePredictSens = clampInt(readInt(properties, "strafePredictSens", 8), 2, 30);
        breadcrumbMs = clampInt(readInt(properties, "breadcrumbMs", 200), 50, 1000);
        breadcrumbCone = clampInt(readInt(properties, "breadcrumbCone", 2), 1, 6);

        // One-time migration: turn sprintReset off, drop the old fluidHits key and rewrite the file
        boolean migrationDone = readBoolean(properties, "sprintResetMigration_1_1_2", false);
        if (!migrationDone) {
            if (sprintReset) sprintReset = false;
            try {
                Properties out = new Properties();
                for (String key : properties.stringPropertyNames()) {
                    out.setProperty(key, properties.getProperty(key));
                }
                out.setProperty("sprintReset", Boolean.toString(sprintReset));
                out.setProperty("sprintResetMigration_1_1_2", "true");
                out.remove("fluidHits");
                File outFile = getConfigFile();
                File parent = outFile.getParentFile();
                if (parent != null && !parent.exists()) parent.mkdirs();
                try (FileOutputStream fos = new FileOutputStream(outFile)) {
                    out.store(fos, "HitDelayFix configuration");
                }
            } catch (Exception ignored) {}
        }
    }

    public static synchronized void save() {
        Properties properties = new Properties();
        properties.setProperty("hitTick", Integer.toString(hitTick));
        properties.setProperty("noDebounceTimer", Boolean.toString(noDebounceTimer));
        properties.setProperty("betterAim", Boolean.toString(betterAim));
        properties.setProperty("betterHitDetection", Boolean.toString(betterHitDetection));
        properties.setProperty("featherOptimization", Boolean.toString(featherOptimization));
        properties.setProperty("hitSelectFix", Boolean.toString(hitSelectFix));
        properties.setProperty("memoryFix", Boolean.toString(memoryFix));
        properties.setProperty("heavyLoadFix", Boolean.toString(heavyLoadFix));
        properties.setProperty("firstHit", Boolean.toString(firstHit));
        properties.setProperty("firstHitAllTime", Boolean.toString(firstHitAllTime));
        properties.setProperty("noMissClick", Boolean.toString(noMissClick));
        properties.setProperty("noTcpDelay", Boolean.toString(noTcpDelay));
        properties.setProperty("highNoDelay", Boolean.toString(highNoDelay));
        properties.setProperty("debounceMs", Integer.toString(debounceMs));
        properties.setProperty("sprintReset", Boolean.toString(sprintReset));
        properties.setProperty("wtapDelay", Integer.toString(wtapDelay));
        properties.setProperty("stapDelay", Integer.toString(stapDelay));
        properties.setProperty("noInputLag", Boolean.toString(noInputLag));
        properties.setProperty("fakeDisconnect", Boolean.toString(fakeDisconnect));
        properties.setProperty("fakeLag", Boolean.toString(fakeLag));
        properties.setProperty("fakeLagMs", Integer.toString(fakeLagMs));
        properties.setProperty("fakeDisconnectHotkey", Integer.toString(fakeDisconnectHotkey));
        properties.setProperty("fakeLagHotkey", Integer.toString(fakeLagHotkey));
        properties.setProperty("fakeDisconnectLineCount", Integer.toString(fakeDisconnectLineCount));
        for (int i = 0; i < 10; i++) {
            properties.setProperty("fakeDisconnectLine" + i, fakeDisconnectLines[i] != null ? fakeDisconnectLines[i] : "");
        }
        properties.setProperty("antiDoubleClick", Boolean.toString(antiDoubleClick));
        properties.setProperty("noRightClickDelay", Boolean.toString(noRightClickDelay));
        properties.setProperty("noChatLimit", Boolean.toString(noChatLimit));
        properties.setProperty("keyboardDelayFix", Boolean.toString(keyboardDelayFix));
        properties.setProperty("cpsLimitCps", Integer.toString(cpsLimitCps));
        properties.setProperty("bestHitTiming", Boolean.toString(bestHitTiming));
        properties.setProperty("missClickChance", Integer.toString(missClickChance));
        properties.setProperty("sprintResetChance", Integer.toString(sprintResetChance));
        properties.setProperty("noInputLagMs", Integer.toString(noInputLagMs));
        properties.setProperty("comboLockHits", Integer.toString(comboLockHits));
        properties.setProperty("comboLockChance", Integer.toString(comboLockChance));
        properties.setProperty("firstHitPriorityHits", Integer.toString(firstHitPriorityHits));
        properties.setProperty("antiDoubleClickChance", Integer.toString(antiDoubleClickChance));
        properties.setProperty("betterHitDetectionForce", Boolean.toString(betterHitDetectionForce));
        properties.setProperty("superCalcHitsForce", Boolean.toString(superCalcHitsForce));
        properties.setProperty("fastHitsSpeed", Integer.toString(fastHitsSpeed));
        properties.setProperty("waWdTap", Boolean.toString(waWdTap));
        properties.setProperty("discordLagFix", Boolean.toString(discordLagFix));
        properties.setProperty("fastSkinLoad", Boolean.toString(fastSkinLoad));
        properties.setProperty("burstClick", Boolean.toString(burstClick));
        properties.setProperty("inventoryClickDelayFix", Boolean.toString(inventoryClickDelayFix));
        properties.setProperty("wHelper", Boolean.toString(wHelper));
        properties.setProperty("breakBlockTimer", Boolean.toString(breakBlockTimer));
        properties.setProperty("comboLock", Boolean.toString(comboLock));
        properties.setProperty("firstHitPriority", Boolean.toString(firstHitPriority));
        properties.setProperty("betterStrafing", Boolean.toString(betterStrafing));
        properties.setProperty("kbReset", Boolean.toString(kbReset));
        properties.setProperty("smoothFontChat", Boolean.toString(smoothFontChat));
        properties.setProperty("onePointSevenHits", Boolean.toString(onePointSevenHits));
        properties.setProperty("hasLoadedResources", Boolean.toString(hasLoadedResources));
        properties.setProperty("snapTap", Boolean.toString(snapTap));
        properties.setProperty("blockDescription", Boolean.toString(blockDescription));
        properties.setProperty("keyBumpProtection", Boolean.toString(keyBumpProtection));
        properties.setProperty("dragClick", Boolean.toString(dragClick));
        properties.setProperty("fastClickSensitivity", Boolean.toString(fastClickSensitivity));
        properties.setProperty("fastKeySensitivity", Boolean.toString(fastKeySensitivity));
        properties.setProperty("noShiftDelay", Boolean.toString(noShiftDelay));
        properties.setProperty("reachDelayFix", Boolean.toString(reachDelayFix));
        properties.setProperty("blockHitting", Boolean.toString(blockHitting));
        properties.setProperty("blockAllHits", Boolean.toString(blockAllHits));
        properties.setProperty("fastHitFix", Boolean.toString(fastHitFix));
        properties.setProperty("hitFpsFix", Boolean.toString(hitFpsFix));
        properties.setProperty("wTapDelayFix", Boolean.toString(wTapDelayFix));
        properties.setProperty("comboDelayFix", Boolean.toString(comboDelayFix));
        properties.setProperty("wTap", Boolean.toString(wTap));
        properties.setProperty("microSpeed", Boolean.toString(microSpeed));
        properties.setProperty("pingHitFix", Boolean.toString(pingHitFix));
        properties.setProperty("proPlayerHits", Boolean.toString(proPlayerHits));
        properties.setProperty("cpsToHit", Boolean.toString(cpsToHit));
        properties.setProperty("airHits", Boolean.toString(airHits));
        properties.setProperty("fastHits", Boolean.toString(fastHits));
        properties.setProperty("highKnockBack", Boolean.toString(highKnockBack));
        properties.setProperty("gpuBoost", Boolean.toString(gpuBoost));
        properties.setProperty("superCalcHits", Boolean.toString(superCalcHits));
        properties.setProperty("fastStopHits", Boolean.toString(fastStopHits));
        properties.setProperty("sTap", Boolean.toString(sTap));
        properties.setProperty("microReach", Boolean.toString(microReach));
        properties.setProperty("superFastHitReset", Boolean.toString(superFastHitReset));
        properties.setProperty("mouseDelayFix", Boolean.toString(mouseDelayFix));
        properties.setProperty("ignoreServerHitDelay", Boolean.toString(ignoreServerHitDelay));
        properties.setProperty("projectL", Boolean.toString(projectL));
        properties.setProperty("noHitSyncDelay", Boolean.toString(noHitSyncDelay));
        properties.setProperty("noClickResetDelay", Boolean.toString(noClickResetDelay));
        properties.setProperty("movementReset", Boolean.toString(movementReset));
        properties.setProperty("shiftTap", Boolean.toString(shiftTap));
        properties.setProperty("cameraCount", Integer.toString(cameras.size()));
        for (int i = 0; i < cameras.size(); i++) {
            CameraData cam = cameras.get(i);
            properties.setProperty("camera_" + i + "_name", cam.name);
            properties.setProperty("camera_" + i + "_x", Double.toString(cam.x));
            properties.setProperty("camera_" + i + "_y", Double.toString(cam.y));
            properties.setProperty("camera_" + i + "_z", Double.toString(cam.z));
            properties.setProperty("camera_" + i + "_yaw", Float.toString(cam.yaw));
            properties.setProperty("camera_" + i + "_pitch", Float.toString(cam.pitch));
        }

        int idx = 0;
        for (Map.Entry<String, String> entry : customNames.entrySet()) {
            properties.setProperty("customName_" + idx, entry.getKey());
            properties.setProperty("customNameVal_" + idx, entry.getValue());
            idx++;
        }
        properties.setProperty("customNameCount", Integer.toString(customNames.size()));

        properties.setProperty("timerResolution", Integer.toString(timerResolution));
        properties.setProperty("mousePollingRate", Integer.toString(mousePollingRate));
        properties.setProperty("language", Integer.toString(language));
        properties.setProperty("guiScrollOffset", Double.toString(guiScrollOffset));
        properties.setProperty("guiScrollTarget", Double.toString(guiScrollTarget));
        properties.setProperty("guiActiveTab", Integer.toString(guiActiveTab));
        properties.setProperty("cameraAutoChangeSecs", Integer.toString(cameraAutoChangeSecs));
        properties.setProperty("hideBanRiskText", Boolean.toString(hideBanRiskText));
        properties.setProperty("autoClearCache", Boolean.toString(autoClearCache));
        properties.setProperty("showNotifications", Boolean.toString(showNotifications));
        properties.setProperty("hideJarFile", Boolean.toString(hideJarFile));
        properties.setProperty("simpleGuiMode", Boolean.toString(simpleGuiMode));
        properties.setProperty("simpleMaster", Boolean.toString(simpleMaster));
        properties.setProperty("noSprintResetDelay", Boolean.toString(noSprintResetDelay));
        properties.setProperty("noComboResetDelay", Boolean.toString(noComboResetDelay));
        properties.setProperty("hitBeforeSword", Boolean.toString(hitBeforeSword));
        properties.setProperty("zeroTickAim", Boolean.toString(zeroTickAim));
        properties.setProperty("iFrameSync", Boolean.toString(iFrameSync));
        properties.setProperty("positionSync", Boolean.toString(positionSync));
        properties.setProperty("autoTrack", Boolean.toString(autoTrack));
        properties.setProperty("hitStick", Boolean.toString(hitStick));
        properties.setProperty("microStabilize", Boolean.toString(microStabilize));
        properties.setProperty("sprintAim", Boolean.toString(sprintAim));
        properties.setProperty("knockFollow", Boolean.toString(knockFollow));
        properties.setProperty("crouchSync", Boolean.toString(crouchSync));
        properties.setProperty("blockHitFix", Boolean.toString(blockHitFix));
        properties.setProperty("leadTurn", Boolean.toString(leadTurn));
        properties.setProperty("focusLock", Boolean.toString(focusLock));
        properties.setProperty("comboTrace", Boolean.toString(comboTrace));
        properties.setProperty("retargetNearest", Boolean.toString(retargetNearest));
        properties.setProperty("corpseClear", Boolean.toString(corpseClear));
        properties.setProperty("finishTarget", Boolean.toString(finishTarget));
        properties.setProperty("fallAim", Boolean.toString(fallAim));
        properties.setProperty("jumpAim", Boolean.toString(jumpAim));
        properties.setProperty("knockResist", Boolean.toString(knockResist));
        properties.setProperty("resetAim", Boolean.toString(resetAim));
        properties.setProperty("leadPitch", Boolean.toString(leadPitch));
        properties.setProperty("edgeAim", Boolean.toString(edgeAim));
        properties.setProperty("sneakAim", Boolean.toString(sneakAim));
        properties.setProperty("strafePredict", Boolean.toString(strafePredict));
        properties.setProperty("breadcrumbAim", Boolean.toString(breadcrumbAim));
        properties.setProperty("comboTraceCone", Integer.toString(comboTraceCone));
        properties.setProperty("comboTraceWindowMs", Integer.toString(comboTraceWindowMs));
        properties.setProperty("retargetNearestCone", Integer.toString(retargetNearestCone));
        properties.setProperty("corpseClearCone", Integer.toString(corpseClearCone));
        properties.setProperty("finishTargetCone", Integer.toString(finishTargetCone));
        properties.setProperty("fallAimCone", Integer.toString(fallAimCone));
        properties.setProperty("fallAimComboOnly", Boolean.toString(fallAimComboOnly));
        properties.setProperty("jumpAimCone", Integer.toString(jumpAimCone));
        properties.setProperty("jumpAimComboOnly", Boolean.toString(jumpAimComboOnly));
        properties.setProperty("knockResistTicks", Integer.toString(knockResistTicks));
        properties.setProperty("resetAimWindowMs", Integer.toString(resetAimWindowMs));
        properties.setProperty("resetAimCone", Integer.toString(resetAimCone));
        properties.setProperty("leadPitchCenti", Integer.toString(leadPitchCenti));
        properties.setProperty("leadPitchPing", Integer.toString(leadPitchPing));
        properties.setProperty("edgeAimCenti", Integer.toString(edgeAimCenti));
        properties.setProperty("edgeAimAttackOnly", Boolean.toString(edgeAimAttackOnly));
        properties.setProperty("sneakAimCone", Integer.toString(sneakAimCone));
        properties.setProperty("sneakAimComboOnly", Boolean.toString(sneakAimComboOnly));
        properties.setProperty("strafePredictSens", Integer.toString(strafePredictSens));
        properties.setProperty("breadcrumbMs", Integer.toString(breadcrumbMs));
        properties.setProperty("breadcrumbCone", Integer.toString(breadcrumbCone));

        properties.setProperty("sprintResetMigration_1_1_2", "true");

        File file = getConfigFile();
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }

        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            properties.store(outputStream, "HitDelayFix configuration");
        } catch (IOException ignored) {
        }
    }

    public static synchronized void resetToDefaults() {
        hitTick = DEFAULT_HIT_TICK;
        noDebounceTimer = false;
        betterAim = true;
        betterHitDetection = false;
        featherOptimization = true;
        hitSelectFix = true;
        memoryFix = true;
        heavyLoadFix = true;
        firstHit = false;
        firstHitAllTime = false;
        noMissClick = true;
        noTcpDelay = false;
        highNoDelay = false;
        debounceMs = 0;
        sprintReset = false;
        wtapDelay = 0;
        stapDelay = 0;
        noInputLag = false;
        fakeDisconnect = false;
        fakeLag = false;
        fakeLagMs = 100;
        fakeDisconnectHotkey = 0;
        fakeLagHotkey = 0;
        fakeDisconnectLineCount = 0;
        for (int i = 0; i < 10; i++) {
            fakeDisconnectLines[i] = "";
        }
        antiDoubleClick = false;
        noRightClickDelay = false;
        noChatLimit = false;
        keyboardDelayFix = false;
        cpsLimitCps = 0;
        bestHitTiming = false;
        missClickChance = 0;
        sprintResetChance = 100;
        noInputLagMs = 0;
        comboLockHits = 3;
        comboLockChance = 50;
        firstHitPriorityHits = 3;
        antiDoubleClickChance = 50;
        betterHitDetectionForce = false;
        superCalcHitsForce = false;
        fastHitsSpeed = 2;
        waWdTap = false;
        discordLagFix = false;
        fastSkinLoad = false;
        burstClick = false;
        inventoryClickDelayFix = false;
        wHelper = false;
        breakBlockTimer = false;
        comboLock = false;
        firstHitPriority = false;
        betterStrafing = false;
        kbReset = false;
        smoothFontChat = false;
        onePointSevenHits = false;
        hasLoadedResources = false;
        snapTap = false;
        blockDescription = false;
        keyBumpProtection = false;
        dragClick = false;
        fastClickSensitivity = false;
        fastKeySensitivity = false;
        noShiftDelay = false;
        reachDelayFix = false;
        blockHitting = false;
        blockAllHits = false;
        fastHitFix = false;
        hitFpsFix = false;
        wTapDelayFix = false;
        comboDelayFix = false;
        wTap = false;
        microSpeed = false;
        pingHitFix = false;
        proPlayerHits = false;
        cpsToHit = false;
        airHits = false;
        fastHits = false;
        highKnockBack = false;
        gpuBoost = false;
        superCalcHits = false;
        fastStopHits = false;
        sTap = false;
        microReach = false;
        superFastHitReset = false;
        mouseDelayFix = false;
        ignoreServerHitDelay = false;
        projectL = false;
        noHitSyncDelay = false;
        noClickResetDelay = false;
        movementReset = false;
        shiftTap = false;
        cameras.clear();
        customNames.clear();
        timerResolution = 0;
        mousePollingRate = 1000;
        language = 0;
        guiScrollOffset = 0.0;
        guiScrollTarget = 0.0;
        guiActiveTab = 0;
        cameraAutoChangeSecs = 0;
        hideBanRiskText = false;
        autoClearCache = false;
        showNotifications = true;
        hideJarFile = false;
        simpleGuiMode = false;
        simpleMaster = false;
        noSprintResetDelay = false;
        noComboResetDelay = false;
        hitBeforeSword = false;
        zeroTickAim = false;
        iFrameSync = false;
        positionSync = false;
        autoTrack = false;
        hitStick = false;
        microStabilize = false;
        sprintAim = false;
        knockFollow = false;
        crouchSync = false;
        blockHitFix = false;
        leadTurn = false;
        focusLock = false;
        comboTrace = false;
        retargetNearest = false;
        corpseClear = false;
        finishTarget = false;
        fallAim = false;
        jumpAim = false;
        knockResist = false;
        resetAim = false;
        leadPitch = false;
        edgeAim = false;
        sneakAim = false;
        strafePredict = false;
        breadcrumbAim = false;
        comboTraceCone = 4;
        comboTraceWindowMs = 2000;
        retargetNearestCone = 6;
        corpseClearCone = 0;
        finishTargetCone = 6;
        fallAimCone = 6;
        fallAimComboOnly = false;
        jumpAimCone = 6;
        jumpAimComboOnly = false;
        knockResistTicks = 2;
        resetAimWindowMs = 1000;
        resetAimCone = 8;
        leadPitchCenti = 12;
        leadPitchPing = 50;
        edgeAimCenti = 15;
        edgeAimAttackOnly = true;
        sneakAimCone = 6;
        sneakAimComboOnly = false;
        strafePredictSens = 8;
        breadcrumbMs = 200;
        breadcrumbCone = 2;
    }

    private static File getConfigFile() {
        Minecraft minecraft = Minecraft.func_71410_x();
        File runDir = minecraft != null ? minecraft.field_71412_D : new File(".");
        File configDir = new File(runDir, "config");
        return new File(configDir, "hitdelayfix.properties");
    }

    private static int readInt(Properties properties, String key, int def) {
        String val = properties.getProperty(key);
        if (val == null) return def;
        try { return Integer.parseInt(val.trim()); } catch (NumberFormatException e) { return def; }
    }

    private static boolean readBoolean(Properties properties, String key, boolean def) {
        String val = properties.getProperty(key);
        return val == null ? def : Boolean.parseBoolean(val.trim());
    }

    private static double readDouble(Properties properties, String key, double def) {
        String val = properties.getProperty(key);
        if (val == null) return def;
        try { return Double.parseDouble(val.trim()); } catch (NumberFormatException e) { return def; }
    }

    private static int clampInt(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private static double clampDouble(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    public static String getDisplayName(String internalName) {
        String custom = customNames.get(internalName);
        return (custom != null && !custom.isEmpty()) ? custom : internalName;
    }

    public static ModLanguage getLang() {
        return ModLanguage.fromIndex(language);
    }
}
