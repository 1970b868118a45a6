/*
 * Computes a sin value for a living entity and turns it into levels. Players read the value stored
 * in their SinValueProvider capability, while other entities use the rounded func_110138_aP value
 * times a classification multiplier, capped at 1000. For example, a MONSTER entity with
 * func_110138_aP of 20 gives 80, level 2, upper level 12 and lower level 4.
 */
package com.braririx.rotp_civilwar.sin;

import com.braririx.rotp_civilwar.effect.SinValueProvider;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.ZombifiedPiglinEntity;
import net.minecraft.entity.passive.BeeEntity;
import net.minecraft.entity.passive.PolarBearEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.passive.horse.LlamaEntity;
import net.minecraft.entity.player.PlayerEntity;

public class SinCalculator {
    private static final int MAX_SIN = 1000;
    private static final int STEP_SIZE = 50;
    private static final int LEVEL_STEP = 50;
    private static final int MAX_LEVEL = 20;

    public static int getSinValue(LivingEntity entity) {
        if (entity instanceof PlayerEntity) {
            // The holder lets the lambda hand back a result; a player without the capability gets
            // 0, and the player value is not capped here.
            AtomicInteger value = new AtomicInteger(0);
            entity.getCapability(SinValueProvider.SIN_VALUE_CAP).ifPresent(sv -> value.set(sv.getSinValue()));
            return value.get();
        }

        // Non-players: max health scaled by a classification multiplier
        int base = Math.round(entity.func_110138_aP());
        int multiplier = getSinMultiplier(entity);
        return Math.min(base * multiplier, MAX_SIN);
    }

    private static int getSinMultiplier(LivingEntity entity) {
        // Monsters weigh 4, except zombified piglins at 2; creature, ambient and water classes
        // weigh 1, except the four types in isAnimalBased at 2; any other classification weighs 2.
        EntityClassification classification = entity.func_200600_R().func_220339_d();
        if (classification == EntityClassification.MONSTER) {
            if (entity instanceof ZombifiedPiglinEntity) {
                return 2;
            }
            return 4;
        } else if (classification == EntityClassification.CREATURE
                || classification == EntityClassification.AMBIENT
                || classification == EntityClassification.WATER_CREATURE
                || classification == EntityClassification.WATER_AMBIENT) {
            if (isAnimalBased(entity)) {
                return 2;
            }
            return 1;
        }
        return 2;
    }

    private static boolean isAnimalBased(LivingEntity entity) {
        return entity instanceof WolfEntity
                || entity instanceof PolarBearEntity
                || entity instanceof LlamaEntity
                || entity instanceof BeeEntity;
    }

    public static int toLevel(int sinValue) {
        int clamped = Math.max(0, Math.min(sinValue, MAX_SIN));
        // Rounds half up, so 24 gives level 0, 25 gives 1 and the cap of 1000 gives exactly 20,
        // while negative values clamp to level 0.
        return Math.min(Math.round(clamped / (float) LEVEL_STEP), MAX_LEVEL);
    }

    public static int getSinLevel(LivingEntity entity) {
        return toLevel(getSinValue(entity));
    }

    public static int getUpperLevel(LivingEntity entity) {
        return 10 + Math.min(toLevel(getSinValue(entity)), MAX_LEVEL);
    }

    public static int getLowerLevel(LivingEntity entity) {
        // The level is capped at 10 here, so this ranges from 2 to 12 while getUpperLevel ranges
        // from 10 to 30.
        return 2 + Math.min(toLevel(getSinValue(entity)), 10);
    }
}
