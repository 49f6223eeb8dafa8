// Stand-in for androidx.core's MenuHostHelper: the list of menu providers.
package androidx.core.view;

import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHostHelper {
    /**
     * Public and untyped here; androidx keeps it private.
     */
    public CopyOnWriteArrayList menuProviders = new CopyOnWriteArrayList();
}
