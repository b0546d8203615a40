/*
 * Drives the mod end to end against a started client, covering config loading, death and kill
 * effects, auto-respawn timing, the drawn death screen, the flashing image and camera shake. All
 * tests share one client, its played-sound list, its entity list and the static PDSConfig fields.
 * Settings left by one test therefore carry into the next.
 */
package com.zalririo.playerdeathsound;

import static com.zalririo.playerdeathsound.config.PDSConfig.*;
import static net.minecraft.client.main.Main.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zalririo.playerdeathsound.config.PDSConfig;
import com.zalririo.playerdeathsound.sound.ModSounds;

import java.nio.file.*;
import java.util.List;

import net.minecraft.*;

import org.junit.jupiter.api.*;

class PlayerDeathSoundTest {
    private static final Path CONFIG = Path.of("config/playerdeathsound.properties");
    private static final String TEXTURE = "textures/gui/sprites/custom_image_to_flash.png";
    private static class_310 client;
    private static List<String> played;
    private static List<class_1297> entities;
    /**
     * JUnit creates a new instance for each test, so every test starts with a fresh camera.
     */
    private final class_4184 camera = new class_4184();

    @BeforeAll
    static void startTheClient() throws Exception {
        // The file is deleted before start so that startup writes the defaults, which
        // startAndConfig then reads back.
        Files.deleteIfExists(CONFIG);
        client = start();
        // Both are live lists, so tests record their size first and read the new entries by index
        // after that point.
        played = client.method_1483().played;
        entities = client.field_1687.entities;
    }

    /**
     * Returns the draws of the single frame rendered right after a death.
     */
    private List<String> deathScreen() {
        die(client);
        return frame(client, camera).draws;
    }

    @Test
    void startAndConfig() throws Exception {
        // Eight entries, one for each ModSounds supplier.
        assertEquals(8, class_7923.field_41172.entries().size());
        assertTrue(Files.readString(CONFIG).contains("deathSound=DARK_VIPER_DEATH_SHORT"));
        // "yes" is not a boolean, so playKillSound stays true; the empty customTitle is taken as
        // empty.
        Files.writeString(CONFIG, "playKillSound=yes\nscreenshakeMultiplier=2.5\ndeathSound=FLASHBANG\nkillSound=WASTED\ncustomTitle=\n");
        PDSConfig.init();
        assertTrue(playKillSound);
        assertEquals(2.5f, screenshakeMultiplier);
        assertEquals("", customTitle);
        assertSame(ModSounds.FLASHBANG.get(), PlayerDeathSound.getSound(false));
        assertSame(ModSounds.WASTED.get(), PlayerDeathSound.getSound(true));
    }

    @Test
    void deathEffectsOnlyWhenSet() {
        deathSound = Sound.CUSTOM_DEATH;
        customDeathSoundPath = "../test-classes/custom.ogg";
        lightningOnDeath = true;
        entities.clear();
        final int before = played.size();
        die(client);
        // The sound is played at the death block (10, 64, -4), and the lightning's x of 10.5 is
        // that block's x plus 0.5.
        assertEquals("play playerdeathsound:custom_death at class_2338[x=10, y=64, z=-4] pitch 1.0, loaded 5464 bytes", played.get(before));
        assertEquals(10.5, entities.get(0).method_23317());
        playDeathSound = playExtraSounds = lightningOnDeath = false;
        die(client);
        playDeathSound = playExtraSounds = true;
        // The two deaths together add three plays and one entity; lightning is off during the
        // second death.
        assertEquals(before + 3, played.size());
        assertEquals(1, entities.size());
    }

    @Test
    void killByTheLocalPlayerOnly() {
        killSound = Sound.CUSTOM_KILL;
        customKillSoundPath = "missing.ogg";
        lightningOnKill = true;
        final int before = played.size();
        // A fresh class_742 produces no kill sound; only the call given the local player
        // field_1724 does.
        otherDies(new class_742());
        assertEquals(before, played.size());
        otherDies(client.field_1724);
        assertEquals("play playerdeathsound:custom_kill at class_2338[x=20, y=64, z=7] pitch 1.0, loaded 4176 bytes", played.get(before));
        // The lightning x of 20.5 is the kill block's x of 20 plus 0.5.
        assertEquals(20.5, entities.get(entities.size() - 1).method_23317());
    }

    @Test
    void autoRespawnWhileTheScreenIsShown() throws Exception {
        autoRespawn = true;
        die(client);
        // These are real sleeps: no respawn request may arrive within 1.8 s of the death.
        Thread.sleep(1800);
        assertEquals(0, client.field_1724.respawnRequests);
        Thread.sleep(800);
        die(client);
        autoRespawn = false;
        client.method_1507(null);
        Thread.sleep(2600);
        // Exactly one request arrives in total across both deaths.
        assertEquals(1, client.field_1724.respawnRequests);
    }

    @Test
    void deathScreenDraws() {
        blurBackground = true;
        customTitle = "Wasted";
        titleColor = "#FF0000";
        background = Background.DIMMED;
        client.method_44377().draft = true;
        // DIMMED gives a 0x50000000 full-screen fill. The title is centred at x 80 under scale
        // 2.0, which is 160 on the 320-wide screen. Setting draft adds the draft_report sprite at
        // the end.
        assertEquals(List.of("fill 0,0 to 320,240 color 50000000", "text 'Wasted' at 80,30 color ff0000 scale 2.0",
                "text 'Steve was slain by Alex' at 160,85 color ffffff scale 1.0", "text 'Score: 0' at 160,100 color ffffff scale 1.0",
                "hover 'Alex (player)' at 160,88", "sprite minecraft:icon/draft_report at 243,159"), deathScreen());
        // blurBackground leads to exactly one blur call on the screen.
        assertEquals(1, client.field_1755.blurs);
        background = Background.DEFAULT;
        // DEFAULT keeps class_418's own 0x60500000 background fill.
        assertEquals("fill 0,0 to 320,240 color 60500000", deathScreen().get(0));
        background = Background.NONE;
        titleColor = "red";
        // NONE draws no fill, so the title comes first; "red" is not accepted as a colour and the
        // title falls back to white ffffff.
        assertEquals("text 'Wasted' at 80,30 color ffffff scale 2.0", deathScreen().get(0));
    }

    @Test
    void flashImageFades() {
        flashRandomImageOnDeath = true;
        flashImageDirOrFilePath = "../test-classes/flash";
        // Alpha is 254 on the first frame after death; a random pick from the folder must be at
        // most 2 pixels wide.
        assertTrue(deathScreen().contains("texture playerdeathsound:" + TEXTURE + " alpha 254"));
        assertTrue(flashImageWidth() <= 2);
        for (int frame = 0; frame < 9; frame++) {
            frame(client, camera);
        }
        // This is the eleventh frame since the death, and its alpha has dropped to 252.
        assertTrue(frame(client, camera).draws.contains("texture playerdeathsound:" + TEXTURE + " alpha 252"));
        flashImageDirOrFilePath = "../test-classes/flash/2.png";
        // Naming one file instead of a folder fixes the choice, so its width is exactly 2. The
        // width is read after the flag is turned off, and the texture is still registered.
        die(client);
        flashRandomImageOnDeath = false;
        assertEquals(2, flashImageWidth());
    }

    private int flashImageWidth() {
        // Looks up the registered flash texture by its id and reads the stored image width.
        return client.method_1531().textures.get(PlayerDeathSound.identifierOf(TEXTURE)).image().method_4307();
    }

    @Test
    void cameraShakesWhileTheScreenIsShown() {
        screenshakeMultiplier = 2.0f;
        die(client);
        for (int frame = 0; frame < 20; frame++) {
            frame(client, camera);
            // Each frame's yaw must stay within the multiplier, 2.0, of 0.
            assertEquals(0.0f, camera.method_19330(), 2.0f);
        }
        // After 20 frames, the last yaw has been shaken away from 0.
        assertNotEquals(0.0f, camera.method_19330());
        client.method_1507(null);
        frame(client, camera);
        // Once the screen is cleared, the shake stops and yaw is exactly 0 again.
        assertEquals(0.0f, camera.method_19330());
    }
}
