// Stand-in for RotP's client-side handling of stand power sync, written for this add-on.
package com.github.standobyte.jojo.client;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import com.github.standobyte.jojo.JojoMod;
import com.github.standobyte.jojo.power.impl.stand.IStandPower;
import com.github.standobyte.jojo.power.impl.stand.type.StandType;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;

/** Applies synced stand types to client entities; types for entities not there yet wait by entity id. */
public class ClientStandSync {
    private static final Map<Integer, String> PENDING = new HashMap<>();

    public static void receiveType(int entityId, String typeName) {
        Minecraft mc = Minecraft.func_71410_x();
        Entity entity = mc == null || mc.field_71441_e == null ? null : mc.field_71441_e.func_73045_a(entityId);
        if (entity instanceof LivingEntity) {
            IStandPower power = IStandPower.getStandPowerOptional((LivingEntity) entity).orElse(null);
            if (power != null) {
                power.setType(typeByName(typeName));
                return;
            }
        }
        synchronized (PENDING) {
            PENDING.put(entityId, typeName);
        }
    }

    /** A waiting type for that client entity id (removed once taken), or null. */
    @Nullable
    public static String takePending(int entityId) {
        synchronized (PENDING) {
            return PENDING.remove(entityId);
        }
    }

    @Nullable
    public static StandType<?> typeByName(String name) {
        if (name == null || name.isEmpty() || JojoMod.standTypes() == null) return null;
        return JojoMod.standTypes().getValue(new ResourceLocation(name));
    }
}
