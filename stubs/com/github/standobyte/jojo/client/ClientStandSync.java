// Stand-in for RotP's client-side handling of stand power sync, written for this add-on.
package com.github.standobyte.jojo.client;

import java.util.*;

import com.github.standobyte.jojo.JojoMod;
import com.github.standobyte.jojo.power.impl.stand.IStandPower;
import com.github.standobyte.jojo.power.impl.stand.type.StandType;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.*;
import net.minecraft.util.ResourceLocation;

public class ClientStandSync {
    private static final Map<Integer, String> PENDING = Collections.synchronizedMap(new HashMap<>());

    public static void receiveType(int entityId, String typeName) {
        Minecraft mc = Minecraft.func_71410_x();
        Entity entity = mc == null || mc.field_71441_e == null ? null : mc.field_71441_e.func_73045_a(entityId);
        IStandPower power = entity instanceof LivingEntity ? IStandPower.getStandPowerOptional((LivingEntity) entity).orElse(null) : null;
        if (power != null) power.setType(typeByName(typeName));
        else PENDING.put(entityId, typeName);
    }

    public static String takePending(int entityId) { return PENDING.remove(entityId); }

    public static StandType<?> typeByName(String name) {
        if (name == null || name.isEmpty() || JojoMod.standTypes() == null) return null;
        return JojoMod.standTypes().getValue(new ResourceLocation(name));
    }
}
