/*
 * Takes over the death screen so it can add custom effects and drawing. When the screen is built,
 * it re-registers a flash texture read from a user-chosen PNG file or directory. On init, it fires
 * the death effects, resets the flash fade, sets the screenshake strength and can schedule an
 * automatic respawn. The background follows the config, and render is replaced entirely: it draws
 * the title, message, score, hover text, button icon and a fading image. The static flash alpha is
 * shared by all instances: init sets it back to 1 and each render frame lowers it.
 */
package com.zalririo.playerdeathsound.mixin;

import com.zalririo.playerdeathsound.PlayerDeathSound;
import com.zalririo.playerdeathsound.client.Screenshake;
import com.zalririo.playerdeathsound.config.PDSConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import net.minecraft.class_1011;
import net.minecraft.class_10537;
import net.minecraft.class_10539;
import net.minecraft.class_1060;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3300;
import net.minecraft.class_332;
import net.minecraft.class_418;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5819;
import net.minecraft.class_9848;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_418.class)
public abstract class DeathScreenMixin extends class_437 {
    @Shadow @Final private class_2561 field_2450;
    @Shadow private class_2561 field_26537;

    @SuppressWarnings("SameParameterValue")
    @Unique
    private boolean playerdeathsound$isHex(final String value) {
        // The pattern must match the whole string: "#FF8800" and "#F" match, but "FF8800" and
        // "#FF88001" do not.
        return Pattern.compile("#[0-9a-fA-F]{1,6}").matcher(value).matches();
    }

    @Unique
    private static final ScheduledExecutorService playerdeathsound$executor = Executors.newSingleThreadScheduledExecutor();

    @Shadow @Final private static class_2960 field_45407;
    @Shadow protected abstract @Nullable class_2583 method_2164(int mouseX); // Get Text Style

    @Shadow private @Nullable class_4185 field_41684;

    protected DeathScreenMixin(class_2561 title) {
        super(title);
    }

    @Unique
    @Nullable
    private static String playerdeathsound$getCustomImagePath(final @NotNull File dir, final class_5819 random) {
        // Returns a file path, or null when there is nothing usable. A directory yields a random
        // regular ".png" file inside it, and a file path is used as it is.
        if (!dir.exists() || !dir.canRead()) {
            return null;
        } else {

            File file = null;
            // Objects.requireNonNull throws if listFiles returns null, which it does on an I/O
            // error. For example, a directory holding a.png, b.txt and c.png gives two candidates,
            // and the random index is 0 or 1.
            if (dir.isDirectory() && Objects.requireNonNull(dir.listFiles()).length > 0) {
                File[] files = Arrays.stream(dir.listFiles()).filter(x -> x.isFile() && x.getName().endsWith(".png")).toArray(File[]::new);
                if (files.length > 0) {
                    file = files[random.method_43048(files.length)];
                }
            } else if (dir.isFile()) {
                file = dir;
            }

            if (file == null || !file.exists()) {
                return null;
            } else if (!file.isFile() ||  !file.getName().endsWith(".png")) {
                return null;
            } else {
                return file.getPath();
            }
        }
    }

    @Unique
    private static boolean playerdeathsound$shouldReplaceWithCustomStream() {
        boolean configPathExists = !PDSConfig.flashImageDirOrFilePath.isEmpty();
        boolean dirExists = Files.exists(Paths.get(PDSConfig.flashImageDirOrFilePath));
        // A random file is picked here only to prove that at least one usable image exists; the
        // loader picks again when it runs.
        boolean anyFileExists = playerdeathsound$getCustomImagePath(new File(PDSConfig.flashImageDirOrFilePath), class_5819.method_43047()) != null;

        return configPathExists && dirExists && anyFileExists;
    }

    @Unique
    private void playerdeathsound$reloadResources() {
        final @NotNull class_1060 manager = class_310.method_1551().method_1531();
        final class_2960 texture = PlayerDeathSound.identifierOf("textures/gui/sprites/custom_image_to_flash.png");

        // When a custom image is available, the existing texture under the fixed identifier is
        // dropped and a replacement is registered. Its loader reads a freshly chosen file each
        // time the texture loads.
        if (playerdeathsound$shouldReplaceWithCustomStream()) {
            manager.method_4615(texture);
            manager.method_65876(texture, new class_10537(texture) {
                @Override
                public class_10539 method_65809(final @NotNull class_3300 resourceManager) {
                    final String rawRandPath = playerdeathsound$getCustomImagePath(new File(PDSConfig.flashImageDirOrFilePath), class_5819.method_43047());
                    // If no file is found at load time, the fallback string is opened as a plain
                    // filesystem path, not as a resource.
                    final String path = (rawRandPath != null) ? rawRandPath : "textures/gui/sprites/custom_image_to_flash.png";
                    final class_1011 image;
                    try (final var stream = new FileInputStream(path)) {
                        image = class_1011.method_4309(stream);
                    } catch (IOException e) {
                        // Read failures are rethrown unchecked, because the overridden loader
                        // method cannot throw IOException.
                        throw new RuntimeException(e);
                    }
                    return new class_10539(image, null);
                }
            });
        } else {
            PlayerDeathSound.LOGGER.error("Failed to load custom image");
        }
    }

    /**
     * Render lowers this by 0.001 per frame until it reaches 0.001, so a full fade from 1.0 takes
     * about 1000 frames, roughly 16 seconds at 60 frames per second.
     */
    @Unique
    private static float playerdeathsound$flashImageAlpha = 1.0f;

    @Inject(method = "<init>", at = @At("TAIL"))
    private void constructor(final CallbackInfo ci) {
        // Runs after the screen is constructed, so each new death screen re-registers the flash
        // texture.
        playerdeathsound$reloadResources();
    }

    @Inject(method = "init", at = @At("HEAD"))
    private void init(final CallbackInfo ci) {
        if (this.field_22787 != null) {
            // The local player is passed as the victim and the client world as the world, so the
            // death sound, the extras and the lightning all center on this player.
            PlayerDeathSound.onDeath(this.field_22787, this.field_22787.field_1724, this.field_22787.field_1687);

            playerdeathsound$flashImageAlpha = 1.0f;

            // Multipliers of 0.1 or less leave Screenshake.multiplier untouched.
            if (PDSConfig.screenshakeMultiplier > 0.1f) {
                Screenshake.multiplier = PDSConfig.screenshakeMultiplier;
            }
        }

        if (PDSConfig.autoRespawn) {
            // After 2100 ms the respawn request is sent only if a death screen is still showing,
            // so a player who already respawned or left is not affected.
            playerdeathsound$executor.schedule(
                    () -> {
                        if (field_22787 != null && field_22787.field_1724 != null) {
                            if (this.field_22787.field_1755 instanceof class_418) {
                                field_22787.field_1724.method_7331();
                            }
                        }
                    },
                    2100,
                    TimeUnit.MILLISECONDS
            );
        }
    }

    @Inject(method = "renderBackground", at = @At("HEAD"), cancellable = true)
    private void renderBackground(final class_332 context, int mouseX, int mouseY, float deltaTicks, final CallbackInfo ci) {
        if (PDSConfig.blurBackground) {
            // Blur is applied before the background choice, so it also happens when the background
            // is cancelled.
            method_57734(); // Blur background
        }

        switch (PDSConfig.background) {
            case NONE -> ci.cancel(); // Cancel rendering to display no background

            case DIMMED -> {
                // Fills the whole screen with black at alpha 80 of 255, then cancels the vanilla
                // background.
                context.method_25294(0, 0, context.method_51421(), context.method_51443(), class_9848.method_61330(80, 0)); // Dim background
                ci.cancel(); // Cancel rendering of the normal vignette
            }

            default -> {
                // Keeps the normal background
            }
        }
    }

    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    private void render(class_332 context, int mouseX, int mouseY, float deltaTicks, final CallbackInfo ci) {
        // Renders the screen's widgets first, so the text and images drawn below appear on top of
        // the buttons.
        super.method_25394(context, mouseX, mouseY, deltaTicks);
        context.method_51448().method_22903(); // Push
        // At a scale of 2, coordinates are halved, so x = width/2/2 centers the title and y = 30
        // lands at 60 on screen.
        context.method_51448().method_22905(2, 2, 2); // Scale up

        // Show title
        if (PDSConfig.showTitle) {
            context.method_27534(
                    this.field_22793,
                    PDSConfig.customTitle.isEmpty() ? this.field_22785 : class_2561.method_30163(PDSConfig.customTitle),
                    this.field_22789 / 2 / 2,
                    30,
                    (!PDSConfig.titleColor.isEmpty() && playerdeathsound$isHex(PDSConfig.titleColor)) ?
                            Integer.decode(PDSConfig.titleColor.replace("#", "0x"))
                            : 0xFFFFFF // White
            );
        }

        // The pop restores normal scale for everything drawn after the title.
        context.method_51448().method_22909(); // Pop

        // Show death message
        if (PDSConfig.showDeathMessage && this.field_2450 != null) {
            context.method_27534(
                    this.field_22793,
                    this.field_2450,
                    this.field_22789 / 2,
                    85,
                    0xFFFFFF
            );
        }

        if (PDSConfig.showScore) context.method_27534(this.field_22793, this.field_26537, this.field_22789 / 2, 100, 0xFFFFFF);

        // Hover event
        if (PDSConfig.showDeathMessage && this.field_2450 != null && mouseY > 85 && mouseY < 85 + this.field_22793.field_2000) {
            final var style = this.method_2164(mouseX); // Get Text Style
            context.method_51441(this.field_22793, style, mouseX, mouseY);
        }

        // Draw an icon on the title screen button
        if (this.field_41684 != null) {
            assert this.field_22787 != null;
            if (this.field_22787.method_44377().method_46556()) {
                // Draws a 15 by 15 sprite inset 17 pixels from the button's right edge and 3 from
                // its top.
                context.method_52706(
                        class_1921::method_62277,
                        field_45407,
                        this.field_41684.method_46426() + this.field_41684.method_25368() - 17,
                        this.field_41684.method_46427() + 3,
                        15,
                        15
                        );
            }
        }

        // Flash custom image
        if (PDSConfig.flashRandomImageOnDeath && !PDSConfig.flashImageDirOrFilePath.isEmpty()) {
            if (playerdeathsound$flashImageAlpha > 0.001f) {
                playerdeathsound$flashImageAlpha -= 0.001f;
            }

            // Stretches the texture over the whole screen; the tint alpha is the fade value times
            // 255, so 0.5 gives 127.
            context.method_25291(
                    class_1921::method_62275,
                    PlayerDeathSound.identifierOf("textures/gui/sprites/custom_image_to_flash.png"),
                    0,
                    0,
                    0.0f,
                    0.0f,
                    this.field_22789,
                    this.field_22790,
                    this.field_22789,
                    this.field_22790,
                    class_9848.method_61330((int) (playerdeathsound$flashImageAlpha * 255.0f), 0xFFFFFF)
            );
        }

        // Cancelling here means the vanilla render never runs, so everything on this screen comes
        // from the code above.
        ci.cancel();
    }
}
