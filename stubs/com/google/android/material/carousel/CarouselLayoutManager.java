// Stand-in for Material's CarouselLayoutManager: only its keyline state.
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public boolean keylinesValid;

    // Refreshes the keyline state.
    public void oOoO0oO0o0O0o0Oo() {
        keylinesValid = true;
    }
}
