// Stand-in for Screen.
package net.minecraft;

public abstract class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793 = new class_327();
    public int field_22789, field_22790, blurs;
    protected class_437(class_2561 title) { field_22785 = title; }
    public final void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        method_25426();
    }
    protected void method_25426() { }
    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) { method_25420(context, mouseX, mouseY, deltaTicks); }
    public void method_25420(class_332 context, int mouseX, int mouseY, float deltaTicks) { }
    /**
     * Only counts and prints; Screen's applyBlur actually blurs the frame.
     */
    protected void method_57734() { System.out.println("blur " + ++blurs); }
}
