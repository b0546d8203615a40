// Stand-in for ResourceFactory: resources come from the class path.
package net.minecraft;

import java.io.InputStream;

public interface class_5912 {
    /**
     * A missing resource gives null here, whereas ResourceFactory's open throws
     * FileNotFoundException.
     */
    default InputStream open(class_2960 id) { return class_5912.class.getResourceAsStream("/assets/" + id.method_12836() + "/" + id.method_12832()); }
}
