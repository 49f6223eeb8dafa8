// Stand-in for androidx.fragment's flush of pending actions.
package androidx.fragment.app;

public class OoOo0OoO0OoO0oO0_2 {
    public FragmentManager oOoO0OoO0oOo0oOo = new FragmentManager();
}
