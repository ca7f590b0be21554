// Stand-in for Minecraft 1.8.9's CommandException: its message is printed to the sender.
package net.minecraft.command;

public class CommandException extends Exception {
    public CommandException(String message, Object... objects) {
        super(message);
    }
}
