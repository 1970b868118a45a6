// Stand-in for Minecraft 1.16.5's net.minecraft.world.World (SRG names), written for this add-on:
// a flat world (solid below groundY) with settable water blocks, roof blocks, rain and biome rain type.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class World {
    /** isRemote */
    public final boolean field_72995_K;
    /** rand */
    public final Random field_73012_v = new Random();
    /** Sounds played, in order (plain record instead of audio). */
    public final List<SoundEvent> playedSounds = new ArrayList<SoundEvent>();
    /** Particles spawned: client addParticle counts 1 each, server spawnParticle adds its count. */
    public final Map<IParticleData, Integer> particleCounts = new LinkedHashMap<IParticleData, Integer>();

    private final List<Entity> entityList = new ArrayList<Entity>();
    private final Set<BlockPos> water = new HashSet<BlockPos>();
    private final Set<BlockPos> roofs = new HashSet<BlockPos>();
    private final int groundY = 64;
    private boolean raining;
    private Biome biome = new Biome(Biome.RainType.RAIN);
    private long gameTime;

    protected World(boolean isRemote) { this.field_72995_K = isRemote; }

    /** isRemote */
    public boolean func_201670_d() { return field_72995_K; }

    /** Y of the ground surface: blocks below it are solid; an entity standing on it has its feet at groundY. */
    public int groundY() { return groundY; }

    public void setWater(BlockPos pos, boolean isWater) { if (isWater) water.add(pos); else water.remove(pos); }
    public boolean isWaterAt(BlockPos pos) { return water.contains(pos); }

    /** A solid block over the column (blocks sky and rain at or below it). */
    public void setRoof(BlockPos pos) { roofs.add(pos); }

    public void setRaining(boolean raining) { this.raining = raining; }
    /** isRaining */
    public boolean func_72896_J() { return raining; }

    public void setRainType(Biome.RainType type) { biome = new Biome(type); }
    /** getBiome: one biome everywhere */
    public Biome func_226691_t_(BlockPos pos) { return biome; }

    /** canSeeSky: above the ground and no roof block at or above pos in its column. */
    public boolean func_226660_f_(BlockPos pos) {
        if (pos.func_177956_o() < groundY) return false;
        for (BlockPos r : roofs) {
            if (r.func_177958_n() == pos.func_177958_n() && r.func_177952_p() == pos.func_177952_p() && r.func_177956_o() >= pos.func_177956_o()) return false;
        }
        return true;
    }

    /** isRainingAt: raining, sky visible, biome rain type RAIN. */
    public boolean func_175727_C(BlockPos pos) {
        // Minecraft also needs the biome there warm enough for rain rather than snow.
        return raining && func_226660_f_(pos) && biome.func_201851_b() == Biome.RainType.RAIN;
    }

    /** getGameTime */
    public long func_82737_E() { return gameTime; }
    /** getServer: null outside a server world. */
    public MinecraftServer func_73046_m() { return null; }

    /** addEntity: spawning is the server world's job; the base world refuses. */
    public boolean func_217376_c(Entity entity) { return false; }

    /** Adds the entity to this world's list (no events); false if already there. */
    public boolean addEntityDirect(Entity entity) {
        if (entityList.contains(entity)) return false;
        entity.field_70170_p = this;
        return entityList.add(entity);
    }

    public boolean removeEntityDirect(Entity entity) { return entityList.remove(entity); }

    /** Live entities, as a copy. */
    public List<Entity> entities() { return new ArrayList<Entity>(entityList); }

    /** getEntityByID */
    public Entity func_73045_a(int id) {
        for (Entity e : entityList) if (e.func_145782_y() == id) return e;
        return null;
    }

    /** getEntitiesWithinAABB: entities of that class, not removed, whose box intersects. */
    public <T extends Entity> List<T> func_217357_a(Class<? extends T> clazz, AxisAlignedBB box) {
        List<T> out = new ArrayList<T>();
        // Spectators are included here; Minecraft leaves them out.
        for (Entity e : entityList) if (!e.field_70128_L && clazz.isInstance(e) && e.func_174813_aQ().func_72326_a(box)) out.add(clazz.cast(e));
        return out;
    }

    /** getPlayers */
    public abstract List<? extends PlayerEntity> func_217369_A();

    /** One world tick: ticks each live entity (players between PlayerTickEvent START and END), drops removed ones, advances the game time. */
    public void tickEntities() {
        for (Entity e : new ArrayList<Entity>(entityList)) {
            if (e.field_70128_L || !entityList.contains(e)) continue;
            PlayerEntity player = e instanceof PlayerEntity ? (PlayerEntity) e : null;
            if (player != null) MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            e.func_70071_h_();
            if (player != null) MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
        entityList.removeIf(e -> e.field_70128_L);
        gameTime++;
    }

    /** playSound: recorded in playedSounds. */
    public void func_184148_a(PlayerEntity except, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        playedSounds.add(sound);
    }

    /** addParticle: one client-side particle; no effect on the server. */
    public void func_195594_a(IParticleData particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        if (field_72995_K) particleCounts.merge(particle, 1, Integer::sum);
    }

    public int particleCount(IParticleData particle) { return particleCounts.getOrDefault(particle, 0); }
}
