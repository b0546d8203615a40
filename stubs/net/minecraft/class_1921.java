// Stand-in for RenderLayer.
package net.minecraft;

public class class_1921 {
    /**
     * Both ignore the texture and return an empty layer, unlike Minecraft, whose layers draw with
     * it.
     */
    public static class_1921 method_62277(class_2960 texture) { return new class_1921(); }
    public static class_1921 method_62275(class_2960 texture) { return new class_1921(); }
}
