/*
 * Replaces the death of a player whose stand power has ModStands.civilWarStand's type, when
 * another living entity caused it, with a timed downed state run on the server. onLivingDeath
 * cancels the death and fills the per-UUID maps. onPlayerTick then moves that player through LYING
 * and HEALING, pinning the func_110143_aJ value to the stored one and raising downedHealth step by
 * step. While func_190530_aW is set, the attack, hurt, damage, knockback, projectile, targeting
 * and heal handlers cancel or clear what would reach the player. At full value the maps are
 * cleared and spawnStrikes sends a chain of SummonedMobEntity strikes built from PlayerKillData.
 */
package com.braririx.rotp_civilwar.events;

import com.github.standobyte.jojo.init.ModParticles;
import com.github.standobyte.jojo.power.impl.stand.IStandPower;
import com.braririx.rotp_civilwar.data.PlayerKillData;
import com.braririx.rotp_civilwar.entity.SummonedMobEntity;
import com.braririx.rotp_civilwar.registry.ModStands;
import com.braririx.rotp_civilwar.network.ModeSyncPacket;
import com.braririx.rotp_civilwar.network.PacketHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.concurrent.TickDelayedTask;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "rotp_civilwar")
public class DownedHandler {
    /**
     * Maps a downed player's UUID to the UUID of the entity that downed them; onLivingHurt reads
     * it, and at recovery it picks where the strikes gather.
     */
    private static final Map<UUID, UUID> downedBy = new HashMap<>();
    /**
     * Per-player switch read by onLivingHeal; a missing entry counts as false, so heals are
     * cancelled while func_190530_aW is set.
     */
    private static final Map<UUID, Boolean> healAllowed = new HashMap<>();
    /**
     * A UUID present here is what marks a player as downed for onPlayerTick; the entry is removed
     * only on full recovery.
     */
    private static final Map<UUID, DownedPhase> downedPhases = new HashMap<>();
    /**
     * Value the player is pinned to during HEALING; it starts at 1.0 and grows by 1.0 per heal
     * step, up to func_110138_aP.
     */
    private static final Map<UUID, Float> downedHealth = new HashMap<>();
    /**
     * Remaining LYING ticks, set to 80 when the player goes down.
     */
    private static final Map<UUID, Integer> lyingTicks = new HashMap<>();
    /**
     * Ticks left before the next heal step; 0 means the step happens on the next HEALING tick.
     */
    private static final Map<UUID, Integer> healingTicks = new HashMap<>();

    /**
     * Fixed id, so every check in this class can find and remove the modifier by id rather than by
     * instance.
     */
    private static final UUID DOWNED_SLOW_ID = UUID.fromString("8f2f3f7b-5a4b-4c3f-9d2a-7f2c1b9a2d11");
    /**
     * MULTIPLY_TOTAL with -0.90 scales the final attribute value by 1 + (-0.90) = 0.1, so while
     * LYING the attribute keeps 10% of its value.
     */
    private static final AttributeModifier DOWNED_SLOW_MODIFIER = new AttributeModifier(
            DOWNED_SLOW_ID,
            "rotp_civilwar_downed_slow",
            -0.90D,
            AttributeModifier.Operation.MULTIPLY_TOTAL
    );

    /**
     * Runs for every death but acts only for a stand user whose func_76346_g source is a different
     * living entity and for whom func_70032_d(killer) is at most 32.
     */
    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        LivingEntity dead = event.getEntityLiving();
        if (!(dead instanceof PlayerEntity)) return;
        PlayerEntity player = (PlayerEntity) dead;

        // The same stand-type test is repeated in every handler; a player with no stand power
        // counts as false.
        boolean isDanzai = IStandPower.getStandPowerOptional(player)
            .map(p -> p.getType() == ModStands.civilWarStand.getStandType())
            .orElse(false);
        if (!isDanzai) return;

        Entity src = event.getSource().func_76346_g();
        if (!(src instanceof LivingEntity)) return;
        LivingEntity killer = (LivingEntity) src;

        // A player who is their own killer dies normally.
        if (killer.func_110124_au().equals(player.func_110124_au())) return;
        // The 32.0 limit matches the one onLivingHurt uses to block the same attacker later.
        if (player.func_70032_d(killer) > 32.0F) return;

        if (!player.field_70170_p.field_72995_K) {
            ServerWorld world = (ServerWorld) player.field_70170_p;
            // Cancelling LivingDeathEvent keeps the player alive; the steps after it set up the
            // LYING phase.
            event.setCanceled(true);

            player.func_70066_B();
            // 1.0 is the same value onPlayerTick pins to during LYING, and the flag set next is
            // what every cancelling handler below tests through func_190530_aW.
            player.func_70606_j(1.0F);
            player.func_184224_h(true);

            downedPhases.put(player.func_110124_au(), DownedPhase.LYING);
            downedHealth.put(player.func_110124_au(), 1.0F);
            // A second down overwrites the previous killer entry for this player.
            downedBy.put(player.func_110124_au(), killer.func_110124_au());

            world.func_195598_a(ModParticles.BLOOD.get(), player.func_226277_ct_(), player.func_226278_cu_() + 1, player.func_226281_cx_(), 25, 0.25D, 0.1D, 0.25D, 0.08D);

            // 4 * 20 = 80; onPlayerTick subtracts one per tick and switches to HEALING on the tick
            // it reads 0, so LYING lasts 81 ticks.
            lyingTicks.put(player.func_110124_au(), 4 * 20);
            // Drops any leftover countdown from an earlier down, so HEALING later starts from the
            // 0 that onPlayerTick puts in.
            healingTicks.remove(player.func_110124_au());

            // Tells the player and everyone tracking them that the downed mode is on; the matching
            // false is sent at recovery.
            PacketHandler.CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player),
                new ModeSyncPacket(player.func_145782_y(), true));
        }
    }

    /**
     * Server-side, end-of-tick driver of the downed state; each call advances the current phase by
     * one tick.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        PlayerEntity player = event.player;
        // Client ticks and the START phase are skipped, so each server tick is counted once.
        if (player == null || player.field_70170_p.field_72995_K || event.phase != TickEvent.Phase.END) return;

        boolean isDanzai = IStandPower.getStandPowerOptional(player)
            .map(p -> p.getType() == ModStands.civilWarStand.getStandType())
            .orElse(false);
        if (!isDanzai) return;

        UUID uuid = player.func_110124_au();
        DownedPhase phase = downedPhases.get(uuid);
        // Not downed: remove any slow and invulnerability that are still attached, for example
        // after a restart mid-down, which loses the in-memory phase but not the saved flag.
        if (phase == null) {
            ModifiableAttributeInstance onSlow = player.func_110148_a(Attributes.field_233821_d_);
            if (onSlow != null && onSlow.func_111127_a(DOWNED_SLOW_ID) != null) {
                onSlow.func_188479_b(DOWNED_SLOW_ID);
            }
            if (player.func_190530_aW()) {
                player.func_184224_h(false);
            }
            return;
        }

        float storedHealth = downedHealth.getOrDefault(uuid, 1.0F);
        // During LYING the target is always 1.0, during HEALING the stored value, so any outside
        // change is undone on the next tick; a heal step below only updates downedHealth, so it
        // shows through this pin one tick later.
        float targetHealth = phase == DownedPhase.LYING ? 1.0F : storedHealth;
        if (player.func_110143_aJ() != targetHealth) {
            player.func_70606_j(targetHealth);
        }

        if (phase == DownedPhase.LYING) {
            ModifiableAttributeInstance attr = player.func_110148_a(Attributes.field_233821_d_);
            // Added only when absent, so the per-tick call keeps a single copy.
            if (attr != null && attr.func_111127_a(DOWNED_SLOW_ID) == null) {
                attr.func_233767_b_(DOWNED_SLOW_MODIFIER);
            }
            // Trace: 80 at the down, 79 after the first tick, 0 after the 80th; the 81st tick
            // takes the else branch.
            int ticks = lyingTicks.getOrDefault(uuid, 0);
            if (ticks > 0) {
                lyingTicks.put(uuid, ticks - 1);
            } else {
                downedPhases.put(uuid, DownedPhase.HEALING);
                // Starting at 0 makes the first heal step happen on the very next tick.
                healingTicks.put(uuid, 0);
                if (attr != null && attr.func_111127_a(DOWNED_SLOW_ID) != null) {
                    attr.func_188479_b(DOWNED_SLOW_ID);
                }
            }
        } else if (phase == DownedPhase.HEALING) {
            ModifiableAttributeInstance attr = player.func_110148_a(Attributes.field_233821_d_);
            // The slow is stripped on every HEALING tick, not only at the switch.
            if (attr != null && attr.func_111127_a(DOWNED_SLOW_ID) != null) {
                attr.func_188479_b(DOWNED_SLOW_ID);
            }
            int ticks = healingTicks.getOrDefault(uuid, 0);
            if (ticks > 0) {
                healingTicks.put(uuid, ticks - 1);
            } else {
                // Trace with func_110138_aP at 20: the first step takes 1.0 to 2.0 and sets the
                // wait to 4, so steps come every 5 ticks and the 19th step, 91 ticks into HEALING,
                // reaches 20.
                float cur = downedHealth.getOrDefault(uuid, 1.0F);
                float max = player.func_110138_aP();
                float perHeal = 1.0F;
                int interval = 5;
                // Math.min caps the last step, so with a max of 19.5 the value goes 19.0 then
                // 19.5, not 20.0.
                float next = Math.min(cur + perHeal, max);
                downedHealth.put(uuid, next);
                healingTicks.put(uuid, interval - 1);

                // Health is set directly here because the pin at the top of this tick already ran
                // with the old value; removing the downedPhases entry ends the state, and the next
                // tick takes the phase == null branch.
                if (next >= max) {
                    player.func_70606_j(max);
                    player.func_184224_h(false);
                    
                    ModifiableAttributeInstance finalAttr = player.func_110148_a(Attributes.field_233821_d_);
                    if (finalAttr != null && finalAttr.func_111127_a(DOWNED_SLOW_ID) != null) {
                        finalAttr.func_188479_b(DOWNED_SLOW_ID);
                    }

                    downedPhases.remove(uuid);
                    downedHealth.remove(uuid);
                    lyingTicks.remove(uuid);
                    healingTicks.remove(uuid);

                    PacketHandler.CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player),
                        new ModeSyncPacket(player.func_145782_y(), false));

                    // If the UUID lookup gives no LivingEntity, the strikes circle the player
                    // instead.
                    UUID killerId = downedBy.get(uuid);
                    LivingEntity killer = null;
                    if (killerId != null && player.field_70170_p instanceof ServerWorld) {
                        Entity e = ((ServerWorld) player.field_70170_p).func_217461_a(killerId);
                        if (e instanceof LivingEntity) killer = (LivingEntity) e;
                    }
                    ServerWorld world = (ServerWorld) player.field_70170_p;
                    world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(),
                            player.func_226281_cx_(), SoundEvents.field_187855_gD, soundCategory(world), 1.0F, 0.8F);
                    // Twelve strikes are spawned one after another, not all at once.
                    spawnStrikes(world, player, killer != null ? killer : player, 12);
                }
            }
        }

        // Both fields are zeroed on every tick while a phase is stored, including the tick that
        // ends recovery.
        player.field_70737_aN = 0;
        player.field_70172_ad = 0;
    }

    /**
     * Cancels all hurt on any player with func_190530_aW set, before the stand check, so this part
     * covers players without the stand as well.
     */
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        LivingEntity target = event.getEntityLiving();
        Entity src = event.getSource().func_76346_g();

        if (!(target instanceof PlayerEntity)) return;
        
        PlayerEntity player = (PlayerEntity) target;
        if (player.func_190530_aW()) {
            event.setCanceled(true);
            return;
        }

        if (!(src instanceof LivingEntity)) return;
        LivingEntity attacker = (LivingEntity) src;

        boolean isDanzai = IStandPower.getStandPowerOptional(player)
            .map(p -> p.getType() == ModStands.civilWarStand.getStandType())
            .orElse(false);
        if (!isDanzai) return;

        // For a stand user with a recorded downer, hurt from that same entity is cancelled while
        // func_70032_d between them is at most 32; other attackers are not blocked here.
        UUID downedByUuid = downedBy.get(player.func_110124_au());
        if (downedByUuid == null) return;

        if (downedByUuid.equals(attacker.func_110124_au()) && attacker.func_70032_d(player) <= 32.0F) {
            event.setCanceled(true);
        }
    }

    /**
     * A MobEntity that picks a flagged stand user as its target has the target cleared through
     * func_70624_b(null); other attackers are left alone.
     */
    @SubscribeEvent
    public static void onLivingSetAttackTarget(LivingSetAttackTargetEvent event) {
        LivingEntity attacker = event.getEntityLiving();
        LivingEntity target = event.getTarget();
        
        if (!(target instanceof PlayerEntity)) return;
        
        PlayerEntity player = (PlayerEntity) target;
        boolean isDanzai = IStandPower.getStandPowerOptional(player)
            .map(p -> p.getType() == ModStands.civilWarStand.getStandType())
            .orElse(false);
        
        if (isDanzai && player.func_190530_aW()) {
            if (attacker instanceof MobEntity) {
                ((MobEntity) attacker).func_70624_b(null);
            }
        }
    }

    /**
     * Only entity hits are checked; block hits and hits on other entities pass unchanged.
     */
    @SubscribeEvent
    public static void onProjectileImpact(ProjectileImpactEvent event) {
        if (!(event.getRayTraceResult() instanceof EntityRayTraceResult)) return;
        
        Entity hitEntity = ((EntityRayTraceResult) event.getRayTraceResult()).func_216348_a();
        if (!(hitEntity instanceof PlayerEntity)) return;
        
        PlayerEntity player = (PlayerEntity) hitEntity;
        boolean isDanzai = IStandPower.getStandPowerOptional(player)
            .map(p -> p.getType() == ModStands.civilWarStand.getStandType())
            .orElse(false);
        
        if (isDanzai && player.func_190530_aW()) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onLivingKnockBack(LivingKnockBackEvent event) {
        LivingEntity target = event.getEntityLiving();
        if (!(target instanceof PlayerEntity)) return;
        
        PlayerEntity player = (PlayerEntity) target;
        boolean isDanzai = IStandPower.getStandPowerOptional(player)
            .map(p -> p.getType() == ModStands.civilWarStand.getStandType())
            .orElse(false);
        
        if (isDanzai && player.func_190530_aW()) {
            event.setCanceled(true);
        }
    }

    /**
     * LivingAttackEvent, LivingHurtEvent and LivingDamageEvent are each cancelled for a flagged
     * stand user, so the hit is stopped at whichever stage it reaches.
     */
    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        LivingEntity target = event.getEntityLiving();
        if (!(target instanceof PlayerEntity)) return;
        
        PlayerEntity player = (PlayerEntity) target;
        boolean isDanzai = IStandPower.getStandPowerOptional(player)
            .map(p -> p.getType() == ModStands.civilWarStand.getStandType())
            .orElse(false);
        if (!isDanzai) return;
        
        if (player.func_190530_aW()) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event) {
        LivingEntity target = event.getEntityLiving();
        if (!(target instanceof PlayerEntity)) return;
        
        PlayerEntity player = (PlayerEntity) target;
        boolean isDanzai = IStandPower.getStandPowerOptional(player)
            .map(p -> p.getType() == ModStands.civilWarStand.getStandType())
            .orElse(false);
        if (!isDanzai) return;
        
        if (player.func_190530_aW()) {
            event.setCanceled(true);
        }
    }

    /**
     * Heals are cancelled while the flag is set unless healAllowed holds true for the player.
     */
    @SubscribeEvent
    public static void onLivingHeal(LivingHealEvent event) {
        LivingEntity entity = event.getEntityLiving();
        if (!(entity instanceof PlayerEntity)) return;
        
        PlayerEntity player = (PlayerEntity) entity;
        boolean isDanzai = IStandPower.getStandPowerOptional(player)
            .map(p -> p.getType() == ModStands.civilWarStand.getStandType())
            .orElse(false);
        if (!isDanzai) return;
        
        if (player.func_190530_aW()) {
            boolean allowed = healAllowed.getOrDefault(player.func_110124_au(), false);
            if (!allowed) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * Builds exactly count specs from the kill records stored under the target's UUID, then starts
     * the chain at index 0. Null records and records missing their id are skipped. Example with
     * count 12: 3 usable records give 3 specs plus 9 forRandom specs; with 20 records only the
     * last 12 are read.
     */
    private static void spawnStrikes(ServerWorld world, PlayerEntity target, LivingEntity attacker, int count) {
        PlayerKillData data = PlayerKillData.forWorld(world);
        List<PlayerKillData.KillRecord> records = data.getRecords(target.func_110124_au());

        List<StrikeSpec> strikes = new ArrayList<>();

        // Newest kills first, then fill the rest with random strikes
        for (int i = records.size() - 1; i >= 0 && strikes.size() < count; i--) {
            PlayerKillData.KillRecord rec = records.get(i);
            if (rec == null) continue;

            if (rec.type == PlayerKillData.KillRecord.KillerType.PLAYER && rec.playerId != null) {
                strikes.add(StrikeSpec.forPlayer(rec.playerId));
            } else if (rec.type == PlayerKillData.KillRecord.KillerType.MOB && rec.mobId != null) {
                // Mob and random strikes draw a variant from 0 to 6; player strikes always use 0.
                strikes.add(StrikeSpec.forMob(rec.mobId, world.field_73012_v.nextInt(7)));
            }
        }

        while (strikes.size() < count) {
            strikes.add(StrikeSpec.forRandom(world.field_73012_v.nextInt(7)));
        }

        spawnChain(world, strikes, attacker, target, 0);
    }

    // Spawns one strike; its arrival schedules the next one 10 ticks later
    private static void spawnChain(ServerWorld world, List<StrikeSpec> strikes, LivingEntity attacker, LivingEntity target, int index) {
        // The shared strikes list and the index carried into each callback choose the next spec;
        // the chain ends when index reaches the list size. Since the next spawn is scheduled only
        // from the arrival callback, a strike that never arrives stops the rest.
        if (index >= strikes.size()) return;

        StrikeSpec spec = strikes.get(index);
        // Slots circle the attacker argument, which spawnStrikes fills with the killer or the
        // player.
        Vector3d targetPos = circlePosition(attacker, index, strikes.size());
        // Each strike starts 3.0 below its slot and is given the slot height as its rise target.
        double startY = targetPos.field_72448_b - 3.0;
        SummonedMobEntity strike = new SummonedMobEntity(world, targetPos.field_72450_a, startY, targetPos.field_72449_c, spec.playerId, attacker, target, spec.variant);
        
        if (spec.customMob && spec.mobType != null) {
            strike.setUseRecordedMob(true);
            strike.setRecordedMobType(spec.mobType);
        }
        strike.setRiseTargetY(targetPos.field_72448_b);
        strike.setArrivalCallback(() -> {
            // The delay is func_71259_af() + 10 wrapped in a TickDelayedTask; index + 1 moves to
            // the next spec.
            world.func_73046_m().func_212871_a_(new TickDelayedTask(world.func_73046_m().func_71259_af() + 10, () -> spawnChain(world, strikes, attacker, target, index + 1)));
        });
        world.func_217376_c(strike);
        spawnParticles(world, targetPos);
    }

    /**
     * Places slot index of total on a horizontal circle around the entity, at its own y. With 12
     * slots the angle steps by 2π/12, 30 degrees, so index 3 sits at 90 degrees, offset wholly
     * along z. The radius is the larger of func_213311_cf and func_213302_cg plus 2.0 plus a
     * random 0 to 1, so a larger value of 1.8 gives 3.8 to 4.8.
     */
    private static Vector3d circlePosition(LivingEntity target, int index, int total) {
        Vector3d center = target.func_213303_ch();
        double angle = (2 * Math.PI * index) / total;
        double spawnDistance = Math.max(target.func_213311_cf(), target.func_213302_cg()) + 2.0 + target.field_70170_p.field_73012_v.nextDouble() * 1.0;
        double offsetX = Math.cos(angle) * spawnDistance;
        double offsetZ = Math.sin(angle) * spawnDistance;
        double y = center.field_72448_b;
        return new Vector3d(center.field_72450_a + offsetX, y, center.field_72449_c + offsetZ);
    }

    /**
     * Only on a ServerWorld: 20 particles of one type within ±1.0 horizontally and 0 to 1.0 up,
     * then 10 of another within ±0.75 and 0 to 0.5 up, each sent singly with a small speed.
     */
    private static void spawnParticles(World world, Vector3d pos) {
        if (world instanceof ServerWorld) {
            ServerWorld serverWorld = (ServerWorld) world;
            for (int i = 0; i < 20; i++) {
                double dx = (world.field_73012_v.nextDouble() - 0.5) * 2.0;
                double dy = world.field_73012_v.nextDouble() * 1.0;
                double dz = (world.field_73012_v.nextDouble() - 0.5) * 2.0;
                serverWorld.func_195598_a(ParticleTypes.field_197598_I, pos.field_72450_a + dx, pos.field_72448_b + dy, pos.field_72449_c + dz, 1, 0.0, 0.1, 0.0, 0.1);
            }
            for (int i = 0; i < 10; i++) {
                double dx = (world.field_73012_v.nextDouble() - 0.5) * 1.5;
                double dy = world.field_73012_v.nextDouble() * 0.5;
                double dz = (world.field_73012_v.nextDouble() - 0.5) * 1.5;
                serverWorld.func_195598_a(ParticleTypes.field_197594_E, pos.field_72450_a + dx, pos.field_72448_b + dy, pos.field_72449_c + dz, 1, 0.0, 0.05, 0.0, 0.05);
            }
        }
    }

    private static SoundCategory soundCategory(World world) {
        return SoundCategory.PLAYERS;
    }

    /**
     * One strike's recipe: forPlayer sets playerId, forMob sets mobType with customMob true, and
     * forRandom leaves both null. spawnChain hands playerId and variant to SummonedMobEntity and
     * applies mobType only when customMob is set.
     */
    private static class StrikeSpec {
        final UUID playerId;
        final boolean mobSpawn;
        final int variant;
        final ResourceLocation mobType;
        final boolean customMob;

        private StrikeSpec(UUID playerId, boolean mobSpawn, int variant, ResourceLocation mobType, boolean customMob) {
            this.playerId = playerId;
            this.mobSpawn = mobSpawn;
            this.variant = variant;
            this.mobType = mobType;
            this.customMob = customMob;
        }

        static StrikeSpec forPlayer(UUID id) {
            return new StrikeSpec(id, false, 0, null, false);
        }

        static StrikeSpec forMob(ResourceLocation mobType, int variant) {
            return new StrikeSpec(null, true, variant, mobType, true);
        }

        static StrikeSpec forRandom(int variant) {
            return new StrikeSpec(null, true, variant, null, false);
        }
    }

    /**
     * LYING always comes before HEALING; a player with no phase entry is not downed.
     */
    private enum DownedPhase {
        LYING,
        HEALING
    }
}
