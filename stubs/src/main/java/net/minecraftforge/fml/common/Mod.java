// Stand-in for the loader's Mod: marks a mod's main class, and (EventBusSubscriber) classes whose handlers the loader registers.
package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.minecraftforge.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    String value();

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface EventBusSubscriber {
        /**
         * Both modid and bus are required here; the loader defaults modid to empty and bus to
         * FORGE.
         */
        String modid();

        Dist[] value() default {Dist.CLIENT, Dist.DEDICATED_SERVER};

        Bus bus();

        enum Bus {
            FORGE, MOD
        }
    }
}
