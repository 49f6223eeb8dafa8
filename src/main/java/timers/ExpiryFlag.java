/*
 * Holds one mutable expired flag, which is false until something sets it.
 */
package timers;

public class ExpiryFlag {
    public boolean expired;
}
