// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final int permissionLevel;

    public ServerPlayer(ServerLevel level, String name, int permissionLevel) {
        super(level, name);
        this.permissionLevel = permissionLevel;
        level.m_7654_().m_6846_().m_11314_().add(this);
    }

    /**
     * Writes to the level's shown log here, not to the player's connection.
     */
    public void m_6352_(Component message, UUID sender) {
        f_19853_.show("[" + name + "'s chat] " + message.getString());
    }
}
