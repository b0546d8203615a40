// Stand-in for Util.
package net.minecraft;

import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

public final class class_156 {
    /**
     * Returns the common pool here; Util has its own worker executor.
     */
    public static Executor method_55473() { return ForkJoinPool.commonPool(); }
}
