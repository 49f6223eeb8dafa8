/*
 * Holds a top inset value and a consumed flag reported by isConsumed.
 */
package insets;

public class InsetsImpl {
    public int top;
    public boolean consumed;

    public boolean isConsumed() {
        return consumed;
    }
}
