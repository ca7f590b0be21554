package com.miretec.hitdelayfix.uimod.blur;

import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Set;

import net.minecraft.client.resources.IResourcePack;
import net.minecraft.client.resources.data.IMetadataSection;
import net.minecraft.client.resources.data.IMetadataSerializer;
import net.minecraft.util.ResourceLocation;

/**
 * Serves the hitdelayfix domain (the blur post shader) from the mod jar, so the resource
 * manager finds it like any vanilla resource.
 */
public class ShaderResourcePack implements IResourcePack {

    private static final String DOMAIN = "hitdelayfix";

    @Override
    public InputStream func_110590_a(ResourceLocation location) throws FileNotFoundException {
        InputStream in = ShaderResourcePack.class.getResourceAsStream(pathOf(location));
        if (in == null) throw new FileNotFoundException(location.toString());
        return in;
    }

    @Override
    public boolean func_110589_b(ResourceLocation location) {
        return ShaderResourcePack.class.getResource(pathOf(location)) != null;
    }

    @Override
    public Set<String> func_110587_b() {
        return Collections.singleton(DOMAIN);
    }

    @Override
    public <T extends IMetadataSection> T func_135058_a(IMetadataSerializer serializer, String section) {
        return null;
    }

    @Override
    public BufferedImage func_110586_a() {
        return null;
    }

    @Override
    public String func_130077_b() {
        return "HitDelayFix shaders";
    }

    private static String pathOf(ResourceLocation location) {
        return "/assets/" + location.func_110624_b() + "/" + location.func_110623_a();
    }
}
