// Stand-in for NonRepeatingAudioStream.
package net.minecraft;

import java.io.Closeable;
import java.nio.ByteBuffer;
import javax.sound.sampled.AudioFormat;

public interface class_9672 extends Closeable {
    ByteBuffer method_59757();
    AudioFormat method_19719();
}
