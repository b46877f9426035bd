// Stand-in for Forge's TickEvent: the phases and the player tick event.
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.LogicalSide;

public class TickEvent extends Event {
    public enum Phase {
        START, END
    }

    public static class PlayerTickEvent extends TickEvent {
        public final LogicalSide side;
        public final Phase phase;
        public final Player player;

        /**
         * Side is given here; Forge derives it from the player.
         */
        public PlayerTickEvent(LogicalSide side, Phase phase, Player player) {
            this.side = side;
            this.phase = phase;
            this.player = player;
        }
    }
}
