// Stand-in for androidx.lifecycle's LifecycleOwner of a fragment's view.
package androidx.lifecycle;

public interface oOoOoO0oOo0oO0O0_2 {
}
