// Stand-in for Forge's PlayerInteractEvent: RightClickItem is posted when a player right-clicks with an item, and can be cancelled.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractEvent {
    public static class RightClickItem extends Event {
        private final Player player;
        private final InteractionHand hand;
        private final ItemStack stack;

        public RightClickItem(Player player, InteractionHand hand, ItemStack stack) {
            this.player = player;
            this.hand = hand;
            this.stack = stack;
        }

        public Player getEntity() {
            return player;
        }

        public InteractionHand getHand() {
            return hand;
        }

        /**
         * Returns the stack given at construction; Forge reads it from the player's hand.
         */
        public ItemStack getItemStack() {
            return stack;
        }
    }
}
