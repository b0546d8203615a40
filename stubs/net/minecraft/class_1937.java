// Stand-in for World.
package net.minecraft;

public abstract class class_1937 implements class_1922 {
    public final class_5819 field_9229 = class_5819.method_43047();
}
