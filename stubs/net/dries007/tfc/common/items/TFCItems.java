// Stand-in for TFC's TFCItems: the powders, by kind.
package net.dries007.tfc.common.items;

import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class TFCItems {
    public static final Map<Powder, Supplier<Item>> POWDERS = Map.of(Powder.CHARCOAL, () -> new Item(new ResourceLocation("tfc", "powder/charcoal")));
}
