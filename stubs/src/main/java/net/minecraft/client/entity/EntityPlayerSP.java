// Stand-in for Minecraft 1.8.9's EntityPlayerSP: the local player, its input and its chat line.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiNewChat;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.MovementInput;
import net.minecraft.world.World;
import net.minecraftforge.client.ClientCommandHandler;

public class EntityPlayerSP extends AbstractClientPlayer implements ICommandSender {
    public MovementInput field_71158_b;
    protected Minecraft field_71159_c;

    public EntityPlayerSP(Minecraft mc, World world) {
        super(world, new GameProfile(UUID.nameUUIDFromBytes("Player".getBytes()), "Player"));
        field_71159_c = mc;
    }

    public void func_70636_d() {
        field_71158_b.func_78898_a();
        field_70702_br = field_71158_b.field_78902_a;
        field_70701_bs = field_71158_b.field_78900_b;
        field_70703_bu = field_71158_b.field_78901_c;
        func_70095_a(field_71158_b.field_78899_d);
        // Vanilla also starts a sprint on a double-tap of forward, refuses one on low food or
        // while an item is in use, and cuts movement to a fifth while an item is used; this stub
        // does none of that.
        if (!func_70051_ag() && field_70701_bs >= 0.8F && !func_70093_af()
                && field_71159_c.field_71474_y.field_151444_V.func_151470_d()) {
            func_70031_b(true);
        }
        if (func_70051_ag() && (field_70701_bs < 0.8F || field_70123_F || func_70093_af())) func_70031_b(false);
        super.func_70636_d();
    }

    public void func_145747_a(IChatComponent component) {
        GuiNewChat.print(component.func_150260_c());
    }

    public boolean func_70003_b(int permLevel, String commandName) {
        return permLevel <= 0;
    }

    /**
     * The chat line as typed: a client command, else the host's /tp, /setblock and /debug, else chat. A line
     * ending in a tab prints its tab completions instead.
     */
    public void func_71165_d(String message) {
        // Vanilla's version just sends the line to the server; here everything is handled locally,
        // including client commands and tab completion, which Forge and vanilla run from the chat
        // screen instead.
        if (message.endsWith("\t")) {
            String line = message.substring(0, message.length() - 1);
            List<String> options = new ArrayList<>(ClientCommandHandler.instance.func_180524_a(this, line,
                    new BlockPos(field_70165_t, field_70163_u, field_70161_v)));
            for (String own : new String[] {"debug", "setblock", "tp"}) {
                if (!line.contains(" ") && own.startsWith(line.replaceFirst("^/", ""))) options.add(own);
            }
            GuiNewChat.print(String.join(" ", options));
        } else if (!message.startsWith("/")) {
            GuiNewChat.print("<" + func_70005_c_() + "> " + message);
        } else if (ClientCommandHandler.instance.func_71556_a(this, message) == 0) {
            String[] w = message.substring(1).trim().split(" +");
            if (w[0].equals("debug")) {
                GuiNewChat.print(field_71159_c.debugLine());
            } else if (w[0].equals("tp") && w.length >= 4) {
                try {
                    double x = coord(w[1], field_70165_t), y = coord(w[2], field_70163_u), z = coord(w[3], field_70161_v);
                    float yaw = w.length > 4 ? (float) coord(w[4], field_70177_z) : field_70177_z;
                    float pitch = w.length > 5 ? (float) coord(w[5], field_70125_A) : field_70125_A;
                    func_70012_b(x, y, z, yaw, pitch);
                    field_70759_as = field_70761_aq = yaw;
                    field_70159_w = field_70181_x = field_70179_y = 0;
                    GuiNewChat.print("Teleported to " + x + " " + y + " " + z + " yaw " + yaw + " pitch " + pitch);
                } catch (NumberFormatException e) {
                    GuiNewChat.print("Usage: /tp <x> <y> <z> [yaw] [pitch]");
                }
            } else if (w[0].equals("setblock") && w.length >= 4) {
                try {
                    BlockPos pos = new BlockPos(coord(w[1], field_70165_t), coord(w[2], field_70163_u), coord(w[3], field_70161_v));
                    boolean solid = w.length < 5 || !w[4].equals("0");
                    field_70170_p.setSolid(pos, solid);
                    GuiNewChat.print((solid ? "Placed a block at " : "Took away the block at ") + pos);
                } catch (NumberFormatException e) {
                    GuiNewChat.print("Usage: /setblock <x> <y> <z> [1|0]");
                }
            } else {
                GuiNewChat.print(w[0].equals("tp") ? "Usage: /tp <x> <y> <z> [yaw] [pitch]" : "Unknown command: " + message);
            }
        }
    }

    private static double coord(String s, double current) {
        return s.startsWith("~") ? current + (s.length() > 1 ? Double.parseDouble(s.substring(1)) : 0) : Double.parseDouble(s);
    }
}
