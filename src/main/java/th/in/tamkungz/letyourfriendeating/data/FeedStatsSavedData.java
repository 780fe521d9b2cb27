/*
 * Counts, per player UUID, how often each one fed a friend and was fed, all in one CompoundTag
 * kept as saved data named letyourfriendeating_stats. Keys are the UUID string plus ".fed" or
 * ".eaten". get builds an instance around the stored Counts tag or a new empty tag, increment
 * rewrites one key as its old value plus one, and m_7176_ puts the tag back under Counts.
 */
package th.in.tamkungz.letyourfriendeating.data;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class FeedStatsSavedData extends SavedData {

    private final CompoundTag counts;

    public static class PlayerStats {
        public int fedCount;
        public int eatenCount;
    }

    private FeedStatsSavedData(CompoundTag counts) {
        this.counts = counts;
    }

    public static FeedStatsSavedData get(ServerLevel level) {
        // The load lambda reads the Counts compound; the supplier starts from an empty tag.
        return level.m_7654_().m_129783_().m_8895_().m_164861_(
                tag -> new FeedStatsSavedData(tag.m_128469_("Counts")),
                () -> new FeedStatsSavedData(new CompoundTag()),
                "letyourfriendeating_stats");
    }

    /**
     * Returns a new object each call, so writing its fields does not change the stored counts.
     */
    public PlayerStats getStats(UUID player) {
        PlayerStats stats = new PlayerStats();
        stats.fedCount = counts.m_128451_(player + ".fed");
        stats.eatenCount = counts.m_128451_(player + ".eaten");
        return stats;
    }

    public void incrementFedCount(UUID player) {
        increment(player + ".fed");
    }

    public void incrementEatenCount(UUID player) {
        increment(player + ".eaten");
    }

    private void increment(String key) {
        // E.g. key "<uuid>.fed" holding 4 is rewritten as 5 in the same tag m_7176_ stores.
        counts.m_128405_(key, counts.m_128451_(key) + 1);
        m_77762_();
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        // Uses the same Counts key that get reads back, so names must stay in step.
        tag.m_128365_("Counts", counts);
        return tag;
    }
}
