/*
 * Builds tag keys once at class load: the item and entity-type keys use the "forge" namespace, and
 * one helper builds item keys in this mod's own namespace.
 */
package com.zalvavia.diseasetfc.util;

import com.zalvavia.diseasetfc.DiseaseTFC;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class DRTags {

    public static class Items {
        public static final TagKey<Item> RAW_POULTRY = forgeTag("raw_poultry");
        public static final TagKey<Item> RAW_MEAT = forgeTag("raw_meat");

        /**
         * The name becomes the path under "forge", so "raw_meat" gives forge:raw_meat.
         */
        public static TagKey<Item> forgeTag(String name) {
            return ItemTags.create(new ResourceLocation("forge", name));
        }
        /**
         * Same as forgeTag, but the namespace is DiseaseTFC.MODID.
         */
        public static TagKey<Item> tag(String name) {
            return ItemTags.create(new ResourceLocation(DiseaseTFC.MODID, name));
        }
    }

    public static class Entity_Types {
        public static final TagKey<EntityType<?>> PLAGUE_CARRIERS = forgeTag("plague_carriers");

        public static TagKey<EntityType<?>> forgeTag(String name) {
            // Same pattern for entity types: "plague_carriers" gives forge:plague_carriers.
            return TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("forge", name));
        }

    }
}
