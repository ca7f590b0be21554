// Stand-in for Minecraft 1.8.9's ChatComponentText: a plain chat line.
package net.minecraft.util;

public class ChatComponentText implements IChatComponent {
    private final String text;

    public ChatComponentText(String text) {
        this.text = text;
    }

    public String func_150260_c() {
        return text;
    }

    public String toString() {
        return text;
    }
}
