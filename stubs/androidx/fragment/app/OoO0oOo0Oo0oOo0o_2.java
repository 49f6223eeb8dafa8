// Stand-in for androidx.fragment's back-press state.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class OoO0oOo0Oo0oOo0o_2 {
    public List<Object> backStack = new ArrayList<>();
    public boolean enabled;

    public void oOoOoOoOoOoOoO0o() {
        enabled = !backStack.isEmpty();
    }
}
