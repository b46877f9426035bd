// Stand-in for TFC's Climate: the level's one temperature, in °C, where TFC computes it from its climate model.
package net.dries007.tfc.util.climate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class Climate {
    public static float getTemperature(Level level, BlockPos pos) {
        return level.temperature;
    }
}
