/*
 * Keeps a caller-supplied map by reference, not copied, beside a list-supplier field.
 */
package collect;

import java.util.Map;

public class MapBackedMultimap {
    public Map map;
    public ListSupplier factory;

    public MapBackedMultimap(Map map) {
        this.map = map;
    }
}
