// Stand-in for Minecraft 1.8.9's CommandBase: only what HitDelayFix's command uses.
package net.minecraft.command;

import java.util.Collections;
import java.util.List;

import net.minecraft.util.BlockPos;

public abstract class CommandBase implements ICommand {
    public int func_82362_a() {
        return 4;
    }

    public List<String> func_71514_a() {
        return Collections.emptyList();
    }

    public boolean func_71519_b(ICommandSender sender) {
        return sender.func_70003_b(func_82362_a(), func_71517_b());
    }

    public List<String> func_180525_a(ICommandSender sender, String[] args, BlockPos pos) {
        return null;
    }
}
