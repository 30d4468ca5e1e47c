/*
 * Supplies edge and scroll values for a CarouselLayoutManager, computed from that manager's fields
 * and methods, with mode choosing between two sets of formulas in each getter.
 */
package app.carousel.debug;

import app.carousel.ScrollBoundsHelper;

import androidx.recyclerview.widget.d0_2;

import com.google.android.material.carousel.CarouselLayoutManager;

// Layout bounds of a carousel; the mode selects which set of edges is used.
public final class CarouselScrollBounds extends ScrollBoundsHelper {
    public final CarouselLayoutManager layoutManager;
    public final int mode;

    public CarouselScrollBounds(CarouselLayoutManager carouselLayoutManager, int i) {
        // The superclass gets 0 for mode 1 and 1 for any other mode. For example, mode 0 passes 1,
        // and mode 2 also passes 1 yet takes the default branches below just like mode 1.
        super(i == 1 ? 0 : 1);
        this.mode = i;
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final int getEndScroll() {
        switch (this.mode) {
            case 0:
                d0_2 manager = this.layoutManager;
                return manager.n - manager.J();
            default:
                return this.layoutManager.n;
        }
    }

    @Override
    public final int getMaxScroll() {
        switch (this.mode) {
            case 0:
                return this.layoutManager.o;
            default:
                d0_2 manager = this.layoutManager;
                return manager.o - manager.H();
        }
    }

    @Override
    public final int getMinScroll() {
        switch (this.mode) {
            case 0:
                return this.layoutManager.I();
            default:
                return 0;
        }
    }

    @Override
    public final int getPaddingOffset() {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return this.layoutManager.K();
        }
    }

    @Override
    public final int getStartScroll() {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                // In the default mode the start depends on H0(): true gives the same n that
                // getEndScroll returns in that mode, and false gives 0.
                return this.layoutManager.H0() ? this.layoutManager.n : 0;
        }
    }
}
