// Stand-in for ReloadableTexture.
package net.minecraft;

public abstract class class_10537 {
    /**
     * The identifier is dropped here, unlike Minecraft, which stores it.
     */
    public class_10537(class_2960 id) { }
    public abstract class_10539 method_65809(class_3300 resourceManager);
}
