/*
 * Builds a Cloth Config screen with one General Settings category of three entries: the feed
 * toggle, the cooldown in milliseconds and debug logging. Each entry starts from the current value
 * in LetYourFriendEatingConfig and hands the edited value to its setter on save. The saving
 * runnable then calls LetYourFriendEatingConfig.save.
 */
package th.in.tamkungz.letyourfriendeating.integration;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;

import th.in.tamkungz.letyourfriendeating.config.LetYourFriendEatingConfig;

public class ModConfigScreen {
    /**
     * ClientKeyInputHandler passes the screen that was open when the key fired, and the built
     * screen returns to it when closed.
     */
    public static Screen create(Screen parent) {
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(new TextComponent("Let Your Friend Eating Settings"));

        ConfigCategory general = builder.getOrCreateCategory(new TextComponent("General Settings"));
        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        // The toggle opens at the value the config holds now, and setDefaultValue(true) only fixes
        // what a reset to default gives.
        general.addEntry(entryBuilder.startBooleanToggle(new TextComponent("Enable Feed Friend Feature"), LetYourFriendEatingConfig.isFeedFriendEnabled())
                .setDefaultValue(true)
                .setTooltip(new Component[]{new TextComponent("Turn ON/OFF the ability to feed other players.")})
                .setSaveConsumer(LetYourFriendEatingConfig::setFeedFriendEnabled)
                .build());

        // The field accepts 0 to 60000, so the longest cooldown settable here is 60000 ms, one
        // minute; the default of 1000 matches the tooltip's example of one second.
        general.addEntry(entryBuilder.startIntField(new TextComponent("Feed Cooldown (milliseconds)"), LetYourFriendEatingConfig.getGlobalFeedCooldown())
                .setDefaultValue(1000)
                .setMin(0).setMax(60000)
                .setTooltip(new Component[]{new TextComponent("Set the cooldown duration between feeding actions (in milliseconds).\nExample: 1000 = 1 seconds.")})
                .setSaveConsumer(LetYourFriendEatingConfig::setGlobalFeedCooldown)
                .build());

        general.addEntry(entryBuilder.startBooleanToggle(new TextComponent("Enable Debug Logging"), LetYourFriendEatingConfig.isDebugEnabled())
                .setDefaultValue(false)
                .setTooltip(new Component[]{new TextComponent("When enabled, prints debug information to the console.")})
                .setSaveConsumer(LetYourFriendEatingConfig::setDebugEnabled)
                .build());

        builder.setSavingRunnable(LetYourFriendEatingConfig::save);
        return builder.build();
    }
}
