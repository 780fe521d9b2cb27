/*
 * Mod entry point: on construction it loads the properties config, then registers the static feed
 * handler class and this instance on the Forge event bus so the feed command is added when
 * commands are registered. Its static helpers read or change config values, and both setters write
 * the file straight after the change.
 */
package th.in.tamkungz.letyourfriendeating;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import th.in.tamkungz.letyourfriendeating.command.FeedCommand;
import th.in.tamkungz.letyourfriendeating.config.LetYourFriendEatingConfig;
import th.in.tamkungz.letyourfriendeating.event.PlayerFeedHandler;

@Mod("letyourfriendeating")
public class LetYourFriendEating {

    public LetYourFriendEating() {
        LetYourFriendEatingConfig.load();
        // Registering the class object rather than an instance means only its static
        // @SubscribeEvent methods are called.
        MinecraftForge.EVENT_BUS.register(PlayerFeedHandler.class);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(FeedCommand.register());
    }

    public static boolean isFeedFriendEnabled() {
        return LetYourFriendEatingConfig.isFeedFriendEnabled();
    }

    /**
     * Returns the value read back after saving, e.g. enabled true flips to false and false is
     * returned.
     */
    public static boolean toggleFeedFriendEnabled() {
        LetYourFriendEatingConfig.setFeedFriendEnabled(!isFeedFriendEnabled());
        LetYourFriendEatingConfig.save();
        return isFeedFriendEnabled();
    }

    public static void setFeedCooldownGlobal(int ms) {
        LetYourFriendEatingConfig.setGlobalFeedCooldown(ms);
        LetYourFriendEatingConfig.save();
    }
}
