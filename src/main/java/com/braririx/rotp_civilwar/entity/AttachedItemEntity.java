/*
 * Carries an ItemStack from a caster to a target, sticks it to the target's body and applies
 * stronger effects on the target over time until the link breaks. Each server tick first looks up
 * the target and caster again by UUID. It then checks the 32-block break distance and, every 20
 * ticks, water or rain; a failed check plays sound and particles, strips the effects and removes
 * the entity. Before attaching, the entity flies toward a slot around the target for at most 200
 * ticks; once attached, it follows the target and applies a new effect stage every 100 ticks. The
 * item is synced to clients for rendering, and the ids, timers and index are saved to NBT.
 */
package com.braririx.rotp_civilwar.entity;

import com.github.standobyte.jojo.init.ModStatusEffects;
import com.braririx.rotp_civilwar.effect.MaterializeEffect;
import com.braririx.rotp_civilwar.effect.MaterializeEffectProvider;
import com.braririx.rotp_civilwar.registry.ModEffects;
import com.braririx.rotp_civilwar.registry.ModEntities;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.fml.network.NetworkHooks;

/**
 * The _interface form strips only IRendersAsItem on a dedicated server, so the class still loads
 * there while clients render the synced item through func_184543_l.
 */
@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
public class AttachedItemEntity extends Entity implements IRendersAsItem {
   /**
    * Synced data key, so the client, which runs none of the tick logic, still knows which item to
    * draw.
    */
   private static final DataParameter<ItemStack> ITEM_DATA = EntityDataManager.func_187226_a(AttachedItemEntity.class, DataSerializers.field_187196_f);
   
   /**
    * Live references are not saved; the UUID fields beside them survive saving and let
    * resolveEntities find the entities again.
    */
   private LivingEntity target;
   private UUID targetId; 
   private LivingEntity caster; 
   private UUID casterId; 
   /**
    * Counts ticks spent flying; above MAX_TRACKING_TIME the item attaches wherever it is.
    */
   private int trackingTime = 0;
   private boolean attached = false;
   /**
    * Ticks since attaching, 1 on the first attached tick; applyStunEffects reads it to pick the
    * effect stage.
    */
   private int attachedTime = 0;
   /**
    * Slot number given by the spawner; calculateOffset turns it into an angle and a height.
    */
   private int itemIndex = 0;
   /**
    * Starts as the shared zero-vector constant, which updateAttachedPosition tests by reference to
    * see that no offset has been computed yet.
    */
   private Vector3d offset = Vector3d.field_186680_a;
   private int waterCheckTimer = 0; // Таймер проверки воды
   
   private static final int MAX_TRACKING_TIME = 200;
   private static final double MAX_SPEED = 1.0; 
   private static final double ATTACH_DISTANCE = 1.5;
   private static final float MAX_RADIUS = 2.0F;
   private static final double BREAK_DISTANCE = 32.0;
   private static final int WATER_CHECK_INTERVAL = 20; // Проверка каждую секунду (20 тиков)

   /**
    * Registry constructor used for spawning and loading; gravity is off, so only the tick code
    * moves the entity.
    */
   public AttachedItemEntity(EntityType<AttachedItemEntity> type, World world) {
      super(type, world);
      this.func_189654_d(true);
   }
   
   /**
    * Stores both UUIDs with the references so the links can be rebuilt later; the offset is left
    * unset here, so the flight aims at the target's position.
    */
   public AttachedItemEntity(World world, double x, double y, double z, ItemStack stack, LivingEntity target, LivingEntity caster) {
      this(ModEntities.materializedItem.get(), world);
      this.func_70107_b(x, y, z);
      this.setItem(stack);
      this.target = target;
      this.targetId = target.func_110124_au();
      this.caster = caster;
      this.casterId = caster.func_110124_au();
      this.func_184195_f(false);
   }
   
   /**
    * Also computes the slot offset up front, so the item flies straight toward its final spot.
    */
   public AttachedItemEntity(World world, double x, double y, double z, ItemStack stack, LivingEntity target, LivingEntity caster, int itemIndex) {
      this(world, x, y, z, stack, target, caster);
      this.itemIndex = itemIndex;
      this.offset = calculateOffset(target, itemIndex);
   }

   /**
    * Registers ITEM_DATA with an empty stack as the default until setItem runs.
    */
   protected void func_70088_a() {
      this.field_70180_af.func_187214_a(ITEM_DATA, ItemStack.field_190927_a);
   }

   public ItemStack getItem() {
      return this.field_70180_af.func_187225_a(ITEM_DATA);
   }

   public void setItem(ItemStack stack) {
      this.field_70180_af.func_187227_b(ITEM_DATA, stack);
   }

   @Override
   public void func_70071_h_() {
      super.func_70071_h_();
      
      // All logic is server-only; clients just show the synced position and item.
      if (this.field_70170_p.func_201670_d()) {
         return;
      }
      
      // If the target or caster cannot be found alive, the entity ends; resolveEntities has
      // already cleared effects where it could.
      if (!resolveEntities()) {
         this.func_70106_y();
         return;
      }
      
      // The link snaps when caster and target are more than 32 blocks apart, measured between
      // those two, not from the item.
      if (caster != null && target != null && caster.func_70032_d(target) > BREAK_DISTANCE) {
         playEffects(target);
         removeEffects(target);
         this.func_70106_y();
         return;
      }
      
      // Проверка на воду/дождь раз в секунду
      waterCheckTimer++;
      // The counter is saved to NBT, so the check keeps its 20-tick rhythm across reloads: a save
      // at 15 checks 5 ticks after loading.
      if (waterCheckTimer >= WATER_CHECK_INTERVAL) {
         waterCheckTimer = 0;
         
         if (target != null) {
            boolean inWater = target.func_70090_H(); // Стоит в воде
            boolean inRain = target.func_70026_G(); // Стоит под дождём
            
            if (inWater || inRain) {
               playEffects(target);
               removeEffects(target);
               this.func_70106_y();
               return;
            }
         }
      }
      
      // In the flying phase the timeout is checked before moving, so a stuck item still attaches
      // on tick 201.
      if (!this.attached) {
         this.trackingTime++;
         
         if (this.trackingTime > MAX_TRACKING_TIME) {
            attach();
            return;
         }
         
         moveTowardTarget();
         
         // Distance is measured to the target's position, not to the slot point, so the item can
         // attach up to 1.5 blocks away.
         if (this.func_70032_d(target) <= ATTACH_DISTANCE) {
            attach();
         }
      } else {
         // Incremented before applyStunEffects, so the first attached tick sees 1 and starts stage
         // one.
         this.attachedTime++;
         updateAttachedPosition();
         
         // Применяем стан каждые 100 тиков (5 секунд)
         applyStunEffects();
      }
   }
   
   /**
    * Returns true only when both target and caster are alive. A null reference (as after loading)
    * or a dead one is looked up again by UUID. The ServerWorld cast holds because the tick method
    * returns early on the client.
    */
   private boolean resolveEntities() {
      if (this.target == null || !this.target.func_70089_S()) {
         if (this.targetId != null && !this.field_70170_p.func_201670_d()) {
            Entity foundTarget = ((ServerWorld) this.field_70170_p).func_217461_a(this.targetId);
            if (foundTarget instanceof LivingEntity && foundTarget.func_70089_S()) {
               this.target = (LivingEntity) foundTarget;
            } else {
               // Reached when the held target reference is dead, so removeEffects skips the potion
               // removal but still stops the materialize capability.
               if (attached && target != null) {
                  removeEffects(target);
               }
               return false;
            }
         } else {
            return false;
         }
      }
      
      if (this.caster == null || !this.caster.func_70089_S()) {
         if (this.casterId != null && !this.field_70170_p.func_201670_d()) {
            Entity foundCaster = ((ServerWorld) this.field_70170_p).func_217461_a(this.casterId);
            if (foundCaster instanceof LivingEntity && foundCaster.func_70089_S()) {
               this.caster = (LivingEntity) foundCaster;
            } else {
               // A caster that died or left frees an attached target, as a dead target's items do.
               if (attached && target != null) {
                  removeEffects(target);
               }
               return false;
            }
         } else {
            return false;
         }
      }
      
      return true;
   }
   
   /**
    * Spreads items around the target: ten angles 36 degrees apart, a radius just inside the
    * hitbox, and three heights cycling with the index. Example: width 0.6, height 1.8, index 4
    * gives angle 144 degrees, radius max(0.2, 0.2)=0.2, x≈-0.16, z≈0.12, y=0.9.
    */
   private Vector3d calculateOffset(LivingEntity target, int itemIndex) {
      double width = target.func_213311_cf();
      double height = target.func_213302_cg();
      
      double angle = (2 * Math.PI * itemIndex) / 10;
      // The 0.2 floor keeps items on thin targets from all sitting on the center line.
      double radius = Math.max(width / 2.0 - 0.1, 0.2);
      
      double x = Math.cos(angle) * radius;
      double z = Math.sin(angle) * radius;
      double y;
      
      // A negative index gives a negative remainder here, which falls to the default middle
      // height.
      switch (itemIndex % 3) {
         case 0:
            y = height * 0.2;
            break;
         case 1:
            y = height * 0.5;
            break;
         case 2:
            y = height * 0.8;
            break;
         default:
            y = height * 0.5;
      }
      
      return new Vector3d(x, y, z);
   }
   
   /**
    * Moves in a straight line toward the slot, at most 1 block per tick: from 5 blocks away it
    * moves 1, from 0.4 away it moves the full 0.4. Within 0.1 it does not move, which prevents
    * jitter.
    */
   private void moveTowardTarget() {
      Vector3d targetPos = target.func_213303_ch().func_178787_e(offset);
      Vector3d myPos = this.func_213303_ch();
      
      Vector3d direction = targetPos.func_178788_d(myPos);
      double distance = direction.func_72433_c();
      
      if (distance > 0.1) {
         direction = direction.func_72432_b().func_186678_a(Math.min(MAX_SPEED, distance));
         // Sets the velocity as well as moving, so clients interpolate in the same direction.
         this.func_213317_d(direction);
         this.func_213315_a(MoverType.SELF, direction);
      }
   }
   
   /**
    * Zeroes velocity and restarts attachedTime, so stages count from the moment of attaching,
    * including an attach caused by the timeout.
    */
   private void attach() {
      this.attached = true;
      this.attachedTime = 0;
      this.func_213317_d(Vector3d.field_186680_a);
   }
   
   /**
    * Teleports onto the target each tick instead of moving, so the item never lags behind or
    * collides.
    */
   private void updateAttachedPosition() {
      // Reference check against the initial constant; after a reload, or with the shorter
      // constructor, the offset is computed here once the target is known.
      if (offset == Vector3d.field_186680_a) {
         offset = calculateOffset(target, itemIndex);
      }
      
      Vector3d attachedPos = target.func_213303_ch().func_178787_e(offset);
      
      // Copying the current position into the previous-position fields before teleporting keeps
      // client interpolation smooth.
      this.field_70169_q = this.func_226277_ct_();
      this.field_70167_r = this.func_226278_cu_();
      this.field_70166_s = this.func_226281_cx_();
      
      this.func_70107_b(attachedPos.field_72450_a, attachedPos.field_72448_b, attachedPos.field_72449_c);
      this.field_70126_B = this.field_70177_z;
      this.field_70127_C = this.field_70125_A;
      // Copies the target's yaw and pitch so the item turns with it.
      this.func_70101_b(target.field_70177_z, target.field_70125_A);
      this.func_213317_d(Vector3d.field_186680_a);
   }
   
   private void applyStunEffects() {
      if (target == null || !target.func_70089_S()) return;
      
      // The stage rises by one every 100 attached ticks: 1-100 is stage 1, 101-200 stage 2,
      // 201-300 stage 3, and from 301 the default stage. The check below passes only on the first
      // tick of each stage (1, 101, 201, 301, 401...), so the default stage is applied again every
      // 100 ticks.
      int currentStage = ((attachedTime - 1) / 100) + 1;
      
      if (attachedTime == ((currentStage - 1) * 100) + 1) {
         // Clears every effect this entity manages before adding the stage's set, so each stage
         // replaces the earlier amplifiers instead of keeping the higher ones.
         target.func_195063_d(Effects.field_76421_d);
         target.func_195063_d(Effects.field_76419_f);
         target.func_195063_d(Effects.field_76438_s);
         target.func_195063_d(Effects.field_76431_k);
         target.func_195063_d(ModEffects.wrapEffect.get());
         target.func_195063_d(ModStatusEffects.STUN.get());
         
         switch (currentStage) {
            case 1:
               // Effects last Integer.MAX_VALUE ticks with particles hidden, so only the next
               // stage or removeEffects ends them.
               target.func_195064_c(new EffectInstance(Effects.field_76419_f, Integer.MAX_VALUE, 2, false, false));
               target.func_195064_c(new EffectInstance(Effects.field_76438_s, Integer.MAX_VALUE, 2, false, false));
               target.func_195064_c(new EffectInstance(ModEffects.wrapEffect.get(), Integer.MAX_VALUE, 0, false, false));
               break;
            case 2:
               target.func_195064_c(new EffectInstance(Effects.field_76419_f, Integer.MAX_VALUE, 4, false, false));
               target.func_195064_c(new EffectInstance(Effects.field_76438_s, Integer.MAX_VALUE, 4, false, false));
               target.func_195064_c(new EffectInstance(ModEffects.wrapEffect.get(), Integer.MAX_VALUE, 1, false, false));
               break;
            case 3:
               target.func_195064_c(new EffectInstance(Effects.field_76419_f, Integer.MAX_VALUE, 9, false, false));
               target.func_195064_c(new EffectInstance(Effects.field_76438_s, Integer.MAX_VALUE, 9, false, false));
               target.func_195064_c(new EffectInstance(Effects.field_76431_k, Integer.MAX_VALUE, 0, false, false));
               target.func_195064_c(new EffectInstance(ModEffects.wrapEffect.get(), Integer.MAX_VALUE, 2, false, false));
               break;
            // Stage 4 and later add the STUN effect, which stays until the link breaks.
            default:
               target.func_195064_c(new EffectInstance(ModEffects.wrapEffect.get(), Integer.MAX_VALUE, 3, false, false));
               target.func_195064_c(new EffectInstance(Effects.field_76431_k, Integer.MAX_VALUE, 0, false, false));
               target.func_195064_c(new EffectInstance(ModStatusEffects.STUN.get(), Integer.MAX_VALUE, 0, false, false));
               break;
         }
      }
   }
   
   /**
    * Strips the managed effects only from a living entity, but stops the materialize capability
    * for any non-null entity, dead or alive.
    */
   private void removeEffects(LivingEntity entity) {
      if (entity != null && entity.func_70089_S()) {
         entity.func_195063_d(Effects.field_76421_d);
         entity.func_195063_d(Effects.field_76419_f);
         entity.func_195063_d(Effects.field_76438_s);
         entity.func_195063_d(Effects.field_76431_k);
         entity.func_195063_d(ModStatusEffects.STUN.get());
         entity.func_195063_d(ModEffects.wrapEffect.get());
      }
      
      if (entity != null) {
         entity.getCapability(MaterializeEffectProvider.MATERIALIZE_EFFECT_CAP).ifPresent(MaterializeEffect::stop);
      }
   }
   
   /**
    * Feedback when the link breaks: one sound at the entity plus two particle bursts, 20 particles
    * in a 2-block box from the feet up and 15 in a 1.5-block box.
    */
   private void playEffects(LivingEntity entity) {
      if (!this.field_70170_p.func_201670_d() && entity != null) {
         this.field_70170_p.func_184148_a(null, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 
            SoundEvents.field_187806_ee, SoundCategory.PLAYERS, 1.0F, 1.0F);
         
         if (this.field_70170_p instanceof ServerWorld) {
            ServerWorld serverWorld = (ServerWorld) this.field_70170_p;
            
            for (int i = 0; i < 20; ++i) {
               double offsetX = (field_70146_Z.nextDouble() - 0.5D) * 2.0D;
               double offsetY = field_70146_Z.nextDouble() * 2.0D;
               double offsetZ = (field_70146_Z.nextDouble() - 0.5D) * 2.0D;
               serverWorld.func_195598_a(ParticleTypes.field_197612_e, 
                  entity.func_226277_ct_() + offsetX, 
                  entity.func_226278_cu_() + offsetY, 
                  entity.func_226281_cx_() + offsetZ,
                  1, 0.0D, 0.0D, 0.0D, 0.1D);
            }
            
            for (int i = 0; i < 15; ++i) {
               double offsetX = (field_70146_Z.nextDouble() - 0.5D) * 1.5D;
               double offsetY = field_70146_Z.nextDouble() * 1.5D;
               double offsetZ = (field_70146_Z.nextDouble() - 0.5D) * 1.5D;
               serverWorld.func_195598_a(ParticleTypes.field_218422_X,
                  entity.func_226277_ct_() + offsetX,
                  entity.func_226278_cu_() + offsetY,
                  entity.func_226281_cx_() + offsetZ,
                  1, 0.0D, 0.0D, 0.0D, 0.1D);
            }
         }
      }
   }

   /**
    * Restores ids and counters only; target and caster stay null until resolveEntities finds them
    * by UUID on the next tick. Missing keys read as zero or false.
    */
   protected void func_70037_a(CompoundNBT nbt) {
      if (nbt.func_150297_b("Item", Constants.NBT.TAG_COMPOUND)) {
         this.setItem(ItemStack.func_199557_a(nbt.func_74775_l("Item")));
      }
      
      if (nbt.func_186855_b("Target")) {
         this.targetId = nbt.func_186857_a("Target");
      }
      
      if (nbt.func_186855_b("Caster")) {
         this.casterId = nbt.func_186857_a("Caster");
      }
      
      this.trackingTime = nbt.func_74762_e("TrackingTime");
      this.attached = nbt.func_74767_n("IsAttached");
      this.attachedTime = nbt.func_74762_e("AttachedTime");
      this.itemIndex = nbt.func_74762_e("ItemIndex");
      this.waterCheckTimer = nbt.func_74762_e("WaterCheckTimer");
      
      // On a freshly loaded entity the target is still null, so updateAttachedPosition rebuilds
      // the offset later.
      if (this.target != null) {
         this.offset = calculateOffset(target, itemIndex);
      }
   }

   /**
    * Uses the same keys the load method reads. An empty item writes no key, so loading keeps the
    * default empty stack.
    */
   protected void func_213281_b(CompoundNBT nbt) {
      if (!this.getItem().func_190926_b()) {
         nbt.func_218657_a("Item", this.getItem().func_77955_b(new CompoundNBT()));
      }
      
      if (this.targetId != null) {
         nbt.func_186854_a("Target", this.targetId);
      }
      
      if (this.casterId != null) {
         nbt.func_186854_a("Caster", this.casterId);
      }
      
      nbt.func_74768_a("TrackingTime", this.trackingTime);
      nbt.func_74757_a("IsAttached", this.attached);
      nbt.func_74768_a("AttachedTime", this.attachedTime);
      nbt.func_74768_a("ItemIndex", this.itemIndex);
      nbt.func_74768_a("WaterCheckTimer", this.waterCheckTimer);
   }

   public IPacket<?> func_213297_N() {
      return NetworkHooks.getEntitySpawningPacket(this);
   }

   public boolean func_70067_L() {
      return false;
   }

   public boolean func_70104_M() {
      return false;
   }
   
   /**
    * Render hook for IRendersAsItem, fed by the synced ITEM_DATA.
    */
   public ItemStack func_184543_l() {
      return this.getItem();
   }
}
