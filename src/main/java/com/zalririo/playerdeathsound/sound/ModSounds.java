/*
 * Creates the mod's eight sound events when the class loads, and registers them into
 * class_7923.field_41172 only when init runs. register builds each event from its name through
 * PlayerDeathSound.identifierOf and records it in EVENTS. It then returns a supplier that always
 * yields that same instance, so callers can hold the suppliers before registration happens.
 */
package com.zalririo.playerdeathsound.sound;

import com.zalririo.playerdeathsound.PlayerDeathSound;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public final class ModSounds {
    /**
     * This must stay declared above the suppliers: static fields initialise in source order, and
     * otherwise register would put into a null map.
     */
    private static final Map<class_2960, class_3414> EVENTS = new HashMap<>();

    public static final Supplier<class_3414> DARK_VIPER_DEATH_LONG = register("dark_viper_death_long"),
            DARK_VIPER_DEATH_SHORT = register("dark_viper_death_short"),
            DARK_VIPER_KILL_LONG = register("dark_viper_kill_long"),
            DARK_VIPER_KILL_SHORT = register("dark_viper_kill_short"),
            WASTED = register("wasted"),
            FLASHBANG = register("flashbang"),
            CUSTOM_DEATH = register("custom_death"),
            CUSTOM_KILL = register("custom_kill");

    private static Supplier<class_3414> register(final String name) {
        final class_2960 id = PlayerDeathSound.identifierOf(name);
        final class_3414 event = class_3414.method_47908(id);
        EVENTS.put(id, event);
        return () -> event;
    }

    public static void init() {
        // HashMap iteration order is unspecified, so events register in no fixed order; a second
        // init call registers every id again.
        EVENTS.forEach((id, event) -> class_2378.method_10230(class_7923.field_41172, id, event));
    }
}
