// Stand-in for RotP's com.github.standobyte.jojo.init.power.stand.EntityStandRegistryObject, written for this add-on.
package com.github.standobyte.jojo.init.power.stand;

import java.util.*;
import java.util.function.Supplier;

import com.github.standobyte.jojo.entity.stand.*;
import com.github.standobyte.jojo.power.impl.stand.stats.StandStats;
import com.github.standobyte.jojo.power.impl.stand.type.*;

import net.minecraft.entity.EntityType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;

public class EntityStandRegistryObject<ST extends EntityStandType<? extends StandStats>, ET extends StandEntityType<? extends StandEntity>> {
    public static final List<EntityStandRegistryObject<?, ?>> WITH_DEFAULT_ATTRIBUTES = Collections.synchronizedList(new ArrayList<>());
    private final RegistryObject<ST> standType;
    private final RegistryObject<ET> entityType;

    public EntityStandRegistryObject(String name,
            DeferredRegister<StandType<?>> standTypeRegister, Supplier<? extends ST> standTypeSupplier,
            DeferredRegister<EntityType<?>> entityTypeRegister, Supplier<? extends ET> entityTypeSupplier) {
        RegistryObject<ET> entityType = this.entityType = entityTypeRegister.register(name, entityTypeSupplier);
        standType = standTypeRegister.<ST>register(name, () -> {
            ST type = standTypeSupplier.get();
            type.setStandEntityType(entityType);
            return type;
        });
    }

    public EntityStandRegistryObject<ST, ET> withDefaultStandAttributes() {
        WITH_DEFAULT_ATTRIBUTES.add(this);
        return this;
    }

    public ST getStandType() { return standType.get(); }
    public ET getEntityType() { return entityType.get(); }
}
