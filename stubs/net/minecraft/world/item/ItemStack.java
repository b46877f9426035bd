// Stand-in for Minecraft's ItemStack: an item and a count.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;

public class ItemStack {
    private final Item item;
    public int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean m_204117_(TagKey<Item> tag) {
        return tag.contains(item.id());
    }

    public boolean m_150930_(Item other) {
        // Items match by id here; Minecraft compares the item objects.
        return item.equals(other);
    }

    public void m_41774_(int amount) {
        count -= amount;
    }
}
