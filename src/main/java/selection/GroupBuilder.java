/*
 * Wraps one raw, mutable HashMap of entries, which is empty when the builder is created.
 */
package selection;

import java.util.HashMap;
import java.util.Map;

public class GroupBuilder {
    public Map entries = new HashMap();
}
