// Stand-in for Minecraft 1.16.5's net.minecraft.client.renderer.GameRenderer (SRG names), written for this add-on.
package net.minecraft.client.renderer;

import net.minecraft.client.*;
import net.minecraft.util.math.vector.Matrix4f;

public class GameRenderer {
    private final Minecraft mc;
    private final ActiveRenderInfo camera = new ActiveRenderInfo();

    public GameRenderer(Minecraft mc) { this.mc = mc; }

    public ActiveRenderInfo func_215316_n() {
        if (mc.field_71439_g != null) camera.update(mc.field_71439_g, mc.func_184121_ak());
        return camera;
    }

    /**
     * FOV is fixed at 70 and the far plane at 1024, and the arguments are ignored; vanilla uses
     * settings.
     */
    public Matrix4f func_228382_a_(ActiveRenderInfo camera, float partialTicks, boolean useFovSetting) {
        MainWindow w = mc.func_228018_at_();
        return Matrix4f.perspective(70.0D, w.func_198107_o() / (float) w.func_198087_p(), 0.05F, 1024.0F);
    }
}
