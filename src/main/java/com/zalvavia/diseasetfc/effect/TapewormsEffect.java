/*
 * Tapeworm effect. Each server-side m_6742_ call copies the TAPEWORMS duration to f_19613_ and
 * f_19599_ at amplifier + 1 and to f_19612_ at the same amplifier. The charcoal cure in
 * ForgeEvents removes exactly these three when their durations match.
 */
package com.zalvavia.diseasetfc.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

public class TapewormsEffect extends MobEffect {
    public TapewormsEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {

        if(!entity.m_9236_().f_46443_ && entity.m_21023_(DREffects.TAPEWORMS.get())) {

            int amp = entity.m_21124_(DREffects.TAPEWORMS.get()).m_19564_();
            int duration = entity.m_21124_(DREffects.TAPEWORMS.get()).m_19557_();

            entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, duration, amp+1, false, false));
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, duration, amp+1, false, false));

            // This uses amp itself, not amp + 1. Tapeworms from ForgeEvents have amplifier 0, so
            // f_19612_ gets 0.
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, duration, amp, false, false));
        }
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }
}
