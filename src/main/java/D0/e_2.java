package D0;

import android.view.View;

import shape.PostCardModel;

/**
 * Reads and writes one float property of a View, chosen by the index given at construction, so an
 * animation can drive alpha, scale or rotation through one accessor. readScale and applyScale use
 * the same index mapping, so a value read can be written back to the same property. The list
 * methods inherited from the base class are not supported and throw.
 */
public final class e_2 extends com.bumptech.glide.d_2 {
    // Selects the View property: alpha, scaleX, scaleY, rotation, rotationX, else rotationY
    public final int a;

    public e_2(int idx) {
        super();
        this.a = idx;
    }

    @Override
    public final float readScale(PostCardModel object) {
        // The PostCardModel is cast to View, so passing an object that is not a View throws
        // ClassCastException.
        switch (this.a) {
            case 0:
                return ((View) object).getAlpha();
            case 1:
                return ((View) object).getScaleX();
            case 2:
                return ((View) object).getScaleY();
            case 3:
                return ((View) object).getRotation();
            case 4:
                return ((View) object).getRotationX();
            // Any index outside 0 to 4, including negative values, falls through to rotationY.
            default:
                return ((View) object).getRotationY();
        }
    }

    @Override
    public final void applyScale(PostCardModel object, float value) {
        // Uses the same index mapping as readScale; for example, index 2 reads and writes scaleY.
        switch (this.a) {
            case 0:
                ((View) object).setAlpha(value);
                break;
            case 1:
                ((View) object).setScaleX(value);
                break;
            case 2:
                ((View) object).setScaleY(value);
                break;
            case 3:
                ((View) object).setRotation(value);
                break;
            case 4:
                ((View) object).setRotationX(value);
                break;
            default:
                ((View) object).setRotationY(value);
                break;
        }
    }

    /** A view float property matches no list items. */
    @Override
    public final int findIndexOfItem(java.util.List<?> items, app.constraint.ItemMatcher matcher) {
        throw new UnsupportedOperationException("A view property is not a list matcher");
    }

    /**
     * Like findIndexOfItem, this always throws, so callers must use this object only as a float
     * property.
     */
    @Override
    public final java.util.List<?> filterByKey(String key, java.util.List<?> items) {
        throw new UnsupportedOperationException("A view property is not a list filter");
    }
}
