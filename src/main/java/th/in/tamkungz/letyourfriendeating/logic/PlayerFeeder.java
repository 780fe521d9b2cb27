/*
 * Runs a feed when one player right-clicks another. tryFeedEvent filters the event, and
 * tryFeedPlayer routes the held stack first to SpecialFoodHandler and otherwise through the item
 * and cooldown checks. executeFeeding then records the cooldown and stats, applies the food, plays
 * the sound and particles and uses up one item. A SUCCESS result cancels the event, while PASS or
 * FAIL leave it untouched. Stats live in FeedStatsSavedData, keyed by each player's m_142081_
 * value.
 */
package th.in.tamkungz.letyourfriendeating.logic;

import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.Random;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import th.in.tamkungz.letyourfriendeating.LetYourFriendEating;
import th.in.tamkungz.letyourfriendeating.data.FeedStatsSavedData;
import th.in.tamkungz.letyourfriendeating.manager.CooldownManager;

public class PlayerFeeder {

    public static void tryFeedEvent(PlayerInteractEvent.EntityInteract event) {
        if (event == null) return;

        Player feeder = event.getPlayer();
        if (!LetYourFriendEating.isFeedFriendEnabled()) return;

        // Only player targets are fed, and only when the feeder's level has f_46443_ false, so
        // that flag decides which side runs the feed.
        if (event.getTarget() instanceof Player target && !feeder.f_19853_.f_46443_) {
            InteractionResult result = tryFeedPlayer(feeder, target, event.getHand());

            if (result == InteractionResult.SUCCESS) {
                // The result is set before cancelling, so the cancelled event still reports
                // SUCCESS instead of running the default interaction.
                event.setCancellationResult(InteractionResult.SUCCESS);
                event.setCanceled(true);
            }
        }
    }

    private static InteractionResult tryFeedPlayer(Player feeder, Player target, InteractionHand hand) {
        // Special items get the first claim: any non-PASS result from SpecialFoodHandler ends the
        // call, so those items never reach validateItemAndPlayer, the cooldown check below or
        // consumeItem.
        if (!validateBasicConditions(feeder, target, hand)) return InteractionResult.PASS;
        
        ItemStack stack = feeder.m_21120_(hand);
        
        // Handle special cases first
        InteractionResult specialResult = SpecialFoodHandler.tryHandleSpecialFood(feeder, target, stack, hand);
        // SpecialFoodHandler never touches FeedStatsSavedData, so stats for its feeds are counted
        // here; a FAIL from its cooldown check passes through uncounted.
        if (specialResult != InteractionResult.PASS) {
            // Record stats if handled by SpecialFoodHandler
            if (specialResult == InteractionResult.SUCCESS) {
                recordStats(feeder, target);
            }
            return specialResult;
        }
        
        // Validate item and players for normal food
        if (!validateItemAndPlayer(stack, feeder, target)) return InteractionResult.PASS;
        
        // Validate feeding cooldown
        if (!validateCooldown(feeder)) return InteractionResult.PASS;

        // Feed normal food
        return executeFeeding(feeder, target, stack, hand);
    }
    
    /**
     * These checks run before m_21120_ reads the hand: m_6084_ must hold for both players and
     * m_5833_ must not hold for the feeder.
     */
    private static boolean validateBasicConditions(Player feeder, Player target, InteractionHand hand) {
        return feeder != null && target != null && hand != null && 
               feeder.m_6084_() && target.m_6084_() && !feeder.m_5833_();
    }
    
    private static boolean validateItemAndPlayer(ItemStack stack, Player feeder, Player target) {
        // Normal food needs a non-empty stack whose item passes m_41472_, a different target
        // object, a target m_38702_ value under 20, and a feeder on a ServerLevel. For example, a
        // target whose value is already 20 is passed over.
        return !stack.m_41619_() && feeder != target && stack.m_41720_().m_41472_() && 
               target.m_36324_().m_38702_() < 20 && feeder.f_19853_ instanceof ServerLevel;
    }
    
    private static boolean validateCooldown(Player feeder) {
        return CooldownManager.canFeed(feeder.m_142081_());
    }
    
    /**
     * The item is removed only after feedPlayer and applyFoodEffects have read the stack's food
     * data, so a stack of one is still readable while it is applied.
     */
    private static InteractionResult executeFeeding(Player feeder, Player target, ItemStack stack, InteractionHand hand) {
        // Record feeding time and stats
        CooldownManager.recordFeed(feeder.m_142081_());
        recordStats(feeder, target);
        
        // Apply food effects to target
        feedPlayer(target, stack);
        applyFoodEffects(target, stack);
        playFoodEffects(target);

        // Animation and consumption
        feeder.m_21011_(hand, true);
        
        consumeItem(feeder, stack);
        return InteractionResult.SUCCESS;
    }
    
     private static void consumeItem(Player feeder, ItemStack stack) {
        // When m_7500_ holds for the feeder the stack stays whole; otherwise exactly one item is
        // removed per feed.
        if (!feeder.m_7500_()) {
            stack.m_41774_(1);
        }
    }
    
    private static void recordStats(Player feeder, Player target) {
        // The pattern both checks the level type and yields the ServerLevel that
        // FeedStatsSavedData.get needs; on any other level nothing is counted. Each feed adds 1 to
        // the feeder's fedCount and 1 to the target's eatenCount.
        if (feeder.f_19853_ instanceof ServerLevel serverLevel) {
            FeedStatsSavedData stats = FeedStatsSavedData.get(serverLevel);
            stats.incrementFedCount(feeder.m_142081_());
            stats.incrementEatenCount(target.m_142081_());
        }
    }
    
    private static void feedPlayer(Player target, ItemStack stack) {
        // When the item has FoodProperties, their two values go to the target's m_36324_ through
        // m_38707_; an item without them adds nothing.
        FoodProperties food = stack.m_41720_().m_41473_();
        if (food != null) {
            target.m_36324_().m_38707_(food.m_38744_(), food.m_38745_());
        }
    }

    private static void applyFoodEffects(Player target, ItemStack stack) {
        FoodProperties food = stack.m_41720_().m_41473_();
        if (food == null) return;

        Random random = target.m_21187_();

        // Apply status effects (e.g., from rotten flesh, spider eye, etc.)
        List<Pair<MobEffectInstance, Float>> effects = food.m_38749_();
        // Each pair holds an effect and its chance, and nextFloat returns a value in [0,1). A
        // chance of 0.8 therefore applies when the draw is under 0.8, about four feeds in five,
        // and 1.0 always applies. Null effects are skipped.
        for (Pair<MobEffectInstance, Float> pair : effects) {
            MobEffectInstance effectInstance = pair.getFirst();
            float chance = pair.getSecond();

            if (effectInstance != null && random.nextFloat() < chance) {
                target.m_7292_(new MobEffectInstance(effectInstance));
            }
        }
        
        // Spawn random heart particles occasionally
        spawnRandomHeartParticles(target);
    }
    
    private static void spawnRandomHeartParticles(Player target) {
        // Spawn heart particles randomly (5% chance per feeding event)
        if (target.m_21187_().nextFloat() < 0.05f && target.f_19853_ instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(
                ParticleTypes.f_123750_,
                target.m_20185_(),
                target.m_20186_() + 1.0,
                target.m_20189_(),
                5, // Number of particles
                0.5, // Delta X
                0.5, // Delta Y
                0.5, // Delta Z
                0.0  // Speed
            );
        }
    }

    private static void playFoodEffects(Player target) {
        // The null guard returns before any sound or particle when there is no target.
        if (target == null) return;

        // Play burp sound
        playBurpSound(target);

        // Show happy particles (Villager Happy)
        spawnHappyVillagerParticles(target);
    }

    private static void playBurpSound(Player target) {
        try {
            // Pitch falls in [0.9, 1.1): a draw of 0.5 gives 0.9 + 0.5 × 0.2 = 1.0. Any exception
            // from playing the sound is swallowed, so the feed still returns SUCCESS.
            float pitch = 0.9f + (target.m_21187_().nextFloat() * 0.2f);
            target.m_5496_(SoundEvents.f_12321_, 1.0f, pitch);
        } catch (Exception ignored) {}
    }

    private static void spawnHappyVillagerParticles(Player target) {
        // Unlike the hearts, these particles spawn on every feed that happens on a server level.
        if (target.f_19853_ instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(
                ParticleTypes.f_123748_,
                target.m_20185_(),
                target.m_20186_() + 1.0,
                target.m_20189_(),
                5, // Number of particles
                0.5, // Delta X
                0.5, // Delta Y
                0.5, // Delta Z
                0.0  // Speed
            );
        }
    }
}
