/*
 * Mutable integer count with no behaviour; callers change it directly.
 */
package counters;

public class Counter {
    public int count;
}
