// Stand-in for RotP's com.github.standobyte.jojo.util.mc.OstSoundList, written for this add-on.
package com.github.standobyte.jojo.util.mc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;

/**
 * A stand's soundtrack: registers its tracks on the given register at once, named
 * "&lt;id path&gt;_1" .. "&lt;id path&gt;_TRACKS" in the id's namespace.
 */
public class OstSoundList {
    public static final int TRACKS = 2;

    private final ResourceLocation id;
    private final List<RegistryObject<SoundEvent>> tracks = new ArrayList<>();

    public OstSoundList(ResourceLocation id, DeferredRegister<SoundEvent> register) {
        this.id = id;
        String full = id.toString();
        int colon = full.indexOf(':');
        final String namespace = colon < 0 ? "minecraft" : full.substring(0, colon);
        String path = colon < 0 ? full : full.substring(colon + 1);
        for (int i = 1; i <= TRACKS; i++) {
            final String name = path + "_" + i;
            tracks.add(register.register(name, () -> new SoundEvent(new ResourceLocation(namespace, name))));
        }
    }

    public ResourceLocation getId() { return id; }

    public List<RegistryObject<SoundEvent>> getTracks() { return Collections.unmodifiableList(tracks); }
}
