package button.shape;

import com.google.android.material.button.MaterialButton;

import shape.PostCardModel;

/**
 * Every object is cast to MaterialButton, so any other PostCardModel throws ClassCastException.
 */
public final class MaterialButtonAdapter extends com.bumptech.glide.d_2 {
    @Override
    public final float readScale(PostCardModel object) {
        return MaterialButton.c((MaterialButton)object);
    }

    @Override
    public final void applyScale(PostCardModel object, float whichEvent) {
        MaterialButton.d((MaterialButton)object, whichEvent);
    }
}
