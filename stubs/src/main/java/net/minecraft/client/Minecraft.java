// Stand-in for Minecraft 1.8.9's Minecraft: the client, its tick and frame, and what HitDelayFix reaches.
package net.minecraft.client;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourcePack;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

public class Minecraft {
    private static Minecraft field_71432_P;
    public final File field_71412_D;
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    public final GameSettings field_71474_y = new GameSettings();
    public FontRenderer field_71466_p;
    public EntityRenderer field_71460_t;
    public RenderGlobal field_71438_f = new RenderGlobal();
    public PlayerControllerMP field_71442_b = new PlayerControllerMP();
    public WorldClient field_71441_e;
    public EntityPlayerSP field_71439_g;
    public GuiScreen field_71462_r;
    public MovingObjectPosition field_71476_x;
    /** leftClickCounter: the attack cooldown in ticks; a press attacks only at 0. */
    private int field_71429_W;
    /** rightClickDelayTimer. */
    private int field_71467_ac;
    /** defaultResourcePacks. */
    private final List<IResourcePack> field_110449_ao = new ArrayList<>();
    private final TextureManager field_71446_o = new TextureManager();
    private final SimpleReloadableResourceManager field_110451_am = new SimpleReloadableResourceManager();
    private final SoundHandler field_147127_av = new SoundHandler();
    private final RenderManager field_175616_W = new RenderManager();
    private Entity field_175622_Z;
    /** Host: how often rightClickMouse ran. */
    public int rightClickMouseCalls;
    private final Queue<String> chatLines = new ConcurrentLinkedQueue<>();
    private long lastTickNanos = System.nanoTime();

    public Minecraft(File gameDir) {
        field_71432_P = this;
        field_71412_D = gameDir;
        field_71466_p = new FontRenderer();
        field_71460_t = new EntityRenderer(this);
    }

    public static Minecraft func_71410_x() {
        return field_71432_P;
    }

    public static long func_71386_F() {
        return System.nanoTime() / 1000000L;
    }

    public TextureManager func_110434_K() { return field_71446_o; }

    public IResourceManager func_110442_L() { return field_110451_am; }

    public SoundHandler func_147118_V() { return field_147127_av; }

    public RenderManager func_175598_ae() { return field_175616_W; }

    public Entity func_175606_aa() { return field_175622_Z; }

    public void func_175607_a(Entity viewingEntity) { field_175622_Z = viewingEntity; }

    /** Host: queues a line typed on standard input; the next tick sends it as chat. */
    public void queueChatLine(String line) {
        chatLines.add(line);
    }

    /** Posts GuiOpenEvent, closes the old screen and sets up the new one at the scaled size. */
    public void func_147108_a(GuiScreen screen) {
        // Vanilla first swaps a null screen for the main menu when no world is loaded, or for the
        // game-over screen when the player is dead, and it grabs or releases the mouse; this stub
        // does neither, so null always means no screen.
        GuiOpenEvent event = new GuiOpenEvent(screen);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        screen = event.gui;
        if (field_71462_r != null && field_71462_r != screen) field_71462_r.func_146281_b();
        field_71462_r = screen;
        if (screen != null) {
            KeyBinding.func_74506_a();
            ScaledResolution sr = new ScaledResolution(this);
            screen.func_146280_a(this, sr.func_78326_a(), sr.func_78328_b());
        }
    }

    /** One tick (20 a second), in vanilla 1.8.9's order. */
    public void func_71407_l() {
        if (field_71467_ac > 0) field_71467_ac--;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        for (String line; (line = chatLines.poll()) != null; ) {
            if (field_71439_g != null) field_71439_g.func_71165_d(line);
        }
        if (field_71441_e != null) field_71460_t.func_78473_a(1.0F);
        if (field_71429_W > 0) field_71429_W--;
        try {
            while (Mouse.next()) {
                if (field_71462_r != null) {
                    field_71462_r.func_146274_d();
                } else if (!MinecraftForge.EVENT_BUS.post(new MouseEvent()) && field_71439_g != null) {
                    int button = Mouse.getEventButton();
                    boolean down = Mouse.getEventButtonState();
                    if (button >= 0) KeyBinding.func_74510_a(button - 100, down);
                    if (Mouse.getEventDWheel() != 0) field_71439_g.field_71071_by.func_70453_c(Mouse.getEventDWheel());
                    if (down && button == 0) func_147116_af();
                    if (down && button == 1) func_147121_ag();
                }
            }
            while (Keyboard.next()) {
                int key = Keyboard.getEventKey();
                boolean down = Keyboard.getEventKeyState();
                if (field_71462_r != null) {
                    field_71462_r.func_146282_l();
                    continue;
                }
                // No key opens chat, the inventory or the pause menu here, unlike vanilla; keys
                // only reach key bindings, the hotbar and KeyInputEvent.
                KeyBinding.func_74510_a(key, down);
                if (down) KeyBinding.func_74507_a(key);
                if (down && key >= Keyboard.KEY_1 && key <= Keyboard.KEY_9 && field_71439_g != null) {
                    field_71439_g.field_71071_by.field_70461_c = key - Keyboard.KEY_1;
                }
                MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (field_71462_r != null) field_71462_r.func_73876_c();
        if (field_71439_g != null && field_71439_g.func_71039_bw() && !field_71474_y.field_74313_G.func_151470_d()) {
            field_71442_b.func_78766_c(field_71439_g);
        }
        if (field_71441_e != null) {
            for (Entity e : new ArrayList<>(field_71441_e.field_72996_f)) e.func_70071_h_();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** clickMouse: attacks the entity under the crosshair; a miss sets the cooldown to 10. */
    private void func_147116_af() {
        // Unlike vanilla, the arm never swings here, and a block under the crosshair is neither
        // hit nor broken; vanilla also sets the miss cooldown only outside creative mode.
        if (field_71429_W > 0) return;
        MovingObjectPosition over = field_71476_x;
        if (over != null && over.field_72313_a == MovingObjectPosition.MovingObjectType.ENTITY) {
            field_71442_b.func_78764_a(field_71439_g, over.field_72308_g);
        } else if (over == null || over.field_72313_a == MovingObjectPosition.MovingObjectType.MISS) {
            field_71429_W = 10;
        }
    }

    /** rightClickMouse: raises the sword (blocking) until the button is let go. */
    private void func_147121_ag() {
        // Vanilla uses the held item or interacts with the target here, whereas this stub always
        // starts blocking, whatever is held.
        field_71467_ac = 4;
        rightClickMouseCalls++;
        if (field_71439_g != null) field_71439_g.field_71072_f = 72000;
    }

    /** One pass of the loop: the ticks due at 20 a second (at most 10), then one frame. */
    public void func_71411_J() {
        Display.processMessages();
        long now = System.nanoTime();
        int due = (int) ((now - lastTickNanos) / 50000000L);
        lastTickNanos = due > 10 ? now : lastTickNanos + due * 50000000L;
        for (int i = 0; i < Math.min(due, 10); i++) func_71407_l();
        renderFrame((System.nanoTime() - lastTickNanos) / 5.0E7F);
    }

    /** Runs the loop at up to 60 frames a second until the window is closed. */
    public void func_99999_d() {
        while (!Display.isCloseRequested()) {
            long start = System.nanoTime();
            func_71411_J();
            // A fixed 60 fps limit is kept by sleeping, whereas vanilla syncs to the frame-rate
            // limit from the video settings.
            long sleep = (16666667L - (System.nanoTime() - start)) / 1000000L;
            if (sleep > 0) {
                try {
                    Thread.sleep(sleep);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /**
     * Host: one frame. RenderTickEvent START; the world events (nothing is drawn); in scaled 2D
     * the HUD or the open screen and its DrawScreenEvent.Post; RenderTickEvent END; Display.update().
     */
    public void renderFrame(float partialTicks) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, partialTicks));
        GL11.glViewport(0, 0, field_71443_c, field_71440_d);
        GL11.glClearColor(0.47F, 0.65F, 1.0F, 1.0F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        double near = 0.05, top = near * Math.tan(Math.toRadians(35)), right = top * field_71443_c / field_71440_d;
        GL11.glFrustum(-right, right, -top, top, near, 256.0);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        if (field_71441_e != null) {
            MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(field_71438_f, partialTicks));
            MinecraftForge.EVENT_BUS.post(new RenderHandEvent(field_71438_f, partialTicks, 2));
        }
        ScaledResolution sr = new ScaledResolution(this);
        GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0.0, sr.func_78327_c(), sr.func_78324_d(), 0.0, 1000.0, 3000.0);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0.0F, 0.0F, -2000.0F);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1, 1, 1, 1);
        int mouseX = Mouse.getX() * sr.func_78326_a() / field_71443_c;
        int mouseY = sr.func_78328_b() - Mouse.getY() * sr.func_78328_b() / field_71440_d - 1;
        // Vanilla draws the HUD under an open screen as well; here it is drawn only when no screen
        // is open, and no RenderGameOverlayEvent is posted, unlike Forge's in-game GUI.
        if (field_71462_r != null) {
            field_71462_r.func_73863_a(mouseX, mouseY, partialTicks);
            MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.DrawScreenEvent.Post(field_71462_r, mouseX, mouseY, partialTicks));
        } else if (field_71439_g != null) {
            drawHud(sr);
        }
        GL11.glColor4f(1, 1, 1, 1);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, partialTicks));
        Display.update();
    }

    /** The host's HUD: a crosshair, the crosshair trace and the targets' health. */
    private void drawHud(ScaledResolution sr) {
        int cx = sr.func_78326_a() / 2, cy = sr.func_78328_b() / 2;
        Gui.func_73734_a(cx - 4, cy, cx + 5, cy + 1, 0xFFFFFFFF);
        Gui.func_73734_a(cx, cy - 4, cx + 1, cy + 5, 0xFFFFFFFF);
        field_71466_p.func_78276_b("Over: " + field_71476_x + "  Slot " + (field_71439_g.field_71071_by.field_70461_c + 1)
                + (field_71439_g.func_70632_aY() ? "  Blocking" : ""), 2, 2, 0xFFFFFF);
        StringBuilder health = new StringBuilder();
        for (Entity e : targets()) health.append(e.func_70005_c_()).append(' ').append(((EntityLivingBase) e).func_110143_aJ()).append("  ");
        field_71466_p.func_78276_b(health.toString(), 2, 12, 0xFFFFFF);
    }

    /** Host: the visible living entities besides the player. */
    private List<Entity> targets() {
        List<Entity> out = new ArrayList<>();
        if (field_71441_e == null) return out;
        for (Entity e : field_71441_e.field_72996_f) {
            if (e instanceof EntityLivingBase && e != field_71439_g && !e.func_82150_aj()) out.add(e);
        }
        return out;
    }

    /** Host: the line /debug prints. */
    public String debugLine() {
        EntityPlayerSP p = field_71439_g;
        StringBuilder s = new StringBuilder(String.format(java.util.Locale.ROOT,
                "pos %.2f %.2f %.2f yaw %.1f pitch %.1f motion %.3f %.3f %.3f onGround %b over %s"
                        + " leftClickCounter %d slot %d blocking %b screen %s targets",
                p.field_70165_t, p.field_70163_u, p.field_70161_v, p.field_70177_z, p.field_70125_A, p.field_70159_w,
                p.field_70181_x, p.field_70179_y, p.field_70122_E, field_71476_x, field_71429_W,
                p.field_71071_by.field_70461_c, p.func_70632_aY(),
                field_71462_r == null ? "none" : field_71462_r.getClass().getSimpleName()));
        for (Entity e : targets()) {
            s.append(' ').append(e.func_145782_y()).append(' ').append(e.func_70005_c_()).append(' ')
                    .append(((EntityLivingBase) e).func_110143_aJ());
        }
        return s.toString();
    }
}
