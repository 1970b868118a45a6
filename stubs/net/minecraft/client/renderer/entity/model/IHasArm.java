// Stand-in for Minecraft 1.16.5's net.minecraft.client.renderer.entity.model.IHasArm, written for this add-on.
package net.minecraft.client.renderer.entity.model;

/**
 * Vanilla declares a hand-translation method here; this stub declares none.
 */
public interface IHasArm {
}
