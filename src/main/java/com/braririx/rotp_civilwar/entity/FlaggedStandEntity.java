/*
 * A stand entity with one boolean flag kept in its synced entity data, so the server's value
 * reaches clients. The flag is registered with the default false when the entity's data is set up.
 * getFlag and setFlag read and write it.
 */
package com.braririx.rotp_civilwar.entity;

import com.github.standobyte.jojo.entity.stand.StandEntity;
import com.github.standobyte.jojo.entity.stand.StandEntityType;

import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;

/**
 * 带同步布尔标记的替身实体
 */
public class FlaggedStandEntity extends StandEntity {
    
    /**
     * One key created for the class and shared by every instance.
     */
    private static final DataParameter<Boolean> FLAG = EntityDataManager.func_187226_a(
        FlaggedStandEntity.class, DataSerializers.field_187198_h);

    public FlaggedStandEntity(StandEntityType<FlaggedStandEntity> type, World world) {
        super(type, world);
    }

    @Override
    protected void func_70088_a() {
        // Calls the parent first so its entries are registered, then adds the flag with the
        // default false.
        super.func_70088_a();
        this.field_70180_af.func_187214_a(FLAG, false);
    }

    public boolean getFlag() {
        return this.field_70180_af.func_187225_a(FLAG);
    }

    public void setFlag(boolean flag) {
        // A changed value is marked for syncing to clients on the next update.
        this.field_70180_af.func_187227_b(FLAG, flag);
    }
}
