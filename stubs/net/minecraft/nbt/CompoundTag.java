// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    public void m_128365_(String key, Tag value) { values.put(key, value); }
    public void m_128344_(String key, byte value) { values.put(key, value); }
    public void m_128405_(String key, int value) { values.put(key, value); }
    public int m_128451_(String key) { return values.get(key) instanceof Number value ? value.intValue() : 0; }
    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
    public ListTag m_128437_(String key, int type) { return values.get(key) instanceof ListTag list ? list : new ListTag(); }

    /**
     * Only int, list and compound values match a type id here, whereas Minecraft gives every tag
     * kind one.
     */
    public boolean m_128425_(String key, int type) {
        Object value = values.get(key);
        return type == 99 ? value instanceof Number : type == (value instanceof Integer ? 3 : value instanceof ListTag ? 9 : value instanceof CompoundTag ? 10 : 0);
    }
}
