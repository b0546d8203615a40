// Stand-in for OggAudioStream: keeps the bytes, not decoded.
package net.minecraft;

import java.io.*;
import java.nio.ByteBuffer;
import javax.sound.sampled.AudioFormat;

public class class_4228 implements class_9672 {
    private final byte[] bytes;
    public class_4228(InputStream inputStream) throws IOException {
        bytes = inputStream.readAllBytes();
        if (!new String(bytes).startsWith("OggS")) {
            throw new IOException("Not Ogg");
        }
    }
    /**
     * Returns the raw Ogg bytes, whereas OggAudioStream decodes them to PCM samples.
     */
    public ByteBuffer method_59757() { return ByteBuffer.wrap(bytes); }
    public AudioFormat method_19719() { return null; }
    public void close() { }
}
