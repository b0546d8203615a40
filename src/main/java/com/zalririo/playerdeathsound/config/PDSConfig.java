/*
 * Loads and rewrites the mod's settings file, and keeps every setting in a public static field
 * that other code reads directly. init walks those fields by reflection. For each one it takes the
 * value from the file when that value is present and well formed, and otherwise keeps the value
 * already in memory. It then writes every field back, so the file always lists every key with the
 * value in effect.
 */
package com.zalririo.playerdeathsound.config;

import com.zalririo.playerdeathsound.PlayerDeathSound;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/**
 * The settings in config/playerdeathsound.properties: each key is a field's name, enums by constant name.
 */
public final class PDSConfig {
    public enum Sound {
        DARK_VIPER_DEATH_LONG, DARK_VIPER_DEATH_SHORT, DARK_VIPER_KILL_LONG, DARK_VIPER_KILL_SHORT, WASTED, FLASHBANG, CUSTOM_DEATH, CUSTOM_KILL
    }

    public enum Background {
        NONE, DIMMED, DEFAULT
    }

    public static boolean playDeathSound = true, playKillSound = true, playExtraSounds = true;
    public static boolean lightningOnDeath, lightningOnKill, autoRespawn;
    public static boolean blurBackground, showTitle = true, showDeathMessage = true, showScore = true;
    public static boolean flashRandomImageOnDeath;
    public static float screenshakeMultiplier = 1.0f;
    public static Sound deathSound = Sound.DARK_VIPER_DEATH_SHORT, killSound = Sound.DARK_VIPER_KILL_SHORT;
    public static Background background = Background.DEFAULT;
    public static String customTitle = "", titleColor = "";
    public static String flashImageDirOrFilePath = "", customDeathSoundPath = "", customKillSoundPath = "";

    /**
     * The raw Class cast in the enum branch is what needs the unchecked suppression, because
     * Enum.valueOf cannot take a Class<?>.
     */
    @SuppressWarnings("unchecked")
    public static void init() {
        // The path is relative to the working directory, so it resolves under wherever the game
        // process runs.
        final Path path = Path.of("config", PlayerDeathSound.MOD_ID + ".properties");
        final Properties properties = new Properties();
        try {
            // A missing file is not an error: every lookup below then falls back to the field's
            // current value.
            if (Files.exists(path)) {
                try (final Reader reader = Files.newBufferedReader(path)) {
                    properties.load(reader);
                }
            }
            // getFields returns only public fields, so every public static here becomes a key; the
            // nested enums are types, not fields, and are skipped.
            for (final Field field : PDSConfig.class.getFields()) {
                final Class<?> type = field.getType();
                // The fallback is the in-memory value, not the declared default, so calling init
                // again keeps run-time changes for any key the file omits. trim also drops
                // trailing spaces from string settings.
                final String value = properties.getProperty(field.getName(), String.valueOf(field.get(null))).trim();
                try {
                    // Boolean.valueOf would turn any other text into false, so it is checked
                    // first: playKillSound=yes is rejected, and the old true is kept instead of
                    // becoming false.
                    if (type == boolean.class && !value.matches("true|false")) {
                        throw new IllegalArgumentException(value);
                    }
                    // A bad float throws NumberFormatException and an unknown enum name throws
                    // IllegalArgumentException; both are caught below. String fields accept any
                    // text, including empty.
                    field.set(null, type == boolean.class ? Boolean.valueOf(value) : type == float.class ? Float.valueOf(value)
                            : type.isEnum() ? Enum.valueOf((Class) type, value) : value);
                } catch (IllegalArgumentException exception) {
                    PlayerDeathSound.LOGGER.warn("Invalid value '{}' for {}, keeping {}", value, field.getName(), field.get(null));
                }
                // This runs for valid and rejected values alike, so the saved file always holds
                // the value actually in effect.
                properties.setProperty(field.getName(), String.valueOf(field.get(null)));
            }
            // Created first so that a run with no config folder can still save.
            Files.createDirectories(path.getParent());
            try (final Writer writer = Files.newBufferedWriter(path)) {
                properties.store(writer, PlayerDeathSound.MOD_ID);
            }
        } catch (IOException | IllegalAccessException exception) {
            // If reading fails, no field changes and nothing is saved; if writing fails, the
            // fields are already updated but the file may be incomplete.
            PlayerDeathSound.LOGGER.error("Failed to load or save " + path, exception);
        }
    }
}
