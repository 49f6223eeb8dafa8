/*
 * Holds one FloatingView reference and no behaviour.
 */
package floating;

public class FloatingTrigger {
    public FloatingView view;
}
