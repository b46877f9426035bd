/*
 * Salmonella counterpart of the plague effect. Each server-side m_6742_ call copies the SALMONELLA
 * duration to f_19613_ and f_19599_ at amplifier + 1 and to f_19597_ at 0. A per-entity counter
 * gives f_19604_ for 120 ticks every 1200 calls.
 */
package com.zalvavia.diseasetfc.effect;

import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

public class SalmonellaEffect extends MobEffect {

    public SalmonellaEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    /**
     * Example: salmonella stacked to amplifier 3 by ForgeEvents gives f_19613_ and f_19599_
     * amplifier 4.
     */
    public final Map<LivingEntity, Integer> confusionTick = new WeakHashMap<>();
    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {

        if(!entity.m_9236_().f_46443_ && entity.m_21023_(DREffects.SALMONELLA.get())) {

            int amp = entity.m_21124_(DREffects.SALMONELLA.get()).m_19564_();
            int duration = entity.m_21124_(DREffects.SALMONELLA.get()).m_19557_();

            entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, duration, amp+1, false, false));
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, duration, amp+1, false, false));
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, duration, 0, false, false));

            confusionTick.merge(entity, 1, Integer::sum);

            if(confusionTick.get(entity) >= 1200) {
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 120, 0, false, false));
                confusionTick.put(entity, 0);
            }
        }
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }
}
