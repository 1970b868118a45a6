// Stand-in for Minecraft 1.16.5's net.minecraft.client.renderer.entity.PlayerRenderer (SRG names), written for this add-on.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

public class PlayerRenderer extends LivingRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>> {
    public PlayerRenderer(EntityRendererManager manager, boolean smallArms) {
        // Adds no layers; vanilla adds armor, held-item, cape and others.
        super(manager, new PlayerModel<>(0.0F, smallArms), 0.5F);
    }

    @Override
    public void func_225623_a_(AbstractClientPlayerEntity player, float entityYaw, float partialTicks, MatrixStack ms, IRenderTypeBuffer buffer, int packedLight) {
        if (MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player, this, partialTicks, ms, buffer, packedLight))) return;
        // Copies only sneaking; vanilla also sets arm poses and skin-part visibility.
        func_217764_d().field_228270_o_ = player.func_213453_ef();
        super.func_225623_a_(player, entityYaw, partialTicks, ms, buffer, packedLight);
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(player, this, partialTicks, ms, buffer, packedLight));
    }

    @Override
    public ResourceLocation func_110775_a(AbstractClientPlayerEntity player) { return player.func_110306_p(); }
}
