// Stand-in for Minecraft 1.8.9's SimpleReloadableResourceManager: resources read through the packs, last added first.
package net.minecraft.client.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public class SimpleReloadableResourceManager implements IResourceManager {
    private final List<IResourcePack> packs = new ArrayList<>();

    public void func_110542_a(IResourcePack pack) {
        packs.add(pack);
    }

    public IResource func_110536_a(ResourceLocation location) throws IOException {
        for (int i = packs.size() - 1; i >= 0; i--) {
            IResourcePack pack = packs.get(i);
            if (pack.func_110587_b().contains(location.func_110624_b()) && pack.func_110589_b(location)) {
                InputStream in = pack.func_110590_a(location);
                // The resource here carries only the stream; vanilla's also reads the matching
                // .mcmeta metadata.
                return () -> in;
            }
        }
        throw new FileNotFoundException(location.toString());
    }
}
