// Stand-in for TFC's FoodData: what a food gives, nutrients included.
package net.dries007.tfc.common.capabilities.food;

public record FoodData(int hunger, float water, float saturation, float grain, float fruit, float vegetables, float protein, float dairy, float decayModifier) {
}
