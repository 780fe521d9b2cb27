/*
 * Holds the mod's three settings as strings in one shared static Properties table backed by
 * letyourfriendeating.properties in the Forge config folder. Getters parse on every call and fall
 * back to defaults (enabled true, cooldown 1000 ms, debug false) when a key is absent. Setters
 * change memory only, so callers must call save to persist, and load replaces memory with the
 * file's contents.
 */
package th.in.tamkungz.letyourfriendeating.config;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.minecraftforge.fml.loading.FMLPaths;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LetYourFriendEatingConfig {

    private static final Logger LOGGER = LogManager.getLogger("FeedFriend");
    private static final Properties values = new Properties();

    public static boolean isFeedFriendEnabled() { return Boolean.parseBoolean(values.getProperty("feedFriendEnabled", "true")); }
    public static void setFeedFriendEnabled(boolean enabled) { values.setProperty("feedFriendEnabled", String.valueOf(enabled)); }
    /**
     * A stored value that is not an integer makes Integer.parseInt throw NumberFormatException on
     * every read.
     */
    public static int getGlobalFeedCooldown() { return Integer.parseInt(values.getProperty("globalFeedCooldown", "1000")); }
    public static void setGlobalFeedCooldown(int ms) { values.setProperty("globalFeedCooldown", String.valueOf(ms)); }
    public static boolean isDebugEnabled() { return Boolean.parseBoolean(values.getProperty("debugEnabled", "false")); }
    public static void setDebugEnabled(boolean enabled) { values.setProperty("debugEnabled", String.valueOf(enabled)); }

    private static Path file() {
        return FMLPaths.CONFIGDIR.get().resolve("letyourfriendeating.properties");
    }

    public static void load() {
        Path file = file();
        // Cleared first so that, with no file, every getter returns its default instead of older
        // values.
        values.clear();
        if (!Files.exists(file)) return;
        try (Reader reader = Files.newBufferedReader(file)) {
            values.load(reader);
        } catch (IOException e) {
            LOGGER.error("Could not read {}", file, e);
        }
    }

    public static void save() {
        Path file = file();
        try (Writer writer = Files.newBufferedWriter(file)) {
            // Properties.store writes every key plus a timestamp comment line; a write error is
            // only logged, leaving memory and file out of step.
            values.store(writer, null);
        } catch (IOException e) {
            LOGGER.error("Could not write {}", file, e);
        }
    }
}
