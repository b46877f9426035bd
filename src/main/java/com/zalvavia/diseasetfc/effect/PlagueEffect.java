/*
 * Plague effect. Each m_6742_ call on the server side reads the PLAGUE instance's amplifier and
 * duration and applies four side effects with that same duration. f_19613_ and f_19599_ get
 * amplifier + 1, and f_19597_ and f_19614_ get 0. A per-entity counter adds a short f_19604_ burst
 * every 2400 calls. m_6584_ returns true for every duration.
 */
package com.zalvavia.diseasetfc.effect;

import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

public class PlagueEffect extends MobEffect {

    public PlagueEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }


    /**
     * Keyed per entity in the registered instance. The count is not cleared when plague ends, so
     * it resumes on the next infection.
     */
    public final Map<LivingEntity, Integer> confusionTick = new WeakHashMap<>();
    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {

        if(!entity.m_9236_().f_46443_ && entity.m_21023_(DREffects.PLAGUE.get())) {

            int amp = entity.m_21124_(DREffects.PLAGUE.get()).m_19564_();
            int duration = entity.m_21124_(DREffects.PLAGUE.get()).m_19557_();

            entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, duration, amp+1, false, false));
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, duration, amp+1, false, false));
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, duration, 0, false, false));
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, duration, 0, false, false));

            confusionTick.merge(entity, 1, Integer::sum);

            // Example: on the 2400th call the entity gets f_19604_ for 120 ticks and the count
            // returns to 0.
            if(confusionTick.get(entity) >= 2400) {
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
