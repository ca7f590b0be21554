// Stand-in for Minecraft 1.8.9's PlayerControllerMP: attacks, item use and reach, with no server.
package net.minecraft.client.multiplayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class PlayerControllerMP {
    public void func_78764_a(EntityPlayer player, Entity target) {
        player.func_71059_n(target);
    }

    public void func_78766_c(EntityPlayer player) {
        player.func_71041_bz();
    }

    public float func_78757_d() {
        return 4.5F;
    }
}
