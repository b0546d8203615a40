// Stand-in for MatrixStack: only its scale.
package net.minecraft;

public class class_4587 {
    public float scale = 1.0f;
    public void method_22903() { }
    public void method_22905(float x, float y, float z) { scale *= x; }
    /**
     * Pop resets scale to 1, whereas MatrixStack's pop restores the pushed state.
     */
    public void method_22909() { scale = 1.0f; }
}
