/*
 * Each client tick, after the tick's work, this reads the current player's forward and sideways
 * movement input through reflection. When the player is moving forward, it scales the sideways
 * part down. Field handles are resolved on first use and cached in instance fields. Any reflection
 * or runtime failure skips that tick silently.
 */
package com.miretec.hitdelayfix;

import java.lang.reflect.Field;

import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class WPriorityHandler {
    /**
     * Example: a strafe input of 1.0 becomes 0.45, and -1.0 becomes -0.45.
     */
    private static final float STRAFE_DAMPEN_FACTOR = 0.45F;
    private Field playerField;
    private Field moveForwardField;
    private Field moveStrafingField;

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase is handled, so the scaling runs at most once per tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        try {
            Object minecraftInstance = ClientReflection.getMinecraftInstance();
            if (minecraftInstance == null) {
                return;
            }

            ensureReflection();
            // The player comes from the Minecraft instance, so the lookups must be done before
            // this read.
            Object player = playerField.get(minecraftInstance);
            if (player == null) {
                return;
            }

            float moveForward = moveForwardField.getFloat(player);
            float moveStrafing = moveStrafingField.getFloat(player);
            // While moving forward, weaken sideways input so forward movement takes priority
            if (moveForward > 0.0F && moveStrafing != 0.0F) {
                moveStrafingField.setFloat(player, moveStrafing * STRAFE_DAMPEN_FACTOR);
            }
        } catch (ReflectiveOperationException ignored) {
        } catch (RuntimeException ignored) {
        }
    }

    private void ensureReflection() throws ClassNotFoundException {
        // A non-null moveStrafingField, the last lookup, marks the lookups as done, so they run only once.
        if (moveStrafingField != null) {
            return;
        }

        // Fields are looked up by both deobfuscated and SRG names
        playerField = ClientReflection.findMinecraftField("thePlayer", "field_71439_g");
        // The two movement fields are looked up on the living-entity class rather than on the
        // Minecraft instance.
        Class<?> entityClass = Class.forName("net.minecraft.entity.EntityLivingBase");
        moveForwardField = ClientReflection.findField(entityClass, "moveForward", "field_70701_bs");
        moveStrafingField = ClientReflection.findField(entityClass, "moveStrafing", "field_70702_br");
    }
}
