// Stand-in for Minecraft 1.8.9's IMetadataSection: a pack metadata section (no members used).
package net.minecraft.client.resources.data;

public interface IMetadataSection {
}
