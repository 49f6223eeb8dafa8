/*
 * Factory helpers: one presizes a ValueCollection, and the other groups entries by key into an
 * insertion-ordered EntryMap of value lists.
 */
package collect;

import java.util.ArrayList;
import java.util.Map;

public class CollectionBuilders {
    public static ValueCollection withExpectedSize(int size) {
        return new ValueCollection(size);
    }

    public static EntryMap copyOf(EntryList entries) {
        EntryMap map = new EntryMap();
        for (Map.Entry entry : entries) {
            // Duplicate keys append to the same list in input order, e.g. (a,1),(b,2),(a,3) gives
            // a=[1,3], b=[2].
            map.computeIfAbsent(entry.getKey(), key -> new ArrayList<>()).add(entry.getValue());
        }
        return map;
    }
}
