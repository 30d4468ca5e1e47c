/*
 * Builds and maintains a MaterialButton's background drawable from the public fields on this
 * object. updateBackground creates three ShapePathListener drawables from the same shape model and
 * nests them in a RippleDrawable. Its content is an InsetDrawable over a two-layer LayerDrawable,
 * with the surface shape at index 0 and the background shape at index 1, and its mask is the third
 * drawable. getLayer walks that nesting, so it returns null until updateBackground has run once.
 * updateShapeAppearance and updateTintColors reapply the fields to the existing layers without
 * rebuilding them, while updatePadding changes the insets and rebuilds unless backgroundSet is
 * true.
 */
package button.shape;

import D0.h;

import app.animation.dispatch.TaskDispatcher;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.R;
import com.google.android.material.button.MaterialButton;

import ripple.RippleUtils;

import shape.PostCardModel;
import shape.ShapeAppearance;
import shape.ShapeAppearanceModel;
import shape.ShapeDrawableState;
import shape.ShapePathListener;

import app.crypto.Crypto;

public final class MaterialButtonHelper {
    /**
     * When true, the surface layer's drawableState.strokeColor is the colour Crypto.getColor
     * yields for R.attr.colorSurface; when false it is a ColorStateList of 0. Only
     * updateBackground and updateTintColors read it, so a change needs one of them called again.
     */
    public boolean useSurfaceColor = false;
    public final MaterialButton button;
    public ShapeAppearanceModel shapeAppearanceModel;
    /**
     * The four insets are passed in pixels to the InsetDrawable around the layer pair. They are
     * read only in updateBackground, so a change takes effect at the next rebuild.
     */
    public int insetLeft;
    public int insetTop;
    public int insetRight;
    public int insetBottom;
    /**
     * Copied as a float into drawableState.cornerSize of both layers each time the background is
     * built or retinted.
     */
    public int cornerRadius;
    /**
     * Applied only to the background layer (index 1), at the end of updateBackground.
     */
    public int strokeWidth;
    /**
     * A null mode leaves the background layer's own tint mode untouched.
     */
    public PorterDuff.Mode tintMode;
    public ColorStateList tintList;
    /**
     * Becomes drawableState.strokeColor of the background layer in updateBackground and
     * updateTintColors.
     */
    public ColorStateList rippleColor;
    /**
     * Passed through RippleUtils.sanitizeRippleColor and used as the RippleDrawable's colour.
     */
    public ColorStateList strokeColor;
    /**
     * The ripple mask, created anew on each updateBackground and tinted -1.
     */
    public ShapePathListener foregroundDrawable;
    /**
     * When true, updatePadding adjusts the padding but keeps the current background instead of
     * rebuilding it.
     */
    public boolean backgroundSet = false;
    public boolean checkedFlag = false;
    public boolean checked;
    /**
     * Root of the built background; while it is null, getLayer returns null and the update methods
     * skip their layers.
     */
    public RippleDrawable rippleDrawable;
    public boolean shouldRedraw = true;
    public ShapeAppearance shapeAppearance;
    public TaskDispatcher elevationOverlay;
    public h shapeAppearanceOverlay;
    public int cornerFlag;

    public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearanceModel) {
        this.button = button;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    // true picks the surface layer (index 0), false the background shape (index 1)
    public final ShapePathListener getLayer(boolean displayed) {
        // Drawable 0 of the ripple is its InsetDrawable content, and unwrapping that yields the
        // LayerDrawable built in updateBackground. The casts assume exactly that nesting, so any
        // other drawable stored in rippleDrawable would throw ClassCastException here.
        LayerDrawable layerDrawable = this.rippleDrawable;
        return layerDrawable != null && layerDrawable.getNumberOfLayers() > 0 ? (ShapePathListener)((LayerDrawable)((InsetDrawable)this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!displayed ? 1 : 0) : null;
    }

    /**
     * Stores new top and bottom insets and shifts the vertical padding by the change, so the
     * content keeps its offset inside the inset. Example: padding top 20, old insetTop 6, new top
     * 10 gives padding 20 + 10 - 6 = 24. Start and end padding are written back unchanged.
     */
    public final void updatePadding(int top, int bottom) {
        MaterialButton button = this.button;
        int originalStart = button.getPaddingStart();
        int originalTop = button.getPaddingTop();
        int originalEnd = button.getPaddingEnd();
        int originalBottom = button.getPaddingBottom();
        int originalInsetTop = this.insetTop;
        int originalInsetBottom = this.insetBottom;
        // The fields are assigned before updateBackground so the rebuilt InsetDrawable picks up
        // the new values.
        this.insetBottom = bottom;
        this.insetTop = top;
        if (!this.backgroundSet) {
            this.updateBackground();
        }

        button.setPaddingRelative(originalStart, originalTop + top - originalInsetTop, originalEnd, originalBottom + bottom - originalInsetBottom);
    }

    /**
     * Rebuilds the whole background from the current fields and installs it with
     * setInternalBackground, replacing the previous rippleDrawable and foregroundDrawable. All
     * three drawables share shapeAppearanceModel; appearance and overlay are applied to each only
     * when non-null.
     */
    public final void updateBackground() {
        MaterialButton button = this.button;
        ShapePathListener maskDrawable = new ShapePathListener(this.shapeAppearanceModel);
        if (this.shapeAppearance != null) {
            maskDrawable.setShapeAppearance(this.shapeAppearance);
        }

        if (this.shapeAppearanceOverlay != null) {
            maskDrawable.setShapeAppearanceOverlay(this.shapeAppearanceOverlay);
        }

        if (this.elevationOverlay != null) {
            maskDrawable.elevationOverlay = this.elevationOverlay;
        }

        // Only this layer receives elevationOverlay, initializeElevationOverlay and the tint
        // settings; the surface layer is tinted 0 instead.
        maskDrawable.initializeElevationOverlay(button.getContext());
        maskDrawable.setTintList(this.tintList);
        if (this.tintMode != null) {
            maskDrawable.setTintMode(this.tintMode);
        }

        float cornerRadius = (float)this.cornerRadius;
        ColorStateList strokeColor = this.rippleColor;
        maskDrawable.drawableState.cornerSize = cornerRadius;
        maskDrawable.invalidateSelf();
        ShapeDrawableState maskState = maskDrawable.drawableState;
        // This is a reference comparison: onStateChange runs only when a different ColorStateList
        // object is stored, and it refreshes the layer for its current state.
        if (maskState.strokeColor != strokeColor) {
            maskState.strokeColor = strokeColor;
            maskDrawable.onStateChange(maskDrawable.getState());
        }

        ShapePathListener maskRipple = new ShapePathListener(this.shapeAppearanceModel);
        if (this.shapeAppearance != null) {
            maskRipple.setShapeAppearance(this.shapeAppearance);
        }

        if (this.shapeAppearanceOverlay != null) {
            maskRipple.setShapeAppearanceOverlay(this.shapeAppearanceOverlay);
        }

        maskRipple.setTint(0);
        float cornerRadiusX = (float)this.cornerRadius;
        // With useSurfaceColor false this is 0, so the surface layer's strokeColor becomes a
        // ColorStateList holding 0.
        int rippleColorX = this.useSurfaceColor ? Crypto.getColor(button, R.attr.colorSurface) : 0;
        maskRipple.drawableState.cornerSize = cornerRadiusX;
        maskRipple.invalidateSelf();
        ColorStateList surfaceColorList = ColorStateList.valueOf(rippleColorX);
        ShapeDrawableState rippleState = maskRipple.drawableState;
        if (rippleState.strokeColor != surfaceColorList) {
            rippleState.strokeColor = surfaceColorList;
            maskRipple.onStateChange(maskRipple.getState());
        }

        this.foregroundDrawable = new ShapePathListener(this.shapeAppearanceModel);
        if (this.shapeAppearance != null) {
            this.foregroundDrawable.setShapeAppearance(this.shapeAppearance);
        }

        if (this.shapeAppearanceOverlay != null) {
            this.foregroundDrawable.setShapeAppearanceOverlay(this.shapeAppearanceOverlay);
        }

        this.foregroundDrawable.setTint(-1);
        ColorStateList sanitizedRipple = RippleUtils.sanitizeRippleColor(this.strokeColor);
        // This order fixes the indices getLayer relies on: surface at 0, background at 1.
        Drawable[] layers = new Drawable[]{maskRipple, maskDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        int insetLeft = this.insetLeft;
        int insetTop = this.insetTop;
        int insetRight = this.insetRight;
        int insetBottom = this.insetBottom;
        InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, insetLeft, insetTop, insetRight, insetBottom);
        ShapePathListener foreground = this.foregroundDrawable;
        // The RippleDrawable's content is the inset layer pair and its mask is the foreground.
        // Keeping it in rippleDrawable lets later calls find the layers.
        button.setInternalBackground(this.rippleDrawable = new RippleDrawable(sanitizedRipple, insetDrawable, foreground));
        // getLayer(false) now resolves to maskDrawable. It receives strokeWidth and the button's
        // current drawable state, so its state-dependent colours match the button at once.
        ShapePathListener layer = this.getLayer(false);
        if (layer != null) {
            layer.setStrokeWidth(this.strokeWidth);
            layer.setState(button.getDrawableState());
        }

    }

    /**
     * Pushes the current shape settings into the existing drawables without rebuilding them. For
     * both layers, shapeAppearance wins over shapeAppearanceModel when set, and
     * shapeAppearanceOverlay is added on top; layers that do not exist yet are skipped.
     */
    public final void updateShapeAppearance() {
        ShapePathListener maskDrawable = this.getLayer(false);
        if (maskDrawable != null) {
            if (this.shapeAppearance != null) {
                maskDrawable.setShapeAppearance(this.shapeAppearance);
            } else {
                maskDrawable.setShapeAppearanceModel(this.shapeAppearanceModel);
            }

            if (this.shapeAppearanceOverlay != null) {
                maskDrawable.setShapeAppearanceOverlay(this.shapeAppearanceOverlay);
            }
        }

        ShapePathListener maskRipple = this.getLayer(true);
        if (maskRipple != null) {
            if (this.shapeAppearance != null) {
                maskRipple.setShapeAppearance(this.shapeAppearance);
            } else {
                maskRipple.setShapeAppearanceModel(this.shapeAppearanceModel);
            }

            if (this.shapeAppearanceOverlay != null) {
                maskRipple.setShapeAppearanceOverlay(this.shapeAppearanceOverlay);
            }
        }

        LayerDrawable rippleDrawable = this.rippleDrawable;
        PostCardModel shapeable;
        // Index 2 is taken when there are more than two layers, otherwise index 1; fewer than two
        // leaves shapeable null. The ripple built in updateBackground has two layers, content and
        // foreground, so index 1 is used for it.
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1) {
            if (this.rippleDrawable.getNumberOfLayers() > 2) {
                shapeable = (PostCardModel)this.rippleDrawable.getDrawable(2);
            } else {
                shapeable = (PostCardModel)this.rippleDrawable.getDrawable(1);
            }
        } else {
            shapeable = null;
        }

        if (shapeable != null) {
            // The model is always set first. For a ShapePathListener, the appearance and overlay
            // then go on top of it, as with the layers above.
            shapeable.setShapeAppearanceModel(this.shapeAppearanceModel);
            if (shapeable instanceof ShapePathListener) {
                maskRipple = (ShapePathListener)shapeable;
                if (this.shapeAppearance != null) {
                    maskRipple.setShapeAppearance(this.shapeAppearance);
                }

                if (this.shapeAppearanceOverlay != null) {
                    maskRipple.setShapeAppearanceOverlay(this.shapeAppearanceOverlay);
                }
            }
        }

    }

    /**
     * Reapplies cornerRadius and the same colours updateBackground sets, but to the existing
     * layers. The surface layer is updated only inside the background-layer check; getLayer
     * returns both or neither, since both come from the same LayerDrawable.
     */
    public final void updateTintColors() {
        ShapePathListener maskDrawable = this.getLayer(false);
        ShapePathListener maskRipple = this.getLayer(true);
        if (maskDrawable != null) {
            float cornerRadius = (float)this.cornerRadius;
            ColorStateList strokeColor = this.rippleColor;
            maskDrawable.drawableState.cornerSize = cornerRadius;
            maskDrawable.invalidateSelf();
            ShapeDrawableState maskState = maskDrawable.drawableState;
            if (maskState.strokeColor != strokeColor) {
                maskState.strokeColor = strokeColor;
                maskDrawable.onStateChange(maskDrawable.getState());
            }

            if (maskRipple != null) {
                float rippleCornerRadius = (float)this.cornerRadius;
                int surfaceColor;
                if (this.useSurfaceColor) {
                    surfaceColor = Crypto.getColor(this.button, R.attr.colorSurface);
                } else {
                    surfaceColor = 0;
                }

                maskRipple.drawableState.cornerSize = rippleCornerRadius;
                maskRipple.invalidateSelf();
                ColorStateList surfaceColorList = ColorStateList.valueOf(surfaceColor);
                ShapeDrawableState rippleState = maskRipple.drawableState;
                if (rippleState.strokeColor != surfaceColorList) {
                    rippleState.strokeColor = surfaceColorList;
                    maskRipple.onStateChange(maskRipple.getState());
                }
            }
        }
    }
}
