// Stand-in for the desugaring library's Objects: hands on to java.util.
package j$.util;

public class Objects {
    public static boolean equals(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
