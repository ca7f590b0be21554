// Stand-in for Minecraft 1.8.9's DynamicTexture: ARGB pixels uploaded to a GL texture.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.nio.IntBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class DynamicTexture {
    private final int[] dynamicTextureData;
    private final int width;
    private final int height;
    private int glTextureId = -1;

    public DynamicTexture(BufferedImage image) {
        this(image.getWidth(), image.getHeight(), image);
    }

    public DynamicTexture(int width, int height) {
        this(width, height, null);
    }

    private DynamicTexture(int width, int height, BufferedImage image) {
        this.width = width;
        this.height = height;
        dynamicTextureData = new int[width * height];
        if (image != null) image.getRGB(0, 0, width, height, dynamicTextureData, 0, width);
        func_110564_a();
    }

    /** Uploads the pixels (nearest filtering, clamped). */
    public void func_110564_a() {
        IntBuffer buf = BufferUtils.createIntBuffer(dynamicTextureData.length);
        buf.put(dynamicTextureData).flip();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, func_110552_b());
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        // Clamped here; vanilla's upload sets repeat wrapping, so UVs outside 0 to 1 sample
        // differently.
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL12.GL_CLAMP_TO_EDGE);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL12.GL_CLAMP_TO_EDGE);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, GL12.GL_BGRA,
                GL12.GL_UNSIGNED_INT_8_8_8_8_REV, buf);
    }

    public int[] func_110565_c() {
        return dynamicTextureData;
    }

    public int func_110552_b() {
        if (glTextureId == -1) glTextureId = GL11.glGenTextures();
        return glTextureId;
    }
}
