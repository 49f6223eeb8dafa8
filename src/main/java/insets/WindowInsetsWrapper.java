/*
 * Wraps an InsetsImpl and reads its top inset; the impl must not be null.
 */
package insets;

public class WindowInsetsWrapper {
    public InsetsImpl impl;

    public WindowInsetsWrapper(InsetsImpl impl) {
        this.impl = impl;
    }

    public int getSystemWindowInsetTop() {
        return impl.top;
    }
}
