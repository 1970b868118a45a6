// Stand-in for Forge 36's net.minecraftforge.fml.common.Mod, written for this add-on.
package net.minecraftforge.fml.common;

import java.lang.annotation.*;

import net.minecraftforge.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    String value();

    /** A class whose static @SubscribeEvent methods the loader registers on the named bus. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface EventBusSubscriber {
        Dist[] value() default {Dist.CLIENT, Dist.DEDICATED_SERVER};

        /**
         * FML fills an unset modid from the class's own mod; StandInLoader registers a class only
         * where modid equals the mod id.
         */
        String modid() default "";

        Bus bus() default Bus.FORGE;

        /** FORGE: MinecraftForge.EVENT_BUS; MOD: the mod's own bus (lifecycle and registry events). */
        enum Bus { FORGE, MOD }
    }
}
