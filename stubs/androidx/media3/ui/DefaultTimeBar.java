// Stand-in for media3's DefaultTimeBar: only its scrubbing state.
package androidx.media3.ui;

public class DefaultTimeBar {
    public boolean scrubbing;

    // Stops scrubbing.
    public void oOoOoOo0O0O0oO0o(boolean canceled) {
        scrubbing = false;
    }
}
