/*
 * Holds one untyped handle object and has no behaviour of its own.
 */
package core;

public class Scheduler {
    public Object handle;
}
