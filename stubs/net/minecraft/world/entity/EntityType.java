// Stand-in for Minecraft's EntityType: an id, with tag membership.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public record EntityType<T>(ResourceLocation id) {
    public boolean m_204039_(TagKey<EntityType<?>> tag) {
        return tag.contains(id);
    }
}
