// Stand-in for the fragment manager's menu provider.
package androidx.fragment.app;

public class oOoOoO0O0o0O0o0o_2 {
    public FragmentManager oOoOoOoOoOoOoO0o = new FragmentManager();
}
