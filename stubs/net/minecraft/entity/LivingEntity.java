// Stand-in for Minecraft 1.16.5's net.minecraft.entity.LivingEntity (SRG names), written for this add-on.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.ai.attributes.*;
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
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.fml.StandInLoader;

/**
 * Health lives in a plain field here, not in synched entity data as in vanilla, and the
 * data-registration, NBT write and NBT read overrides are empty, so health, hurt time and effects
 * are neither synced nor saved, unlike vanilla LivingEntity.
 */
public abstract class LivingEntity extends Entity {
    private static final UUID SPRINT_ID = UUID.fromString("5b0c2a3e-3c8e-4d1a-9a77-0b8f6f2d1a01");

    public int field_70737_aN;
    public boolean field_82175_bq;
    public float field_70761_aq, field_70760_ar, field_70759_as, field_70758_at;
    public float field_184619_aG, field_70721_aZ, field_184618_aE;
    private int swingProgressInt;
    private float swingProgress, prevSwingProgress;

    // no field initialisers below: Entity's constructor may reach them before this class's initialisers run
    private AttributeModifierManager attributes;
    private Map<Effect, EffectInstance> effects;
    private float health;
    private boolean jumping;
    private int jumpTicks;
    private LivingEntity revengeTarget;
    private int revengeTimer;

    protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
        super(type, world);
        this.health = func_110138_aP();
        this.field_70759_as = this.field_70177_z;
    }

    @Override
    protected void func_70088_a() { }

    @Override
    protected void func_213281_b(CompoundNBT nbt) { }

    @Override
    protected void func_70037_a(CompoundNBT nbt) { }

    @Override
    public IPacket<?> func_213297_N() { return null; }

    public static AttributeModifierMap.MutableAttribute createLivingAttributes() {
        AttributeModifierMap.MutableAttribute m = new AttributeModifierMap.MutableAttribute()
                .func_233815_a_(Attributes.field_233818_a_, 20.0D)
                .func_233815_a_(Attributes.field_233820_c_, 0.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.7D);
        try {
            m.func_233815_a_(ForgeMod.SWIM_SPEED.get(), 1.0D);
        } catch (RuntimeException notRegisteredYet) { }
        return m;
    }

    // EntityAttributeCreationEvent's table first, else vanilla values for the player and vanilla mobs
    public AttributeModifierManager func_233645_dx_() {
        if (attributes != null) return attributes;
        EntityType<?> type = func_200600_R();
        AttributeModifierMap map = type == null ? null : StandInLoader.attributes(type);
        if (map == null && type == EntityType.field_200729_aH) {
            AttributeModifierMap.MutableAttribute m = createLivingAttributes()
                    .func_233815_a_(Attributes.field_233821_d_, 0.1D)
                    .func_233815_a_(Attributes.field_233823_f_, 1.0D);
            try {
                m.func_233815_a_(ForgeMod.REACH_DISTANCE.get(), 5.0D);
            } catch (RuntimeException notRegisteredYet) { }
            map = m.func_233813_a_();
        } else if (map == null && type != null && type.getVanillaHealth() > 0) {
            map = MobEntity.func_233666_p_()
                    .func_233815_a_(Attributes.field_233818_a_, type.getVanillaHealth())
                    .func_233815_a_(Attributes.field_233821_d_, 0.25D)
                    .func_233815_a_(Attributes.field_233823_f_, type.getVanillaAttackDamage())
                    .func_233813_a_();
        } else if (map == null) {
            map = createLivingAttributes().func_233813_a_();
        }
        return attributes = new AttributeModifierManager(map);
    }

    public ModifiableAttributeInstance func_110148_a(Attribute attribute) { return func_233645_dx_().func_233779_a_(attribute); }

    public double getAttributeValue(Attribute attribute, double fallback) {
        ModifiableAttributeInstance inst = func_110148_a(attribute);
        return inst == null ? fallback : inst.getValue();
    }

    public float func_110143_aJ() { return health; }
    public float func_110138_aP() { return (float) getAttributeValue(Attributes.field_233818_a_, 20.0D); }
    public void func_70606_j(float value) { this.health = Math.max(0.0F, Math.min(value, func_110138_aP())); }
    public boolean func_233643_dh_() { return health <= 0.0F; }

    @Override
    public boolean func_70089_S() { return !field_70128_L && health > 0.0F; }

    /**
     * The heal event here can only cancel; in Forge, listeners can also change the amount, and a
     * result of zero or less heals nothing.
     */
    public void heal(float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingHealEvent(this))) return;
        if (amount > 0 && health > 0.0F) func_70606_j(health + amount);
    }

    // vanilla order: attack event, invulnerability (void excepted), hurt event, damage event, health, death event
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Armor, enchantments, Resistance and absorption never reduce the damage here, and the
        // hurt and damage events can only cancel, whereas Forge's versions can also change the
        // amount.
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this))) return false;
        if (func_190530_aW() && source != DamageSource.field_76380_i) return false;
        // For the first ten ticks after a hit, every further hit is refused here; vanilla instead
        // accepts a stronger hit and deals only the excess over the previous damage.
        if ((field_70170_p != null && field_70170_p.field_72995_K) || func_233643_dh_() || field_70172_ad > 10) return false;
        if (MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(this, source))) return false;
        if (MinecraftForge.EVENT_BUS.post(new LivingDamageEvent(this))) return false;
        func_70606_j(health - Math.max(0.0F, amount));
        field_70172_ad = 20;
        field_70737_aN = 10;
        Entity attacker = source.func_76346_g();
        if (attacker instanceof LivingEntity && attacker != this) {
            revengeTarget = (LivingEntity) attacker;
            revengeTimer = field_70173_aa;
        }
        Entity direct = source.getImmediateSource();
        if (direct != null) {
            double dx = direct.func_226277_ct_() - func_226277_ct_(), dz = direct.func_226281_cx_() - func_226281_cx_();
            while (dx * dx + dz * dz < 1.0E-4D) {
                dx = (Math.random() - Math.random()) * 0.01D;
                dz = (Math.random() - Math.random()) * 0.01D;
            }
            func_233627_a_(0.4F, dx, dz);
        }
        if (!func_233643_dh_()) {
            playSound(func_184601_bQ(source));
        } else if (!MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)) && func_233643_dh_()) {
            playSound(func_184615_bR());
            // A dead non-player is removed at once here; vanilla runs onDeath, which gives drops
            // and experience, and removes the body only after its twenty-tick death animation.
            if (!(this instanceof PlayerEntity)) func_70106_y();
        }
        return true;
    }

    private void playSound(SoundEvent sound) { if (sound != null) func_184185_a(sound, 1.0F, 1.0F); }
    protected SoundEvent func_184601_bQ(DamageSource source) { return null; }
    protected SoundEvent func_184615_bR() { return null; }

    public LivingEntity func_70643_av() { return revengeTarget; }
    public int getRevengeTimer() { return revengeTimer; }
    public boolean func_70652_k(Entity target) { return false; }

    public void func_233627_a_(float strength, double ratioX, double ratioZ) {
        LivingKnockBackEvent ev = new LivingKnockBackEvent(this, strength, ratioX, ratioZ);
        if (MinecraftForge.EVENT_BUS.post(ev)) return;
        strength = ev.getStrength() * (float) (1.0D - getAttributeValue(Attributes.field_233820_c_, 0.0D));
        double len = Math.sqrt(ev.getRatioX() * ev.getRatioX() + ev.getRatioZ() * ev.getRatioZ());
        if (strength <= 0.0F || len < 1.0E-4D) return;
        Vector3d m = func_213322_ci();
        func_213293_j(m.field_72450_a / 2.0D - ev.getRatioX() / len * strength, onGround ? Math.min(0.4D, m.field_72448_b / 2.0D + strength) : m.field_72448_b,
                m.field_72449_c / 2.0D - ev.getRatioZ() / len * strength);
    }

    private Map<Effect, EffectInstance> effectMap() { return effects == null ? effects = new LinkedHashMap<>() : effects; }

    public EffectInstance func_70660_b(Effect effect) { return effectMap().get(effect); }
    public Collection<EffectInstance> getActivePotionEffects() { return new ArrayList<>(effectMap().values()); }

    /**
     * No applicability check runs here, so any effect is accepted, whereas vanilla refuses effects
     * the entity is immune to, such as Poison on undead.
     */
    public boolean func_195064_c(EffectInstance instance) {
        Effect effect = instance.func_188419_a();
        EffectInstance old = effectMap().get(effect);
        if (old == null) {
            effectMap().put(effect, instance);
            effect.func_111185_a(this, func_233645_dx_(), instance.func_76458_c());
            return true;
        }
        int oldAmp = old.func_76458_c();
        if (!old.combine(instance)) return false;
        effect.func_111187_a(this, func_233645_dx_(), oldAmp);
        effect.func_111185_a(this, func_233645_dx_(), old.func_76458_c());
        return true;
    }

    public boolean func_195063_d(Effect effect) {
        EffectInstance old = effectMap().remove(effect);
        if (old == null) return false;
        effect.func_111187_a(this, func_233645_dx_(), old.func_76458_c());
        return true;
    }

    public void func_70637_d(boolean jumping) { this.jumping = jumping; }

    public void func_70664_aZ() {
        Vector3d m = func_213322_ci();
        float yaw = field_70177_z * ((float) Math.PI / 180F), boost = isSprinting() ? 0.2F : 0.0F;
        // The upward speed is always 0.42 here; vanilla adds Jump Boost and scales it by the
        // block's jump factor.
        func_213293_j(m.field_72450_a - Math.sin(yaw) * boost, 0.42D, m.field_72449_c + Math.cos(yaw) * boost);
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
        // The hand and updateSelf are ignored, and a swing always lasts six ticks; vanilla stores
        // the hand, sends a swing packet from the server, and lets Haste and Mining Fatigue change
        // the length.
        if (!field_82175_bq || swingProgressInt >= 3 || swingProgressInt < 0) {
            swingProgressInt = -1;
            field_82175_bq = true;
        }
    }

    public float func_70678_g(float partialTicks) {
        float d = swingProgress - prevSwingProgress;
        return prevSwingProgress + (d < 0.0F ? d + 1.0F : d) * partialTicks;
    }

    @Override
    public boolean func_70067_L() { return !field_70128_L; }

    @Override
    public boolean func_70104_M() { return func_70089_S(); }

    @Override
    public void func_70071_h_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) return;
        super.func_70071_h_();
        field_70760_ar = field_70761_aq;
        field_70758_at = field_70759_as;
        if (field_70737_aN > 0) field_70737_aN--;
        if (field_70172_ad > 0) field_70172_ad--;
        if (revengeTarget != null && (!revengeTarget.func_70089_S() || field_70173_aa - revengeTimer > 100)) revengeTarget = null;
        prevSwingProgress = swingProgress;
        if (field_82175_bq && ++swingProgressInt >= 6) field_82175_bq = false;
        if (!field_82175_bq) swingProgressInt = 0;
        swingProgress = swingProgressInt / 6.0F;
        boolean server = field_70170_p == null || !field_70170_p.field_72995_K;
        if (server) {
            for (Effect e : new ArrayList<>(effectMap().keySet())) {
                EffectInstance inst = effectMap().get(e);
                if (inst != null && !inst.tick(this) && effectMap().get(e) == inst) func_195063_d(e);
            }
        }
        if (func_233643_dh_() || field_70128_L) return;
        if (jumpTicks > 0) jumpTicks--;
        if (!jumping) jumpTicks = 0;
        else if (func_70090_H()) func_70024_g(0.0D, 0.04D, 0.0D);
        else if (onGround && jumpTicks == 0) {
            func_70664_aZ();
            jumpTicks = 10;
        }
        if (server) updateAITasks();
        boolean inWater = func_70090_H() && !field_70145_X, gravity = !hasNoGravity() && !field_70145_X;
        func_213315_a(MoverType.SELF, func_213322_ci());
        Vector3d m = func_213322_ci();
        // Drag is fixed here at 0.91 in air, 0.546 on any ground and 0.8 in water; vanilla takes
        // ground friction from the block below.
        double drag = inWater ? 0.8D : onGround ? 0.546D : 0.91D;
        double y = inWater ? m.field_72448_b * 0.8D - (gravity ? 0.02D : 0.0D) : gravity ? (m.field_72448_b - 0.08D) * 0.98D : m.field_72448_b * 0.98D;
        func_213293_j(m.field_72450_a * drag, y, m.field_72449_c * drag);
        if (server && field_70170_p != null) {
            for (Entity e : field_70170_p.entities()) {
                if (e != this && !e.field_70128_L && e.func_70104_M() && intersects(e)) e.func_70108_f(this);
            }
        }
        field_184618_aE = field_70721_aZ;
        double dx = func_226277_ct_() - field_70169_q, dz = func_226281_cx_() - field_70166_s;
        field_70721_aZ += ((float) Math.min(1.0D, Math.sqrt(dx * dx + dz * dz) * 4.0D) - field_70721_aZ) * 0.4F;
        field_184619_aG += field_70721_aZ;
        field_70761_aq = field_70177_z;
    }

    protected void updateAITasks() { }
}
