// Stand-in for Minecraft's ItemTags: item tags live in the "items" tag folder.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public class ItemTags {
    public static <T> TagKey<T> create(ResourceLocation location) {
        return TagKey.m_203882_("items", location);
    }
}
