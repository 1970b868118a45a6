/*
 * Registers the stand's actions and its stand type. Actions are created lazily in the actions
 * register. The stand type supplier then calls get() on each hotbar action, so the actions must
 * already be registered when that supplier runs. The punches, barrage and block reuse the JoJo
 * mod's generic attack classes, while the materialize and detector actions use this mod's own
 * classes. The stand's entity type goes into ModEntities.entities rather than into a register
 * declared here.
 */
package com.braririx.rotp_civilwar.registry;

import com.github.standobyte.jojo.action.Action;
import com.github.standobyte.jojo.action.stand.StandEntityAction;
import com.github.standobyte.jojo.action.stand.StandEntityBlock;
import com.github.standobyte.jojo.action.stand.StandEntityHeavyAttack;
import com.github.standobyte.jojo.action.stand.StandEntityLightAttack;
import com.github.standobyte.jojo.action.stand.StandEntityMeleeBarrage;
import com.github.standobyte.jojo.entity.stand.StandEntityType;
import com.github.standobyte.jojo.init.power.stand.EntityStandRegistryObject;
import com.github.standobyte.jojo.init.power.stand.ModStandsInit;
import com.github.standobyte.jojo.power.impl.stand.StandInstance;
import com.github.standobyte.jojo.power.impl.stand.stats.StandStats;
import com.github.standobyte.jojo.power.impl.stand.type.EntityStandType;
import com.github.standobyte.jojo.power.impl.stand.type.StandType;
import com.braririx.rotp_civilwar.actions.MaterializeDiscardedAction;
import com.braririx.rotp_civilwar.actions.MaterializeSinAction;
import com.braririx.rotp_civilwar.glow.phased.PhasedGlowAction;
import com.braririx.rotp_civilwar.entity.FlaggedStandEntity;

import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;

public class ModStands {
    /**
     * The double cast is needed because a class literal cannot carry the wildcard type argument
     * that Action<?> needs.
     */
    public static final DeferredRegister<Action<?>> actions = DeferredRegister.create(
            (Class<Action<?>>)(Class<?>)Action.class, "rotp_civilwar");
    public static final DeferredRegister<StandType<?>> standTypes = DeferredRegister.create(StandType.class, "rotp_civilwar");


    /**
     * Fixed cost of 400 stamina, with cooldown(100, 200, 0f); the stand takes DISCARDED_POSE and
     * sits 0.8 above the user.
     */
    public static final RegistryObject<StandEntityAction> materializeDiscardedItems = actions.register(
            "materialize_discarded_items", () -> new MaterializeDiscardedAction(new StandEntityAction.Builder()
                    .standPose(MaterializeDiscardedAction.DISCARDED_POSE).standOffsetFromUser(0, 0.8, 0)
                    .staminaCost(400)
                    .cooldown(100, 200, 0f)
    ));

    /**
     * A held action: FULL auto-summon brings the stand out, stamina is charged at 1 per tick while
     * the action is held, and the stand's main body must be available.
     */
    public static final RegistryObject<StandEntityAction> sinValueDetector = actions.register(
            "sin_value_detector", () -> new PhasedGlowAction(new StandEntityAction.Builder()
                    .standAutoSummonMode(StandEntityAction.AutoSummonMode.FULL)
                    .staminaCostTick(1)
                    .standOffsetFromUser(0, -0.3, 0).holdType()
                    .partsRequired(StandInstance.StandPart.MAIN_BODY)
    ));

    /**
     * Costs twice the stamina of materializeDiscardedItems (800 against 400) and also needs the
     * main body.
     */
    public static final RegistryObject<StandEntityAction> materializeSin = actions.register(
            "materialize_sin", () -> new MaterializeSinAction(new StandEntityAction.Builder()
                    .standPose(MaterializeSinAction.SIN_POSE).standOffsetFromUser(0, 0.8, 0)
                    .staminaCost(800)
                    .cooldown(150, 300, 0f)
                    .partsRequired(StandInstance.StandPart.MAIN_BODY)
    ));




    public static final RegistryObject<StandEntityAction> civilWarPunch = actions.register("civil_war_punch",
            () -> new StandEntityLightAttack(new StandEntityLightAttack.Builder()
                    .punchSound(ModSoundEvents.standPunchLight)));

    public static final RegistryObject<StandEntityAction> civilWarBarrage = actions.register("civil_war_barrage",
            () -> new StandEntityMeleeBarrage(new StandEntityMeleeBarrage.Builder()
                    .barrageHitSound(ModSoundEvents.barrageSound)));

    public static final RegistryObject<StandEntityHeavyAttack> civilWarFinisherPunch = actions.register("civil_war_finisher_punch",
            () -> new StandEntityHeavyAttack(new StandEntityHeavyAttack.Builder()
                    .punchSound(ModSoundEvents.standPunchHeavy)
                    .partsRequired(StandInstance.StandPart.ARMS)));

    /**
     * Not placed on either hotbar; it is set as the shift variation of both the light punch and
     * the barrage, and its finisher variation is civilWarFinisherPunch. The RegistryObjects
     * themselves are passed here, not their get() results.
     */
    public static final RegistryObject<StandEntityHeavyAttack> civilWarHeavyPunch = actions.register("civil_war_heavy_punch",
            () -> new StandEntityHeavyAttack(new StandEntityHeavyAttack.Builder()
                    .shiftVariationOf(civilWarPunch)
                    .shiftVariationOf(civilWarBarrage)
                    .setFinisherVariation(civilWarFinisherPunch)
                    .punchSound(ModSoundEvents.standPunchHeavy)
                    .partsRequired(StandInstance.StandPart.ARMS)));

    /**
     * Built with StandEntityBlock's no-argument constructor, so it has no custom settings.
     */
    public static final RegistryObject<StandEntityAction> civilWarBlock = actions.register("civil_war_block",
            StandEntityBlock::new);


        /**
         * Pairs the stand type, built from the actions above, with a FlaggedStandEntity entity
         * type; each supplier runs only when its register fires.
         */
        public static final EntityStandRegistryObject<EntityStandType<StandStats>,
            StandEntityType<FlaggedStandEntity>> civilWarStand =

            new EntityStandRegistryObject<> ("civilwar", standTypes,
                    () -> new EntityStandType.Builder<StandStats>().color(0xBE0002).storyPartName(ModStandsInit.PART_7_NAME)
                            .leftClickHotbar(civilWarPunch.get(), civilWarBarrage.get())
                            .rightClickHotbar(civilWarBlock.get(), materializeDiscardedItems.get(),
                                    sinValueDetector.get(), materializeSin.get())
                            .defaultStats(StandStats.class, new StandStats.Builder()
                                    .tier(6)
                                    .power(0).speed(10)
                                    .range(8, 10).durability(12).precision(10)
                                    .build())
                            .addSummonShout(ModSoundEvents.civilWarSummonVoiceline).addOst(ModSoundEvents.ostSounds)
                            .build(),
                    ModEntities.entities,
                    () -> new StandEntityType<FlaggedStandEntity>(FlaggedStandEntity::new, 0.7F, 2.1F)
                            .summonSound(ModSoundEvents.standSummonSound)
                            .unsummonSound(ModSoundEvents.standUnsummonSound)


            ).withDefaultStandAttributes();
        }
