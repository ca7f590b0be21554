// Stand-in for Minecraft 1.8.9's IMetadataSerializer: reads pack metadata (no members used).
package net.minecraft.client.resources.data;

public class IMetadataSerializer {
}
