/*
 * An empty class with no state, so its instances differ only by identity.
 */
package slots;

public class SlotEntry {
}
