// Stand-in for Minecraft 1.8.9's GameSettings: the key bindings and options HitDelayFix reads.
package net.minecraft.client.settings;

import org.lwjgl.input.Keyboard;

public class GameSettings {
    public KeyBinding field_74351_w = new KeyBinding("key.forward", Keyboard.KEY_W, "key.categories.movement");
    public KeyBinding field_74370_x = new KeyBinding("key.left", Keyboard.KEY_A, "key.categories.movement");
    public KeyBinding field_74368_y = new KeyBinding("key.back", Keyboard.KEY_S, "key.categories.movement");
    public KeyBinding field_74366_z = new KeyBinding("key.right", Keyboard.KEY_D, "key.categories.movement");
    public KeyBinding field_74314_A = new KeyBinding("key.jump", Keyboard.KEY_SPACE, "key.categories.movement");
    public KeyBinding field_74311_E = new KeyBinding("key.sneak", Keyboard.KEY_LSHIFT, "key.categories.movement");
    public KeyBinding field_151444_V = new KeyBinding("key.sprint", Keyboard.KEY_LCONTROL, "key.categories.movement");
    public KeyBinding field_74312_F = new KeyBinding("key.attack", -100, "key.categories.gameplay");
    public KeyBinding field_74313_G = new KeyBinding("key.use", -99, "key.categories.gameplay");
    public KeyBinding[] field_74324_K = {field_74312_F, field_74313_G, field_74351_w, field_74370_x, field_74368_y,
        field_74366_z, field_74314_A, field_74311_E, field_151444_V};
    /** thirdPersonView: 0 first person. */
    public int field_74320_O;
    /** guiScale: 0 auto, else the largest scale factor wanted. */
    public int field_74335_Z;
    /** Host only: the int option DiscordLagFixHandler looks up by the name "chunkUpdates". */
    public int chunkUpdates = 4;
}
