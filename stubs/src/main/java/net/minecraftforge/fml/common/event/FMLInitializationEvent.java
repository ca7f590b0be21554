// Stand-in for FML's FMLInitializationEvent: passed to the mod's init handler.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
