// Stand-in for Minecraft 1.8.9's TextureManager: dynamic textures by location; unknown ones bind blank white.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class TextureManager {
    private final Map<ResourceLocation, DynamicTexture> textures = new HashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();
    private DynamicTexture blank;

    public void func_110577_a(ResourceLocation location) {
        DynamicTexture tex = textures.get(location);
        if (tex == null) {
            // Unknown locations bind plain white here; vanilla loads them from the resource packs,
            // falling back to its missing-texture pattern.
            if (blank == null) {
                BufferedImage white = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
                white.setRGB(0, 0, 0xFFFFFFFF);
                blank = new DynamicTexture(white);
            }
            tex = blank;
        }
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, tex.func_110552_b());
    }

    public boolean func_110579_a(ResourceLocation location, DynamicTexture texture) {
        textures.put(location, texture);
        return true;
    }

    public ResourceLocation func_110578_a(String name, DynamicTexture texture) {
        int n = counters.merge(name, 1, Integer::sum);
        ResourceLocation location = new ResourceLocation("dynamic/" + name + "_" + n);
        func_110579_a(location, texture);
        return location;
    }

    public DynamicTexture func_110581_b(ResourceLocation location) {
        return textures.get(location);
    }
}
