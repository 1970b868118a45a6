// Stand-in for Minecraft 1.16.5's net.minecraft.client.renderer.texture.TextureManager (SRG names), written for this add-on.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;
import javax.imageio.ImageIO;

import net.minecraft.util.ResourceLocation;

/** Loads textures from the classpath (/assets/<ns>/<path>) and remembers the bound one. */
public class TextureManager {
    private final Map<ResourceLocation, BufferedImage> cache = new HashMap<>();
    @Nullable private ResourceLocation bound;

    /** bindTexture */
    public void func_110577_a(ResourceLocation location) { bound = location; }

    @Nullable public ResourceLocation getBound() { return bound; }

    /** The texture image; a magenta/black checker when the file is missing or unreadable. */
    public BufferedImage getImage(ResourceLocation location) {
        return cache.computeIfAbsent(location, TextureManager::load);
    }

    public boolean exists(ResourceLocation location) {
        return TextureManager.class.getResource(path(location)) != null;
    }

    private static String path(ResourceLocation l) { return "/assets/" + l.getNamespace() + "/" + l.getPath(); }

    private static BufferedImage load(ResourceLocation location) {
        try (InputStream in = TextureManager.class.getResourceAsStream(path(location))) {
            if (in != null) {
                BufferedImage img = ImageIO.read(in);
                if (img != null) {
                    BufferedImage argb = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_ARGB);
                    argb.getGraphics().drawImage(img, 0, 0, null);
                    return argb;
                }
            }
        } catch (Exception ignored) {
        }
        BufferedImage missing = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 16; y++)
            for (int x = 0; x < 16; x++)
                missing.setRGB(x, y, ((x < 8) == (y < 8)) ? 0xFFF800F8 : 0xFF000000);
        return missing;
    }
}
