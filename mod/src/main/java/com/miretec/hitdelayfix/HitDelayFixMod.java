package com.miretec.hitdelayfix;

import com.miretec.hitdelayfix.uimod.config.ConfigFeaturesOverlay;
import com.miretec.hitdelayfix.uimod.config.ConfigScreen;
import com.miretec.hitdelayfix.uimod.config.MousePollingOverlay;
import com.miretec.hitdelayfix.uimod.config.ToastHudOverlay;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;

/**
 * The mod's start: loads the settings, starts the cache and joins every handler, overlay, the
 * /camera command and the Delete key that opens the settings screen.
 */
@Mod(modid = HitDelayFixMod.MODID, name = "HitDelayFix", version = HitDelayFixMod.VERSION)
public class HitDelayFixMod {

    public static final String MODID = "hitdelayfix";
    public static final String VERSION = "1.1.2";

    private final KeyBinding openKey = new KeyBinding("Open HitDelayFix", Keyboard.KEY_DELETE, "HitDelayFix");

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        HitDelayFixConfig.load();
        AccountManager.init(mc.field_71412_D);
        CacheEngine.init(mc.field_71412_D);

        CameraPlacerHandler cameras = new CameraPlacerHandler();
        Object[] parts = {
            new AutoTrackHandler(), new BlockHitFixHandler(), new BreadcrumbAimHandler(), cameras,
            new ComboTraceHandler(), new CorpseClearHandler(), new CrouchSyncHandler(),
            new EdgeAimHandler(), new FallAimHandler(), new FinishTargetHandler(), new FocusLockHandler(),
            new WPriorityHandler(), new ButterflyClickHandler(), new CpsLimitHandler(), new CpsToHitHandler(),
            new DiscordLagFixHandler(), new DragClickHandler(), new FastClickSensitivityHandler(),
            new FastHitFixHandler(), new FastHitsHandler(), new FastKeySensitivityHandler(),
            new FastSkinLoadHandler(), new FastStopHitsHandler(), new FluidHitsHandler(), new MultiClickHandler(),
            new ConfigFeaturesOverlay(), new MousePollingOverlay(), new ToastHudOverlay(), this
        };
        for (Object part : parts) {
            MinecraftForge.EVENT_BUS.register(part);
        }
        ClientCommandHandler.instance.func_71560_a(new CameraPlacerHandler.CameraCommand(cameras));
        ClientRegistry.registerKeyBinding(openKey);
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.func_71410_x();
        CacheEngine.tick(mc.field_71441_e != null);
        if (openKey.func_151468_f() && mc.field_71462_r == null) {
            mc.func_147108_a(new ConfigScreen());
        }
    }

    @SubscribeEvent
    public void onRenderTick(TickEvent.RenderTickEvent event) {
        // Holds the frame rate to the cache's cap (0: no cap).
        int cap = CacheEngine.getFpsCap();
        if (event.phase == TickEvent.Phase.END && cap > 0) {
            Display.sync(cap);
        }
    }
}
