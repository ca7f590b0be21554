// Stand-in for Forge's LivingEvent (with EntityEvent's entity field): base of the death and player events.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Event;

public class LivingEvent extends Event {
    public final Entity entity;
    public final EntityLivingBase entityLiving;

    public LivingEvent(EntityLivingBase entity) {
        this.entity = entity;
        this.entityLiving = entity;
    }
}
