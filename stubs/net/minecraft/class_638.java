// Stand-in for ClientWorld.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 extends class_1937 {
    public final List<class_1297> entities = new ArrayList<>();
    /**
     * Only appends to a list, without Minecraft's entity manager.
     */
    public void method_53875(class_1297 entity) { entities.add(entity); }
}
