// Stand-in for Minecraft 1.8.9's ScaledResolution: the GUI size at the largest fitting scale.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private final double scaledWidthD;
    private final double scaledHeightD;
    private final int scaledWidth;
    private final int scaledHeight;
    private int scaleFactor = 1;

    /** guiScale 0 (auto) allows any factor that leaves at least 320 x 240 scaled pixels. */
    public ScaledResolution(Minecraft mc) {
        int w = mc.field_71443_c, h = mc.field_71440_d;
        int limit = mc.field_71474_y.field_74335_Z == 0 ? 1000 : mc.field_71474_y.field_74335_Z;
        while (scaleFactor < limit && w / (scaleFactor + 1) >= 320 && h / (scaleFactor + 1) >= 240) scaleFactor++;
        scaledWidthD = (double) w / scaleFactor;
        scaledHeightD = (double) h / scaleFactor;
        scaledWidth = (int) Math.ceil(scaledWidthD);
        scaledHeight = (int) Math.ceil(scaledHeightD);
    }

    public int func_78326_a() { return scaledWidth; }

    public int func_78328_b() { return scaledHeight; }

    public double func_78327_c() { return scaledWidthD; }

    public double func_78324_d() { return scaledHeightD; }

    public int func_78325_e() { return scaleFactor; }
}
