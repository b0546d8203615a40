// Stand-in for Text.
package net.minecraft;

public interface class_2561 {
    class_2583 method_10866();
    static class_2561 method_30163(String string) { return new Literal(string, new class_2583(null)); }
    record Literal(String string, class_2583 method_10866) implements class_2561 {
        public String toString() { return string; }
    }
}
