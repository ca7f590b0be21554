// Stand-in for Minecraft 1.8.9's ResourceLocation: "domain:path", domain "minecraft" by default.
package net.minecraft.util;

public class ResourceLocation {
    private final String domain;
    private final String path;

    public ResourceLocation(String domain, String path) {
        this.domain = domain.toLowerCase();
        this.path = path;
    }

    public ResourceLocation(String location) {
        // A leading ":" leaves an empty domain here; the real class falls back to "minecraft".
        this(location.contains(":") ? location.substring(0, location.indexOf(':')) : "minecraft",
                location.substring(location.indexOf(':') + 1));
    }

    public String func_110624_b() { return domain; }

    public String func_110623_a() { return path; }

    public boolean equals(Object o) {
        return o instanceof ResourceLocation && toString().equals(o.toString());
    }

    public int hashCode() {
        return toString().hashCode();
    }

    public String toString() {
        return domain + ":" + path;
    }
}
