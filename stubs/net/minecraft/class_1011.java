// Stand-in for NativeImage: a PNG decoded with ImageIO; its size is kept.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.*;
import javax.imageio.ImageIO;

public record class_1011(int method_4307, int method_4323) {
    public static class_1011 method_4309(InputStream stream) throws IOException {
        BufferedImage image = ImageIO.read(stream);
        return new class_1011(image.getWidth(), image.getHeight());
    }
}
