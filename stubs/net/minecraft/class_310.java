// Stand-in for MinecraftClient: creating it starts the mods.
package net.minecraft;

import net.fabricmc.loader.Knot;

public class class_310 {
    private static class_310 instance;
    public final class_638 field_1687 = new class_638();
    public final class_746 field_1724 = new class_746();
    public class_437 field_1755;
    private final class_3300 resources = new class_3300() { };
    private final class_1144 soundManager = new class_1144(resources);
    private final class_1060 textureManager = new class_1060(resources);
    private final class_7574 abuseReportContext = new class_7574();
    public class_310() {
        instance = this;
        Knot.launch();
    }
    public static class_310 method_1551() { return instance; }
    public class_1144 method_1483() { return soundManager; }
    public class_1060 method_1531() { return textureManager; }
    public class_7574 method_44377() { return abuseReportContext; }
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            // The size is a fixed 320x240 here; Minecraft's setScreen uses the window's scaled
            // size and also removes the previous screen.
            screen.method_25423(this, 320, 240);
        }
    }
}
