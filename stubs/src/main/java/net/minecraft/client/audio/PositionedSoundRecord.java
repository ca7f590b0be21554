// Stand-in for Minecraft 1.8.9's PositionedSoundRecord: a sound at a place, with volume and pitch.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public class PositionedSoundRecord implements ISound {
    private final ResourceLocation location;
    private final float volume;
    private final float pitch;

    public PositionedSoundRecord(ResourceLocation location, float volume, float pitch, float x, float y, float z) {
        this.location = location;
        this.volume = volume;
        this.pitch = pitch;
    }

    public ResourceLocation func_147650_b() { return location; }

    public float func_147653_e() { return volume; }

    public float func_147655_f() { return pitch; }
}
