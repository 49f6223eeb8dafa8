/*
 * Insertion-ordered map from each key to its list of values, as built by
 * CollectionBuilders.copyOf; asMap returns this same object, not a copy.
 */
package collect;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EntryMap extends LinkedHashMap<Object, List<Object>> {
    public Map asMap() {
        return this;
    }

    /**
     * Throws NullPointerException naming the side that is null; the key is checked first, so when
     * both are null the key is reported.
     */
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) throw new NullPointerException("null key in entry: null=" + value);
        if (value == null) throw new NullPointerException("null value in entry: " + key + "=null");
    }
}
