// Stand-in for Minecraft 1.16.5's net.minecraft.util.ResourceLocationException, written for this add-on.
package net.minecraft.util;

public class ResourceLocationException extends RuntimeException {
    public ResourceLocationException(String message) { super(message); }
}
