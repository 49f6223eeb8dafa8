// Stand-in for the desugaring library's DesugarCollections: hands on to java.util.
package j$.util;

import java.util.Collections;
import java.util.Map;

public class DesugarCollections {
    public static Map unmodifiableMap(Map map) {
        return Collections.unmodifiableMap(map);
    }
}
