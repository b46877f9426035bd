// Stand-in for Minecraft's LivingEntity: a position, a type, health and active effects that tick.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class LivingEntity {
    public int f_19797_;
    public float health = 20;
    private final EntityType<?> type;
    private final Level level;
    private final double x, y, z;
    // Kept in the order the effects were first added.
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();

    public LivingEntity(EntityType<?> type, Level level, double x, double y, double z) {
        this.type = type;
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        level.entities.add(this);
    }

    public Level m_9236_() {
        return level;
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public AABB m_20191_() {
        return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public DamageSources m_269291_() {
        return new DamageSources();
    }

    public boolean m_6469_(DamageSource source, float amount) {
        // Every hit lands in full here, with none of Minecraft's invulnerability time after a hit.
        health -= amount;
        return true;
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    /** Takes the current instance's place, unless the current one has a higher amplifier. */
    public boolean m_7292_(MobEffectInstance instance) {
        // An equal amplifier replaces the effect here even with a shorter duration, where
        // Minecraft keeps the longer one.
        MobEffectInstance current = effects.get(instance.effect);
        if (current != null && current.amplifier > instance.amplifier)
            return false;
        effects.put(instance.effect, instance);
        return true;
    }

    public boolean m_21195_(MobEffect effect) {
        return effects.remove(effect) != null;
    }

    /**
     * The swing does nothing in this stub.
     */
    public void m_6672_(InteractionHand hand) {
    }

    public Collection<MobEffectInstance> activeEffects() {
        return effects.values();
    }

    public void tick() {
        f_19797_++;
        for (MobEffect effect : new ArrayList<>(effects.keySet())) {
            MobEffectInstance instance = effects.get(effect);
            if (instance == null)
                continue;
            if (effect.m_6584_(instance.duration, instance.amplifier))
                effect.m_6742_(this, instance.amplifier);
            if (instance.duration != -1 && --instance.duration == 0)
                effects.remove(effect, instance);
        }
    }
}
