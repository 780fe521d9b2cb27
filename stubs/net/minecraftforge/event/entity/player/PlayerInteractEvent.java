// Stand-in for Forge's PlayerInteractEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

/**
 * This outer class is no event, and EntityInteract extends Event directly, unlike Forge, where
 * both derive from PlayerEvent.
 */
public class PlayerInteractEvent {
    public static class EntityInteract extends Event {
        private final Player player;
        private final InteractionHand hand;
        private final Entity target;
        public InteractionResult cancellationResult = InteractionResult.PASS;

        public EntityInteract(Player player, InteractionHand hand, Entity target) {
            this.player = player;
            this.hand = hand;
            this.target = target;
        }

        public Player getPlayer() { return player; }
        public InteractionHand getHand() { return hand; }
        public Entity getTarget() { return target; }
        public void setCancellationResult(InteractionResult result) { cancellationResult = result; }
    }
}
