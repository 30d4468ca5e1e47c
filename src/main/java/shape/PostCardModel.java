// Stands in for a library internal (Material's shapeable, the object type of d_2's float properties) that the app's screens never reach.
package shape;

import com.google.android.material.shape.ShapeAppearanceModel;

public interface PostCardModel {
    void setShapeAppearanceModel(ShapeAppearanceModel model);
}
