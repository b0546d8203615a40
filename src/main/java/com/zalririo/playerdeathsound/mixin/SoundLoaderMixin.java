/*
 * Intercepts static sound loading so the mod's custom_death and custom_kill sounds can be read
 * from user-configured file paths instead of game resources. Each load is cached per identifier in
 * the loader's shadowed map and decoded asynchronously on a background executor. Any other
 * identifier goes through the normal resource path, and I/O errors complete the future
 * exceptionally.
 */
package com.zalririo.playerdeathsound.mixin;

import com.zalririo.playerdeathsound.PlayerDeathSound;
import com.zalririo.playerdeathsound.config.PDSConfig;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_4228;
import net.minecraft.class_4231;
import net.minecraft.class_4237;
import net.minecraft.class_5912;
import net.minecraft.class_9672;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4237.class)
public class SoundLoaderMixin {
    @Shadow @Final private Map<class_2960, CompletableFuture<class_4231>> field_18944;

    @Shadow @Final private class_5912 field_18943;

    @Unique
    private static boolean playerdeathsound$shouldReplaceWithCustomSound(final @NotNull class_2960 id) {
        boolean matchesNamespace = id.method_12836().equals(PlayerDeathSound.MOD_ID);
        boolean configPathExists = id.method_12832().equals("sounds/custom_death.ogg") ? !PDSConfig.customDeathSoundPath.isEmpty() : !PDSConfig.customKillSoundPath.isEmpty();
        boolean matchesPath = id.method_12832().equals("sounds/custom_death.ogg") || id.method_12832().equals("sounds/custom_kill.ogg");
        boolean fileExists = Files.exists(Paths.get(id.method_12832().equals("sounds/custom_death.ogg") ? PDSConfig.customDeathSoundPath : PDSConfig.customKillSoundPath));

        return matchesNamespace && configPathExists && matchesPath && fileExists;
    }

    @Inject(method = "loadStatic(Lnet/minecraft/util/Identifier;)Ljava/util/concurrent/CompletableFuture;", at = @At("HEAD"), cancellable = true)
    private void loadStatic(final class_2960 id, @NotNull CallbackInfoReturnable<CompletableFuture<class_4231>> cir) {
        // computeIfAbsent returns the cached future for an identifier already seen, so a file is
        // read only on the first load of that identifier.
        cir.setReturnValue(this.field_18944.computeIfAbsent(id, key -> CompletableFuture.supplyAsync(() -> {
            try {
                // Both streams close in reverse order after the sound data is built: first the
                // decoder, then the file or resource stream.
                try (
                        final InputStream inputStream = playerdeathsound$shouldReplaceWithCustomSound(id)
                                ? new FileInputStream(id.method_12832().equals("sounds/custom_death.ogg") ? PDSConfig.customDeathSoundPath : PDSConfig.customKillSoundPath)
                                : this.field_18943.open(key);
                        final class_9672 nonRepeatingAudioStream = new class_4228(inputStream)
                ) {
                    return new class_4231(nonRepeatingAudioStream.method_59757(), nonRepeatingAudioStream.method_19719());
                }
            } catch (IOException exception) {
                // Wrapping the exception makes the future complete exceptionally with the
                // IOException as its cause.
                throw new CompletionException(exception);
            }
        }, class_156.method_55473())));
    }
}
