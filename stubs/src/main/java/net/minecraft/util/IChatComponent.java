// Stand-in for Minecraft 1.8.9's IChatComponent: only the unformatted text.
package net.minecraft.util;

public interface IChatComponent {
    String func_150260_c();
}
