// Stand-in for TFC's TFCFoodData: the food data TFC gives every player, with its nutrition.
package net.dries007.tfc.common.capabilities.food;

import net.minecraft.world.food.FoodData;

public class TFCFoodData extends FoodData {
    private final NutritionData nutrition = new NutritionData();

    public NutritionData getNutrition() {
        return nutrition;
    }
}
