// Stand-in for Registries.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_7923 {
    private static final Map<class_2960, class_3414> SOUND_EVENTS = new LinkedHashMap<>();
    /**
     * Nothing fills this map, whereas the real sound event registry holds every vanilla sound.
     */
    public static final class_2378<class_3414> field_41172 = () -> SOUND_EVENTS;
}
