// Stand-in for Forge 36's net.minecraftforge.fml.network.NetworkHooks, written for this add-on.
package net.minecraftforge.fml.network;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;

public class NetworkHooks {
    /** Forge's spawn packet for modded entity types: here a small packet that names the entity. */
    public static IPacket<?> getEntitySpawningPacket(Entity entity) {
        // Forge's spawn packet also carries position, rotation, motion and extra spawn data; this
        // one holds only the id and the type.
        return new SpawnEntity(entity.func_145782_y(), entity.func_200600_R());
    }

    public static final class SpawnEntity implements IPacket<Object> {
        public final int entityId;
        public final Object type;

        SpawnEntity(int entityId, Object type) {
            this.entityId = entityId;
            this.type = type;
        }

        @Override
        public String toString() { return "SpawnEntity[id=" + entityId + ", type=" + type + "]"; }
    }
}
