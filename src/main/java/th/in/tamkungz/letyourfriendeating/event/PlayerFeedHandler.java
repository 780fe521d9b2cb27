/*
 * Entry point for right-clicks on entities. It drops the event when the feature is off or when
 * CooldownManager.canFeed fails for the feeder's m_142081_ key. Otherwise it passes the event to
 * PlayerFeeder.tryFeedEvent, which checks both conditions again on its own path.
 */
package th.in.tamkungz.letyourfriendeating.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import th.in.tamkungz.letyourfriendeating.LetYourFriendEating;
import th.in.tamkungz.letyourfriendeating.logic.PlayerFeeder;
import th.in.tamkungz.letyourfriendeating.manager.CooldownManager;

public class PlayerFeedHandler {

    // ฟังก์ชันนี้สำหรับตรวจสอบการคลิกขวาบน entity
    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        // Returning early on null keeps getPlayer from being called on a missing event.
        if (event == null) return;

        // ตรวจสอบว่าฟีเจอร์นี้เปิดใช้งานอยู่หรือไม่
        if (!LetYourFriendEating.isFeedFriendEnabled()) {
            return;
        }

        Player feeder = event.getPlayer();

        // ตรวจสอบการ cooldown สำหรับผู้เล่น
        if (CooldownManager.canFeed(feeder.m_142081_())) {
            // ตรวจสอบและป้อนอาหารเพื่อนในโลก
            PlayerFeeder.tryFeedEvent(event);
        }
    }
}
