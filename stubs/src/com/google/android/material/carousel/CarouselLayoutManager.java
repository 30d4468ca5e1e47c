// Stands in for a library internal (DeferredTaskRunner kind 12) that the app's screens never reach.
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public void q0() {
        throw new UnsupportedOperationException("library internal: not served");
    }
}
