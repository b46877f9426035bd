// Stand-in for Minecraft's Player: holds TFC's food data, and is in creative when the host says so.
package net.minecraft.world.entity.player;

import net.dries007.tfc.common.capabilities.food.TFCFoodData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public boolean creative;
    private final TFCFoodData foodData = new TFCFoodData();

    public Player(Level level, double x, double y, double z) {
        super(new EntityType<>(new ResourceLocation("minecraft", "player")), level, x, y, z);
    }

    public FoodData m_36324_() {
        return foodData;
    }

    public boolean m_7500_() {
        return creative;
    }
}
