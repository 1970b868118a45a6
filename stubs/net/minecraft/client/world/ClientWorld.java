// Stand-in for Minecraft 1.16.5's net.minecraft.client.world.ClientWorld (SRG names), written for this add-on.
package net.minecraft.client.world;

import java.util.*;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class ClientWorld extends World {
    public ClientWorld() { super(true); }

    /**
     * Unlike vanilla's addEntity(int, Entity), the id comes from the entity; another entity
     * already holding it is removed first.
     */
    public void addEntity(Entity entity) {
        Entity old = func_73045_a(entity.func_145782_y());
        if (old != null && old != entity) removeEntity(old);
        addEntityDirect(entity);
    }

    public void removeEntity(Entity entity) {
        entity.func_70106_y();
        removeEntityDirect(entity);
    }

    @Override
    public List<AbstractClientPlayerEntity> func_217369_A() {
        List<AbstractClientPlayerEntity> out = new ArrayList<>();
        for (Entity e : entities()) if (e instanceof AbstractClientPlayerEntity && !e.field_70128_L) out.add((AbstractClientPlayerEntity) e);
        return out;
    }
}
