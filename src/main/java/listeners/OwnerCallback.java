/*
 * Holds one untyped owner reference and no behaviour.
 */
package listeners;

public class OwnerCallback {
    public Object owner;
}
