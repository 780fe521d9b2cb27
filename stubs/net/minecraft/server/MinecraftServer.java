// Stand-in for Minecraft's server.
package net.minecraft.server;

import java.util.ArrayList;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList(new ArrayList<>());
    private final ServerLevel overworld = new ServerLevel(this);

    public PlayerList m_6846_() { return playerList; }
    public ServerLevel m_129783_() { return overworld; }
}
