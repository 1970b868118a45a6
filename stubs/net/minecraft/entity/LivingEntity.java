// Stand-in for Minecraft 1.16.5's net.minecraft.entity.LivingEntity (SRG names), written for this add-on.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.HandSide;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.fml.StandInLoader;

/** Entity with health, attributes, effects, damage/death events, jumping, knockback and gravity movement. */
public abstract class LivingEntity extends Entity {
    private static final UUID SPRINT_ID = UUID.fromString("5b0c2a3e-3c8e-4d1a-9a77-0b8f6f2d1a01");

    public int field_70737_aN;
    public boolean field_82175_bq;
    public float field_70761_aq, field_70760_ar, field_70759_as, field_70758_at;
    public float field_184619_aG, field_70721_aZ, field_184618_aE;
    /** Plain: movement input (-1..1), applied by travel with the speed attributes. */
    public float moveForward, moveStrafing;
    /** Plain: set once the death event went through. */
    public boolean dead;
    /** Plain: arm swing state. */
    public int swingProgressInt;
    public float swingProgress, prevSwingProgress;
    public Hand swingingHand;

    // no field initialisers below: Entity's constructor may reach them before this class's initialisers run
    private AttributeModifierManager attributes;
    private Map<Effect, EffectInstance> effects;
    private float health;
    private boolean jumping;
    private int jumpTicks;
    private LivingEntity revengeTarget;
    private int revengeTimer;
    private Entity lastAttackedEntity;

    protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
        super(type, world);
        this.health = (float) func_110138_aP();
        this.field_70759_as = this.field_70177_z;
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected void func_213281_b(CompoundNBT nbt) {
        nbt.func_74768_a("HurtTime", field_70737_aN);
    }

    @Override
    protected void func_70037_a(CompoundNBT nbt) {
        field_70737_aN = nbt.func_74762_e("HurtTime");
    }

    @Override
    public IPacket<?> func_213297_N() {
        return null;
    }

    // ---- attributes ----
    /** Plain: living-entity defaults (health 20, speed 0.7, knockback resistance 0, armour 0, Forge swim speed 1 once registered). */
    public static AttributeModifierMap.MutableAttribute createLivingAttributes() {
        AttributeModifierMap.MutableAttribute m = AttributeModifierMap.builder()
                .func_233815_a_(Attributes.field_233818_a_, 20.0D)
                .func_233815_a_(Attributes.field_233820_c_, 0.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.7D)
                .func_233815_a_(Attributes.ARMOR, 0.0D);
        try {
            m.func_233815_a_(ForgeMod.SWIM_SPEED.get(), 1.0D);
        } catch (RuntimeException notRegisteredYet) {
            // Forge's attributes exist only after registry events
        }
        return m;
    }

    /** Plain: the attribute table for a type when EntityAttributeCreationEvent gave none (vanilla values for vanilla types). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected static AttributeModifierMap resolveAttributes(EntityType<?> type) {
        AttributeModifierMap map = type == null ? null : StandInLoader.attributes((EntityType) type);
        if (map != null) return map;
        if (type == EntityType.field_200729_aH) {
            AttributeModifierMap.MutableAttribute m = createLivingAttributes()
                    .func_233815_a_(Attributes.field_233818_a_, 20.0D)
                    .func_233815_a_(Attributes.field_233821_d_, 0.1D)
                    .func_233815_a_(Attributes.field_233822_e_, 0.02D)
                    .func_233815_a_(Attributes.field_233823_f_, 1.0D)
                    .func_233815_a_(Attributes.field_233820_c_, 0.0D);
            try {
                m.func_233815_a_(ForgeMod.REACH_DISTANCE.get(), 5.0D);
            } catch (RuntimeException notRegisteredYet) {
                // see createLivingAttributes
            }
            return m.func_233813_a_();
        }
        if (type != null && type.getVanillaHealth() > 0) {
            return MobEntity.func_233666_p_()
                    .func_233815_a_(Attributes.field_233818_a_, type.getVanillaHealth())
                    .func_233815_a_(Attributes.field_233821_d_, 0.25D)
                    .func_233815_a_(Attributes.field_233823_f_, type.getVanillaAttackDamage())
                    .func_233815_a_(Attributes.field_233819_b_, 16.0D)
                    .func_233813_a_();
        }
        return createLivingAttributes().func_233813_a_();
    }

    public AttributeModifierManager func_233645_dx_() {
        if (attributes == null) attributes = new AttributeModifierManager(resolveAttributes(func_200600_R()));
        return attributes;
    }

    public ModifiableAttributeInstance func_110148_a(Attribute attribute) {
        return func_233645_dx_().func_233779_a_(attribute);
    }

    /** Plain: value of an attribute, or the fallback if the entity lacks it. */
    public double getAttributeValue(Attribute attribute, double fallback) {
        ModifiableAttributeInstance inst = func_110148_a(attribute);
        return inst == null ? fallback : inst.getValue();
    }

    // ---- health ----
    public float func_110143_aJ() { return health; }
    public float func_110138_aP() { return (float) getAttributeValue(Attributes.field_233818_a_, 20.0D); }
    public void func_70606_j(float value) { this.health = Math.max(0.0F, Math.min(value, func_110138_aP())); }
    public boolean func_233643_dh_() { return health <= 0.0F; }

    @Override
    public boolean func_70089_S() { return !field_70128_L && health > 0.0F; }

    /** Plain (heal): posts LivingHealEvent, then adds the (possibly changed) amount. */
    public void heal(float amount) {
        LivingHealEvent ev = new LivingHealEvent(this, amount);
        if (MinecraftForge.EVENT_BUS.post(ev)) return;
        amount = ev.getAmount();
        if (amount <= 0) return;
        if (health > 0.0F) func_70606_j(health + amount);
    }

    // ---- damage ----
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if (func_190530_aW() && source != DamageSource.field_76380_i) return false;
        if (field_70170_p != null && field_70170_p.field_72995_K) return false;
        if (func_233643_dh_()) return false;
        if (field_70172_ad > 10) return false;

        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) return false;
        amount = hurt.getAmount();
        LivingDamageEvent damage = new LivingDamageEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(damage)) return false;
        amount = damage.getAmount();

        func_70606_j(health - amount);
        field_70172_ad = 20;
        field_70737_aN = 10;
        Entity attacker = source.func_76346_g();
        if (attacker instanceof LivingEntity && attacker != this) setRevengeTarget((LivingEntity) attacker);

        Entity direct = source.getImmediateSource();
        if (direct != null) {
            double dx = direct.func_226277_ct_() - func_226277_ct_();
            double dz = direct.func_226281_cx_() - func_226281_cx_();
            while (dx * dx + dz * dz < 1.0E-4D) {
                dx = (Math.random() - Math.random()) * 0.01D;
                dz = (Math.random() - Math.random()) * 0.01D;
            }
            func_233627_a_(0.4F, dx, dz);
        }

        if (func_233643_dh_()) {
            onDeath(source);
        } else {
            SoundEvent s = func_184601_bQ(source);
            if (s != null) func_184185_a(s, 1.0F, 1.0F);
        }
        return true;
    }

    /** Plain (onDeath): posts LivingDeathEvent; if not cancelled the entity dies (non-players are removed). */
    public void onDeath(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        if (!func_233643_dh_()) return;
        dead = true;
        SoundEvent s = func_184615_bR();
        if (s != null) func_184185_a(s, 1.0F, 1.0F);
        if (!(this instanceof PlayerEntity)) func_70106_y();
    }

    protected SoundEvent func_184601_bQ(DamageSource source) { return null; }
    protected SoundEvent func_184615_bR() { return null; }

    public LivingEntity func_70643_av() { return revengeTarget; }
    /** Plain: sets the last attacker and when it hit. */
    public void setRevengeTarget(LivingEntity target) {
        this.revengeTarget = target;
        this.revengeTimer = field_70173_aa;
    }
    /** Plain: tick count of the last revenge target change. */
    public int getRevengeTimer() { return revengeTimer; }

    public boolean func_70652_k(Entity target) {
        this.lastAttackedEntity = target;
        return false;
    }
    /** Plain: last entity this one attacked. */
    public Entity getLastAttackedEntity() { return lastAttackedEntity; }

    /** knockback(strength, ratioX, ratioZ): posts LivingKnockBackEvent, then pushes away from (ratioX, ratioZ). */
    public void func_233627_a_(float strength, double ratioX, double ratioZ) {
        LivingKnockBackEvent ev = new LivingKnockBackEvent(this, strength, ratioX, ratioZ);
        if (MinecraftForge.EVENT_BUS.post(ev)) return;
        strength = ev.getStrength();
        ratioX = ev.getRatioX();
        ratioZ = ev.getRatioZ();
        strength *= (float) (1.0D - getAttributeValue(Attributes.field_233820_c_, 0.0D));
        if (strength <= 0.0F) return;
        Vector3d m = func_213322_ci();
        double len = Math.sqrt(ratioX * ratioX + ratioZ * ratioZ);
        if (len < 1.0E-4D) return;
        double kx = ratioX / len * strength, kz = ratioZ / len * strength;
        func_213293_j(m.field_72450_a / 2.0D - kx, onGround ? Math.min(0.4D, m.field_72448_b / 2.0D + strength) : m.field_72448_b, m.field_72449_c / 2.0D - kz);
    }

    // ---- effects ----
    private Map<Effect, EffectInstance> effectMap() {
        if (effects == null) effects = new LinkedHashMap<>();
        return effects;
    }

    public EffectInstance func_70660_b(Effect effect) { return effectMap().get(effect); }
    /** Plain: is that effect active. */
    public boolean isPotionActive(Effect effect) { return effectMap().containsKey(effect); }
    /** Plain: all active effects. */
    public Collection<EffectInstance> getActivePotionEffects() { return new ArrayList<>(effectMap().values()); }

    public boolean func_195064_c(EffectInstance instance) {
        Effect effect = instance.func_188419_a();
        EffectInstance old = effectMap().get(effect);
        if (old == null) {
            effectMap().put(effect, instance);
            effect.func_111185_a(this, func_233645_dx_(), instance.func_76458_c());
            return true;
        }
        int oldAmp = old.func_76458_c();
        if (old.combine(instance)) {
            effect.func_111187_a(this, func_233645_dx_(), oldAmp);
            effect.func_111185_a(this, func_233645_dx_(), old.func_76458_c());
            return true;
        }
        return false;
    }

    public boolean func_195063_d(Effect effect) {
        EffectInstance old = effectMap().remove(effect);
        if (old == null) return false;
        effect.func_111187_a(this, func_233645_dx_(), old.func_76458_c());
        return true;
    }

    /** Plain: removes every effect. */
    public void clearActivePotions() {
        for (Effect e : new ArrayList<>(effectMap().keySet())) func_195063_d(e);
    }

    /** Plain: ticks every effect; finished ones are removed. */
    protected void tickPotionEffects() {
        List<Effect> keys = new ArrayList<>(effectMap().keySet());
        for (Effect e : keys) {
            EffectInstance inst = effectMap().get(e);
            if (inst == null) continue;
            if (!inst.tick(this) && effectMap().get(e) == inst) func_195063_d(e);
        }
    }

    // ---- movement ----
    public void func_70637_d(boolean jumping) { this.jumping = jumping; }
    /** Plain: the jumping flag. */
    public boolean isJumping() { return jumping; }

    /** jump: vertical motion 0.42 (plus a sprint boost), then LivingJumpEvent. */
    public void func_70664_aZ() {
        Vector3d m = func_213322_ci();
        double mx = m.field_72450_a, mz = m.field_72449_c;
        if (isSprinting()) {
            float yaw = field_70177_z * ((float) Math.PI / 180F);
            mx += -Math.sin(yaw) * 0.2F;
            mz += Math.cos(yaw) * 0.2F;
        }
        func_213293_j(mx, 0.42D, mz);
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
    }

    @Override
    public void func_70031_b(boolean sprinting) {
        super.func_70031_b(sprinting);
        ModifiableAttributeInstance speed = func_110148_a(Attributes.field_233821_d_);
        if (speed == null) return;
        speed.func_188479_b(SPRINT_ID);
        if (sprinting) speed.func_233767_b_(new AttributeModifier(SPRINT_ID, "Sprinting speed boost", 0.3D, AttributeModifier.Operation.MULTIPLY_TOTAL));
    }

    public boolean func_70631_g_() { return false; }

    public HandSide func_184591_cq() { return HandSide.RIGHT; }

    public void func_184609_a(Hand hand) { func_226292_a_(hand, false); }

    public void func_226292_a_(Hand hand, boolean updateSelf) {
        if (!field_82175_bq || swingProgressInt >= 3 || swingProgressInt < 0) {
            swingProgressInt = -1;
            field_82175_bq = true;
            swingingHand = hand;
        }
    }

    public float func_70678_g(float partialTicks) {
        float d = swingProgress - prevSwingProgress;
        if (d < 0.0F) d += 1.0F;
        return prevSwingProgress + d * partialTicks;
    }

    private void updateArmSwing() {
        prevSwingProgress = swingProgress;
        if (field_82175_bq) {
            swingProgressInt++;
            if (swingProgressInt >= 6) {
                swingProgressInt = 0;
                field_82175_bq = false;
            }
        } else {
            swingProgressInt = 0;
        }
        swingProgress = swingProgressInt / 6.0F;
    }

    @Override
    public boolean func_70067_L() { return !field_70128_L; }

    @Override
    public boolean func_70104_M() { return func_70089_S(); }

    // ---- tick ----
    @Override
    public void func_70071_h_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) return;
        super.func_70071_h_();
        field_70760_ar = field_70761_aq;
        field_70758_at = field_70759_as;
        if (field_70737_aN > 0) field_70737_aN--;
        if (field_70172_ad > 0) field_70172_ad--;
        if (revengeTarget != null && (!revengeTarget.func_70089_S() || field_70173_aa - revengeTimer > 100)) revengeTarget = null;
        updateArmSwing();
        boolean server = field_70170_p == null || !field_70170_p.field_72995_K;
        if (server) tickPotionEffects();
        if (func_233643_dh_() || field_70128_L) return;
        livingTick(server);
        updateLimbs();
    }

    /** Plain (aiStep): jumping, AI on the server, travel, pushing. */
    protected void livingTick(boolean server) {
        if (jumpTicks > 0) jumpTicks--;
        if (jumping) {
            if (func_70090_H()) {
                func_70024_g(0.0D, 0.04D, 0.0D);
            } else if (onGround && jumpTicks == 0) {
                func_70664_aZ();
                jumpTicks = 10;
            }
        } else {
            jumpTicks = 0;
        }
        if (server) updateAITasks();
        travel();
        if (server) collideWithNearbyEntities();
    }

    /** Plain: the AI step (MobEntity runs its goal selectors). */
    protected void updateAITasks() {
    }

    /** Plain (travel): input movement by the speed attributes, move by motion, then gravity and drag. */
    protected void travel() {
        boolean inWater = func_70090_H() && !field_70145_X;
        if (moveForward != 0.0F || moveStrafing != 0.0F) {
            double speed;
            if (inWater) speed = 0.02D * getAttributeValue(swimSpeed(), 1.0D);
            else if (onGround) speed = getAttributeValue(Attributes.field_233821_d_, 0.1D);
            else speed = getAttributeValue(Attributes.field_233822_e_, 0.02D);
            double len = Math.sqrt(moveForward * moveForward + moveStrafing * moveStrafing);
            if (len < 1.0D) len = 1.0D;
            double f = moveForward / len * speed, s = moveStrafing / len * speed;
            float yaw = field_70177_z * ((float) Math.PI / 180F);
            double sin = Math.sin(yaw), cos = Math.cos(yaw);
            func_70024_g(s * cos - f * sin, 0.0D, f * cos + s * sin);
        }
        func_213315_a(MoverType.SELF, func_213322_ci());
        Vector3d m = func_213322_ci();
        boolean gravity = !hasNoGravity() && !field_70145_X;
        if (inWater) {
            double y = m.field_72448_b * 0.8D - (gravity ? 0.02D : 0.0D);
            func_213293_j(m.field_72450_a * 0.8D, y, m.field_72449_c * 0.8D);
        } else {
            double y = gravity ? (m.field_72448_b - 0.08D) * 0.98D : m.field_72448_b * 0.98D;
            double drag = onGround ? 0.546D : 0.91D;
            func_213293_j(m.field_72450_a * drag, y, m.field_72449_c * drag);
        }
    }

    private static Attribute swimSpeed() {
        try {
            return ForgeMod.SWIM_SPEED.get();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Plain: pushes apart from overlapping pushable entities. */
    protected void collideWithNearbyEntities() {
        if (field_70170_p == null) return;
        for (Entity e : field_70170_p.entities()) {
            if (e != this && !e.field_70128_L && e.func_70104_M() && intersects(e)) e.func_70108_f(this);
        }
    }

    private void updateLimbs() {
        field_184618_aE = field_70721_aZ;
        double dx = func_226277_ct_() - field_70169_q, dz = func_226281_cx_() - field_70166_s;
        float d = (float) Math.min(1.0D, Math.sqrt(dx * dx + dz * dz) * 4.0D);
        field_70721_aZ += (d - field_70721_aZ) * 0.4F;
        field_184619_aG += field_70721_aZ;
        field_70761_aq = field_70177_z;
    }
}
