// Stand-in for Minecraft 1.8.9's MovementInput: the player's move state, refreshed each tick.
package net.minecraft.util;

public class MovementInput {
    public float field_78902_a;
    public float field_78900_b;
    public boolean field_78901_c;
    public boolean field_78899_d;

    public void func_78898_a() {
    }
}
