// Stand-in for Minecraft 1.8.9's GuiNewChat: chat lines print to standard output, without § codes.
package net.minecraft.client.gui;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GuiNewChat {
    /** Every chat line printed so far, § codes stripped (host: tests read it). */
    public static final List<String> LINES = new CopyOnWriteArrayList<>();

    public static void print(String text) {
        String line = text.replaceAll("\u00a7.", "");
        LINES.add(line);
        System.out.println(line);
    }
}
