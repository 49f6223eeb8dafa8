/*
 * Raw Supplier that returns a new, empty ArrayList on every get call.
 */
package collect;

import java.util.ArrayList;
import java.util.function.Supplier;

public class ListSupplier implements Supplier {
    @Override
    public Object get() {
        return new ArrayList<>();
    }
}
