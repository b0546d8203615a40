// Stand-in for DrawContext: records each draw.
package net.minecraft;

import java.util.*;
import java.util.function.Function;

public class class_332 {
    public final List<String> draws = new ArrayList<>();
    private final class_4587 matrices = new class_4587();
    private void draw(String format, Object... args) {
        draws.add(String.format(format, args));
        System.out.println(draws.get(draws.size() - 1));
    }
    public class_4587 method_51448() { return matrices; }
    /**
     * Fixed at 320 and 240 here, where DrawContext reports the window's scaled size; draws are
     * recorded as text, not rendered.
     */
    public int method_51421() { return 320; }
    public int method_51443() { return 240; }
    public void method_25294(int x1, int y1, int x2, int y2, int color) { draw("fill %d,%d to %d,%d color %08x", x1, y1, x2, y2, color); }
    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        draw("text '%s' at %d,%d color %06x scale %s", text, centerX, y, color & 0xFFFFFF, matrices.scale);
    }
    public void method_51441(class_327 textRenderer, class_2583 style, int x, int y) {
        if (style.hover() != null) {
            draw("hover '%s' at %d,%d", style.hover(), x, y);
        }
    }
    public void method_52706(Function<class_2960, class_1921> layers, class_2960 sprite, int x, int y, int width, int height) { draw("sprite %s at %d,%d", sprite, x, y); }
    public void method_25291(Function<class_2960, class_1921> layers, class_2960 texture, int x, int y, float u, float v, int width, int height,
                             int textureWidth, int textureHeight, int color) {
        draw("texture %s alpha %d", texture, color >>> 24);
    }
}
