// Stand-in for Minecraft 1.8.9's DamageSource: only a player's attack.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {
    private final Entity source;

    private DamageSource(Entity source) {
        this.source = source;
    }

    /**
     * Carries no damage type name here, unlike the real "player" source.
     */
    public static DamageSource func_76365_a(EntityPlayer player) {
        return new DamageSource(player);
    }

    public Entity func_76346_g() {
        return source;
    }
}
