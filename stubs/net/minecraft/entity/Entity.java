// Stand-in for Minecraft 1.16.5's net.minecraft.entity.Entity (SRG names), written for this add-on.
package net.minecraft.entity;

import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.command.ICommandSource;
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
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.CapabilityProvider;

/** Base of every entity: id, UUID, position, motion, flat-world movement, flags and capabilities. */
public abstract class Entity extends CapabilityProvider<Entity> implements ICommandSource {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    public World field_70170_p;
    protected final Random field_70146_Z = new Random();
    protected final EntityDataManager field_70180_af;
    public boolean field_70145_X;
    public boolean field_70128_L;
    public int field_70173_aa;
    public int field_70172_ad;
    public double field_70169_q, field_70167_r, field_70166_s;
    public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
    /** Plain: standing on the ground after the last move. */
    public boolean onGround;

    private final EntityType<?> type;
    private int id;
    private UUID uuid = UUID.randomUUID();
    private double posX, posY, posZ;
    private Vector3d motion = Vector3d.field_186680_a;
    private float width, height;
    private Pose pose = Pose.STANDING;
    private boolean noGravity, invulnerable, glowing, invisible, silent, swimming, sprinting, sneaking;
    private int fireTicks;

    public Entity(EntityType<?> type, World world) {
        super(Entity.class);
        this.type = type;
        this.field_70170_p = world;
        this.id = NEXT_ID.incrementAndGet();
        this.width = type == null ? 0.6F : type.getWidth();
        this.height = type == null ? 1.8F : type.getHeight();
        this.field_70180_af = new EntityDataManager(this);
        this.func_70107_b(0, 0, 0);
        this.func_70088_a();
        this.gatherCapabilities();
    }

    protected abstract void func_70088_a();
    protected abstract void func_70037_a(CompoundNBT nbt);
    protected abstract void func_213281_b(CompoundNBT nbt);
    public abstract IPacket<?> func_213297_N();

    // ---- identity ----
    public int func_145782_y() { return id; }
    public void func_145769_d(int id) { this.id = id; }
    public UUID func_110124_au() { return uuid; }
    public void func_184221_a(UUID uuid) { this.uuid = uuid; }
    public EntityType<?> func_200600_R() { return type; }

    /** Plain: display name (player name or the type's id path). */
    public ITextComponent getName() {
        String n = getClass().getSimpleName();
        if (type != null && type.getRegistryName() != null) {
            n = type.getRegistryName().toString();
            n = n.substring(n.indexOf(':') + 1);
        }
        return new StringTextComponent(n);
    }

    // ---- tick ----
    public void func_70071_h_() {
        baseTick();
    }

    /** Plain: remembers last tick's position/rotation and counts the tick. */
    public void baseTick() {
        field_70169_q = posX;
        field_70167_r = posY;
        field_70166_s = posZ;
        field_70126_B = field_70177_z;
        field_70127_C = field_70125_A;
        field_70173_aa++;
        if (fireTicks > 0) fireTicks--;
        if (fireTicks > 0 && func_70090_H()) fireTicks = 0;
    }

    // ---- position ----
    public double func_226277_ct_() { return posX; }
    public double func_226278_cu_() { return posY; }
    public double func_226281_cx_() { return posZ; }
    public Vector3d func_213303_ch() { return new Vector3d(posX, posY, posZ); }
    public BlockPos func_233580_cy_() {
        return new BlockPos((int) Math.floor(posX), (int) Math.floor(posY), (int) Math.floor(posZ));
    }
    public Vector3d func_242282_l(float partialTicks) {
        return new Vector3d(field_70169_q + (posX - field_70169_q) * partialTicks,
                field_70167_r + (posY - field_70167_r) * partialTicks,
                field_70166_s + (posZ - field_70166_s) * partialTicks);
    }
    public void func_70107_b(double x, double y, double z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }
    protected void func_70101_b(float yaw, float pitch) {
        this.field_70177_z = yaw % 360.0F;
        this.field_70125_A = pitch % 360.0F;
    }
    /** Plain: sets position, rotation and the previous-tick values at once. */
    public void setLocationAndAngles(double x, double y, double z, float yaw, float pitch) {
        func_70107_b(x, y, z);
        field_70169_q = x; field_70167_r = y; field_70166_s = z;
        field_70177_z = yaw; field_70125_A = pitch;
        field_70126_B = yaw; field_70127_C = pitch;
    }
    public void func_82149_j(Entity other) {
        setLocationAndAngles(other.posX, other.posY, other.posZ, other.field_70177_z, other.field_70125_A);
    }

    public float func_70032_d(Entity other) {
        return (float) Math.sqrt(getDistanceSq(other));
    }
    /** Plain: squared distance between feet positions. */
    public double getDistanceSq(Entity other) {
        double dx = posX - other.posX, dy = posY - other.posY, dz = posZ - other.posZ;
        return dx * dx + dy * dy + dz * dz;
    }
    /** Plain: squared distance to a point. */
    public double getDistanceSq(double x, double y, double z) {
        double dx = posX - x, dy = posY - y, dz = posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public Vector3d func_70040_Z() {
        float pitch = field_70125_A * ((float) Math.PI / 180F);
        float yaw = -field_70177_z * ((float) Math.PI / 180F);
        double cy = Math.cos(yaw), sy = Math.sin(yaw), cp = Math.cos(pitch), sp = Math.sin(pitch);
        return new Vector3d(sy * cp, -sp, cy * cp);
    }

    // ---- motion and movement ----
    public Vector3d func_213322_ci() { return motion; }
    public void func_213317_d(Vector3d motion) { this.motion = motion; }
    public void func_213293_j(double x, double y, double z) { this.motion = new Vector3d(x, y, z); }
    public void func_70024_g(double x, double y, double z) { this.motion = motion.func_72441_c(x, y, z); }
    public void func_189654_d(boolean noGravity) { this.noGravity = noGravity; }
    /** Plain getter of the no-gravity flag. */
    public boolean hasNoGravity() { return noGravity; }

    /** Moves by the vector; in the flat world nothing but the ground (world.groundY()) stops it, and no-clip passes the ground too. */
    public void func_213315_a(MoverType type, Vector3d vec) {
        double nx = posX + vec.field_72450_a, ny = posY + vec.field_72448_b, nz = posZ + vec.field_72449_c;
        if (field_70145_X || field_70170_p == null) {
            func_70107_b(nx, ny, nz);
            onGround = false;
            return;
        }
        double ground = field_70170_p.groundY();
        boolean landed = false;
        if (ny < ground || (ny <= ground + 1.0E-7 && vec.field_72448_b <= 0)) {
            ny = Math.max(ny, ground);
            landed = true;
        }
        func_70107_b(nx, ny, nz);
        onGround = landed;
        if (landed && motion.field_72448_b < 0) motion = new Vector3d(motion.field_72450_a, 0, motion.field_72449_c);
    }

    // ---- size / pose ----
    public float func_213311_cf() { return width; }
    public float func_213302_cg() { return height; }
    /** Plain: eye height above the feet. */
    public float getEyeHeight() { return height * 0.85F; }
    /** Plain: eye position. */
    public Vector3d getEyePosition() { return new Vector3d(posX, posY + getEyeHeight(), posZ); }
    public AxisAlignedBB func_174813_aQ() {
        double hw = width / 2.0;
        return new AxisAlignedBB(posX - hw, posY, posZ - hw, posX + hw, posY + height, posZ + hw);
    }
    /** Plain: do the boxes of the two entities overlap. */
    public boolean intersects(Entity o) {
        double a = width / 2.0, b = o.width / 2.0;
        return posX - a < o.posX + b && posX + a > o.posX - b
                && posZ - a < o.posZ + b && posZ + a > o.posZ - b
                && posY < o.posY + o.height && posY + height > o.posY;
    }
    /** Plain: width and height for a pose ({width, height}); the type's size by default. */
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
        this.width = s[0];
        this.height = s[1];
    }
    public void func_204711_a(boolean swimming) { this.swimming = swimming; }
    public boolean isSwimming() { return swimming; }
    public void func_70031_b(boolean sprinting) { this.sprinting = sprinting; }
    public boolean isSprinting() { return sprinting; }
    /** Plain: the sneak key flag. */
    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }
    public boolean isSneaking() { return sneaking; }
    public boolean func_213453_ef() { return getPose() == Pose.CROUCHING; }
    public boolean func_184218_aH() { return false; }

    // ---- state flags ----
    public boolean func_70089_S() { return !field_70128_L; }
    public void func_70106_y() { this.field_70128_L = true; }
    public void func_184224_h(boolean invulnerable) { this.invulnerable = invulnerable; }
    public boolean func_190530_aW() { return invulnerable; }
    public void func_184195_f(boolean glowing) { this.glowing = glowing; }
    public boolean isGlowing() { return glowing; }
    public void setInvisible(boolean invisible) { this.invisible = invisible; }
    public boolean func_82150_aj() { return invisible; }
    public boolean func_98034_c(PlayerEntity player) { return func_82150_aj(); }
    public void setSilent(boolean silent) { this.silent = silent; }
    public boolean isSilent() { return silent; }
    /** Plain: sets the entity on fire for some seconds. */
    public void setFire(int seconds) { this.fireTicks = Math.max(fireTicks, seconds * 20); }
    public boolean isBurning() { return fireTicks > 0; }
    public void func_70066_B() { this.fireTicks = 0; }

    // ---- water / rain ----
    public boolean func_70090_H() {
        return field_70170_p != null && field_70170_p.isWaterAt(func_233580_cy_());
    }
    public boolean func_70026_G() {
        if (func_70090_H()) return true;
        if (field_70170_p == null) return false;
        BlockPos pos = func_233580_cy_();
        return field_70170_p.func_175727_C(pos) || field_70170_p.func_175727_C(pos.func_177984_a());
    }
    public boolean func_203005_aq() { return func_70090_H(); }
    public boolean func_203008_ap() { return func_70026_G(); }

    // ---- collisions ----
    public boolean func_70067_L() { return false; }
    public boolean func_70104_M() { return false; }
    public boolean func_241845_aY() { return false; }
    public void func_70108_f(Entity other) {
        if (this.field_70145_X || other.field_70145_X) return;
        double dx = other.posX - this.posX, dz = other.posZ - this.posZ;
        double d = Math.max(Math.abs(dx), Math.abs(dz));
        if (d >= 0.01) {
            d = Math.sqrt(d);
            dx /= d;
            dz /= d;
            double f = Math.min(1.0, 1.0 / d);
            dx *= f * 0.05;
            dz *= f * 0.05;
            this.func_70024_g(-dx, 0, -dz);
            other.func_70024_g(dx, 0, dz);
        }
    }

    // ---- damage ----
    public boolean func_70097_a(DamageSource source, float amount) {
        if (func_190530_aW() && source != DamageSource.field_76380_i) return false;
        return false;
    }

    // ---- sound / server / chat ----
    public SoundCategory func_184176_by() { return SoundCategory.NEUTRAL; }
    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        if (!silent && field_70170_p != null) {
            field_70170_p.func_184148_a(null, posX, posY, posZ, sound, func_184176_by(), volume, pitch);
        }
    }
    public MinecraftServer func_184102_h() {
        return field_70170_p == null ? null : field_70170_p.func_73046_m();
    }
    @Override
    public void func_145747_a(ITextComponent message, UUID senderId) {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[id=" + id + ", " + String.format("%.2f, %.2f, %.2f", posX, posY, posZ) + "]";
    }
}
