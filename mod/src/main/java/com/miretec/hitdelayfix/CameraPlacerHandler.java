/*
 * Lets the player save named camera spots, at their position and facing, and then look through
 * them. The /camera command (CameraCommand) passes its action and name to handleCommand, which
 * edits the shared HitDelayFixConfig.cameras list, saves the config, and places or removes a
 * still, frozen CameraEntity for each camera under an id made from its name. Each client tick,
 * onClientTick puts back any missing camera entities, handles world changes and logout, and drives
 * auto-change through the cameras. While a camera is being viewed (viewing is not null), the
 * player's movement input is frozen, mouse buttons and hand rendering are cancelled, and the
 * player's own body is drawn where they stand.
 */
package com.miretec.hitdelayfix;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.MovementInput;
import net.minecraft.world.World;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class CameraPlacerHandler {

    private static final int CAMERA_ID_BASE = -1000000000;
    private static final String PREFIX = "§b[Camera]§7 ";

    /**
     * The camera now being viewed, or null when looking through the player; onMouse, onRenderHand
     * and onRenderWorldLast only act while this is set.
     */
    private HitDelayFixConfig.CameraData viewing = null;
    /**
     * The exact entity object being viewed; onClientTick compares it by identity against the
     * entity now stored under the camera's id.
     */
    private Entity viewingEntity = null;
    /**
     * The player's own movement input, saved while a FrozenMovementInput takes its place; exitView
     * puts it back and clears it.
     */
    private MovementInput savedInput = null;
    private int savedThirdPersonView = 0;
    private WorldClient lastWorld = null;
    /**
     * Counts client ticks while viewing; it is reset on every view change and whenever the
     * auto-change seconds are set.
     */
    private int autoChangeTicker = 0;

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase is handled, so the work runs once per tick rather than twice.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null) return;
        WorldClient world = mc.field_71441_e;
        EntityPlayerSP p = mc.field_71439_g;

        // On a world change, camera entities are removed from the old world before lastWorld moves
        // on. Leaving a world completely (new world null) also empties the saved camera list.
        if (lastWorld != world) {
            if (lastWorld != null && world == null) {
                HitDelayFixConfig.cameras.clear();
                HitDelayFixConfig.save();
            }
            despawnAll(mc, lastWorld);
            if (viewing != null) exitView(mc);
            lastWorld = world;
        }

        // Without a world, a player or a login, no camera entities stay placed and any view is
        // ended. Nothing past this point runs.
        if (world == null || p == null || !AccountManager.isLoggedIn()) {
            despawnAll(mc, world);
            if (viewing != null) exitView(mc);
            return;
        }

        // Runs before the identity check below: if the viewed entity was removed, this puts a new
        // object under the same id, the check no longer matches, and the view ends.
        refreshCameraEntities(mc, world);

        if (viewing != null) {
            // Holding the key checked here ends the view; viewCamera's message calls it Shift.
            if (mc.field_71474_y.field_74311_E.func_151470_d()) {
                exitView(mc);
                msg("Returned to your view.");
                return;
            }
            if (world.func_73045_a(entityIdFor(viewing.name)) != viewingEntity) {
                exitView(mc);
                return;
            }
            // The limit is in seconds at 20 client ticks each. With cameraAutoChangeSecs = 5 the
            // switch happens on tick 100, and the counter then starts again from 0.
            if (HitDelayFixConfig.cameraAutoChangeSecs > 0) {
                autoChangeTicker++;
                if (autoChangeTicker >= HitDelayFixConfig.cameraAutoChangeSecs * 20) {
                    autoChangeTicker = 0;
                    HitDelayFixConfig.CameraData next = nextCamera(viewing);
                    if (next != null) {
                        viewCamera(mc, next);
                        msg("Auto-change: now viewing camera '" + next.name + "'.");
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public void onMouse(MouseEvent event) {
        // Only events with a button of 0 or more are cancelled, so events whose button is below
        // zero still go through while viewing.
        if (viewing != null && event.button >= 0) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onRenderHand(RenderHandEvent event) {
        if (viewing != null) {
            event.setCanceled(true);
        }
    }

    /**
     * While viewing, the player's own entity is drawn at the end of the world render so their body
     * shows up from the camera.
     */
    @SubscribeEvent
    public void onRenderWorldLast(RenderWorldLastEvent event) {
        if (viewing == null) return;
        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayerSP p = mc.field_71439_g;
        if (p == null) return;
        RenderManager rm = mc.func_175598_ae();
        if (rm == null) return;
        rm.field_78734_h = p;
        rm.func_147936_a(p, event.partialTicks, false);
    }

    public static class CameraCommand extends CommandBase {

        private final CameraPlacerHandler handler;

        public CameraCommand(CameraPlacerHandler handler) {
            this.handler = handler;
        }

        @Override
        public String func_71517_b() {
            return "camera";
        }

        @Override
        public String func_71518_a(ICommandSender sender) {
            return "/camera <add | view | list | delete | deleteall | autochange> <Name|Seconds>";
        }

        @Override
        public int func_82362_a() {
            return 0;
        }

        /**
         * Extra words are joined back into one name with single spaces. For example, "/camera add
         * My Spot" gives action "add" and name "My Spot". The action is lower-cased, so
         * handleCommand's exact comparisons accept any case.
         */
        @Override
        public void func_71515_b(ICommandSender sender, String[] args) throws CommandException {
            if (handler == null) return;
            String action = args.length > 0 ? args[0].toLowerCase() : "";
            String name = args.length > 1 ? args[1].trim() : "";
            if (args.length > 2) {
                StringBuilder joined = new StringBuilder(args[1]);
                for (int i = 2; i < args.length; i++) {
                    joined.append(' ').append(args[i]);
                }
                name = joined.toString().trim();
            }
            handler.handleCommand(action, name);
        }

        @Override
        public List<String> func_180525_a(ICommandSender sender, String[] args, BlockPos pos) {
            if (args.length == 1) {
                return Arrays.asList("add", "view", "list", "delete", "deleteall", "autochange");
            }
            if (args.length == 2 && ("view".equalsIgnoreCase(args[0]) || "delete".equalsIgnoreCase(args[0]))) {
                List<String> names = new ArrayList<>();
                for (HitDelayFixConfig.CameraData cam : HitDelayFixConfig.cameras) {
                    names.add(cam.name);
                }
                return names;
            }
            return null;
        }
    }

    /**
     * Each branch returns on its own path, so an unknown or empty action falls through to the
     * usage message at the end. Only add and view with a name need a login.
     */
    public void handleCommand(String action, String name) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null) return;

        if ("add".equals(action)) {
            if (name.isEmpty()) { msg("Usage: /camera add <Name>"); return; }
            if (!requireActive()) return;
            EntityPlayerSP p = mc.field_71439_g;
            WorldClient world = mc.field_71441_e;
            if (p == null || world == null) { msg("Not in a world."); return; }
            if (findCamera(name) != null) {
                msg("There is already a camera with the name '" + name + "'. Use /camera delete first or pick another name.");
                return;
            }
            // Positions are compared after truncation to int, so x = 10.2 and x = 10.9 count as
            // the same spot, and so do -0.5 and 0.5, since both truncate to 0.
            for (HitDelayFixConfig.CameraData existing : HitDelayFixConfig.cameras) {
                if ((int)existing.x == (int)p.field_70165_t && (int)existing.y == (int)p.field_70163_u && (int)existing.z == (int)p.field_70161_v) {
                    msg("There is already a camera ('" + existing.name + "') at this position. Move to another spot or delete it first.");
                    return;
                }
            }
            HitDelayFixConfig.CameraData cam = new HitDelayFixConfig.CameraData(
                    name, p.field_70165_t, p.field_70163_u, p.field_70161_v,
                    p.field_70177_z, p.field_70125_A);
            HitDelayFixConfig.cameras.add(cam);
            HitDelayFixConfig.save();
            // The camera entity is given the adding player's own profile.
            spawnCameraEntity(world, cam, entityIdFor(name), p.func_146103_bH());
            msg("Camera '" + name + "' added at " + (int)cam.x + ", " + (int)cam.y + ", " + (int)cam.z + ". Use /camera view " + name + " to see it.");
            return;
        }

        if ("view".equals(action)) {
            WorldClient world = mc.field_71441_e;
            if (world == null) { msg("Not in a world."); return; }

            // An empty name means leave the camera, so this works without a login.
            if (name.isEmpty()) {
                // No camera name given: return to the player's own view.
                if (viewing != null) {
                    exitView(mc);
                    msg("Returned to your view.");
                } else {
                    msg("You are not viewing any camera. Usage: /camera view <Name>");
                }
                return;
            }

            if (!requireActive()) return;

            HitDelayFixConfig.CameraData cam = findCamera(name);
            if (cam == null) { msg("Camera '" + name + "' not found. Use /camera list."); return; }
            viewCamera(mc, cam);
            return;
        }

        if ("list".equals(action)) {
            List<HitDelayFixConfig.CameraData> cams = HitDelayFixConfig.cameras;
            if (cams.isEmpty()) { msg("No cameras placed. Use /camera add <Name>."); return; }
            msg("Cameras (" + cams.size() + "):");
            for (HitDelayFixConfig.CameraData c : cams) {
                String mark = (viewing != null && viewing.name.equals(c.name)) ? " §a(viewing)" : "";
                msg("  §7- §f" + c.name + " §7@ " + (int)c.x + ", " + (int)c.y + ", " + (int)c.z + mark);
            }
            return;
        }

        if ("delete".equals(action)) {
            if (name.isEmpty()) { msg("Usage: /camera delete <Name>"); return; }
            HitDelayFixConfig.CameraData cam = findCamera(name);
            if (cam == null) { msg("Camera '" + name + "' not found."); return; }
            // The view is compared by identity and ended before the entity goes, so the player's
            // saved input and view setting are put back first.
            boolean wasViewing = viewing == cam;
            if (wasViewing) exitView(mc);
            if (mc.field_71441_e != null) mc.field_71441_e.func_73028_b(entityIdFor(cam.name));
            HitDelayFixConfig.cameras.remove(cam);
            HitDelayFixConfig.save();
            msg("Camera '" + name + "' deleted." + (wasViewing ? " Returned to your view." : ""));
            return;
        }

        if ("deleteall".equals(action)) {
            WorldClient world = mc.field_71441_e;
            if (HitDelayFixConfig.cameras.isEmpty()) { msg("No cameras to delete."); return; }
            boolean wasViewing = viewing != null;
            if (wasViewing) exitView(mc);
            if (world != null) {
                for (HitDelayFixConfig.CameraData cam : HitDelayFixConfig.cameras) {
                    world.func_73028_b(entityIdFor(cam.name));
                }
            }
            // The count is read before clear() so the message can report it.
            int count = HitDelayFixConfig.cameras.size();
            HitDelayFixConfig.cameras.clear();
            HitDelayFixConfig.save();
            msg("Deleted " + count + " camera(s)." + (wasViewing ? " Returned to your view." : ""));
            return;
        }

        if ("autochange".equals(action)) {
            if (name.isEmpty()) { msg("Usage: /camera autochange <Seconds> (0 disables auto-change)"); return; }
            int seconds;
            try {
                seconds = Integer.parseInt(name.trim());
            } catch (NumberFormatException e) {
                msg("Invalid seconds. Usage: /camera autochange <Seconds> (0 disables auto-change)");
                return;
            }
            if (seconds < 0) { msg("Invalid seconds. Usage: /camera autochange <Seconds> (0 disables auto-change)"); return; }
            // Values above 3600 are capped, so 5000 becomes 3600. A value of 0 turns off the tick
            // check in onClientTick, because that check needs a value above 0.
            HitDelayFixConfig.cameraAutoChangeSecs = Math.min(seconds, 3600);
            HitDelayFixConfig.save();
            if (HitDelayFixConfig.cameraAutoChangeSecs == 0) {
                autoChangeTicker = 0;
                msg("Auto-change disabled.");
            } else {
                autoChangeTicker = 0;
                msg("Auto-change set to " + HitDelayFixConfig.cameraAutoChangeSecs + " second(s). It will cycle through cameras while viewing.");
            }
            return;
        }

        msg("Usage: /camera <add | view | list | delete | deleteall | autochange> <Name|Seconds>");
    }

    private boolean requireActive() {
        if (!AccountManager.isLoggedIn()) { msg("Login required to use this feature."); return false; }
        return true;
    }

    /**
     * Matches ignoring case, so "Hall" finds a camera saved as "hall". The first match in list
     * order is returned.
     */
    private HitDelayFixConfig.CameraData findCamera(String name) {
        for (HitDelayFixConfig.CameraData cam : HitDelayFixConfig.cameras) {
            if (cam.name.equalsIgnoreCase(name)) return cam;
        }
        return null;
    }

    /**
     * If the camera's entity is missing it is placed first, and the method stops with a message if
     * it still can't be found.
     */
    private void viewCamera(Minecraft mc, HitDelayFixConfig.CameraData cam) {
        WorldClient world = mc.field_71441_e;
        EntityPlayerSP p = mc.field_71439_g;
        if (world == null || p == null) return;

        int id = entityIdFor(cam.name);
        Entity e = world.func_73045_a(id);
        if (e == null) {
            spawnCameraEntity(world, cam, id, p.func_146103_bH());
            e = world.func_73045_a(id);
        }
        if (e == null) { msg("Failed to create the camera entity."); return; }

        // Any current view is ended before the player's state is saved again. Without this,
        // switching cameras would save the FrozenMovementInput as the player's own input, and
        // exitView would then put the frozen input back.
        exitView(mc);

        viewing = cam;
        viewingEntity = e;
        savedInput = p.field_71158_b;
        savedThirdPersonView = mc.field_71474_y.field_74320_O;
        // Along with the frozen input, the player's leftover state is cleared (two float fields
        // set to 0 and func_70031_b(false)), and the view setting is set to 0 for the time spent
        // viewing.
        p.field_71158_b = new FrozenMovementInput();
        p.func_70031_b(false);
        p.field_70701_bs = 0.0f;
        p.field_70702_br = 0.0f;
        mc.field_71474_y.field_74320_O = 0;

        mc.func_175607_a(e);
        if (mc.field_71438_f != null) mc.field_71438_f.func_72712_a();

        msg("Viewing camera '" + cam.name + "'. Press Shift or type /camera view to return.");
    }

    /**
     * Returns the camera after the current one, wrapping round: with [A, B, C] and current C, it
     * gives index (2+1)%3 = 0, so A. With fewer than two cameras it returns null, so no switch
     * happens. If the current one is no longer in the list, it starts over at the first.
     */
    private HitDelayFixConfig.CameraData nextCamera(HitDelayFixConfig.CameraData current) {
        List<HitDelayFixConfig.CameraData> cams = HitDelayFixConfig.cameras;
        if (cams.size() < 2) return null;
        for (int i = 0; i < cams.size(); i++) {
            if (cams.get(i) == current || cams.get(i).name.equalsIgnoreCase(current.name)) {
                return cams.get((i + 1) % cams.size());
            }
        }
        return cams.get(0);
    }

    private void exitView(Minecraft mc) {
        // Returns early when nothing is viewed, so callers such as viewCamera can call it without
        // checking first.
        if (viewing == null) return;
        viewing = null;
        viewingEntity = null;
        autoChangeTicker = 0;
        EntityPlayerSP p = mc.field_71439_g;
        if (p != null) {
            if (savedInput != null) p.field_71158_b = savedInput;
            savedInput = null;
            mc.func_175607_a(p);
        }
        // The saved view setting is put back even when there is no player.
        mc.field_71474_y.field_74320_O = savedThirdPersonView;
        if (mc.field_71438_f != null) mc.field_71438_f.func_72712_a();
    }

    /**
     * Called every tick, so cameras loaded from config or removed from the world reappear without
     * a command.
     */
    private void refreshCameraEntities(Minecraft mc, WorldClient world) {
        if (mc.field_71439_g == null) return;
        GameProfile profile = mc.field_71439_g.func_146103_bH();
        for (HitDelayFixConfig.CameraData cam : HitDelayFixConfig.cameras) {
            int id = entityIdFor(cam.name);
            if (world.func_73045_a(id) == null) {
                spawnCameraEntity(world, cam, id, profile);
            }
        }
    }

    /**
     * The pose is set from the saved data, and two more fields are also given the saved yaw. The
     * entity is then added under the given id, which is the one entityIdFor and every lookup use.
     */
    private void spawnCameraEntity(WorldClient world, HitDelayFixConfig.CameraData cam, int id, GameProfile profile) {
        CameraEntity entity = new CameraEntity(world, profile);
        entity.func_70012_b(cam.x, cam.y, cam.z, cam.yaw, cam.pitch);
        entity.field_70759_as = cam.yaw;
        entity.field_70758_at = cam.yaw;
        world.func_73027_a(id, entity);
    }

    private void despawnAll(Minecraft mc, WorldClient world) {
        if (world == null) return;
        for (HitDelayFixConfig.CameraData cam : HitDelayFixConfig.cameras) {
            world.func_73028_b(entityIdFor(cam.name));
        }
    }

    /**
     * The low 24 bits of the name's hash are subtracted from the base, so ids fall between
     * -1016777215 and -1000000000. For example, a masked hash of 5 gives -1000000005.
     */
    private static int entityIdFor(String name) {
        return CAMERA_ID_BASE - (name.hashCode() & 0x00FFFFFF);
    }

    /**
     * Messages are dropped without notice when there is no player to receive them.
     */
    private void msg(String text) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null) return;
        mc.field_71439_g.func_145747_a(new ChatComponentText(PREFIX + text));
    }

    /**
     * Every movement value is zero or false, and the update override does nothing, so key presses
     * never change them. The player stays in place while viewing.
     */
    public static class FrozenMovementInput extends MovementInput {
        public FrozenMovementInput() {
            field_78902_a = 0.0f;
            field_78900_b = 0.0f;
            field_78901_c = false;
            field_78899_d = false;
        }

        @Override
        public void func_78898_a() {}
    }

    /**
     * The constructor sets field_70145_X to true. Each override either returns a fixed value or
     * does nothing, and with the empty func_70071_h_ override the entity keeps the pose
     * spawnCameraEntity gave it.
     */
    public static class CameraEntity extends EntityOtherPlayerMP {
        public CameraEntity(World worldIn, GameProfile gameProfileIn) {
            super(worldIn, gameProfileIn);
            field_70145_X = true;
        }

        @Override
        public boolean func_70112_a(double distance) {
            return false;
        }

        @Override
        public void func_70071_h_() {}

        @Override
        public boolean func_70067_L() {
            return false;
        }

        @Override
        public boolean func_82150_aj() {
            return true;
        }

        @Override
        public boolean func_98034_c(EntityPlayer player) {
            return true;
        }
    }
}
