// Stand-in for TextureManager: a registered texture is loaded at once.
package net.minecraft;

import java.util.*;

public class class_1060 {
    public final Map<class_2960, class_10539> textures = new HashMap<>();
    private final class_3300 resourceManager;
    public class_1060(class_3300 resourceManager) { this.resourceManager = resourceManager; }
    /**
     * Only removes the entry; TextureManager's destroyTexture also closes the texture it drops.
     */
    public void method_4615(class_2960 id) { textures.remove(id); }
    public void method_65876(class_2960 id, class_10537 texture) { textures.put(id, texture.method_65809(resourceManager)); }
}
