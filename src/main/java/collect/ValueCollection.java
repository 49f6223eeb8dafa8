/*
 * Raw ArrayList created with a caller-chosen initial capacity; its size still starts at zero.
 */
package collect;

import java.util.ArrayList;

public class ValueCollection extends ArrayList {
    public ValueCollection(int capacity) {
        super(capacity);
    }
}
