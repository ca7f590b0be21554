// Stand-in for Minecraft 1.8.9's ISound: a sound's name, volume and pitch.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public interface ISound {
    ResourceLocation func_147650_b();

    float func_147653_e();

    float func_147655_f();
}
