/*
 * Mod entry point created by the loader through @Mod. Its constructor attaches the DREffects
 * deferred register to the mod event bus so the five effects are registered, subscribes this
 * instance to the Forge event bus, and registers DRCommonConfig.SPEC as the common config in
 * disease-tfc-common.toml.
 */
package com.zalvavia.diseasetfc;

import com.zalvavia.diseasetfc.effect.DREffects;
import com.zalvavia.diseasetfc.util.DRCommonConfig;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(DiseaseTFC.MODID)
public class DiseaseTFC {

    public static final String MODID = "diseasetfc";

    public DiseaseTFC() {

        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

        DREffects.register(bus);

        MinecraftForge.EVENT_BUS.register(this);

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, DRCommonConfig.SPEC, "disease-tfc-common.toml");

    }


}
