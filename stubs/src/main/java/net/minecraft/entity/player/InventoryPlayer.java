// Stand-in for Minecraft 1.8.9's InventoryPlayer: only the selected hotbar slot.
package net.minecraft.entity.player;

public class InventoryPlayer {
    public int field_70461_c;
    /** The wheel: up (positive) selects the slot to the left, down the one to the right. */
    public void func_70453_c(int direction) {
        field_70461_c = Math.floorMod(field_70461_c - Integer.signum(direction), 9);
    }
}
