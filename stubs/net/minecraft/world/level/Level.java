// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

public class Level {
    public final boolean f_46443_;
    public final List<String> shown = new ArrayList<>();

    public Level(boolean clientSide) { f_46443_ = clientSide; }

    public void show(String line) {
        shown.add(line);
        System.out.println("  " + line);
    }
}
