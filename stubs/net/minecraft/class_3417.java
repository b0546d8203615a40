// Stand-in for SoundEvents.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14865 = class_3414.method_47908(class_2960.method_60655("minecraft", "entity.tnt.primed"));
    /**
     * Builds a new event per call, where Minecraft's entry holds one registered instance.
     */
    public static final class_6880<class_3414> field_14896 = () -> class_3414.method_47908(class_2960.method_60655("minecraft", "entity.generic.explode"));
}
