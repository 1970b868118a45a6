// Stand-in for Forge 36's net.minecraftforge.common.capabilities.CapabilityProvider, written for this add-on.
package net.minecraftforge.common.capabilities;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.util.Direction;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/**
 * Searches the attached providers in order, without Forge's capability serialisation, invalidation
 * or compatibility checks.
 */
public abstract class CapabilityProvider<B extends ICapabilityProvider> implements ICapabilityProvider {
    private final Class<B> baseClass;
    private Collection<ICapabilityProvider> caps = Collections.emptyList();

    protected CapabilityProvider(Class<B> baseClass) { this.baseClass = baseClass; }

    /** Posts AttachCapabilitiesEvent for this object and keeps the providers handed in, in order. */
    @SuppressWarnings("unchecked")
    protected final void gatherCapabilities() {
        AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(baseClass, (B) this);
        MinecraftForge.EVENT_BUS.post(event);
        caps = event.getCapabilities().values();
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (cap != null) {
            for (ICapabilityProvider p : caps) {
                LazyOptional<T> r = p.getCapability(cap, side);
                if (r != null && r.isPresent()) return r;
            }
        }
        return LazyOptional.empty();
    }
}
