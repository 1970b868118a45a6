// Stand-in for Minecraft 1.16.5's net.minecraft.entity.player.PlayerEntity (SRG names), written for this add-on.
package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.item.ItemTossEvent;

public class PlayerEntity extends LivingEntity {
    private final String username;
    private Pose forcedPose;

    public PlayerEntity(World world, UUID id, String name) {
        super(EntityType.field_200729_aH, world);
        func_184221_a(id);
        username = name;
    }

    public String getUsername() { return username; }
    public ITextComponent getName() { return new StringTextComponent(username); }

    public void setForcedPose(Pose pose) {
        forcedPose = pose;
        func_213323_x_();
    }

    // Forge: a forced pose wins over the computed one
    @Override
    public void func_213323_x_() {
        if (forcedPose != null && getPose() != forcedPose) func_213301_b(forcedPose);
        else super.func_213323_x_();
    }

    @Override
    protected float[] getSizeForPose(Pose pose) {
        return new float[] { pose == Pose.SLEEPING || pose == Pose.DYING ? 0.2F : 0.6F, byPose(pose, 0.6F, 1.5F, 0.2F, 1.8F) };
    }

    @Override
    public float getEyeHeight() { return byPose(getPose(), 0.4F, 1.27F, 0.2F, 1.62F); }

    private static float byPose(Pose pose, float flat, float crouching, float lying, float standing) {
        switch (pose) {
            case SWIMMING: case FALL_FLYING: case SPIN_ATTACK: return flat;
            case CROUCHING: return crouching;
            case SLEEPING: case DYING: return lying;
            default: return standing;
        }
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Picks only forced, swimming, crouching or standing, skipping vanilla's sleeping, elytra,
        // spin-attack and room-to-fit checks.
        func_213301_b(forcedPose != null ? forcedPose : isSwimming() ? Pose.SWIMMING : isSneaking() ? Pose.CROUCHING : Pose.STANDING);
    }

    @Override
    public SoundCategory func_184176_by() { return SoundCategory.PLAYERS; }

    public ItemEntity toss(ItemStack stack) {
        if (stack == null || stack.func_190926_b()) return null;
        ItemEntity item = new ItemEntity(field_70170_p, func_226277_ct_(), func_226278_cu_() + getEyeHeight() - 0.3D, func_226281_cx_(), stack);
        float yaw = field_70177_z * ((float) Math.PI / 180F), pitch = field_70125_A * ((float) Math.PI / 180F);
        // Adds none of vanilla's small random spread, and sets no pickup delay or thrower.
        item.func_213293_j(-Math.sin(yaw) * Math.cos(pitch) * 0.3D, -Math.sin(pitch) * 0.3D + 0.1D, Math.cos(yaw) * Math.cos(pitch) * 0.3D);
        if (MinecraftForge.EVENT_BUS.post(new ItemTossEvent(item, this))) return null;
        if (field_70170_p != null && !field_70170_p.field_72995_K) field_70170_p.func_217376_c(item);
        return item;
    }

    @Override
    public String toString() { return "Player[" + username + ", id=" + func_145782_y() + "]"; }
}
