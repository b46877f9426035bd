// Stand-in for TFC's Powder.
package net.dries007.tfc.common.items;

public enum Powder {
    CHARCOAL
}
