// Stand-in for Minecraft 1.8.9's SoundHandler: no audio device; each sound played is printed.
package net.minecraft.client.audio;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SoundHandler {
    /** Host: each line printed for a sound played, for tests to read. */
    public static final List<String> PLAYED = new CopyOnWriteArrayList<>();

    public void func_147682_a(ISound sound) {
        String line = "[Sound] " + sound.func_147650_b() + " pitch " + sound.func_147655_f()
                + " volume " + sound.func_147653_e();
        PLAYED.add(line);
        System.out.println(line);
    }
}
