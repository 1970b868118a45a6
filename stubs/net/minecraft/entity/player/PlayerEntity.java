// Stand-in for Minecraft 1.16.5's net.minecraft.entity.player.PlayerEntity (SRG names), written for this add-on.
package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.HandSide;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.item.ItemTossEvent;

/** A player: name, pose logic (Forge forced pose wins), item tossing with ItemTossEvent. */
public class PlayerEntity extends LivingEntity {
    private final String username;
    private Pose forcedPose;

    public PlayerEntity(World world, UUID id, String name) {
        super(EntityType.field_200729_aH, world);
        this.func_184221_a(id);
        this.username = name;
    }

    /** Plain: the player's name. */
    public String getUsername() { return username; }

    @Override
    public ITextComponent getName() { return new StringTextComponent(username); }

    public void setForcedPose(Pose pose) {
        this.forcedPose = pose;
        func_213323_x_();
    }

    public Pose getForcedPose() { return forcedPose; }

    @Override
    public void func_213323_x_() {
        if (forcedPose != null && getPose() != forcedPose) {
            func_213301_b(forcedPose);
            return;
        }
        super.func_213323_x_();
    }

    @Override
    protected float[] getSizeForPose(Pose pose) {
        switch (pose) {
            case SWIMMING:
            case FALL_FLYING:
            case SPIN_ATTACK:
                return new float[] { 0.6F, 0.6F };
            case CROUCHING:
                return new float[] { 0.6F, 1.5F };
            case SLEEPING:
            case DYING:
                return new float[] { 0.2F, 0.2F };
            default:
                return new float[] { 0.6F, 1.8F };
        }
    }

    @Override
    public float getEyeHeight() {
        switch (getPose()) {
            case SWIMMING:
            case FALL_FLYING:
            case SPIN_ATTACK:
                return 0.4F;
            case CROUCHING:
                return 1.27F;
            case SLEEPING:
            case DYING:
                return 0.2F;
            default:
                return 1.62F;
        }
    }

    /** Plain: picks the pose from the forced pose, swimming and sneaking flags. */
    protected void updatePose() {
        Pose p;
        if (forcedPose != null) p = forcedPose;
        else if (isSwimming()) p = Pose.SWIMMING;
        else if (isSneaking()) p = Pose.CROUCHING;
        else p = Pose.STANDING;
        func_213301_b(p);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        updatePose();
    }

    @Override
    public HandSide func_184591_cq() { return HandSide.RIGHT; }

    @Override
    public SoundCategory func_184176_by() { return SoundCategory.PLAYERS; }

    public boolean isSpectator() { return false; }
    public boolean isCreative() { return false; }

    /** dropItem: makes an ItemEntity at the eyes, posts ItemTossEvent and spawns it unless cancelled; null if empty or cancelled. */
    public ItemEntity func_71019_a(ItemStack stack, boolean traceItem) {
        if (stack == null || stack.func_190926_b()) return null;
        ItemEntity item = new ItemEntity(field_70170_p, func_226277_ct_(), func_226278_cu_() + getEyeHeight() - 0.3D, func_226281_cx_(), stack);
        item.setPickupDelay(40);
        float yaw = field_70177_z * ((float) Math.PI / 180F), pitch = field_70125_A * ((float) Math.PI / 180F);
        item.func_213293_j(-Math.sin(yaw) * Math.cos(pitch) * 0.3D, -Math.sin(pitch) * 0.3D + 0.1D, Math.cos(yaw) * Math.cos(pitch) * 0.3D);
        if (MinecraftForge.EVENT_BUS.post(new ItemTossEvent(item, this))) return null;
        if (field_70170_p != null && !field_70170_p.field_72995_K) field_70170_p.func_217376_c(item);
        return item;
    }

    /** Plain: throws the stack away as the Q key does. */
    public ItemEntity toss(ItemStack stack) {
        return func_71019_a(stack, true);
    }

    @Override
    public String toString() {
        return "Player[" + username + ", id=" + func_145782_y() + "]";
    }
}
