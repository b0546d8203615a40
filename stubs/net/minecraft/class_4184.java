// Stand-in for Camera.
package net.minecraft;

public class class_4184 {
    private float yaw, pitch;
    public void method_19321(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta) {
        // Only copies the entity's angles; Camera's update also positions the camera.
        method_19325(focusedEntity.field_6031, focusedEntity.field_5965);
    }
    protected void method_19325(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }
    public float method_19330() { return yaw; }
    public float method_19329() { return pitch; }
}
