// Stand-in for Minecraft's Registries: the key of the entity type registry, named as its tag folder.
package net.minecraft.core.registries;

public class Registries {
    public static final String f_256939_ = "entity_types";
}
