// Stand-in for SoundManager: loads the file that sounds.json names with the SoundLoader.
package net.minecraft;

import com.google.gson.*;

import java.io.*;
import java.util.*;

public class class_1144 {
    public final List<String> played = new ArrayList<>();
    private final class_4237 loader;
    public class_1144(class_5912 resources) { loader = new class_4237(resources); }
    /**
     * Records and prints a line instead of playing anything, unlike SoundManager, which passes the
     * sound to the sound system.
     */
    public void method_4873(class_1113 sound) {
        class_2960 id = sound.method_4775();
        String line = "play " + sound;
        try (InputStream json = getClass().getResourceAsStream("/assets/" + id.method_12836() + "/sounds.json")) {
            if (json != null) {
                String[] file = new JsonParser().parse(new InputStreamReader(json)).getAsJsonObject().getAsJsonObject(id.method_12832())
                        .getAsJsonArray("sounds").get(0).getAsString().split(":");
                line += ", loaded " + loader.method_19743(class_2960.method_60655(file[0], "sounds/" + file[1] + ".ogg")).join().sample().remaining() + " bytes";
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        played.add(line);
        System.out.println(line);
    }
}
