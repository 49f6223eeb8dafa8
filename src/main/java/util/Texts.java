/*
 * Joins all the parts with no separator; for example, a, b and c give abc.
 */
package util;

public class Texts {
    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
