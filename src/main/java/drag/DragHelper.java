/*
 * Holds a settling flag that isSettling reports.
 */
package drag;

public class DragHelper {
    public boolean settling;

    public boolean isSettling() {
        return settling;
    }
}
