// Stand-in for SoundLoader: SoundLoaderMixin replaces its loading.
package net.minecraft;

import java.util.*;
import java.util.concurrent.CompletableFuture;

public class class_4237 {
    private final class_5912 field_18943;
    private final Map<class_2960, CompletableFuture<class_4231>> field_18944 = new HashMap<>();
    public class_4237(class_5912 resourceFactory) { field_18943 = resourceFactory; }
    /**
     * A plain lookup that gives null for ids never put in field_18944; SoundLoader loads missing
     * ones.
     */
    public CompletableFuture<class_4231> method_19743(class_2960 id) { return field_18944.get(id); }
}
