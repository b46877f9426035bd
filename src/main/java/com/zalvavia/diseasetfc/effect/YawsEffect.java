/*
 * Yaws effect. Each server-side m_6742_ call passes m_269291_().m_269264_() with amount 0.5 to
 * m_6469_.
 */
package com.zalvavia.diseasetfc.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class YawsEffect extends MobEffect {

    public YawsEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {

        if(!entity.m_9236_().f_46443_ && entity.m_21023_(DREffects.YAWS.get())) {

            entity.m_6469_(entity.m_269291_().m_269264_(), 0.5F);
        }
    }
    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // True only when the duration is a multiple of 1200: for example 2400, but not 2399.
        return duration % 1200 == 0;
    }
}
