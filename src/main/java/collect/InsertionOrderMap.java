/*
 * Raw LinkedHashMap that iterates in insertion order, built through the static create factory.
 */
package collect;

import java.util.LinkedHashMap;

public class InsertionOrderMap extends LinkedHashMap {
    public static InsertionOrderMap create() {
        return new InsertionOrderMap();
    }
}
