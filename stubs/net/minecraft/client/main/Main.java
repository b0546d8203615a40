// Stand-in for Minecraft's main: the example; the tests take its steps.
package net.minecraft.client.main;

import net.minecraft.*;

public final class Main {
    public static class_310 start() {
        class_310 client = new class_310();
        client.field_1724.method_30634(10.5, 64.0, -3.5);
        return client;
    }

    public static void die(class_310 client) {
        client.method_1507(new class_418(new class_2561.Literal("Steve was slain by Alex", new class_2583("Alex (player)"))));
    }

    public static class_332 frame(class_310 client, class_4184 camera) {
        camera.method_19321(client.field_1687, client.field_1724, false, false, 1.0f);
        System.out.println("camera yaw " + camera.method_19330() + " pitch " + camera.method_19329());
        class_332 context = new class_332();
        if (client.field_1755 != null) {
            client.field_1755.method_25394(context, 160, 88, 1.0f);
        }
        return context;
    }

    public static void otherDies(class_1297 attacker) {
        class_742 victim = new class_742();
        victim.method_30634(20.5, 64.0, 7.5);
        victim.recentDamageSource = new class_1282(attacker);
        victim.method_5711((byte) 3);
    }

    /**
     * Ignores args and runs one fixed sequence, whereas Minecraft's main parses launch arguments
     * and starts the game loop.
     */
    public static void main(String[] args) throws InterruptedException {
        class_310 client = start();
        die(client);
        class_4184 camera = new class_4184();
        for (int i = 0; i < 5; i++) {
            frame(client, camera);
        }
        otherDies(client.field_1724);
        otherDies(null);
        Thread.sleep(2500);
        System.exit(0);
    }
}
