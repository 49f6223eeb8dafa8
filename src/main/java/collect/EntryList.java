/*
 * Raw-typed list of map entries, the input that CollectionBuilders.copyOf groups by key.
 */
package collect;

import java.util.ArrayList;
import java.util.Map;

public class EntryList extends ArrayList<Map.Entry> {
}
