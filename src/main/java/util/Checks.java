/*
 * Throws a NullPointerException whose message names the parameter when a required value is null.
 */
package util;

public class Checks {
    public static void requireParam(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }
}
