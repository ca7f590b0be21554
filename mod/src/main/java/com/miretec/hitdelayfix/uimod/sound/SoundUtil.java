/*
 * Plays short interface feedback sounds. Each public method pairs one of four sound locations with
 * a fixed pitch, and all of them go through play, which builds the sound record and hands it to
 * the client's sound handler.
 */
package com.miretec.hitdelayfix.uimod.sound;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

public class SoundUtil {

    private static final ResourceLocation CLICK_SOUND = new ResourceLocation("random.click");
    private static final ResourceLocation POP_SOUND = new ResourceLocation("random.pop");
    private static final ResourceLocation BOW_SOUND = new ResourceLocation("random.bow");
    private static final ResourceLocation OPEN_SOUND = new ResourceLocation("portal.portal");

    public static void playClick() {
        play(CLICK_SOUND, 1.0f);
    }

    /**
     * Toggling on and off share the pop sound and differ only in pitch, higher for on and lower
     * for off.
     */
    public static void playToggleOn() {
        play(POP_SOUND, 1.2f);
    }

    public static void playToggleOff() {
        play(POP_SOUND, 0.6f);
    }

    public static void playSlider() {
        play(BOW_SOUND, 0.8f);
    }

    public static void playOpen() {
        play(OPEN_SOUND, 0.7f);
    }

    /**
     * Uses the click sound at a higher pitch than playClick so that tab switches sound different
     * from button clicks.
     */
    public static void playTabSwitch() {
        play(CLICK_SOUND, 1.4f);
    }

    private static void play(ResourceLocation sound, float pitch) {
        try {
            // Arguments are volume 1.0, the given pitch and position 0,0,0. Any exception from
            // building or playing the sound is swallowed, so a sound failure never reaches the
            // caller.
            PositionedSoundRecord record = new PositionedSoundRecord(sound, 1.0f, pitch, 0f, 0f, 0f);
            Minecraft.func_71410_x().func_147118_V().func_147682_a(record);
        } catch (Exception ignored) {
        }
    }
}
