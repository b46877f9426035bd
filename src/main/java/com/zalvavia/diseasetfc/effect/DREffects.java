/*
 * Declares five harmful mob effects under the mod id through one DeferredRegister. Every entry
 * uses the same category and color value. ForgeEvents and the effect classes resolve them with
 * get(), which works only once register has attached the register to the mod event bus and
 * registration has run.
 */
package com.zalvavia.diseasetfc.effect;

import com.zalvavia.diseasetfc.DiseaseTFC;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class DREffects {

    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, DiseaseTFC.MODID);

    public static final RegistryObject<MobEffect> TAPEWORMS = MOB_EFFECTS.register("tapeworms",
            () -> new TapewormsEffect(MobEffectCategory.HARMFUL, 6032658));

    public static final RegistryObject<MobEffect> SCURVY = MOB_EFFECTS.register("scurvy",
            () -> new ScurvyEffect(MobEffectCategory.HARMFUL, 6032658));

    public static final RegistryObject<MobEffect> PLAGUE = MOB_EFFECTS.register("plague",
            () -> new PlagueEffect(MobEffectCategory.HARMFUL, 6032658));

    public static final RegistryObject<MobEffect> SALMONELLA = MOB_EFFECTS.register("salmonella",
            () -> new SalmonellaEffect(MobEffectCategory.HARMFUL, 6032658));

    public static final RegistryObject<MobEffect> YAWS = MOB_EFFECTS.register("yaws",
            () -> new YawsEffect(MobEffectCategory.HARMFUL, 6032658));

    /**
     * DiseaseTFC calls this from its constructor, before any RegistryObject here is resolved.
     */
    public static void register(IEventBus eventBus) { MOB_EFFECTS.register(eventBus); }

}
