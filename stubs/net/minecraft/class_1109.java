// Stand-in for PositionedSoundInstance.
package net.minecraft;

public record class_1109(class_3414 sound, class_3419 category, float volume, float pitch, class_5819 random, class_2338 pos) implements class_1113 {
    public class_2960 method_4775() { return sound.id(); }
    public String toString() { return sound.id() + " at " + pos + " pitch " + pitch; }
}
