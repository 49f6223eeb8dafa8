// Stand-in for androidx.fragment's FragmentManager: menu item handlers and pending actions.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Plain public lists here; androidx's FragmentManager keeps its pending actions private.
 */
public class FragmentManager {
    public List<BooleanSupplier> itemHandlers = new ArrayList<>();
    public List<Runnable> pendingActions = new ArrayList<>();

    // True when one handler, asked in order, handles the item.
    public boolean OoOoO0o0oO0O0O0O() {
        for (BooleanSupplier handler : itemHandlers) {
            if (handler.getAsBoolean()) return true;
        }
        return false;
    }

    public void OoOo0O0oOo0oO0Oo() {
        for (Runnable action : pendingActions) action.run();
        pendingActions.clear();
    }
}
