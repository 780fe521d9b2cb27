/*
 * Enforces a per-feeder cooldown with a static in-memory map from feeder UUID to the wall-clock
 * time of their last feed; the map is never saved, so every cooldown ends on restart. canFeed
 * compares against the cooldown read from config on each call, and recordFeed stamps the current
 * time.
 */
package th.in.tamkungz.letyourfriendeating.manager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import th.in.tamkungz.letyourfriendeating.config.LetYourFriendEatingConfig;

public class CooldownManager {

    private static final Logger LOGGER = LogManager.getLogger("FeedFriend");
    private static final Map<UUID, Long> lastFeedTimes = new HashMap<>();

    public static boolean canFeed(UUID feeder) {
        Long last = lastFeedTimes.get(feeder);
        // Last feed at 10000 ms with cooldown 1000: at 10999 the gap is 999, false; at 11000,
        // true.
        return last == null || System.currentTimeMillis() - last >= LetYourFriendEatingConfig.getGlobalFeedCooldown();
    }

    public static void recordFeed(UUID feeder) {
        lastFeedTimes.put(feeder, System.currentTimeMillis());
        if (LetYourFriendEatingConfig.isDebugEnabled()) {
            LOGGER.info("[Debug] {} fed a friend, next feed in {} ms", feeder, LetYourFriendEatingConfig.getGlobalFeedCooldown());
        }
    }
}
