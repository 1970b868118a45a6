// Stand-in for RotP's com.github.standobyte.jojo.init.power.stand.EntityStandRegistryObject, written for this add-on.
package com.github.standobyte.jojo.init.power.stand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import com.github.standobyte.jojo.entity.stand.StandEntity;
import com.github.standobyte.jojo.entity.stand.StandEntityType;
import com.github.standobyte.jojo.power.impl.stand.stats.StandStats;
import com.github.standobyte.jojo.power.impl.stand.type.EntityStandType;
import com.github.standobyte.jojo.power.impl.stand.type.StandType;

import net.minecraft.entity.EntityType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;

/** A stand type and its stand entity type, registered under the same name. */
public class EntityStandRegistryObject<ST extends EntityStandType<? extends StandStats>, ET extends StandEntityType<? extends StandEntity>> {
    private static final List<EntityStandRegistryObject<?, ?>> WITH_DEFAULT_ATTRIBUTES = new ArrayList<>();

    private final String name;
    private final RegistryObject<ST> standType;
    private final RegistryObject<ET> entityType;

    public EntityStandRegistryObject(String name,
            DeferredRegister<StandType<?>> standTypeRegister, Supplier<? extends ST> standTypeSupplier,
            DeferredRegister<EntityType<?>> entityTypeRegister, Supplier<? extends ET> entityTypeSupplier) {
        this.name = name;
        this.entityType = entityTypeRegister.register(name, entityTypeSupplier);
        final RegistryObject<ET> entityTypeObject = this.entityType;
        this.standType = standTypeRegister.<ST>register(name, () -> {
            ST type = standTypeSupplier.get();
            // the entity type is looked up when asked for, so registration order does not matter
            type.setStandEntityType(entityTypeObject);
            return type;
        });
    }

    /** The loader's EntityAttributeCreationEvent gets default stand attributes for this entity type (see JojoMod). */
    public EntityStandRegistryObject<ST, ET> withDefaultStandAttributes() {
        synchronized (WITH_DEFAULT_ATTRIBUTES) {
            WITH_DEFAULT_ATTRIBUTES.add(this);
        }
        return this;
    }

    public static List<EntityStandRegistryObject<?, ?>> withDefaultAttributes() {
        synchronized (WITH_DEFAULT_ATTRIBUTES) {
            return Collections.unmodifiableList(new ArrayList<>(WITH_DEFAULT_ATTRIBUTES));
        }
    }

    public String getName() { return name; }

    public ST getStandType() { return standType.get(); }

    public ET getEntityType() { return entityType.get(); }
}
