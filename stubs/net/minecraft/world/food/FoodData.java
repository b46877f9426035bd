// Stand-in for Minecraft's FoodData, the type a player's food data is declared as.
package net.minecraft.world.food;

public class FoodData {
}
