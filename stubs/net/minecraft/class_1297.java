// Stand-in for Entity.
package net.minecraft;

public class class_1297 {
    public float field_6031, field_5965;
    private double x, y, z;
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public void method_30634(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        // Also prints the new position to standard output, unlike Minecraft.
        System.out.println(getClass().getSimpleName() + " at " + x + " " + y + " " + z);
    }
}
