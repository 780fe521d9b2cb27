// The example host does the game's part: it loads the mod as Forge does and plays the lines of the README.
import java.io.*;
import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fmlclient.registry.ClientRegistry;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;

import th.in.tamkungz.letyourfriendeating.LetYourFriendEating;
import th.in.tamkungz.letyourfriendeating.integration.*;

/**
 * Plays one text line at a time against the mod. Commands go through this dispatcher, feeds go
 * through the entity interact event, and f8 goes through the key input event, so main and the
 * tests drive the same path.
 */
public class ExampleHost {
    /**
     * Fills with the mod's commands when the constructor posts RegisterCommandsEvent.
     */
    final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    /**
     * The level belongs to a fresh server, and the players below join that server's player list,
     * which command lookups by name search.
     */
    final ServerLevel level = new MinecraftServer().m_129783_();
    /**
     * Steve gets permission level 4 and Alex gets 0, so only Steve passes command checks that ask
     * for a higher level.
     */
    final ServerPlayer steve = new ServerPlayer(level, "Steve", 4), alex = new ServerPlayer(level, "Alex", 0);

    /**
     * The events are posted only after both subscribers are registered; if they were posted first,
     * no handler would receive them.
     */
    ExampleHost() {
        new LetYourFriendEating();
        IEventBus modBus = new IEventBus();
        for (Class<?> subscriber : List.of(KeybindHandler.class, ClientKeyInputHandler.class)) {
            // Each subscriber's annotation picks its bus: MOD-bus classes join the mod bus that
            // gets client setup, and the rest join the global Forge bus that gets commands, key
            // input and interactions.
            boolean onModBus = subscriber.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD;
            (onModBus ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
        }
        modBus.post(new FMLClientSetupEvent());
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        // Both players start at food 10 of 20, which leaves room for a feed: bread's 5 takes 10 to
        // 15.
        steve.food.foodLevel = alex.food.foodLevel = 10;
    }

    void play(String line) throws InterruptedException {
        String[] words = line.split(" ");
        // The first word picks the player. Any other first word gives null, so only the f8, save
        // and wait branches or the usage line can run.
        ServerPlayer player = words[0].equals("Steve") ? steve : words[0].equals("Alex") ? alex : null;
        // Only an exact three-word feed line builds a stack. An unknown item gives null and falls
        // through to the usage line.
        ItemStack food = words.length == 3 && words[1].equals("feed") ? item(words[2]) : null;
        if (player != null && words.length > 1 && words[1].startsWith("/")) {
            CommandSourceStack source = new CommandSourceStack(level, player);
            try {
                // Everything after the first slash is the command, so "Steve /feedfriend cooldown
                // 300" runs "feedfriend cooldown 300" as Steve.
                dispatcher.execute(line.substring(line.indexOf('/') + 1), source);
            } catch (CommandSyntaxException e) {
                // A syntax error goes back to the sender as a chat message instead of ending the
                // run.
                source.m_81354_(new TextComponent(e.getMessage()), false);
            }
        } else if (player != null && food != null) {
            player.m_21008_(InteractionHand.MAIN_HAND, food);
            // The target is always the other player, so Steve feeds Alex and Alex feeds Steve.
            MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, player == steve ? alex : steve));
        } else if (line.equals("f8")) {
            // Adds one click to each mapping bound to key code 297 before posting the key event,
            // so a handler that consumes clicks sees one press.
            ClientRegistry.KEY_MAPPINGS.stream().filter(key -> key.key == 297).forEach(key -> key.clicks++);
            MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
            // Prints the screen's title and entries only if the key press left a settings screen
            // open.
            if (Minecraft.m_91087_().f_91080_ instanceof ClothConfigScreen open) System.out.println("  " + open.title.getString() + " " + open.entries);
        } else if (words.length == 4 && words[0].equals("save") && words[2].matches("\\d{1,9}") && Minecraft.m_91087_().f_91080_ instanceof ClothConfigScreen open) {
            // The values go in order into the first three screen entries. The \d{1,9} check keeps
            // the number within int range, so "save OFF 250 ON" gives false, 250, true.
            Object[] values = {words[1].equals("ON"), Integer.valueOf(words[2]), words[3].equals("ON")};
            for (int i = 0; i < 3; i++) ((FieldBuilder<Object>) open.entries.get(i)).value = values[i];
            // save() refuses every value if any number is out of its entry's range, so nothing is
            // stored on failure.
            System.out.println(open.save() ? "  Saved." : "  Not saved: a value is out of range.");
        } else if (words.length == 2 && words[0].equals("wait") && words[1].matches("\\d{1,9}")) {
            // Lets real time pass, for example so a cooldown can run out.
            Thread.sleep(Long.parseLong(words[1]));
        } else {
            System.out.println("Usage: Steve|Alex /feedfriend ... | Steve|Alex feed ITEM | f8 | save ON|OFF MS ON|OFF | wait MS");
        }
    }

    /**
     * Builds a one-item stack for a name. An unknown name maps to AIR, whose stack counts as
     * empty, so the method returns null.
     */
    static ItemStack item(String name) {
        ItemStack stack = new ItemStack(switch (name) {
            case "bread", "eternal_bread" -> Items.BREAD;
            case "rotten_flesh" -> Items.ROTTEN_FLESH;
            case "stick" -> Items.STICK;
            case "mushroom_stew" -> Items.f_42400_;
            case "suspicious_stew" -> Items.f_42718_;
            case "milk_bucket" -> Items.f_42455_;
            default -> Items.AIR;
        });
        // Eternal bread is plain bread with only a custom name added.
        if (name.equals("eternal_bread")) stack.customName = "Eternal Bread";
        if (name.equals("suspicious_stew")) {
            CompoundTag effect = new CompoundTag();
            // Stores effect id 16 as a byte in the stew's Effects list; the stub effect registry
            // maps 16 to night vision.
            effect.m_128344_("EffectId", (byte) 16);
            ListTag effects = new ListTag();
            effects.add(effect);
            stack.tag = new CompoundTag();
            stack.tag.m_128365_("Effects", effects);
        }
        return stack.m_41619_() ? null : stack;
    }

    /**
     * Reads standard input until it ends. Each line is echoed and played, then both players' food,
     * saturation, effects and main hand are printed.
     */
    public static void main(String[] args) throws Exception {
        Configurator.setRootLevel(Level.INFO);
        ExampleHost host = new ExampleHost();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            host.play(line);
            for (ServerPlayer player : List.of(host.steve, host.alex)) {
                System.out.printf("  %s: food %d, saturation %.1f, effects %s, main hand %s%n", player.name, player.food.foodLevel,
                        player.food.saturation, player.effects.values(), player.m_21120_(InteractionHand.MAIN_HAND));
            }
        }
    }
}
