/*
 * Scurvy effect. Each server-side m_6742_ call copies the SCURVY duration to f_19613_ at amplifier
 * + 1 and to f_19597_ at 0. For players with TFC food data, it then checks the fruit nutrient and,
 * if fruit is above 0, removes scurvy and those side effects. ForgeEvents grants scurvy only after
 * zero-fruit ticks, so any fruit undoes it on the next call.
 */
package com.zalvavia.diseasetfc.effect;

import net.dries007.tfc.common.capabilities.food.Nutrient;
import net.dries007.tfc.common.capabilities.food.NutritionData;
import net.dries007.tfc.common.capabilities.food.TFCFoodData;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class ScurvyEffect extends MobEffect {

    public ScurvyEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {

        if(!entity.m_9236_().f_46443_ && entity.m_21023_(DREffects.SCURVY.get())) {

            int amp = entity.m_21124_(DREffects.SCURVY.get()).m_19564_();
            int duration = entity.m_21124_(DREffects.SCURVY.get()).m_19557_();

            // Scurvy from ForgeEvents has amplifier 1 and duration -1, so f_19613_ gets amplifier
            // 2 and both side effects get duration -1.
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, duration, amp+1, false, false));
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, duration, 0, false, false));

            // Eating any fruit cures scurvy
            if (entity instanceof Player player) {
                if(player.m_36324_() instanceof TFCFoodData foodData) {
                    NutritionData nutrients = foodData.getNutrition();

                    float currentFruit = nutrients.getNutrient(Nutrient.FRUIT);

                    // Side effects are removed only when their duration equals the one passed to
                    // them just above. This matches the copies made in this call and leaves
                    // effects with other durations from other sources.
                    if (currentFruit > 0) {
                        player.m_21195_(DREffects.SCURVY.get());

                        if(player.m_21023_(MobEffects.f_19613_) && player.m_21124_(MobEffects.f_19613_).m_19557_() == duration) {
                            player.m_21195_(MobEffects.f_19613_);
                        }

                        if(player.m_21023_(MobEffects.f_19597_) && player.m_21124_(MobEffects.f_19597_).m_19557_() == duration) {
                            player.m_21195_(MobEffects.f_19597_);
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }
}
