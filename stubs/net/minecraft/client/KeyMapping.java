// Stand-in for Minecraft's KeyMapping.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    public final int key;
    public int clicks;

    public KeyMapping(String name, InputConstants.Type type, int key, String category) { this.key = key; }

    public boolean m_90859_() { return clicks > 0 && clicks-- > 0; }
}
