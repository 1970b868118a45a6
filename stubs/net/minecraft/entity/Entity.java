// Stand-in for Minecraft 1.16.5's net.minecraft.entity.Entity (SRG names), written for this add-on.
package net.minecraft.entity;

import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class Entity extends CapabilityProvider<Entity> {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    public World field_70170_p;
    protected final Random field_70146_Z = new Random();
    protected final EntityDataManager field_70180_af;
    public boolean field_70145_X, field_70128_L;
    public int field_70173_aa, field_70172_ad;
    public double field_70169_q, field_70167_r, field_70166_s;
    public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
    public boolean onGround;

    private final EntityType<?> type;
    private int id = NEXT_ID.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    private double posX, posY, posZ;
    private Vector3d motion = Vector3d.field_186680_a;
    private float width, height;
    private Pose pose = Pose.STANDING;
    private boolean noGravity, invulnerable, glowing, invisible, swimming, sprinting, sneaking;

    public Entity(EntityType<?> type, World world) {
        super(Entity.class);
        this.type = type;
        this.field_70170_p = world;
        this.field_70180_af = new EntityDataManager(this);
        func_213323_x_();
        func_70088_a();
        gatherCapabilities();
    }

    protected abstract void func_70088_a();
    protected abstract void func_70037_a(CompoundNBT nbt);
    protected abstract void func_213281_b(CompoundNBT nbt);
    public abstract IPacket<?> func_213297_N();

    public int func_145782_y() { return id; }
    public void func_145769_d(int id) { this.id = id; }
    public UUID func_110124_au() { return uuid; }
    public void func_184221_a(UUID uuid) { this.uuid = uuid; }
    public EntityType<?> func_200600_R() { return type; }

    /**
     * Vanilla's tick also runs baseTick for fire, portals and fluid state; here it only saves the
     * previous position and rotation and counts ticks.
     */
    public void func_70071_h_() {
        field_70169_q = posX;
        field_70167_r = posY;
        field_70166_s = posZ;
        field_70126_B = field_70177_z;
        field_70127_C = field_70125_A;
        field_70173_aa++;
        // swimming lasts only while sprinting in water
        if (swimming && !(sprinting && func_70090_H())) swimming = false;
    }

    public double func_226277_ct_() { return posX; }
    public double func_226278_cu_() { return posY; }
    public double func_226281_cx_() { return posZ; }
    public Vector3d func_213303_ch() { return new Vector3d(posX, posY, posZ); }
    public BlockPos func_233580_cy_() { return new BlockPos((int) Math.floor(posX), (int) Math.floor(posY), (int) Math.floor(posZ)); }
    public Vector3d func_242282_l(float partialTicks) {
        return new Vector3d(field_70169_q + (posX - field_70169_q) * partialTicks, field_70167_r + (posY - field_70167_r) * partialTicks,
                field_70166_s + (posZ - field_70166_s) * partialTicks);
    }
    public void func_70107_b(double x, double y, double z) { posX = x; posY = y; posZ = z; }
    protected void func_70101_b(float yaw, float pitch) { field_70177_z = yaw % 360.0F; field_70125_A = pitch % 360.0F; }
    public void func_82149_j(Entity other) {
        func_70107_b(other.posX, other.posY, other.posZ);
        field_70169_q = posX; field_70167_r = posY; field_70166_s = posZ;
        field_70177_z = field_70126_B = other.field_70177_z;
        field_70125_A = field_70127_C = other.field_70125_A;
    }

    public float func_70032_d(Entity other) { return (float) Math.sqrt(getDistanceSq(other)); }
    public double getDistanceSq(Entity other) {
        double dx = posX - other.posX, dy = posY - other.posY, dz = posZ - other.posZ;
        return dx * dx + dy * dy + dz * dz;
    }

    public Vector3d func_70040_Z() {
        double pitch = field_70125_A * ((float) Math.PI / 180F), yaw = -field_70177_z * ((float) Math.PI / 180F);
        return new Vector3d(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vector3d func_213322_ci() { return motion; }
    public void func_213317_d(Vector3d motion) { this.motion = motion; }
    public void func_213293_j(double x, double y, double z) { motion = new Vector3d(x, y, z); }
    public void func_70024_g(double x, double y, double z) { motion = motion.func_72441_c(x, y, z); }
    public void func_189654_d(boolean noGravity) { this.noGravity = noGravity; }
    public boolean hasNoGravity() { return noGravity; }

    // flat world: only the ground (world.groundY()) stops a move, and no-clip passes it too
    public void func_213315_a(MoverType type, Vector3d vec) {
        double ny = posY + vec.field_72448_b;
        onGround = false;
        if (!field_70145_X && field_70170_p != null) {
            double ground = field_70170_p.groundY();
            onGround = ny < ground || (ny <= ground + 1.0E-7 && vec.field_72448_b <= 0);
            if (onGround) ny = Math.max(ny, ground);
        }
        func_70107_b(posX + vec.field_72450_a, ny, posZ + vec.field_72449_c);
        if (onGround && motion.field_72448_b < 0) motion = new Vector3d(motion.field_72450_a, 0, motion.field_72449_c);
    }

    public float func_213311_cf() { return width; }
    public float func_213302_cg() { return height; }
    public float getEyeHeight() { return height * 0.85F; }
    public AxisAlignedBB func_174813_aQ() {
        double hw = width / 2.0;
        return new AxisAlignedBB(posX - hw, posY, posZ - hw, posX + hw, posY + height, posZ + hw);
    }
    public boolean intersects(Entity o) {
        double a = width / 2.0, b = o.width / 2.0;
        return posX - a < o.posX + b && posX + a > o.posX - b && posZ - a < o.posZ + b && posZ + a > o.posZ - b
                && posY < o.posY + o.height && posY + height > o.posY;
    }
    protected float[] getSizeForPose(Pose pose) {
        return new float[] { type == null ? 0.6F : type.getWidth(), type == null ? 1.8F : type.getHeight() };
    }
    public Pose getPose() { return pose; }
    public void func_213301_b(Pose pose) {
        if (this.pose != pose) {
            this.pose = pose;
            func_213323_x_();
        }
    }
    public void func_213323_x_() {
        float[] s = getSizeForPose(getPose());
        width = s[0];
        height = s[1];
    }
    public void func_204711_a(boolean swimming) { this.swimming = swimming; }
    public boolean isSwimming() { return swimming; }
    public void func_70031_b(boolean sprinting) { this.sprinting = sprinting; }
    public boolean isSprinting() { return sprinting; }
    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }
    public boolean isSneaking() { return sneaking; }
    public boolean func_213453_ef() { return getPose() == Pose.CROUCHING; }
    /**
     * Always false, as this stub has no riding; vanilla returns true while the entity has a
     * vehicle.
     */
    public boolean func_184218_aH() { return false; }

    public boolean func_70089_S() { return !field_70128_L; }
    public void func_70106_y() { field_70128_L = true; }
    public void func_184224_h(boolean invulnerable) { this.invulnerable = invulnerable; }
    public boolean func_190530_aW() { return invulnerable; }
    public void func_184195_f(boolean glowing) { this.glowing = glowing; }
    public boolean isGlowing() { return glowing; }
    public void setInvisible(boolean invisible) { this.invisible = invisible; }
    public boolean func_82150_aj() { return invisible; }
    /**
     * Ignores the viewer; vanilla lets spectators, and teammates whose team can see friendly
     * invisibles, see the entity.
     */
    public boolean func_98034_c(PlayerEntity player) { return func_82150_aj(); }
    /**
     * Empty because this stub keeps no fire state; vanilla clears the remaining fire ticks.
     */
    public void func_70066_B() { }

    /**
     * Tests only the block at the entity's feet on each call; vanilla reads a flag updated each
     * tick from fluid overlapping the bounding box.
     */
    public boolean func_70090_H() { return field_70170_p != null && field_70170_p.isWaterAt(func_233580_cy_()); }
    public boolean func_70026_G() {
        BlockPos pos = func_233580_cy_();
        return func_70090_H() || field_70170_p != null && (field_70170_p.func_175727_C(pos) || field_70170_p.func_175727_C(pos.func_177984_a()));
    }
    public boolean func_203005_aq() { return func_70090_H(); }
    public boolean func_203008_ap() { return func_70026_G(); }

    public boolean func_70067_L() { return false; }
    public boolean func_70104_M() { return false; }
    public boolean func_241845_aY() { return false; }
    public void func_70108_f(Entity other) {
        if (field_70145_X || other.field_70145_X) return;
        double dx = other.posX - posX, dz = other.posZ - posZ, d = Math.max(Math.abs(dx), Math.abs(dz));
        if (d < 0.01) return;
        d = Math.sqrt(d);
        double f = Math.min(1.0, 1.0 / d) * 0.05 / d;
        func_70024_g(-dx * f, 0, -dz * f);
        other.func_70024_g(dx * f, 0, dz * f);
    }

    public boolean func_70097_a(DamageSource source, float amount) { return false; }

    public SoundCategory func_184176_by() { return SoundCategory.NEUTRAL; }
    /**
     * No silence check here, unlike vanilla, which plays nothing for a silent entity.
     */
    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        if (field_70170_p != null) field_70170_p.func_184148_a(null, posX, posY, posZ, sound, func_184176_by(), volume, pitch);
    }
    public MinecraftServer func_184102_h() { return field_70170_p == null ? null : field_70170_p.func_73046_m(); }
    public void func_145747_a(ITextComponent message, UUID senderId) { }

    @Override
    public String toString() { return getClass().getSimpleName() + "[id=" + id + String.format(", %.2f, %.2f, %.2f]", posX, posY, posZ); }
}
