/*
 * Handles three kinds of held item ahead of the normal food checks: stacks whose display name
 * contains "eternal" or "infinite", the four items listed in isStew, and the milk bucket item.
 * Each path calls CooldownManager.canFeed first and returns FAIL when it fails. It then records
 * the feed, acts on the target, plays a sound with particles and swings the feeder's hand. The
 * stew and milk paths use up one item and hand back a bowl or bucket unless m_7500_ holds for the
 * feeder, while the eternal path leaves the stack as it is. The name check runs first, so a
 * renamed stew takes the eternal path.
 */
package th.in.tamkungz.letyourfriendeating.logic;

import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.Random;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import th.in.tamkungz.letyourfriendeating.manager.CooldownManager;

public class SpecialFoodHandler {
    
    // Constants for suspicious stew effects
    private static final String TAG_EFFECTS = "Effects";
    /**
     * Key names read from the stew's tag data: a list under Effects whose entries each carry an id
     * and a duration.
     */
    private static final String TAG_DURATION = "EffectDuration";
    private static final String TAG_ID = "EffectId";
    
    /**
     * Handles special food items like Eternal Food, Stew and Milk Bucket
     * @return InteractionResult - SUCCESS if handled, FAIL if on cooldown, PASS otherwise
     */
    public static InteractionResult tryHandleSpecialFood(Player feeder, Player target, ItemStack stack, InteractionHand hand) {
        // Handle Eternal Food
        if (isEternalFood(stack)) {
            return handleEternalFood(feeder, target, stack, hand);
        }
        
        // Handle Stews
        if (isStew(stack)) {
            return handleStew(feeder, target, stack, hand);
        }
        
        // Handle Milk Bucket
        if (stack.m_150930_(Items.f_42455_)) {
            return handleMilkBucket(feeder, target, stack, hand);
        }
        
        return InteractionResult.PASS;
    }
    
    private static boolean isEternalFood(ItemStack stack) {
        // The lowercased display name (m_41786_) decides, so renaming any item to something like
        // "Infinite Apple" or "ETERNAL bread" sends it here.
        String itemName = stack.m_41786_().getString().toLowerCase();
        return itemName.contains("eternal") || itemName.contains("infinite");
    }
    
    private static boolean isStew(ItemStack stack) {
        return stack.m_150930_(Items.f_42400_) || 
               stack.m_150930_(Items.f_42699_) || 
               stack.m_150930_(Items.f_42734_) || 
               stack.m_150930_(Items.f_42718_);
    }
    
    private static InteractionResult handleEternalFood(Player feeder, Player target, ItemStack stack, InteractionHand hand) {
        // The cooldown check comes before the food lookup, so a feeder on cooldown who holds a
        // renamed non-food item gets FAIL rather than PASS.
        if (!CooldownManager.canFeed(feeder.m_142081_())) {
            return InteractionResult.FAIL;
        }

        FoodProperties eternalFood = stack.m_41720_().m_41473_();
        if (eternalFood == null) return InteractionResult.PASS;

        // The feed goes ahead when the target's m_38721_ holds or the food's m_38747_ holds. When
        // neither holds, the method returns PASS and PlayerFeeder goes on to its normal checks.
        if (!target.m_36324_().m_38721_() && !eternalFood.m_38747_()) {
            return InteractionResult.PASS;
        }

        // No item is removed on this path, so the same stack can feed again once the cooldown
        // allows it.
        CooldownManager.recordFeed(feeder.m_142081_());
        applyNutrition(target, stack);
        applyFoodEffects(target, stack);
        playEffects(target, true);
        feeder.m_21011_(hand, true);
        return InteractionResult.SUCCESS;
    }
    
    private static InteractionResult handleStew(Player feeder, Player target, ItemStack stack, InteractionHand hand) {
        if (!CooldownManager.canFeed(feeder.m_142081_())) {
            return InteractionResult.FAIL;
        }

        FoodProperties stewFood = stack.m_41720_().m_41473_();
        if (stewFood == null) return InteractionResult.PASS;

        if (!target.m_36324_().m_38721_() && !stewFood.m_38747_()) {
            return InteractionResult.PASS;
        }

        CooldownManager.recordFeed(feeder.m_142081_());
        applyNutrition(target, stack);
        applyFoodEffects(target, stack);
        
        // Handle suspicious stew effects
        if (stack.m_150930_(Items.f_42718_)) {
            applySuspiciousStewEffects(target, stack);
        }
        
        playEffects(target, true);
        feeder.m_21011_(hand, true);
        
        // Handle bowl return on the feeder side
        if (!feeder.m_7500_()) {
            stack.m_41774_(1);
            // Try to add the bowl back to the feeder's inventory
            ItemStack bowl = new ItemStack(Items.f_42399_);
            if (stack.m_41619_()) {
                feeder.m_21008_(hand, bowl);
            } else {
                if (!feeder.m_150109_().m_36054_(bowl)) {
                    feeder.m_36176_(bowl, false);
                }
            }
        }
        
        return InteractionResult.SUCCESS;
    }
    
    private static InteractionResult handleMilkBucket(Player feeder, Player target, ItemStack stack, InteractionHand hand) {
        if (!CooldownManager.canFeed(feeder.m_142081_())) {
            return InteractionResult.FAIL;
        }

        CooldownManager.recordFeed(feeder.m_142081_());
        // Milk skips the food lookup and the m_38721_ gate, so every feed that passes the cooldown
        // check applies m_21219_ to the target and plays the sound for non-food.
        target.m_21219_();
        playEffects(target, false);
        feeder.m_21011_(hand, true);
        // Handle bucket return on the feeder side
        if (!feeder.m_7500_()) {
            stack.m_41774_(1);
            // Try to add the bucket back to the feeder's inventory
            ItemStack bucket = new ItemStack(Items.f_42446_);
            // The same return order as for stews is used, with a bucket in place of the bowl.
            if (stack.m_41619_()) {
                feeder.m_21008_(hand, bucket);
            } else {
                if (!feeder.m_150109_().m_36054_(bucket)) {
                    feeder.m_36176_(bucket, false);
                }
            }
        }
        return InteractionResult.SUCCESS;
    }
    
    private static void applyNutrition(Player target, ItemStack stack) {
        FoodProperties food = stack.m_41720_().m_41473_();
        if (food != null) {
            target.m_36324_().m_38707_(food.m_38744_(), food.m_38745_());
        }
    }

    /**
     * Uses the same chance rolls as PlayerFeeder.applyFoodEffects, but without the heart particle
     * roll.
     */
    private static void applyFoodEffects(Player target, ItemStack stack) {
        FoodProperties food = stack.m_41720_().m_41473_();
        if (food == null) return;

        Random random = target.m_21187_();

        // Apply status effects (e.g., from rotten flesh, spider eye, etc.)
        List<Pair<MobEffectInstance, Float>> effects = food.m_38749_();
        for (Pair<MobEffectInstance, Float> pair : effects) {
            MobEffectInstance effect = pair.getFirst();
            float chance = pair.getSecond();

            if (effect != null && random.nextFloat() < chance) {
                target.m_7292_(new MobEffectInstance(effect));
            }
        }
    }
    
    private static void applySuspiciousStewEffects(Player target, ItemStack stack) {
        CompoundTag compoundTag = stack.m_41783_();
        // Extra effects are read only when the stack has tag data holding an Effects list that
        // passes both type checks; otherwise nothing is added.
        if (compoundTag != null && compoundTag.m_128425_(TAG_EFFECTS, 9)) {
            ListTag listTag = compoundTag.m_128437_(TAG_EFFECTS, 10);
            
            for (int i = 0; i < listTag.size(); i++) {
                CompoundTag effectTag = listTag.m_128728_(i);
                // 160 is the fallback when an entry has no duration that passes the type check, so
                // an entry holding only an id gives that effect for 160.
                int duration = 160;
                
                if (effectTag.m_128425_(TAG_DURATION, 3)) {
                    duration = effectTag.m_128451_(TAG_DURATION);
                }
                
                if (effectTag.m_128425_(TAG_ID, 99)) {
                    // The id is looked up in Registry.f_122823_. An id with no entry yields null
                    // and is skipped, and the loop carries on with the remaining entries.
                    MobEffect mobEffect = Registry.f_122823_.m_7942_(effectTag.m_128451_(TAG_ID));
                    if (mobEffect != null) {
                        target.m_7292_(new MobEffectInstance(mobEffect, duration));
                    }
                }
            }
        }
    }
    
    private static void playEffects(Player target, boolean isFoodSound) {
        // Nothing plays unless the target is on a ServerLevel. The flag chooses the food sound,
        // with a pitch in [0.9, 1.1) as in PlayerFeeder, or for milk the other sound at pitch 1.0.
        // Exceptions from the sound are swallowed so the particles still spawn.
        if (!(target.f_19853_ instanceof ServerLevel serverLevel)) return;
        
        // Play sound effects
        try {
            if (isFoodSound) {
                float pitch = 0.9f + (target.m_21187_().nextFloat() * 0.2f);
                target.m_5496_(SoundEvents.f_12321_, 1.0f, pitch);
            } else {
                target.m_5496_(SoundEvents.f_11911_, 1.0f, 1.0f);
            }
        } catch (Exception ignored) {}
        
        // Show happy particles (Villager Happy)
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
