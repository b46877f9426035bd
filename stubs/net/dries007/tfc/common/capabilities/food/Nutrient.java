// Stand-in for TFC's Nutrient.
package net.dries007.tfc.common.capabilities.food;

public enum Nutrient {
    GRAIN, FRUIT, VEGETABLES, PROTEIN, DAIRY
}
