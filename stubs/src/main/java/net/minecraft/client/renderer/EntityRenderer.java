// Stand-in for Minecraft 1.8.9's EntityRenderer: the crosshair trace and post shaders (loaded, not drawn).
package net.minecraft.client.renderer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;

public class EntityRenderer {
    private final Minecraft mc;
    private ResourceLocation shader;

    public EntityRenderer(Minecraft mc) {
        this.mc = mc;
    }

    /**
     * Sets objectMouseOver from the view entity's eyes along its look: the nearest living entity
     * within 3 blocks and before any block, else a block within reach, else a miss.
     */
    public void func_78473_a(float partialTicks) {
        Entity view = mc.func_175606_aa();
        if (view == null || mc.field_71441_e == null) return;
        double reach = mc.field_71442_b.func_78757_d();
        Vec3 eyes = view.func_174824_e(partialTicks), look = view.func_70676_i(partialTicks);
        Vec3 end = eyes.func_72441_c(look.field_72450_a * reach, look.field_72448_b * reach, look.field_72449_c * reach);
        MovingObjectPosition block = mc.field_71441_e.func_147447_a(eyes, end, false, false, true);
        // Entity range is capped at 3 here even in creative, where vanilla's extended reach allows
        // 6.
        double best = Math.min(3.0, block != null ? block.field_72307_f.func_72438_d(eyes) : reach);
        Vec3 far = eyes.func_72441_c(look.field_72450_a * best, look.field_72448_b * best, look.field_72449_c * best);
        MovingObjectPosition result = null;
        for (Entity e : mc.field_71441_e.field_72996_f) {
            // Only living entities count here; vanilla targets any collidable entity that is not
            // spectating.
            if (e == view || !(e instanceof EntityLivingBase) || !e.func_70067_L()) continue;
            AxisAlignedBB box = e.func_174813_aQ().func_72314_b(0.1, 0.1, 0.1);
            MovingObjectPosition hit = box.func_72318_a(eyes) ? new MovingObjectPosition(e, eyes) : box.func_72327_a(eyes, far);
            if (hit == null) continue;
            double d = hit.field_72307_f.func_72438_d(eyes);
            if (d <= best) {
                best = d;
                result = new MovingObjectPosition(e, hit.field_72307_f);
            }
        }
        if (result == null) {
            result = block != null ? block : new MovingObjectPosition(MovingObjectPosition.MovingObjectType.MISS, end, null);
        }
        mc.field_71476_x = result;
    }

    /** Reads the post-shader JSON through the resource packs: parsed, the shader is active. */
    public void func_175069_a(ResourceLocation location) {
        shader = null;
        try (InputStream in = mc.func_110442_L().func_110536_a(location).func_110527_b()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            String json = new String(out.toByteArray(), StandardCharsets.UTF_8);
            // Only the JSON's syntax is checked; vanilla also builds the programs and framebuffers
            // it names, so a file that passes here can still fail there.
            if (json.trim().charAt(0) != '{' || skipWs(json, value(json, 0)) != json.length()) throw new IOException("trailing text");
            shader = location;
            System.out.println("[Host] Post shader " + location + " active (not drawn)");
        } catch (IOException | RuntimeException e) {
            System.err.println("Failed to load shader: " + location + ": " + e);
        }
    }

    public boolean func_147702_a() {
        return shader != null;
    }

    public void func_181022_b() {
        shader = null;
    }

    private static int skipWs(String s, int i) {
        while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        return i;
    }

    /** The index after the JSON value starting at i; throws on bad JSON. */
    private static int value(String s, int i) throws IOException {
        i = skipWs(s, i);
        char c = s.charAt(i);
        if (c == '{' || c == '[') {
            char close = c == '{' ? '}' : ']';
            i = skipWs(s, i + 1);
            if (s.charAt(i) == close) return i + 1;
            while (true) {
                if (c == '{') {
                    if (s.charAt(skipWs(s, i)) != '"') throw new IOException("key expected at " + i);
                    i = skipWs(s, value(s, i));
                    if (s.charAt(i++) != ':') throw new IOException(": expected at " + i);
                }
                i = skipWs(s, value(s, i));
                char n = s.charAt(i++);
                if (n == close) return i;
                if (n != ',') throw new IOException(", expected at " + i);
            }
        }
        if (c == '"') {
            for (i++; s.charAt(i) != '"'; i++) {
                if (s.charAt(i) == '\\') i++;
            }
            return i + 1;
        }
        int j = i;
        while (j < s.length() && "+-.0123456789eEtrufalsn".indexOf(s.charAt(j)) >= 0) j++;
        if (j == i) throw new IOException("value expected at " + i);
        return j;
    }
}
