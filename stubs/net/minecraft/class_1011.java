// Stand-in for NativeImage: a PNG decoded with ImageIO; its width is kept.
package net.minecraft;

import java.io.*;
import javax.imageio.ImageIO;

public record class_1011(int method_4307) {
    /**
     * ImageIO.read gives null for unreadable data, so this throws NullPointerException, unlike the
     * IOException from NativeImage.read.
     */
    public static class_1011 method_4309(InputStream stream) throws IOException {
        return new class_1011(ImageIO.read(stream).getWidth());
    }
}
