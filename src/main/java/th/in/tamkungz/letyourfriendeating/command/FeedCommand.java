/*
 * Builds the feedfriend command tree, whose toggle, cooldown and stats branches each hand off to a
 * static helper here. Toggle and cooldown change values held in LetYourFriendEating, then send the
 * change to every player in the server's m_6846_ list and write it to the log. Stats reads
 * per-player counters from FeedStatsSavedData for the source's level. Each executes lambda returns
 * 1 as its result count.
 */
package th.in.tamkungz.letyourfriendeating.command;

import com.mojang.brigadier.arguments.LongArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.Util;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import th.in.tamkungz.letyourfriendeating.LetYourFriendEating;
import th.in.tamkungz.letyourfriendeating.data.FeedStatsSavedData;

public class FeedCommand {

    /**
     * Named logger, so toggle and cooldown changes land in the log under the FeedFriend name as
     * well as in chat.
     */
    private static final Logger LOGGER = LogManager.getLogger("FeedFriend");

    /**
     * Returns a builder that is not yet registered; the caller must register it with a command
     * dispatcher before any branch can run.
     */
    public static LiteralArgumentBuilder<CommandSourceStack> register() {
        return Commands.m_82127_("feedfriend")

                // /feedfriend toggle
                .then(
                        Commands.m_82127_("toggle")
                                .requires(src -> src.m_6761_(2))
                                .executes(ctx -> {
                                    MinecraftServer server = ctx.getSource().m_81377_();
                                    // The source's m_81368_ value becomes the name shown in the
                                    // broadcast and in the log line.
                                    String toggler = ctx.getSource().m_81368_();
                                    toggleFeedFriendEnabled(server, toggler);
                                    return 1;
                                })
                )

                // /feedfriend cooldown [ms]
                .then(
                        Commands.m_82127_("cooldown")
                                .then(
                                        Commands.m_82129_("ms", LongArgumentType.longArg(0L))
                                                .requires(src -> src.m_6761_(2))
                                                .executes(ctx -> {
                                                    long ms = LongArgumentType.getLong(ctx, "ms");
                                                    MinecraftServer server = ctx.getSource().m_81377_();
                                                    String setter = ctx.getSource().m_81368_();
                                                    setCooldownMs(server, ms, setter);
                                                    // This reply goes only to the source, on top of the
                                                    // broadcast from setCooldownMs, so a player who runs
                                                    // the command sees the change twice.
                                                    ctx.getSource().m_81354_(
                                                            new TextComponent("[FeedFriend] Set cooldown to " + ms + " ms."),
                                                            false
                                                    );
                                                    return 1;
                                                })
                                )
                )

                // /feedfriend stats [target]
                .then(
                        Commands.m_82127_("stats")
                                .executes(ctx -> {
                                    // The form without an argument reports on the command source
                                    // itself, taken through m_81375_.
                                    ServerPlayer player = ctx.getSource().m_81375_();
                                    showStats(ctx.getSource(), player);
                                    return 1;
                                })
                                .then(
                                        Commands.m_82129_("target", EntityArgument.m_91466_())
                                                .executes(ctx -> {
                                                    // The target form reports on the player named in the
                                                    // target argument rather than on the source.
                                                    ServerPlayer target = EntityArgument.m_91474_(ctx, "target");
                                                    showStats(ctx.getSource(), target);
                                                    return 1;
                                                })
                                )
                );
    }

    /**
     * Prints three chat lines to the source only. The counters come from the source's level
     * (m_81372_), not the target's, and are keyed by the player's m_142081_ value, the same key
     * that PlayerFeeder.recordStats increments.
     */
    private static void showStats(CommandSourceStack source, ServerPlayer player) {
        ServerLevel serverLevel = source.m_81372_();
        FeedStatsSavedData data = FeedStatsSavedData.get(serverLevel);
        FeedStatsSavedData.PlayerStats stats = data.getStats(player.m_142081_());

        source.m_81354_(new TextComponent("\u00a76--- Feed Stats: " + player.m_7755_().getString() + " ---"), false);
        // fedCount counts feeds this player gave and eatenCount counts feeds received, matching
        // incrementFedCount on the feeder and incrementEatenCount on the target in PlayerFeeder.
        source.m_81354_(new TextComponent("\u00a7aFed Others: \u00a7f" + stats.fedCount + " times"), false);
        source.m_81354_(new TextComponent("\u00a7bFed By Others: \u00a7f" + stats.eatenCount + " times"), false);
    }

    public static void toggleFeedFriendEnabled(MinecraftServer server, String togglerName) {
        // LetYourFriendEating flips the flag and returns the new state, so a toggle from off gives
        // true and the message "Feature enabled by" followed by the toggler's name.
        boolean enabled = LetYourFriendEating.toggleFeedFriendEnabled();
        String state = enabled ? "enabled" : "disabled";
        String message = "[FeedFriend] Feature " + state + " by " + togglerName;

        // Every player in the list gets the same message, with Util.f_137441_ as the second
        // argument.
        server.m_6846_().m_11314_().forEach(p ->
                p.m_6352_(
                        new TextComponent(message),
                        Util.f_137441_
                )
        );
        LOGGER.info("FeedFriend {} by {}", state, togglerName);
    }

    public static void setCooldownMs(MinecraftServer server, long ms, String setterName) {
        // The value is cast to int and handed to LetYourFriendEating.setFeedCooldownGlobal; this
        // class keeps no copy of it.
        LetYourFriendEating.setFeedCooldownGlobal((int) ms);
        String message = "[FeedFriend] Cooldown set to " + ms + " ms by " + setterName;

        server.m_6846_().m_11314_().forEach(p ->
                p.m_6352_(
                        new TextComponent(message),
                        Util.f_137441_
                )
        );
        LOGGER.info("Cooldown set to {} ms by {}", ms, setterName);
    }
    
}
