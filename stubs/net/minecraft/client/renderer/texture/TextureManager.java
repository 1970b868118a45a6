// Stand-in for Minecraft 1.16.5's net.minecraft.client.renderer.texture.TextureManager (SRG names), written for this add-on.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.*;

import javax.annotation.Nullable;
import javax.imageio.ImageIO;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, BufferedImage> cache = new HashMap<>();
    private ResourceLocation bound;

    /**
     * Only remembers the location; vanilla loads and binds the texture for rendering.
     */
    public void func_110577_a(ResourceLocation location) { bound = location; }

    @Nullable public ResourceLocation getBound() { return bound; }

    public BufferedImage getImage(ResourceLocation location) { return cache.computeIfAbsent(location, TextureManager::load); }

    private static BufferedImage load(ResourceLocation l) {
        try (InputStream in = TextureManager.class.getResourceAsStream("/assets/" + l.getNamespace() + "/" + l.getPath())) {
            BufferedImage img = in == null ? null : ImageIO.read(in);
            if (img != null) {
                BufferedImage argb = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_ARGB);
                argb.getGraphics().drawImage(img, 0, 0, null);
                return argb;
            }
        } catch (Exception ignored) {
        }
        // Any read failure, including a missing resource, falls back to this 16 by 16
        // checkerboard.
        BufferedImage missing = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 16; y++)
            for (int x = 0; x < 16; x++) missing.setRGB(x, y, ((x < 8) == (y < 8)) ? 0xFFF800F8 : 0xFF000000);
        return missing;
    }
}
