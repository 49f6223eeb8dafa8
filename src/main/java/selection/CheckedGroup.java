/*
 * A set of checked integer ids, presized by the given capacity; checking the same id twice keeps a
 * single entry.
 */
package selection;

import java.util.HashSet;
import java.util.Set;

public class CheckedGroup {
    public Set<Integer> checked;

    public CheckedGroup(int capacity) {
        checked = new HashSet<>(capacity);
    }

    public void check(int id) {
        checked.add(id);
    }
}
