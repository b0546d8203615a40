// Stand-in for ClientPlayerEntity.
package net.minecraft;

public class class_746 extends class_742 {
    public int respawnRequests;
    /**
     * Only counts and prints, whereas the real requestRespawn sends a respawn request to the
     * server.
     */
    public void method_7331() { System.out.println("respawn requests: " + ++respawnRequests); }
}
