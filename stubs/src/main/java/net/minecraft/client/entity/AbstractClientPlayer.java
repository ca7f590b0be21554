// Stand-in for Minecraft 1.8.9's AbstractClientPlayer: only the skin location.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public abstract class AbstractClientPlayer extends EntityPlayer {
    public AbstractClientPlayer(World world, GameProfile profile) {
        super(world, profile);
    }

    /**
     * Always Steve here, whereas vanilla uses the downloaded skin, or else a UUID-chosen default
     * of Steve or Alex.
     */
    public ResourceLocation func_110306_p() {
        return new ResourceLocation("textures/entity/steve.png");
    }
}
