// Stand-in for Minecraft 1.8.9's EntityPlayer: profile, hotbar, blocking and attacking.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

public abstract class EntityPlayer extends EntityLivingBase {
    public InventoryPlayer field_71071_by = new InventoryPlayer();
    /** Ticks left of the item in use; above 0 the (sword) item is raised: blocking. */
    public int field_71072_f;
    private final GameProfile gameProfile;

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        gameProfile = profile;
    }

    public GameProfile func_146103_bH() { return gameProfile; }

    public String func_70005_c_() { return gameProfile.getName(); }

    public float func_70047_e() { return func_70093_af() ? 1.54F : 1.62F; }

    public boolean func_71039_bw() { return field_71072_f > 0; }

    public boolean func_70632_aY() { return func_71039_bw(); }

    public void func_71041_bz() { field_71072_f = 0; }

    /** Posts AttackEntityEvent (cancelled: no hit), then hits for 1 health, as a bare hand would. */
    public void func_71059_n(Entity target) {
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) return;
        target.func_70097_a(DamageSource.func_76365_a(this), 1.0F);
    }
}
