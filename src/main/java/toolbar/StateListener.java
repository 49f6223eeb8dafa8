/*
 * A single callback that asks the implementer to recompute its state.
 */
package toolbar;

public interface StateListener {
    void refreshState();
}
