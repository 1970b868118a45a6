// Stand-in for RotP's com.github.standobyte.jojo.client.ClientUtil, written for this add-on.
package com.github.standobyte.jojo.client;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.vector.*;

public class ClientUtil {
    public static PlayerEntity getClientPlayer() {
        Minecraft mc = Minecraft.func_71410_x();
        return mc == null ? null : mc.field_71439_g;
    }

    // pinhole projection along the local player's look, 70 degrees vertical FOV; the matrices are not used
    public static PosOnScreen posOnScreen(Vector3d worldPos, ActiveRenderInfo camera, MatrixStack matrixStack, Matrix4f projection) {
        Minecraft mc = Minecraft.func_71410_x();
        PlayerEntity player = getClientPlayer();
        PosOnScreen off = new PosOnScreen(new Vector2f(-1, -1), false);
        if (camera == null || player == null) return off;
        double yaw = Math.toRadians(player.field_70177_z), pitch = Math.toRadians(player.field_70125_A);
        double sinYaw = Math.sin(yaw), cosYaw = Math.cos(yaw), sinPitch = Math.sin(pitch), cosPitch = Math.cos(pitch);
        Vector3d forward = new Vector3d(-sinYaw * cosPitch, -sinPitch, cosYaw * cosPitch);
        Vector3d right = new Vector3d(-cosYaw, 0, -sinYaw);
        Vector3d up = new Vector3d(-sinYaw * sinPitch, sinYaw * (sinYaw * cosPitch) + cosYaw * (cosYaw * cosPitch),
                cosYaw * sinPitch); // right x forward
        Vector3d rel = worldPos.func_178788_d(camera.func_216785_c());
        double depth = rel.func_72430_b(forward);
        if (depth <= 0.05D) return off;
        double aspect = 16.0D / 9.0D;
        MainWindow window = mc.func_228018_at_();
        if (window != null && window.func_198087_p() > 0) aspect = (double) window.func_198107_o() / window.func_198087_p();
        double tanHalf = Math.tan(Math.toRadians(70.0D) / 2);
        float sx = (float) ((rel.func_72430_b(right) / (depth * tanHalf * aspect) + 1) / 2);
        float sy = (float) ((1 - rel.func_72430_b(up) / (depth * tanHalf)) / 2);
        return new PosOnScreen(new Vector2f(sx, sy), sx >= 0 && sx <= 1 && sy >= 0 && sy <= 1);
    }

    public static int[] rgbInt(int rgb) { return new int[] { (rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF }; }
    public static int fromRgbInt(int r, int g, int b) { return ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | (b & 0xFF); }

    public static class PosOnScreen {
        public final Vector2f pos;
        public final boolean isOnScreen;

        public PosOnScreen(Vector2f pos, boolean isOnScreen) {
            this.pos = pos;
            this.isOnScreen = isOnScreen;
        }
    }
}
