/*
 * Wires up the mod's sounds and config, then plays the client-side effects of a player death or
 * kill. onDeath and onKill share one pattern: they play the configured sound through getSound, add
 * the extra explosion sounds through onDeathAndKill when a local player exists, and optionally
 * spawn lightning at the victim. Every choice comes from the static PDSConfig fields, which are
 * read fresh on each call, so a config change applies to the next death or kill.
 */
package com.zalririo.playerdeathsound;

import com.zalririo.playerdeathsound.config.PDSConfig;
import com.zalririo.playerdeathsound.sound.ModSounds;

import net.minecraft.class_1109;
import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_638;
import net.minecraft.class_742;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PlayerDeathSound {
    public static final String MOD_ID = "playerdeathsound";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Initialize the mod on the common side.
     */
    public static void init() {
        ModSounds.init();

        PDSConfig.init();

        LOGGER.info("Mod " + MOD_ID + " initialized!");
    }

    /**
     * @param path the path of the resource.
     * @return an Identifier for the {@link PlayerDeathSound#MOD_ID} namespace.
     */
    public static @NotNull class_2960 identifierOf(final String path) {
        // Builds an identifier in the mod namespace; for example "sounds/custom_kill.ogg" becomes
        // playerdeathsound:sounds/custom_kill.ogg.
        return class_2960.method_60655(MOD_ID, path);
    }

    /**
     * kill=true reads PDSConfig.killSound and false reads PDSConfig.deathSound; the switch
     * expression has no default, so every constant of that enum needs a case here.
     */
    public static @NotNull class_3414 getSound(boolean kill) {
        return switch (kill ? PDSConfig.killSound : PDSConfig.deathSound) {
            case DARK_VIPER_DEATH_LONG -> ModSounds.DARK_VIPER_DEATH_LONG.get();
            case DARK_VIPER_DEATH_SHORT -> ModSounds.DARK_VIPER_DEATH_SHORT.get();
            case DARK_VIPER_KILL_LONG -> ModSounds.DARK_VIPER_KILL_LONG.get();
            case DARK_VIPER_KILL_SHORT -> ModSounds.DARK_VIPER_KILL_SHORT.get();
            case WASTED -> ModSounds.WASTED.get();
            case FLASHBANG -> ModSounds.FLASHBANG.get();
            case CUSTOM_DEATH -> ModSounds.CUSTOM_DEATH.get();
            case CUSTOM_KILL -> ModSounds.CUSTOM_KILL.get();
        };
    }

    public static void onDeathAndKill(@NotNull class_310 client, @NotNull class_742 victim, @NotNull class_638 world) {
        // Fuses explosion sound
        if (PDSConfig.playExtraSounds) {
            // Both sounds are placed at the victim's block position in the same category; this one
            // is pitched up to 1.5 while the second plays at normal pitch.
            client.method_1483().method_4873(new class_1109(class_3417.field_14865, class_3419.field_15248, 1.0f, 1.5f, world.field_9229, victim.method_24515()));
            // This sound is held as a reference, so comp_349 unwraps it before the sound instance
            // is built.
            client.method_1483().method_4873(new class_1109(class_3417.field_14896.comp_349(), class_3419.field_15248, 1.0f, 1.0f, world.field_9229, victim.method_24515()));
        }
    }

    public static void onDeath(class_310 client, class_742 victim, class_638 world) {
        // Plays the sound when the player is dealt the killing blow
        if (PDSConfig.playDeathSound) {
            // The sound is placed at the victim's position with volume and pitch 1.0, using the
            // world's random source.
            client.method_1483().method_4873(
                    new class_1109(
                            getSound(false),
                            class_3419.field_15248,
                            1.0f,
                            1.0f,
                            world.field_9229,
                            victim.method_24515()
                    )
            );
        }

        // Fuses explosion sound
        if (client.field_1724 != null) {
            onDeathAndKill(client, victim, world);
        }

        // LIGHTNING
        if (PDSConfig.lightningOnDeath) {
            // The lightning entity is created in the client world, added to it, and only then
            // moved to the victim's exact coordinates.
            final class_1538 lightning = new class_1538(class_1299.field_6112, world);
            world.method_53875(lightning);
            lightning.method_30634(victim.method_23317(), victim.method_23318(), victim.method_23321());
        }
    }

    public static void onKill(class_310 client, class_742 victim, class_638 world) {
        // Play the sound when the player kills another player
        if (PDSConfig.playKillSound) {
            // Same as the death branch, except getSound(true) selects the kill sound.
            client.method_1483().method_4873(
                    new class_1109(
                            getSound(true),
                            class_3419.field_15248,
                            1.0f,
                            1.0f,
                            world.field_9229,
                            victim.method_24515()
                    )
            );
        }

        // Fuses explosion sound
        if (client.field_1724 != null) {
            onDeathAndKill(client, victim, world);
        }

        // LIGHTNING
        if (PDSConfig.lightningOnKill) {
            final class_1538 lightning = new class_1538(class_1299.field_6112, world);
            world.method_53875(lightning);
            lightning.method_30634(victim.method_23317(), victim.method_23318(), victim.method_23321());
        }
    }
}
