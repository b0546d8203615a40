// Stand-in for AbstractClientPlayerEntity.
package net.minecraft;

public class class_742 extends class_1309 {
    public int method_7272() { return 0; }
}
