// Stand-in for RotP's com.github.standobyte.jojo.client.ClientUtil, written for this add-on.
package com.github.standobyte.jojo.client;

import javax.annotation.Nullable;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;

public class ClientUtil {
    /** Vertical field of view used for screen projection, in degrees. */
    public static final double FOV_DEGREES = 70.0D;

    @Nullable
    public static PlayerEntity getClientPlayer() {
        Minecraft mc = Minecraft.func_71410_x();
        return mc == null ? null : mc.field_71439_g;
    }

    /**
     * Where a world position appears on the screen, as fractions 0..1 of its width and height
     * (0,0 top left). Pinhole projection from the camera position along the local player's look
     * direction (the camera sits at the player's eyes), FOV_DEGREES vertical field of view and
     * the window's aspect ratio; the matrix arguments are not needed by it.
     */
    public static PosOnScreen posOnScreen(Vector3d worldPos, ActiveRenderInfo camera, MatrixStack matrixStack, Matrix4f projection) {
        Minecraft mc = Minecraft.func_71410_x();
        PlayerEntity player = mc == null ? null : mc.field_71439_g;
        if (camera == null || player == null) {
            return new PosOnScreen(new Vector2f(-1, -1), false);
        }
        Vector3d camPos = camera.func_216785_c();
        double yaw = Math.toRadians(player.field_70177_z);
        double pitch = Math.toRadians(player.field_70125_A);
        Vector3d forward = new Vector3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
        Vector3d right = new Vector3d(-Math.cos(yaw), 0, -Math.sin(yaw));
        // up = right x forward
        Vector3d up = new Vector3d(
                right.field_72448_b * forward.field_72449_c - right.field_72449_c * forward.field_72448_b,
                right.field_72449_c * forward.field_72450_a - right.field_72450_a * forward.field_72449_c,
                right.field_72450_a * forward.field_72448_b - right.field_72448_b * forward.field_72450_a);
        Vector3d rel = worldPos.func_178788_d(camPos);
        double depth = rel.func_72430_b(forward);
        if (depth <= 0.05D) {
            return new PosOnScreen(new Vector2f(-1, -1), false);
        }
        double aspect = 16.0D / 9.0D;
        MainWindow window = mc.func_228018_at_();
        if (window != null && window.func_198087_p() > 0) {
            aspect = (double) window.func_198107_o() / window.func_198087_p();
        }
        double tanHalf = Math.tan(Math.toRadians(FOV_DEGREES) / 2);
        double ndcX = rel.func_72430_b(right) / (depth * tanHalf * aspect);
        double ndcY = rel.func_72430_b(up) / (depth * tanHalf);
        float sx = (float) ((ndcX + 1) / 2);
        float sy = (float) ((1 - ndcY) / 2);
        boolean onScreen = sx >= 0 && sx <= 1 && sy >= 0 && sy <= 1;
        return new PosOnScreen(new Vector2f(sx, sy), onScreen);
    }

    /** {r, g, b}, 0..255 each. */
    public static int[] rgbInt(int rgb) {
        return new int[] { (rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF };
    }

    /** Packed 0xRRGGBB. */
    public static int fromRgbInt(int r, int g, int b) {
        return ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | (b & 0xFF);
    }

    public static class PosOnScreen {
        /** Screen fractions 0..1 (x from the left, y from the top). */
        public final Vector2f pos;
        public final boolean isOnScreen;

        public PosOnScreen(Vector2f pos, boolean isOnScreen) {
            this.pos = pos;
            this.isOnScreen = isOnScreen;
        }

        @Override
        public String toString() {
            return "PosOnScreen{" + pos + (isOnScreen ? ", on screen}" : ", off screen}");
        }
    }
}
