// Stand-in for Minecraft 1.8.9's launcher Main: window, game dir, the @Mod class, a flat world with targets.
package net.minecraft.client.main;

import com.mojang.authlib.GameProfile;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.util.MovementInputFromOptions;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.PixelFormat;

public class Main {
    /** Boots, reads standard input as chat lines, and runs the loop until the window closes. */
    public static void main(String[] args) throws Exception {
        Minecraft mc = boot(args);
        Thread stdin = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"))) {
                for (String line; (line = in.readLine()) != null; ) mc.queueChatLine(line);
            } catch (Exception ignored) {
            }
        }, "stdin chat");
        stdin.setDaemon(true);
        stdin.start();
        mc.func_99999_d();
        Display.destroy();
        System.exit(0);
    }

    /**
     * Everything before the loop: the window "Minecraft 1.8.9" (854 x 480, with the stencil buffer
     * Forge asks for), the Minecraft instance with its game dir (--gameDir), the @Mod class (--mod)
     * made and its @Mod.EventHandler methods called with FMLPreInitializationEvent then
     * FMLInitializationEvent, then the world. Call it on the thread that will run the game; a
     * second call returns the same instance.
     */
    public static synchronized Minecraft boot(String... args) throws Exception {
        if (Minecraft.func_71410_x() != null) return Minecraft.func_71410_x();
        String modClass = null;
        File gameDir = new File(".");
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--mod")) modClass = args[i + 1];
            if (args[i].equals("--gameDir")) gameDir = new File(args[i + 1]);
        }
        gameDir = gameDir.getAbsoluteFile();
        gameDir.mkdirs();
        Display.setDisplayMode(new DisplayMode(854, 480));
        Display.setTitle("Minecraft 1.8.9");
        Display.create(new PixelFormat().withDepthBits(24).withStencilBits(8));
        Minecraft mc = new Minecraft(gameDir);
        if (modClass != null) {
            Class<?> cls = Class.forName(modClass);
            Mod info = cls.getAnnotation(Mod.class);
            Object mod = cls.getDeclaredConstructor().newInstance();
            File configDir = new File(gameDir, "config");
            configDir.mkdirs();
            for (Object event : new Object[] {new FMLPreInitializationEvent(configDir, info.modid()), new FMLInitializationEvent()}) {
                for (Method m : cls.getMethods()) {
                    if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0] == event.getClass()) {
                        m.invoke(mod, event);
                    }
                }
            }
            System.out.println("[Host] Loaded mod " + info.name() + " (" + info.modid() + " " + info.version() + ")");
        }
        loadWorld(mc);
        System.out.println("[Host] World loaded: the player at 0.5 64 0.5 facing +Z, three targets ahead");
        return mc;
    }

    /**
     * Host: a fresh flat world (solid below y 64): the player (id 1) at 0.5 64 0.5 looking along +Z,
     * and three target players with 20 health, 2 blocks ahead: Target1 (id 2) under the crosshair,
     * Target2 (id 3) to its right (-X) and Target3 (id 4) to its left (+X).
     */
    public static WorldClient loadWorld(Minecraft mc) {
        WorldClient world = new WorldClient();
        EntityPlayerSP player = new EntityPlayerSP(mc, world);
        player.field_71158_b = new MovementInputFromOptions(mc.field_71474_y);
        player.func_70012_b(0.5, 64.0, 0.5, 0.0F, 0.0F);
        world.func_73027_a(1, player);
        double[] xs = {0.5, -1.0, 2.0};
        for (int i = 0; i < 3; i++) {
            String name = "Target" + (i + 1);
            EntityOtherPlayerMP target = new EntityOtherPlayerMP(world, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
            target.func_70012_b(xs[i], 64.0, 2.5, 180.0F, 0.0F);
            world.func_73027_a(2 + i, target);
        }
        mc.field_71441_e = world;
        mc.field_71439_g = player;
        mc.func_175607_a(player);
        mc.field_71476_x = null;
        return world;
    }
}
