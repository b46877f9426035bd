/*
 * Forge event handlers that spread diseases and cure them. Each END-phase server player tick does
 * four things in turn: it rolls plague and yaws contagion from nearby living entities, counts
 * warm-climate ticks toward yaws, counts zero-fruit ticks toward scurvy, and last runs the
 * tapeworm nutrient drain. Finishing an item rolls tapeworms from raw meat and stacking salmonella
 * from raw poultry. Right-clicking charcoal powder removes both diseases and their matching side
 * effects. The two WeakHashMap counters keep per-player state across ticks, and every chance and
 * most durations come from DRCommonConfig.
 */
package com.zalvavia.diseasetfc.common;

import com.zalvavia.diseasetfc.DiseaseTFC;
import com.zalvavia.diseasetfc.effect.DREffects;
import com.zalvavia.diseasetfc.util.DRCommonConfig;
import com.zalvavia.diseasetfc.util.DRTags;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

import net.dries007.tfc.common.capabilities.food.FoodData;
import net.dries007.tfc.common.capabilities.food.Nutrient;
import net.dries007.tfc.common.capabilities.food.NutritionData;
import net.dries007.tfc.common.capabilities.food.TFCFoodData;
import net.dries007.tfc.common.items.Powder;
import net.dries007.tfc.common.items.TFCItems;
import net.dries007.tfc.util.climate.Climate;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = DiseaseTFC.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ForgeEvents {

    /**
     * True only when Climate.getTemperature at the player's BlockPos is strictly above 27, so a
     * reading of exactly 27 does not count as warm.
     */
    static public boolean inWarmClimate(Player player) {
        BlockPos pos = player.m_20183_();
        float temperature = Climate.getTemperature(player.m_9236_(), pos);
        return temperature > 27;
    }

    /**
     * Per-player tick counters. merge with Integer::sum starts a missing entry at 1, and the
     * WeakHashMap drops an entry once its Player key is no longer strongly referenced. scurvyTick
     * is reset after each scurvy application, but yawsTick is never reset in this class.
     */
    static Map<Player, Integer> scurvyTick = new WeakHashMap<>();
    static Map<Player, Integer> yawsTick = new WeakHashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Random random = new Random();
        if(!event.side.isServer())
            return;
        if(event.phase == TickEvent.Phase.END) {
            Player player = event.player;
            if(player instanceof ServerPlayer serverPlayer) {
                double radius = 6;
                AABB searchBox = serverPlayer.m_20191_().m_82400_(radius);
                List<LivingEntity> nearbyEntities = serverPlayer.m_9236_().m_45976_(LivingEntity.class, searchBox);
                for(LivingEntity e: nearbyEntities) {
                    if(e != serverPlayer) {
                        // Contagion is rolled per nearby entity per tick: a 0.001 gate first, then
                        // a separate config roll for each disease, drawn only if that disease's
                        // entity check passes. Plague accepts either m_21023_ with PLAGUE or the
                        // PLAGUE_CARRIERS tag; yaws accepts only m_21023_ with YAWS. Example: one
                        // carrier with PLAGUE_CHANCE 0.5 gives 0.001 × 0.5 = 0.0005 per tick.
                        if(random.nextDouble() <= 0.001) {
                            if((e.m_21023_(DREffects.PLAGUE.get()) || e.m_6095_().m_204039_(DRTags.Entity_Types.PLAGUE_CARRIERS)) && random.nextDouble() <= DRCommonConfig.PLAGUE_CHANCE.get())
                                serverPlayer.m_7292_(new MobEffectInstance(DREffects.PLAGUE.get(), DRCommonConfig.PLAGUE_TICK.get(), 0, false, false));
                            if(e.m_21023_(DREffects.YAWS.get()) && random.nextDouble() <= DRCommonConfig.YAWS_CHANCE.get())
                                serverPlayer.m_7292_(new MobEffectInstance(DREffects.YAWS.get(), DRCommonConfig.YAWS_TICK.get(), 0, false, false));
                        }
                    }
                }
                // The warm counter grows only while inWarmClimate holds and keeps its value
                // outside. Once it reaches 6000, every later warm tick makes a YAWS_CLIMATE_CHANCE
                // roll.
                if(inWarmClimate(serverPlayer)) {
                    yawsTick.merge(serverPlayer, 1, Integer::sum);
                    if (yawsTick.get(serverPlayer) >= 6000) {
                        if (random.nextDouble() <= DRCommonConfig.YAWS_CLIMATE_CHANCE.get()) {
                            serverPlayer.m_7292_(new MobEffectInstance(DREffects.YAWS.get(), DRCommonConfig.YAWS_TICK.get(), 0, false, false));
                        }
                    }
                }

                // Only ticks where the TFC fruit nutrient is exactly 0 add to the count. Ticks
                // with fruit leave the count unchanged, so zero-fruit ticks add up across separate
                // stretches.
                if(serverPlayer.m_36324_() instanceof TFCFoodData foodData) {
                    NutritionData nutrients = foodData.getNutrition();
                    float currentFruit = nutrients.getNutrient(Nutrient.FRUIT);

                    if (currentFruit == 0) {
                        scurvyTick.merge(serverPlayer, 1, Integer::sum);

                        // Example: with SCURVY_TICK at 24000, each 24000 zero-fruit ticks give
                        // SCURVY with duration -1 and amplifier 1, and the count then restarts
                        // from 0.
                        if (scurvyTick.get(serverPlayer) >= DRCommonConfig.SCURVY_TICK.get()) {
                            serverPlayer.m_7292_(new MobEffectInstance(DREffects.SCURVY.get(), -1, 1, false, false));
                            scurvyTick.put(serverPlayer, 0);
                        }
                    }
                }

                // This early return ends the handler. Code placed below it runs only when m_21023_
                // passes for TAPEWORMS and f_19797_ is a multiple of 200, so new per-tick logic
                // belongs above this line.
                if (!(event.player.m_21023_(DREffects.TAPEWORMS.get())) || player.f_19797_ % 200 != 0)
                    return;

                    // Tapeworms slowly drain every nutrient the player still has
                    if (serverPlayer.m_36324_() instanceof TFCFoodData foodData) {
                        NutritionData nutrients = foodData.getNutrition();
                        float protein = nutrients.getNutrient(Nutrient.PROTEIN);
                        float vegetables = nutrients.getNutrient(Nutrient.VEGETABLES);
                        float fruit = nutrients.getNutrient(Nutrient.FRUIT);
                        float grain = nutrients.getNutrient(Nutrient.GRAIN);
                        float dairy = nutrients.getNutrient(Nutrient.DAIRY);

                        // Each nutrient above 0 is lowered by 0.005 per run, and nutrients already
                        // at 0 get 0. The FoodData arguments run grain, fruit, vegetables,
                        // protein, dairy.
                        float value = -0.005F;
                        float pValue = (protein > 0) ? value : 0;
                        float vValue = (vegetables > 0) ? value : 0;
                        float fValue = (fruit > 0) ? value : 0;
                        float gValue = (grain > 0) ? value : 0;
                        float dValue = (dairy > 0) ? value : 0;

                        FoodData drain = new FoodData(0, 0, 0, gValue, fValue, vValue, pValue, dValue, 0);
                        nutrients.addNutrients(drain);
                    }

                }
            }
    }

    @SubscribeEvent
    public static void onLivingEntityUseItem(LivingEntityUseItemEvent.Finish event) {

        Random random = new Random();
        Level level = event.getEntity().m_9236_();
        LivingEntity entity = event.getEntity();
        ItemStack stack = event.getItem();

        // Tag checks come before the random draws, so rolls happen only for RAW_MEAT or
        // RAW_POULTRY stacks.
        if(!level.f_46443_) {

            if (stack.m_204117_(DRTags.Items.RAW_MEAT) && random.nextDouble() <= DRCommonConfig.TAPEWORMS_CHANCE.get()) {
                // Tapeworms are given once, with duration -1 and amplifier 0. More raw meat while
                // m_21023_ passes changes nothing.
                if(!(entity.m_21023_(DREffects.TAPEWORMS.get())))
                    entity.m_7292_(new MobEffectInstance(DREffects.TAPEWORMS.get(), -1, 0, true, false, true));
            }

            // Salmonella stacks. The first success gives amplifier 0, and each later success
            // re-applies it one higher with a fresh SALMONELLA_TICK duration, up to 3. Example:
            // four successes give 0, 1, 2, 3, and a fifth at 3 does not even refresh the duration.
            if (stack.m_204117_(DRTags.Items.RAW_POULTRY) && random.nextDouble() <= DRCommonConfig.SALMONELLA_CHANCE.get()) {
                if (!(entity.m_21023_(DREffects.SALMONELLA.get()))) {
                    entity.m_7292_(new MobEffectInstance(DREffects.SALMONELLA.get(), DRCommonConfig.SALMONELLA_TICK.get(), 0, true, false, true));
                } else {
                    int currentAmplifier = entity.m_21124_(DREffects.SALMONELLA.get()).m_19564_();

                    if (currentAmplifier < 3) {
                        entity.m_7292_(new MobEffectInstance(DREffects.SALMONELLA.get(), DRCommonConfig.SALMONELLA_TICK.get(), currentAmplifier + 1, true, false, true));
                    }
                }

            }
        }
    }

    // Charcoal powder cures tapeworms and salmonella together with the side effects they applied
    @SubscribeEvent
    public static void onPlayerClickItem(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        ItemStack itemStack = event.getItemStack();

        if(itemStack.m_150930_(TFCItems.POWDERS.get(Powder.CHARCOAL).get())) {
            player.m_6672_(event.getHand());

            if(player.m_21023_(DREffects.TAPEWORMS.get())) {
                // The duration is read before m_21195_ removes the disease. Side effects are then
                // removed only when their duration equals it, so effects with other durations
                // stay.
                int duration = player.m_21124_(DREffects.TAPEWORMS.get()).m_19557_();

                player.m_21195_(DREffects.TAPEWORMS.get());

                if(player.m_21023_(MobEffects.f_19613_) && player.m_21124_(MobEffects.f_19613_).m_19557_() == duration) {
                    player.m_21195_(MobEffects.f_19613_);
                }

                if(player.m_21023_(MobEffects.f_19599_) && player.m_21124_(MobEffects.f_19599_).m_19557_() == duration) {
                    player.m_21195_(MobEffects.f_19599_);
                }

                if(player.m_21023_(MobEffects.f_19612_) && player.m_21124_(MobEffects.f_19612_).m_19557_() == duration) {
                    player.m_21195_(MobEffects.f_19612_);
                }
            }

            // This uses the same duration matching over the three side effects that
            // SalmonellaEffect applies.
            if(player.m_21023_(DREffects.SALMONELLA.get())) {
                int duration = player.m_21124_(DREffects.SALMONELLA.get()).m_19557_();

               player.m_21195_(DREffects.SALMONELLA.get());

                if(player.m_21023_(MobEffects.f_19613_) && player.m_21124_(MobEffects.f_19613_).m_19557_() == duration) {
                    player.m_21195_(MobEffects.f_19613_);
                }

                if(player.m_21023_(MobEffects.f_19599_) && player.m_21124_(MobEffects.f_19599_).m_19557_() == duration) {
                    player.m_21195_(MobEffects.f_19599_);
                }

                if(player.m_21023_(MobEffects.f_19597_) && player.m_21124_(MobEffects.f_19597_).m_19557_() == duration) {
                    player.m_21195_(MobEffects.f_19597_);
                }
            }

            // One powder is used up unless m_7500_ holds. The event is cancelled even when neither
            // disease was present.
            if(!player.m_7500_()) {
                itemStack.m_41774_(1);
            }

            event.setCanceled(true);
        }
    }

}
