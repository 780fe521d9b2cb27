// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.HashMap;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    public DimensionDataStorage storage = new DimensionDataStorage(new HashMap<>());

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer m_7654_() { return server; }
    public DimensionDataStorage m_8895_() { return storage; }

    public int m_8767_(String particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        show(count + " " + particle + " particles at " + x + " " + y + " " + z);
        // Returns count here; Minecraft returns how many players received the particles.
        return count;
    }
}
