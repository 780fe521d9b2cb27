// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import net.minecraft.Util;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(ServerLevel m_81372_, ServerPlayer m_81375_) {
    public boolean m_6761_(int level) { return m_81375_.permissionLevel >= level; }
    public MinecraftServer m_81377_() { return m_81372_.m_7654_(); }
    public String m_81368_() { return m_81375_.name; }
    /**
     * broadcastToAdmins is ignored here; Minecraft may also notify operators.
     */
    public void m_81354_(Component message, boolean broadcastToAdmins) { m_81375_.m_6352_(message, Util.f_137441_); }
}
