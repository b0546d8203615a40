// Stand-in for LivingEntity.
package net.minecraft;

public class class_1309 extends class_1297 {
    public class_1282 recentDamageSource;
    public class_1282 method_6081() { return recentDamageSource; }
    /**
     * Empty here; LivingEntity's handleStatus reacts to statuses such as death.
     */
    public void method_5711(byte status) { }
}
