/*
 * Implements a summoned creature bound to one target entity by UUID: it chases and hits that
 * target in melee, can first float straight up to a given height, and removes itself with a sound
 * and particles when a despawn rule fires. The long constructor records the target, an optional
 * skill user and a skin choice. Skin and recorded-mob data live in synced data parameters, which
 * are also saved to and loaded from NBT along with the UUIDs. Callers start a rise with
 * setRiseTargetY and may register a one-shot setArrivalCallback. Each tick handles the rise, runs
 * the superclass tick, then on the server applies the age limit, target refresh and shouldDespawn.
 */
package com.braririx.rotp_civilwar.entity;

import com.github.standobyte.jojo.power.impl.stand.IStandPower;
import com.braririx.rotp_civilwar.registry.ModEntities;
import com.braririx.rotp_civilwar.registry.ModStands;

import java.util.UUID;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fml.network.NetworkHooks;

public class SummonedMobEntity extends CreatureEntity {
    
    /**
     * Registered with defaults in func_70088_a; the constructor fills skinUuidParam only when a
     * skin UUID is given, otherwise it sets useDefaultSkinParam and defaultSkinIndexParam.
     */
    private static final DataParameter<String> skinUuidParam = EntityDataManager.func_187226_a(SummonedMobEntity.class, DataSerializers.field_187194_d);
    private static final DataParameter<Boolean> useDefaultSkinParam = EntityDataManager.func_187226_a(SummonedMobEntity.class, DataSerializers.field_187198_h);
    private static final DataParameter<Integer> defaultSkinIndexParam = EntityDataManager.func_187226_a(SummonedMobEntity.class, DataSerializers.field_187192_b);
    /**
     * These two are written only through the public setters and NBT loading; this class never
     * reads them for behaviour.
     */
    private static final DataParameter<Boolean> useRecordedMobParam = EntityDataManager.func_187226_a(SummonedMobEntity.class, DataSerializers.field_187198_h);
    private static final DataParameter<String> recordedMobTypeParam = EntityDataManager.func_187226_a(SummonedMobEntity.class, DataSerializers.field_187194_d);
    
    /**
     * The target is kept as a UUID and resolved again on each use, so the link survives saving and
     * reloading. When null, TargetUserGoal never starts and updateTarget and shouldDespawn do
     * nothing.
     */
    private UUID targetUuid;
    /**
     * Cached reference that is not saved; refreshSkillUser rebuilds it from skillUserUuid when it
     * is null or no longer passes func_70089_S.
     */
    private LivingEntity skillUser;
    private UUID skillUserUuid;
    private int waterCheckTimer = 0;
    /**
     * The mob despawns once its target is more than this distance from the skill user.
     */
    private static final double MAX_SKILL_USER_DISTANCE = 32.0D;
    private static final int TARGET_CHECK_INTERVAL = 20;
    /**
     * Counts up to SPAWN_ANIMATION_DURATION and is saved to NBT, so a reloaded mob does not replay
     * the particle phase.
     */
    private int spawnAnimationTicks = 0;
    private static final int SPAWN_ANIMATION_DURATION = 40;
    /**
     * The rise logic in func_70071_h_ runs only while rising is true and riseTargetY is positive.
     */
    private double riseTargetY = -1;
    private boolean rising = false;
    /**
     * Upward speed per tick while rising; a 3-block rise takes 3 / 0.15 = 20 ticks.
     */
    private static final double RISE_SPEED = 0.15D;
    /**
     * Runs at most once, on the server, when the rise ends, and is then cleared.
     */
    private Runnable arrivalCallback;

    public SummonedMobEntity(EntityType<? extends SummonedMobEntity> entityType, World world) {
        super(entityType, world);
        this.func_70606_j(this.func_110138_aP());
    }

    /**
     * The target must be non-null because its UUID is read at once; skillUser may be null, in
     * which case the distance rule in shouldDespawn never fires.
     */
    public SummonedMobEntity(World world, double x, double y, double z, UUID skinUuid, LivingEntity target, LivingEntity skillUser, int defaultSkinIndex) {
        this(ModEntities.materializedSin.get(), world);
        this.func_70107_b(x, y, z);
        this.targetUuid = target.func_110124_au();
        this.skillUser = skillUser;
        if (skillUser != null) this.skillUserUuid = skillUser.func_110124_au();
        
        // A supplied skin UUID takes precedence; defaultSkinIndex is stored only when no skin UUID
        // is given.
        if (skinUuid != null) {
            this.setSkinUuid(skinUuid.toString());
            this.setUseDefaultSkin(false);
        } else {
            this.setUseDefaultSkin(true);
            this.setDefaultSkinIndex(defaultSkinIndex);
        }
        
        // Sets the attack target immediately so the mob acts before the first target refresh.
        this.func_70624_b(target);
    }
    
    /**
     * Only a positive targetY starts movement. The mob then moves up until its Y reaches targetY
     * and is snapped to it exactly.
     */
    public void setRiseTargetY(double targetY) {
        this.riseTargetY = targetY;
        this.rising = true;
    }
    
    /**
     * Must be set before the rise finishes; if no rise takes place, the callback never runs.
     */
    public void setArrivalCallback(Runnable callback) {
        this.arrivalCallback = callback;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(skinUuidParam, "");
        this.field_70180_af.func_187214_a(useDefaultSkinParam, true);
        this.field_70180_af.func_187214_a(defaultSkinIndexParam, 0);
        this.field_70180_af.func_187214_a(useRecordedMobParam, false);
        this.field_70180_af.func_187214_a(recordedMobTypeParam, "");
    }

    /**
     * Base attribute values. The Forge reach of 4.5 is separate from the fixed 2.5 attack range
     * that MeleeGoal checks.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return MobEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 20.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.28D)
                .func_233815_a_(Attributes.field_233823_f_, 7.0D)
                .func_233815_a_(Attributes.field_233819_b_, 20.0D)
                .func_233815_a_(Attributes.field_233820_c_, 0.0D)
                .func_233815_a_(ForgeMod.REACH_DISTANCE.get(), 4.5D)
                .func_233815_a_(ForgeMod.SWIM_SPEED.get(), 0.4D);
    }

    @Override
    protected void func_184651_r() {
        // Goals with lower numbers take priority: swimming first, then leaping at and hitting the
        // target, then wandering and looking around.
        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(1, new LeapAtTargetGoal(this, 0.25F));
        this.field_70714_bg.func_75776_a(2, new MeleeGoal(this, 1.2D, false));
        this.field_70714_bg.func_75776_a(3, new WaterAvoidingRandomWalkingGoal(this, 1.1D));
        this.field_70714_bg.func_75776_a(4, new LookAtGoal(this, PlayerEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));
        // TargetUserGoal outranks retaliation, and the HurtByTargetGoal subclass only starts when
        // the entity from func_70643_av is the recorded target, so other attackers never become
        // targets.
        this.field_70715_bh.func_75776_a(1, new TargetUserGoal(this));
        this.field_70715_bh.func_75776_a(2, new HurtByTargetGoal(this) {
            @Override
            public boolean func_75250_a() {
                return super.func_75250_a() && isTargetEntity(this.field_75299_d.func_70643_av());
            }
        });
    }
    
    /**
     * Called each rising tick; the cast is guarded by the field_72995_K check. Five particles land
     * within half a block horizontally and up to half a block above the feet, plus one
     * two-particle burst half a block up.
     */
    private void spawnRiseParticles() {
        if (!this.field_70170_p.field_72995_K) {
            ServerWorld serverWorld = (ServerWorld) this.field_70170_p;
            for (int i = 0; i < 5; i++) {
                double offsetX = (this.field_70146_Z.nextDouble() - 0.5D) * 1.0D;
                double offsetZ = (this.field_70146_Z.nextDouble() - 0.5D) * 1.0D;
                double offsetY = this.field_70146_Z.nextDouble() * 0.5D;
                serverWorld.func_195598_a(
                    ParticleTypes.field_197613_f,
                    this.func_226277_ct_() + offsetX,
                    this.func_226278_cu_() + offsetY,
                    this.func_226281_cx_() + offsetZ,
                    1,
                    0, 0, 0,
                    0.1D
                );
            }
            serverWorld.func_195598_a(
                ParticleTypes.field_197594_E,
                this.func_226277_ct_(),
                this.func_226278_cu_() + 0.5D,
                this.func_226281_cx_(),
                2,
                0.3D, 0.1D, 0.3D,
                0.05D
            );
        }
    }
    
    /**
     * Called only from the client branch of the tick. Each call adds three particle pairs spread
     * over the mob's width and height, so a full 40-tick phase adds 120 pairs.
     */
    private void spawnAnimationParticles() {
        if (spawnAnimationTicks < SPAWN_ANIMATION_DURATION) {
            for (int i = 0; i < 3; i++) {
                double offsetX = (this.field_70146_Z.nextDouble() - 0.5D) * this.func_213311_cf();
                double offsetZ = (this.field_70146_Z.nextDouble() - 0.5D) * this.func_213311_cf();
                double offsetY = this.func_226278_cu_() + this.field_70146_Z.nextDouble() * this.func_213302_cg();
                
                this.field_70170_p.func_195594_a(
                    ParticleTypes.field_197598_I,
                    this.func_226277_ct_() + offsetX,
                    offsetY,
                    this.func_226281_cx_() + offsetZ,
                    0.0D, 0.1D, 0.0D
                );
                
                this.field_70170_p.func_195594_a(
                    ParticleTypes.field_197613_f,
                    this.func_226277_ct_() + offsetX,
                    this.func_226278_cu_(),
                    this.func_226281_cx_() + offsetZ,
                    (this.field_70146_Z.nextDouble() - 0.5D) * 0.2D,
                    this.field_70146_Z.nextDouble() * 0.3D,
                    (this.field_70146_Z.nextDouble() - 0.5D) * 0.2D
                );
            }
        }
    }
    
    /**
     * Runs every server tick; findLivingEntity returns null when the target is not loaded, so an
     * unloaded or dead target removes the mob with despawn effects.
     */
    private void updateTarget() {
        if (this.targetUuid != null) {
            LivingEntity target = findLivingEntity(this.field_70170_p, this.targetUuid);
            if (target != null && target.func_70089_S()) {
                this.func_70624_b(target);
            } else {
                playDespawnEffects();
                this.func_70106_y();
            }
        }
    }

    /**
     * Returns true for a live cached entity; otherwise it looks up skillUserUuid on the server and
     * caches the result. It returns false when no live entity is found, which makes shouldDespawn
     * skip the distance rule.
     */
    private boolean refreshSkillUser() {
        if (this.skillUser != null && this.skillUser.func_70089_S()) return true;
        if (!this.field_70170_p.field_72995_K && this.skillUserUuid != null && this.field_70170_p instanceof ServerWorld) {
            Entity entity = ((ServerWorld) this.field_70170_p).func_217461_a(this.skillUserUuid);
            if (entity instanceof LivingEntity && entity.func_70089_S()) {
                this.skillUser = (LivingEntity) entity;
                return true;
            }
        }
        return false;
    }

    /**
     * Matches by UUID, so a reloaded target entity still counts; returns false for null input or
     * when no target is recorded.
     */
    private boolean isTargetEntity(LivingEntity entity) {
        if (entity == null) return false;
        if (this.targetUuid != null) return entity.func_110124_au().equals(this.targetUuid);
        return false;
    }

    // Only void damage hurts; any other living attacker just nudges it.
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Every other source returns false, and sources without a living attacker produce no
        // reaction at all.
        if (source == DamageSource.field_76380_i) return super.func_70097_a(source, amount);
        if (source.func_76346_g() instanceof LivingEntity) {
            LivingEntity attacker = (LivingEntity) source.func_76346_g();
            // The vector runs from this mob toward the attacker, so the mob is pulled toward it.
            // Example: an attacker 3 blocks east at the same height gives (1,0,0) after
            // normalizing, and 0.5 after scaling, added to x with 0.2 upward. Only x and z are
            // used, so a height difference shrinks the horizontal push.
            Vector3d knockback = attacker.func_213303_ch().func_178788_d(this.func_213303_ch()).func_72432_b().func_186678_a(0.5D);
            this.func_213317_d(this.func_213322_ci().func_72441_c(knockback.field_72450_a, 0.2D, knockback.field_72449_c));
            this.func_184185_a(SoundEvents.field_187800_eb, 0.5F, 1.0F);
        }
        return false;
    }
    
    /**
     * Returns null on any world that is not a ServerWorld, and for unknown UUIDs or non-living
     * entities; callers treat null as target absent.
     */
    private static LivingEntity findLivingEntity(World world, UUID uuid) {
        if (world instanceof ServerWorld) {
            Entity entity = ((ServerWorld) world).func_217461_a(uuid);
            if (entity instanceof LivingEntity) return (LivingEntity) entity;
        }
        return null;
    }

    private static class MeleeGoal extends MeleeAttackGoal {
        private final SummonedMobEntity owner;
        private static final double CLOSE_RANGE = 2.0D;
        private static final double ATTACK_RANGE = 2.5D;

        public MeleeGoal(SummonedMobEntity owner, double speed, boolean pauseWhenMobIdle) {
            super(owner, speed, pauseWhenMobIdle);
            this.owner = owner;
        }

        @Override
        public boolean func_75250_a() {
            // A 10% chance on each check refuses to start the attack, which adds small random
            // delays before engaging.
            if (this.field_75441_b.field_70170_p.field_73012_v.nextFloat() < 0.1F) return false;
            return super.func_75250_a();
        }

        @Override
        protected void func_190102_a(LivingEntity enemy, double distance) {
            // The attack uses a fixed 2.5 block reach instead of one based on the mob's width (the
            // distance given is squared), and it only fires once the goal's cooldown has reached zero.
            if (distance <= ATTACK_RANGE * ATTACK_RANGE && this.func_234041_j_() <= 0) {
                // The cooldown is reset before the swing so that the next hit waits for a full
                // cooldown.
                this.func_234039_g_();
                this.owner.func_184609_a(Hand.MAIN_HAND);
                this.owner.func_70652_k(enemy);
            }
        }
    }

    /**
     * Targets only the entity stored in the owner's targetUuid instead of searching for the
     * nearest one, and refuses a player whose stand type is civilWarStand.
     */
    private static class TargetUserGoal extends NearestAttackableTargetGoal<LivingEntity> {
        private final SummonedMobEntity owner;

        public TargetUserGoal(SummonedMobEntity mob) {
            super(mob, LivingEntity.class, false);
            this.owner = mob;
        }

        @Override
        public boolean func_75250_a() {
            if (this.owner.targetUuid == null) return false;
            LivingEntity target = findLivingEntity(this.owner.field_70170_p, this.owner.targetUuid);
            if (target != null && target.func_70089_S()) {
                if (target instanceof PlayerEntity) {
                    boolean isCivilWar = IStandPower.getStandPowerOptional((PlayerEntity) target)
                        .map(power -> power.getType() == ModStands.civilWarStand.getStandType())
                        .orElse(false);
                    if (isCivilWar) return false;
                }
                // Assigns the goal's target field directly, so the superclass start logic then
                // uses the recorded entity.
                this.field_75309_a = target;
                return true;
            }
            return false;
        }

        @Override
        public boolean func_75253_b() {
            // Continuing re-runs the full start check each time, so the target stops being pursued
            // as soon as it dies, unloads or gains the civilWarStand stand.
            return func_75250_a() && super.func_75253_b();
        }
    }

    private void playSummonEffects() {
        if (!this.field_70170_p.field_72995_K) {
            this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), SoundEvents.field_187806_ee, SoundCategory.PLAYERS, 1.0F, 1.0F);
            if (this.field_70170_p instanceof ServerWorld) {
                ServerWorld serverWorld = (ServerWorld) this.field_70170_p;
                for (int i = 0; i < 20; i++) {
                    double offsetX = (this.field_70146_Z.nextDouble() - 0.5D) * 2.0D;
                    double offsetY = this.field_70146_Z.nextDouble() * 2.0D;
                    double offsetZ = (this.field_70146_Z.nextDouble() - 0.5D) * 2.0D;
                    serverWorld.func_195598_a(ParticleTypes.field_197612_e, this.func_226277_ct_() + offsetX, this.func_226278_cu_() + offsetY, this.func_226281_cx_() + offsetZ, 1, 0.0D, 0.0D, 0.0D, 0.1D);
                }
                for (int i = 0; i < 15; i++) {
                    double offsetX = (this.field_70146_Z.nextDouble() - 0.5D) * 1.5D;
                    double offsetY = this.field_70146_Z.nextDouble() * 1.5D;
                    double offsetZ = (this.field_70146_Z.nextDouble() - 0.5D) * 1.5D;
                    serverWorld.func_195598_a(ParticleTypes.field_218422_X, this.func_226277_ct_() + offsetX, this.func_226278_cu_() + offsetY, this.func_226281_cx_() + offsetZ, 1, 0.0D, 0.0D, 0.0D, 0.1D);
                }
            }
        }
    }

    @Override
    public boolean func_70652_k(Entity entity) {
        // Plays the swing and sound before the hit is resolved, so they play even when the hit
        // fails.
        this.func_226292_a_(Hand.MAIN_HAND, true);
        this.func_184185_a(SoundEvents.field_187727_dV, 1.0F, 1.0F);
        boolean hit = super.func_70652_k(entity);
        // Particles and push apply only when the superclass reports a hit on a living entity;
        // particles are spawned only when field_72995_K is false.
        if (hit && entity instanceof LivingEntity) {
            LivingEntity victim = (LivingEntity) entity;
            if (!this.field_70170_p.field_72995_K) {
                ServerWorld serverWorld = (ServerWorld) this.field_70170_p;
                for (int i = 0; i < 8; i++) {
                    double offsetX = (this.field_70146_Z.nextDouble() - 0.5D) * 2.0D;
                    double offsetY = this.field_70146_Z.nextDouble() * 1.5D;
                    double offsetZ = (this.field_70146_Z.nextDouble() - 0.5D) * 2.0D;
                    serverWorld.func_195598_a(ParticleTypes.field_197614_g, victim.func_226277_ct_() + offsetX, victim.func_226278_cu_() + offsetY, victim.func_226281_cx_() + offsetZ, 1, 0.0D, 0.0D, 0.0D, 0.1D);
                }
                serverWorld.func_195598_a(ParticleTypes.field_197615_h, victim.func_226277_ct_(), victim.func_226278_cu_() + victim.func_213302_cg() / 2.0F, victim.func_226281_cx_(), 3, 0.3D, 0.3D, 0.3D, 0.1D);
            }
            // Pushes the victim away from this mob: a victim 2 blocks south gives direction
            // (0,0,1), scaled to 0.3 on z, plus 0.1 upward.
            Vector3d push = victim.func_213303_ch().func_178788_d(this.func_213303_ch()).func_72432_b().func_186678_a(0.3D);
            victim.func_213317_d(victim.func_213322_ci().func_72441_c(push.field_72450_a, 0.1D, push.field_72449_c));
        }
        return hit;
    }

    /**
     * Both overrides return false while rising, so the mob neither collides nor gets pushed during
     * the rise.
     */
    @Override
    public boolean func_241845_aY() { return !this.rising; }

    @Override
    public boolean func_70104_M() { return !this.rising; }

    /**
     * When touching its own attack target, the mob moves only itself sideways by 0.05 and leaves
     * the target unmoved. Example: 0.5 blocks east of the target gives scale 0.1 and a velocity
     * change of (+0.05, 0, 0). Under 0.01 apart nothing happens, which avoids dividing by a
     * near-zero distance.
     */
    @Override
    public void func_70108_f(Entity entity) {
        if (entity instanceof LivingEntity && entity == this.func_70638_az()) {
            double deltaX = this.func_226277_ct_() - entity.func_226277_ct_();
            double deltaZ = this.func_226281_cx_() - entity.func_226281_cx_();
            double distance = Math.sqrt(deltaX * deltaX + deltaZ * deltaZ);
            if (distance > 0.01D) {
                double scale = 0.05D / distance;
                this.func_213317_d(this.func_213322_ci().func_72441_c(deltaX * scale, 0.0D, deltaZ * scale));
            }
            return;
        }
        super.func_70108_f(entity);
    }

    @Override
    public void func_70024_g(double x, double y, double z) {
        // Caps the upward part of every impulse at 0.1, so 0.4 becomes 0.1; downward and
        // horizontal parts pass through unchanged.
        super.func_70024_g(x, Math.min(y, 0.1D), z);
    }

    @Override
    public void func_70071_h_() {
        if (this.rising && this.riseTargetY > 0) {
            // Both flags are set on every rising tick and cleared on arrival and in the non-rising
            // branch, so they cannot stay on after the rise.
            this.field_70145_X = true;
            this.func_189654_d(true);
            if (this.func_226278_cu_() < this.riseTargetY) {
                // Velocity is replaced, not added to, so the rise speed stays constant.
                this.func_213293_j(0, RISE_SPEED, 0);
                spawnRiseParticles();
            } else {
                this.rising = false;
                this.field_70145_X = false;
                this.func_189654_d(false);
                // Snaps to the exact height to remove overshoot: at Y 63.9 with target 64, the
                // next tick reaches 64.05, which ends the rise and sets Y to 64.
                this.func_70107_b(this.func_226277_ct_(), this.riseTargetY, this.func_226281_cx_());
                this.func_213293_j(0, 0, 0);
                // The callback runs only where field_72995_K is false and is cleared, so it fires
                // once.
                if (this.arrivalCallback != null && !this.field_70170_p.field_72995_K) {
                    this.arrivalCallback.run();
                    this.arrivalCallback = null;
                }
            }
        } else {
            this.field_70145_X = false;
            this.func_189654_d(false);
        }

        // The superclass tick runs after the rise settings, so movement this tick already uses
        // them.
        super.func_70071_h_();

        // Age limit: once field_70173_aa reaches 1800, the server removes the mob and skips the
        // rest of the tick.
        if (!this.field_70170_p.field_72995_K && this.field_70173_aa >= 1800) {
            playDespawnEffects();
            this.func_70106_y();
            return;
        }

        // The counter advances on both sides, but particles are spawned only where field_72995_K
        // is true.
        if (this.spawnAnimationTicks < SPAWN_ANIMATION_DURATION) {
            this.spawnAnimationTicks++;
            if (this.field_70170_p.field_72995_K) spawnAnimationParticles();
        }
        if (!this.field_70170_p.field_72995_K) {
            updateTarget();
            // updateTarget may already have removed the mob this tick; shouldDespawn still runs
            // afterwards.
            if (shouldDespawn()) {
                playDespawnEffects();
                this.func_70106_y();
            }
        }
    }

    /**
     * Checks run in order. A missing or dead target returns false here because updateTarget
     * handles that case. A player target with civilWarStand, a target for which func_70090_H,
     * func_203005_aq or func_203008_ap is true, or func_175727_C at the target's block returns
     * true. Last, a target more than 32 blocks from a live skill user returns true; for example,
     * 40 blocks away despawns the mob.
     */
    private boolean shouldDespawn() {
        if (targetUuid == null) return false;
        LivingEntity target = findLivingEntity(this.field_70170_p, this.targetUuid);
        if (target == null || !target.func_70089_S()) return false;
        if (target instanceof PlayerEntity) {
            boolean isCivilWar = IStandPower.getStandPowerOptional((PlayerEntity) target)
                    .map(power -> power.getType() == ModStands.civilWarStand.getStandType())
                    .orElse(false);
            if (isCivilWar) return true;
        }
        if (target.func_70090_H() || target.func_203005_aq() || target.func_203008_ap()) return true;
        if (this.field_70170_p.func_175727_C(target.func_233580_cy_())) return true;
        if (!refreshSkillUser()) return false;
        return skillUser != null && target.func_70032_d(skillUser) > MAX_SKILL_USER_DISTANCE;
    }

    public UUID getTargetUuid() { return this.targetUuid; }

    private void playDespawnEffects() {
        // Guards a null world; the sound is played at the mob's position before the particles.
        if (this.field_70170_p == null) return;
        this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), SoundEvents.field_187646_bt, SoundCategory.PLAYERS, 0.8F, 1.0F);
        if (!this.field_70170_p.field_72995_K && this.field_70170_p instanceof ServerWorld) {
            ServerWorld serverWorld = (ServerWorld) this.field_70170_p;
            // Twenty particles spread across 1.5 blocks horizontally and 1 block up, drifting
            // slightly upward.
            for (int i = 0; i < 20; i++) {
                double offsetX = (this.field_70146_Z.nextDouble() - 0.5D) * 1.5D;
                double offsetY = this.field_70146_Z.nextDouble() * 1.0D;
                double offsetZ = (this.field_70146_Z.nextDouble() - 0.5D) * 1.5D;
                serverWorld.func_195598_a(ParticleTypes.field_197594_E, this.func_226277_ct_() + offsetX, this.func_226278_cu_() + offsetY, this.func_226281_cx_() + offsetZ, 1, 0.0D, 0.02D, 0.0D, 0.05D);
            }
        }
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource damageSource) { return SoundEvents.field_187800_eb; }

    @Override
    protected SoundEvent func_184615_bR() { return SoundEvents.field_187798_ea; }

    /**
     * These accessors go through the data manager, so values set on the server reach the client.
     */
    public String getSkinUuid() { return this.field_70180_af.func_187225_a(skinUuidParam); }
    public void setSkinUuid(String uuid) { this.field_70180_af.func_187227_b(skinUuidParam, uuid); }
    public boolean isUseDefaultSkin() { return this.field_70180_af.func_187225_a(useDefaultSkinParam); }
    public void setUseDefaultSkin(boolean use) { this.field_70180_af.func_187227_b(useDefaultSkinParam, use); }
    public int getDefaultSkinIndex() { return this.field_70180_af.func_187225_a(defaultSkinIndexParam); }
    public void setDefaultSkinIndex(int index) { this.field_70180_af.func_187227_b(defaultSkinIndexParam, index); }
    public boolean isUseRecordedMob() { return this.field_70180_af.func_187225_a(useRecordedMobParam); }
    public void setUseRecordedMob(boolean use) { this.field_70180_af.func_187227_b(useRecordedMobParam, use); }

    /**
     * Returns null both for an empty stored string and for a string whose parsing throws.
     */
    public ResourceLocation getRecordedMobType() {
        String type = this.field_70180_af.func_187225_a(recordedMobTypeParam);
        if (type == null || type.isEmpty()) return null;
        try {
            return new ResourceLocation(type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Null is stored as an empty string, which the getter turns back into null.
     */
    public void setRecordedMobType(ResourceLocation type) {
        this.field_70180_af.func_187227_b(recordedMobTypeParam, type == null ? "" : type.toString());
    }

    @Override
    public void func_213281_b(CompoundNBT nbt) {
        super.func_213281_b(nbt);
        if (this.targetUuid != null) nbt.func_74778_a("TargetUUID", this.targetUuid.toString());
        if (this.skillUserUuid != null) nbt.func_74778_a("SkillUserUUID", this.skillUserUuid.toString());
        nbt.func_74778_a("SkinUUID", this.getSkinUuid());
        nbt.func_74757_a("UseDefaultSkin", this.isUseDefaultSkin());
        nbt.func_74768_a("DefaultSkinIndex", this.getDefaultSkinIndex());
        nbt.func_74757_a("UseRecordedMob", this.isUseRecordedMob());
        ResourceLocation recordedType = this.getRecordedMobType();
        if (recordedType != null) nbt.func_74778_a("RecordedMobType", recordedType.toString());
        nbt.func_74768_a("SpawnAnimationTicks", this.spawnAnimationTicks);
        nbt.func_74768_a("WaterCheckTimer", this.waterCheckTimer);
    }

    @Override
    public void func_70037_a(CompoundNBT nbt) {
        super.func_70037_a(nbt);
        if (nbt.func_74764_b("TargetUUID")) {
            // A malformed UUID string becomes null, which turns off targeting and the despawn
            // checks for this mob.
            try { this.targetUuid = UUID.fromString(nbt.func_74779_i("TargetUUID")); } catch (IllegalArgumentException e) { this.targetUuid = null; }
        }
        if (nbt.func_74764_b("SkillUserUUID")) {
            try { this.skillUserUuid = UUID.fromString(nbt.func_74779_i("SkillUserUUID")); } catch (IllegalArgumentException e) { this.skillUserUuid = null; }
        }
        this.setSkinUuid(nbt.func_74779_i("SkinUUID"));
        this.setUseDefaultSkin(nbt.func_74767_n("UseDefaultSkin"));
        this.setDefaultSkinIndex(nbt.func_74762_e("DefaultSkinIndex"));
        this.setUseRecordedMob(nbt.func_74767_n("UseRecordedMob"));
        if (nbt.func_74764_b("RecordedMobType")) {
            // An invalid type string is ignored and leaves the previous value in place.
            try { this.setRecordedMobType(new ResourceLocation(nbt.func_74779_i("RecordedMobType"))); } catch (Exception ignored) {}
        }
        this.spawnAnimationTicks = nbt.func_74762_e("SpawnAnimationTicks");
        this.waterCheckTimer = nbt.func_74762_e("WaterCheckTimer");
    }

    @Override
    public IPacket<?> func_213297_N() {
        // Modded entities need the Forge spawn packet to be created on clients.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
