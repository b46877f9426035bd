// Stand-in for Minecraft's MobEffects: the vanilla effects the mod applies, in the effect registry.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffects {
    public static final MobEffect f_19597_ = register("slowness");
    public static final MobEffect f_19599_ = register("mining_fatigue");
    public static final MobEffect f_19604_ = register("nausea");
    public static final MobEffect f_19612_ = register("hunger");
    public static final MobEffect f_19613_ = register("weakness");
    public static final MobEffect f_19614_ = register("poison");

    private static MobEffect register(String name) {
        // Every effect gets colour 0 here, unlike Minecraft, where each effect has its own colour.
        MobEffect effect = new MobEffect(MobEffectCategory.HARMFUL, 0);
        ForgeRegistries.MOB_EFFECTS.put(new ResourceLocation("minecraft", name), effect);
        return effect;
    }
}
