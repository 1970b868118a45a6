// Stand-in for RotP's com.github.standobyte.jojo.entity.stand.StandEntityType, written for this add-on.
package com.github.standobyte.jojo.entity.stand;

import java.util.function.Supplier;

import net.minecraft.entity.*;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

public class StandEntityType<T extends StandEntity> extends EntityType<T> {
    private Supplier<SoundEvent> summonSound;
    private Supplier<SoundEvent> unsummonSound;

    @SuppressWarnings("unchecked")
    public StandEntityType(IStandFactory<T> factory, float width, float height) {
        super((type, world) -> factory.create((StandEntityType<T>) type, world), EntityClassification.MISC, width, height);
    }

    public StandEntityType<T> summonSound(Supplier<SoundEvent> sound) { summonSound = sound; return this; }
    public StandEntityType<T> unsummonSound(Supplier<SoundEvent> sound) { unsummonSound = sound; return this; }
    public Supplier<SoundEvent> getSummonSound() { return summonSound; }
    public Supplier<SoundEvent> getUnsummonSound() { return unsummonSound; }

    public interface IStandFactory<T extends StandEntity> {
        T create(StandEntityType<T> type, World world);
    }
}
