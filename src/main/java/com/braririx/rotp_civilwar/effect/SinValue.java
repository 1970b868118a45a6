/*
 * Tracks a player's sin score between 0 and 1000, along with a flag for showing a sin detector,
 * and saves both as NBT. Sins are added in fixed steps that are capped at 1000. tickWaterCheck,
 * called per tick on the server, checks every 20 ticks whether the player is in water or rain, and
 * if so it wipes any score below 800. The threshold tests decide whether other code, such as
 * MaterializeEffect, lets effects apply.
 */
package com.braririx.rotp_civilwar.effect;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.util.INBTSerializable;

public class SinValue implements INBTSerializable<CompoundNBT> {
    private int sinValue = 0;
    private static final int MAX_SIN = 1000;
    private static final int SIN_THRESHOLD = 800; // Sins below this get cleared by water or rain
    private int waterCheckCooldown = 0;
    private static final int WATER_CHECK_INTERVAL = 20; // Check every 20 ticks
    private boolean showSinDetector = false;
    
    public void addSin(int amount) {
        // The sum is clamped to MAX_SIN: 995 plus 10 gives 1000.
        sinValue = Math.min(sinValue + amount, MAX_SIN);
    }
    
    public void addMinorSin() {
        addSin(1);
    }
    
    public void addModerateSin() {
        addSin(5);
    }
    
    public void addNotableSin() {
        addSin(3);
    }
    
    public void addMajorSin() {
        addSin(10);
    }
    
    public void clearSinBelowThreshold() {
        // A score of 799 drops to 0, while 800 and above stay unchanged, so high sin cannot be
        // washed away.
        if (sinValue < SIN_THRESHOLD) {
            sinValue = 0;
        }
    }
    
    public boolean isBelowThreshold() {
        // Exactly 800 is neither below nor above, because this test uses < while isAboveThreshold
        // uses >.
        return sinValue < SIN_THRESHOLD;
    }
    
    public void tickWaterCheck(PlayerEntity player) {
        // A null player or a client world skips the check, so the score changes only on the
        // server.
        if (player == null || player.field_70170_p.func_201670_d()) {
            return;
        }
        
        // Checks run on every 20th call; a fresh instance checks on its first call, since the
        // cooldown starts at 0.
        if (--waterCheckCooldown <= 0) {
            waterCheckCooldown = WATER_CHECK_INTERVAL;
            
            if (isPlayerInRain(player)) {
                clearSinBelowThreshold();
            }
        }
    }
    
    private boolean isPlayerInRain(PlayerEntity player) {
        // Check if player is in water
        if (player.func_70090_H() || player.func_203005_aq() || player.func_203008_ap()) {
            return true;
        }
        
        // Check if it's raining
        if (player.field_70170_p.func_72896_J()) {
            // Check if player is exposed to rain (sky access and biome supports rain)
            BlockPos pos = player.func_233580_cy_();
            if (player.field_70170_p.func_226660_f_(pos) && player.field_70170_p.func_226691_t_(pos).func_201851_b() == Biome.RainType.RAIN) {
                return true;
            }
        }
        
        return false;
    }
    
    public int getSinValue() {
        return sinValue;
    }
    
    public void setSinValue(int sinValue) {
        // Clamps into 0..1000: -5 becomes 0 and 1200 becomes 1000.
        this.sinValue = Math.max(0, Math.min(sinValue, MAX_SIN));
    }
    
    public boolean isAboveThreshold() {
        return sinValue > SIN_THRESHOLD;
    }
    
    public boolean isShowSinDetector() {
        return showSinDetector;
    }
    
    public void setShowSinDetector(boolean showSinDetector) {
        this.showSinDetector = showSinDetector;
    }
    
    public CompoundNBT saveToNbt() {
        CompoundNBT nbt = new CompoundNBT();
        nbt.func_74768_a("sinValue", sinValue);
        nbt.func_74768_a("waterCheckCooldown", waterCheckCooldown);
        nbt.func_74757_a("showSinDetector", showSinDetector);
        return nbt;
    }
    
    public void loadFromNbt(CompoundNBT nbt) {
        sinValue = nbt.func_74762_e("sinValue");
        waterCheckCooldown = nbt.func_74762_e("waterCheckCooldown");
        showSinDetector = nbt.func_74767_n("showSinDetector");
    }
    
    @Override
    public void deserializeNBT(CompoundNBT nbt) {
        loadFromNbt(nbt);
    }
    
    @Override
    public CompoundNBT serializeNBT() {
        return saveToNbt();
    }
}
