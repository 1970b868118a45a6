// Stand-in for Minecraft 1.16.5's net.minecraft.util.ResourceLocation (SRG names), written for this add-on.
package net.minecraft.util;

public class ResourceLocation {
    private final String namespace;
    private final String path;

    /** "namespace:path"; no or empty namespace means minecraft. */
    public ResourceLocation(String id) { this(id.substring(0, Math.max(id.indexOf(':'), 0)), id.substring(id.indexOf(':') + 1)); }

    public ResourceLocation(String namespace, String path) {
        // A null namespace throws here; Minecraft treats it as minecraft.
        this.namespace = namespace.isEmpty() ? "minecraft" : namespace;
        this.path = path;
        if (!this.namespace.matches("[a-z0-9_.-]*") || !path.matches("[a-z0-9/._-]*")) throw new ResourceLocationException("Non [a-z0-9/._-] character in location: " + this);
    }

    /** getNamespace */
    public String func_110624_b() { return namespace; }
    /** getPath */
    public String func_110623_a() { return path; }
    public String getNamespace() { return namespace; }
    public String getPath() { return path; }

    /** tryCreate: null instead of an exception. */
    public static ResourceLocation func_208304_a(String id) {
        try { return new ResourceLocation(id); } catch (ResourceLocationException e) { return null; }
    }

    @Override public String toString() { return namespace + ":" + path; }
    @Override public boolean equals(Object o) { return o instanceof ResourceLocation && o.toString().equals(toString()); }
    @Override public int hashCode() { return toString().hashCode(); }
}
