// Stand-in for Minecraft 1.16.5's net.minecraft.world.server.ServerWorld (SRG names), written for this add-on.
package net.minecraft.world.server;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.world.storage.DimensionSavedDataManager;

public class ServerWorld extends World {
    private final MinecraftServer server;
    private final DimensionSavedDataManager savedData;

    public ServerWorld(MinecraftServer server) {
        super(false);
        this.server = server;
        this.savedData = new DimensionSavedDataManager(new File(server.saveDir(), "data"));
    }

    @Override public MinecraftServer func_73046_m() { return server; }

    /** addEntity: false if the entity is removed or already here. */
    @Override public boolean func_217376_c(Entity entity) { return !entity.field_70128_L && addEntityDirect(entity); }

    /** getEntityByUuid */
    public Entity func_217461_a(UUID id) {
        for (Entity e : entities()) if (!e.field_70128_L && e.func_110124_au().equals(id)) return e;
        return null;
    }

    /** getPlayers */
    @Override public List<ServerPlayerEntity> func_217369_A() {
        List<ServerPlayerEntity> out = new ArrayList<ServerPlayerEntity>();
        for (Entity e : entities()) if (e instanceof ServerPlayerEntity && !e.field_70128_L) out.add((ServerPlayerEntity) e);
        return out;
    }

    /** spawnParticle: recorded in particleCounts; returns the players reached. */
    public <T extends IParticleData> int func_195598_a(T particle, double x, double y, double z, int count,
            double xOffset, double yOffset, double zOffset, double speed) {
        particleCounts.merge(particle, count, Integer::sum);
        // Counts every live player, unlike Minecraft, which counts only players within packet
        // range of the position and sends them the particles.
        return func_217369_A().size();
    }

    /** getSavedData */
    public DimensionSavedDataManager func_217481_x() { return savedData; }

    /** Writes dirty saved data. */
    public void save() { savedData.save(); }
}
