// Stand-in for Forge's ClientCommandHandler: client commands by name or alias, with tab completion.
package net.minecraftforge.client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;

public class ClientCommandHandler {
    public static final ClientCommandHandler instance = new ClientCommandHandler();

    private final Map<String, ICommand> commands = new TreeMap<>();

    public ICommand func_71560_a(ICommand command) {
        commands.put(command.func_71517_b(), command);
        for (String alias : command.func_71514_a()) commands.putIfAbsent(alias, command);
        return command;
    }

    /** Runs "/name args" if a client command has that name: 1, else 0 (the line is not ours). */
    public int func_71556_a(ICommandSender sender, String message) {
        String[] words = message.trim().replaceFirst("^/", "").split(" ", -1);
        ICommand command = commands.get(words[0]);
        if (command == null) return 0;
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        if (!command.func_71519_b(sender)) {
            // Plain text here; the real handler sends the red translated permission message and
            // first posts a cancellable CommandEvent.
            sender.func_145747_a(new ChatComponentText("You do not have permission to use this command."));
        } else {
            try {
                command.func_71515_b(sender, args);
            } catch (CommandException e) {
                sender.func_145747_a(new ChatComponentText(e.getMessage()));
            }
        }
        return 1;
    }

    /** Completions for a partly typed "/name args" line: command names, or the command's own. */
    public List<String> func_180524_a(ICommandSender sender, String line, BlockPos pos) {
        String[] words = line.replaceFirst("^/", "").split(" ", -1);
        List<String> out = new ArrayList<>();
        if (words.length == 1) {
            for (String name : commands.keySet()) {
                // Case-sensitive and with no permission check here; the real handler ignores case
                // and lists only commands the sender may use.
                if (name.startsWith(words[0])) out.add(name);
            }
            return out;
        }
        ICommand command = commands.get(words[0]);
        if (command != null && command.func_71519_b(sender)) {
            List<String> found = command.func_180525_a(sender, Arrays.copyOfRange(words, 1, words.length), pos);
            if (found != null) out.addAll(found);
        }
        return out;
    }
}
