/*
 * Every override here throws UnsupportedOperationException, so a MaterialButtonAdapter can stand
 * where the base type is expected, but its scale accessors and list lookups must never be called.
 * Each message says which kind of call was refused.
 */
package button.shape;

import com.google.android.material.button.MaterialButton;

import shape.PostCardModel;

/**
 * No fields are declared, so instances carry no state of their own.
 */
public final class MaterialButtonAdapter extends com.bumptech.glide.d_2 {
    @Override
    public final float readScale(PostCardModel object) {
        throw new UnsupportedOperationException("MaterialButton's float property accessors are library internals");
    }

    @Override
    public final void applyScale(PostCardModel object, float whichEvent) {
        throw new UnsupportedOperationException("MaterialButton's float property accessors are library internals");
    }

    @Override
    public final int findIndexOfItem(java.util.List<?> items, app.constraint.ItemMatcher matcher) {
        throw new UnsupportedOperationException("A button property is not a list matcher");
    }

    @Override
    public final java.util.List<?> filterByKey(String key, java.util.List<?> items) {
        throw new UnsupportedOperationException("A button property is not a list filter");
    }
}
