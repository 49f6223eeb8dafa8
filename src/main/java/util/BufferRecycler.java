/*
 * Throws an IllegalStateException with no message whenever the given condition is false.
 */
package util;

public class BufferRecycler {
    public static void checkState(boolean state) {
        if (!state) throw new IllegalStateException();
    }
}
