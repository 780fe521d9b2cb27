// Stand-in for Minecraft's DimensionDataStorage.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public record DimensionDataStorage(Map<String, CompoundTag> files, Map<String, SavedData> loaded) {
    public DimensionDataStorage(Map<String, CompoundTag> files) { this(files, new HashMap<>()); }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) loaded.computeIfAbsent(name, key -> files.containsKey(key) ? load.apply(files.get(key)) : create.get());
    }

    public void save() {
        loaded.forEach((name, data) -> {
            // Stores into the in-memory files map, not to disk as Minecraft does.
            if (data.dirty) files.put(name, data.m_7176_(new CompoundTag()));
            data.dirty = false;
        });
    }
}
