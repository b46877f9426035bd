// Stand-in for TFC's NutritionData: a player's nutrients, each in [0, 1].
package net.dries007.tfc.common.capabilities.food;

public class NutritionData {
    private final float[] nutrients = {0.5F, 0.5F, 0.5F, 0.5F, 0.5F};

    public float getNutrient(Nutrient nutrient) {
        return nutrients[nutrient.ordinal()];
    }

    /**
     * Adds and clamps each nutrient directly, unlike TFC, which averages recent meals.
     */
    public void addNutrients(FoodData food) {
        float[] added = {food.grain(), food.fruit(), food.vegetables(), food.protein(), food.dairy()};
        for (int i = 0; i < nutrients.length; i++)
            nutrients[i] = Math.max(0, Math.min(1, nutrients[i] + added[i]));
    }
}
