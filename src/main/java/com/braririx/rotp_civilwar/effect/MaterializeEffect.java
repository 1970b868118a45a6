/*
 * Per-entity state for a materialize effect tied to a caster, saved and loaded as NBT so it
 * persists with the entity. start marks the entity as affected and records the caster's UUID; tick
 * then does nothing until start has been called. Once active, each tick raises the duration and
 * ends the effect if the caster can no longer be found alive. Every 10 ticks it checks whether the
 * entity is wet or in rain and whether its sin level permits the effect; when both hold, it plays
 * a sound, spawns particles and stops.
 */
package com.braririx.rotp_civilwar.effect;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.util.INBTSerializable;

public class MaterializeEffect implements INBTSerializable<CompoundNBT> {
    private boolean active = false;
    private UUID casterId;
    private int effectDuration = 0;
    private boolean abilitiesDisabled = false;
    /**
     * Counts down between water checks; it starts at 0, so the first tick runs a check at once.
     */
    private int waterCheckCooldown = 0;
    
    private static final int WATER_CHECK_INTERVAL = 10; // Check every 10 ticks

    /**
     * The cooldown is not reset here, so the first water check may come sooner than 10 ticks after
     * start.
     */
    public void start(LivingEntity caster) {
        this.active = true;
        this.casterId = caster.func_110124_au();
        this.effectDuration = 0;
        this.abilitiesDisabled = true;
    }

    /**
     * Clears every field except the cooldown, so a stopped effect makes tick return at once until
     * start is called again.
     */
    public void stop() {
        this.active = false;
        this.casterId = null;
        this.effectDuration = 0;
        this.abilitiesDisabled = false;
    }

    public void tick(LivingEntity entity) {
        if (!active) {
            return;
        }

        // The count rises only while the effect is active, because inactive calls return above.
        effectDuration++;

        // Check if caster still exists in world
        if (!isCasterInWorld(entity.field_70170_p)) {
            stop();
            return;
        }

        // Check water every WATER_CHECK_INTERVAL ticks
        if (--waterCheckCooldown <= 0) {
            waterCheckCooldown = WATER_CHECK_INTERVAL;
            
            // Check if entity is in water or rain AND sin value allows effect
            if (isInRain(entity) && sinAllowsEffect(entity)) {
                spawnMaterializeParticles(entity);
                // The effect stops only when both conditions hold; rain alone does not end it for
                // a player whose sin is above the threshold.
                stop();
            }
        }
    }

    private boolean isCasterInWorld(World world) {
        // With no recorded caster the answer is false, so tick stops the effect.
        if (casterId == null) return false;
        
        if (!world.func_201670_d()) {
            // The caster is looked up by its UUID, as AttachedItemEntity does; it must also be
            // alive, so a dead caster ends the effect.
            Entity caster = ((ServerWorld) world).func_217461_a(casterId);
            return caster instanceof LivingEntity && caster.func_70089_S();
        }
        // Only a server world can resolve the UUID; on a client world the result is false.
        return false;
    }
    
    private boolean isInRain(LivingEntity entity) {
        // Check if entity is in water
        if (entity.func_70090_H() || entity.func_203005_aq() || entity.func_203008_ap()) {
            return true;
        }
        
        // Check if it's raining
        if (entity.field_70170_p.func_72896_J()) {
            // Check if entity is exposed to rain (sky access and biome supports rain)
            BlockPos pos = entity.func_233580_cy_();
            // Rain counts only under open sky in a biome whose RainType is RAIN; SNOW and NONE
            // biomes do not qualify.
            if (entity.field_70170_p.func_226660_f_(pos) && entity.field_70170_p.func_226691_t_(pos).func_201851_b() == Biome.RainType.RAIN) {
                return true;
            }
        }
        
        return false;
    }
    
    private boolean sinAllowsEffect(LivingEntity entity) {
        // Only players are tested against their SinValue capability, and a sin of exactly 800
        // still allows the effect because the test is strictly above.
        if (entity instanceof PlayerEntity) {
            // Effect applies unless sin value is above threshold
            return entity
                .getCapability(SinValueProvider.SIN_VALUE_CAP)
                .map(sinValue -> !sinValue.isAboveThreshold())
                .orElse(true); // If no capability, allow effect
        }
        return true; // Non-players are always affected
    }
    
    private void spawnMaterializeParticles(LivingEntity entity) {
        // Sound and particles are sent from the server world so that nearby clients see them.
        if (!entity.field_70170_p.func_201670_d() && entity != null) {
            entity.field_70170_p.func_184148_a(null, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 
                SoundEvents.field_187806_ee, SoundCategory.PLAYERS, 1.0F, 1.0F);
            
            // Server-side particles
            if (entity.field_70170_p instanceof ServerWorld) {
                ServerWorld serverWorld = (ServerWorld) entity.field_70170_p;
                
                for (int i = 0; i < 20; i++) {
                    // The first 20 particles fall in a 2-block-wide box centered on the entity's x
                    // and z, and up to 2 blocks above its feet.
                    double x = entity.func_226277_ct_() + (entity.field_70170_p.field_73012_v.nextDouble() - 0.5) * 2.0;
                    double y = entity.func_226278_cu_() + entity.field_70170_p.field_73012_v.nextDouble() * 2.0;
                    double z = entity.func_226281_cx_() + (entity.field_70170_p.field_73012_v.nextDouble() - 0.5) * 2.0;
                    serverWorld.func_195598_a(
                        ParticleTypes.field_197612_e,
                        x, y, z, 1, 0, 0, 0, 0.1
                    );
                }
                
                for (int i = 0; i < 15; i++) {
                    // A second set of 15 particles uses a tighter 1.5-block box.
                    double x = entity.func_226277_ct_() + (entity.field_70170_p.field_73012_v.nextDouble() - 0.5) * 1.5;
                    double y = entity.func_226278_cu_() + entity.field_70170_p.field_73012_v.nextDouble() * 1.5;
                    double z = entity.func_226281_cx_() + (entity.field_70170_p.field_73012_v.nextDouble() - 0.5) * 1.5;
                    serverWorld.func_195598_a(
                        ParticleTypes.field_218422_X,
                        x, y, z, 1, 0, 0, 0, 0.1
                    );
                }
            }
        }
    }

    public boolean isActive() {
        return active;
    }

    public UUID getCasterId() {
        return casterId;
    }

    public int getEffectDuration() {
        return effectDuration;
    }

    public boolean areAbilitiesDisabled() {
        return abilitiesDisabled;
    }

    /**
     * The caster UUID is written only when it is set, so a stopped effect saves no CasterUUID key.
     */
    public CompoundNBT writeToNbt() {
        CompoundNBT nbt = new CompoundNBT();
        nbt.func_74757_a("IsAffected", active);
        if (casterId != null) {
            nbt.func_186854_a("CasterUUID", casterId);
        }
        nbt.func_74768_a("EffectDuration", effectDuration);
        nbt.func_74757_a("StandAbilitiesDisabled", abilitiesDisabled);
        nbt.func_74768_a("WaterCheckCooldown", waterCheckCooldown);
        return nbt;
    }

    public void readFromNbt(CompoundNBT nbt) {
        active = nbt.func_74767_n("IsAffected");
        // When the key is absent, casterId keeps whatever value it held before the read.
        if (nbt.func_186855_b("CasterUUID")) {
            casterId = nbt.func_186857_a("CasterUUID");
        }
        effectDuration = nbt.func_74762_e("EffectDuration");
        abilitiesDisabled = nbt.func_74767_n("StandAbilitiesDisabled");
        waterCheckCooldown = nbt.func_74762_e("WaterCheckCooldown");
    }

    @Override
    public void deserializeNBT(CompoundNBT nbt) {
        readFromNbt(nbt);
    }

    @Override
    public CompoundNBT serializeNBT() {
        return writeToNbt();
    }
}
