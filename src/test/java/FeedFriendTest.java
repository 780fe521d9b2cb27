/*
 * JUnit tests drive the mod through ExampleHost as text lines would, then check food levels, held
 * items, effects, chat lines and saved settings. Each test gets a fresh host and a global feed
 * cooldown of 0, so feeds in a row are not held back. The settings file under run/config is
 * deleted before and after every test, so no saved value carries over. The helpers feed and play
 * wrap one host line together with its usual assertions.
 */
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.*;

import th.in.tamkungz.letyourfriendeating.config.LetYourFriendEatingConfig;

class FeedFriendTest {
    ExampleHost host;

    @BeforeEach
    void start() throws Exception {
        Files.deleteIfExists(Path.of("run", "config", "letyourfriendeating.properties"));
        host = new ExampleHost();
        LetYourFriendEatingConfig.setGlobalFeedCooldown(0);
    }

    @AfterEach
    void forgetSettings() throws Exception {
        Files.deleteIfExists(Path.of("run", "config", "letyourfriendeating.properties"));
    }

    /**
     * Has Steve feed Alex, then checks Alex's food and Steve's main hand as ItemStack text, such
     * as "1 Bread" or "nothing".
     */
    void feed(String item, int foodAfter, String handAfter) throws Exception {
        host.play("Steve feed " + item);
        assertEquals(foodAfter, host.alex.food.foodLevel);
        assertEquals(handAfter, host.steve.m_21120_(MAIN_HAND).toString());
    }

    /**
     * Passes when any line the level has shown contains the expected text. The same text serves as
     * the failure message.
     */
    void play(String line, String seen) throws Exception {
        host.play(line);
        assertTrue(host.level.shown.contains(seen), seen);
    }

    @Test
    void feedingFoodFeedsTheFriendUsesTheItemAndCancelsTheClick() {
        host.steve.m_21008_(MAIN_HAND, ExampleHost.item("bread"));
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(host.steve, MAIN_HAND, host.alex);
        assertTrue(MinecraftForge.EVENT_BUS.post(event));
        assertEquals(InteractionResult.SUCCESS, event.cancellationResult);
        assertEquals(15, host.alex.food.foodLevel);
        assertTrue(host.steve.m_21120_(MAIN_HAND).m_41619_());
    }

    @Test
    void specialFoodsKeepTheirOwnRules() throws Exception {
        // Alex starts at 10. Eternal bread gives 15 but stays in hand, and mushroom stew reaches
        // the cap of 20 and leaves a bowl. Suspicious stew adds night vision from id 16, and milk
        // leaves a bucket and clears every effect.
        feed("eternal_bread", 15, "1 Eternal Bread");
        feed("mushroom_stew", 20, "1 Bowl");
        feed("suspicious_stew", 20, "1 Bowl");
        assertTrue(host.alex.effects.containsKey(MobEffect.NIGHT_VISION));
        feed("milk_bucket", 20, "1 Bucket");
        assertTrue(host.alex.effects.isEmpty());
    }

    @Test
    void noFeedForNonFoodASpectatorOrAFullFriendButCreativeKeepsTheItem() throws Exception {
        // A stick has no food value and a spectator cannot feed, so Alex stays at 10. Creative
        // feeds to 15 but keeps the bread, and at 20 Alex is full.
        feed("stick", 10, "1 Stick");
        host.steve.spectator = true;
        feed("bread", 10, "1 Bread");
        host.steve.spectator = false;
        host.steve.creative = true;
        feed("bread", 15, "1 Bread");
        host.alex.food.foodLevel = 20;
        host.steve.creative = false;
        feed("bread", 20, "1 Bread");
    }

    @Test
    void theCooldownCommandSetsTheWaitBetweenFeeds() throws Exception {
        // A negative value fails parsing, so the cooldown stays 0 and the next feed goes through.
        // After 300 ms is set, the next feed is refused, and a feed after waiting 300 ms works.
        play("Steve /feedfriend cooldown -1", "[Steve's chat] Long must not be less than 0, found -1");
        feed("bread", 15, "nothing");
        play("Steve /feedfriend cooldown 300", "[Alex's chat] [FeedFriend] Cooldown set to 300 ms by Steve");
        feed("bread", 15, "1 Bread");
        host.play("wait 300");
        feed("bread", 20, "nothing");
    }

    @Test
    void onlyAnOperatorTogglesFeedingOffAndEveryoneIsTold() throws Exception {
        // Alex, at permission level 0, gets the unknown-command reply. Steve's toggle is announced
        // to the other player, and bread then does nothing.
        play("Alex /feedfriend toggle", "[Alex's chat] Unknown or incomplete command: feedfriend toggle");
        play("Steve /feedfriend toggle", "[Alex's chat] [FeedFriend] Feature disabled by Steve");
        feed("bread", 10, "1 Bread");
    }

    @Test
    void statsSurviveASaveAndShowOwnOrANamedPlayersCounts() throws Exception {
        // Saving the storage and reopening it from its files checks that the counts persist. An
        // unknown name fails the player lookup.
        host.play("Steve feed bread");
        host.level.storage.save();
        host.level.storage = new DimensionDataStorage(host.level.storage.files());
        play("Alex /feedfriend stats", "[Alex's chat] \u00a7bFed By Others: \u00a7f1 times");
        play("Alex /feedfriend stats Steve", "[Alex's chat] \u00a7aFed Others: \u00a7f1 times");
        play("Alex /feedfriend stats Herobrine", "[Alex's chat] No player was found");
    }

    @Test
    void f8OpensTheSettingsWhoseSaveTheNextStartLoads() throws Exception {
        // 60001 is out of range, so the first save is refused and debug is still off. The second
        // save is valid.
        host.play("f8");
        host.play("save OFF 60001 ON");
        assertFalse(LetYourFriendEatingConfig.isDebugEnabled());
        host.play("save OFF 250 ON");
        // The cooldown is reset in memory first, so the 250 read back by the new host can only
        // come from the saved file.
        LetYourFriendEatingConfig.setGlobalFeedCooldown(0);
        new ExampleHost();
        assertEquals(250, LetYourFriendEatingConfig.getGlobalFeedCooldown());
        assertFalse(LetYourFriendEatingConfig.isFeedFriendEnabled());
    }

    @Test
    void debugLoggingPrintsOnlyWhenOn() throws Exception {
        // Captures standard output for one feed with debug off and one with it on; exactly one
        // [Debug] marker may appear.
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        host.play("Steve feed bread");
        LetYourFriendEatingConfig.setDebugEnabled(true);
        host.play("Steve feed bread");
        System.setOut(console);
        // Split gives one more piece than there are markers, hence the minus one.
        assertEquals(1, out.toString().split("\\[Debug]").length - 1);
    }
}
