/*
 * Holds one expired flag, which is false on construction; it has the same shape as ExpiryFlag.
 */
package timers;

public class TimeoutFlag {
    public boolean expired;
}
