/*
 * Holds a 2D shape as four edge treatments, four corner sizes and four corner treatments, and
 * builds ShapeAppearanceModelBuilder instances from Android theme attributes. createFromAttributes
 * reads the shapeAppearance and shapeAppearanceOverlay style ids from a view's attributes and
 * passes them to createWithOverlay. createWithOverlay layers the two styles in a theme, resolves
 * per-corner family and size values through getCornerSize, and fills a builder. isRoundedRect and
 * hasDefaultEdgeTreatments inspect an existing model, and toBuilder copies its twelve fields back
 * into a builder.
 */
package shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import com.google.android.material.R$styleable;

import common.TreatmentFactory;

import shape.EdgeTreatment;

/**
 * A class encapsulating the model state defining a 2D shape.
 */
public final class ShapeAppearanceModel {

  public EdgeTreatment leftEdge;

  public EdgeTreatment topEdge;

  public EdgeTreatment rightEdge;

  public EdgeTreatment bottomEdge;

  public CornerSize bottomLeftCorner;

  public CornerSize topLeftCorner;

  public CornerSize topRightCorner;

  public CornerSize bottomRightCorner;

  public CornerTreatment bottomLeftEdgeTreatment;

  public CornerTreatment topLeftEdgeTreatment;

  public CornerTreatment topRightEdgeTreatment;

  public CornerTreatment bottomRightEdgeTreatment;

  /**
   * Every field gets a fresh default: a DefaultEdgeTreatment, a zero-pixel AbsoluteCornerSize or a
   * base CornerTreatment, so no field is null after this constructor.
   */
  public ShapeAppearanceModel() {
    leftEdge = new DefaultEdgeTreatment();
    topEdge = new DefaultEdgeTreatment();
    rightEdge = new DefaultEdgeTreatment();
    bottomEdge = new DefaultEdgeTreatment();
    bottomLeftCorner = new AbsoluteCornerSize(0.0f);
    topLeftCorner = new AbsoluteCornerSize(0.0f);
    topRightCorner = new AbsoluteCornerSize(0.0f);
    bottomRightCorner = new AbsoluteCornerSize(0.0f);
    bottomLeftEdgeTreatment = new CornerTreatment();
    topLeftEdgeTreatment = new CornerTreatment();
    topRightEdgeTreatment = new CornerTreatment();
    bottomRightEdgeTreatment = new CornerTreatment();
  }

  /**
   * Creates a {@link ShapeAppearanceModelBuilder} from shape appearance attributes.
   *
   * @param context the context to get resources from
   * @param shapeAppearanceResId resource ID of the shape appearance style
   * @param shapeAppearanceModelResId resource ID of an overlay style applied on top of it
   */
  public static ShapeAppearanceModelBuilder createFromResources(Context context,
      int shapeAppearanceResId, int shapeAppearanceModelResId) {
    // Delegates with a zero-pixel absolute size, which becomes the fallback when the style sets no
    // cornerSize attribute.
    return createWithOverlay(context, shapeAppearanceResId, shapeAppearanceModelResId,
        new AbsoluteCornerSize(0));
  }

  /**
   * Creates a builder from shape appearance attributes. The given corner size is used where no
   * cornerSize attribute is set; the per-corner attributes take precedence over cornerSize.
   */
  public static ShapeAppearanceModelBuilder createWithOverlay(Context context,
      int shapeAppearanceResId, int shapeAppearanceOverlayResId, AbsoluteCornerSize absoluteCornerSize) {
    // Create a SAM using the shapeAppearanceOverlayResId or shapeAppearanceResId.
    ContextThemeWrapper contextWrapper =
        new ContextThemeWrapper(context, shapeAppearanceResId);
    // Zero means no overlay; otherwise the overlay style is applied with force set to true, so its
    // attribute values replace those from the base style.
    if (shapeAppearanceOverlayResId != 0) {
      contextWrapper.getTheme().applyStyle(shapeAppearanceOverlayResId, true);
    }
    // Reads the ShapeAppearance attributes as resolved through the combined base-plus-overlay
    // theme.
    TypedArray a = contextWrapper.obtainStyledAttributes(R$styleable.ShapeAppearance);

    ShapeAppearanceModelBuilder builder;
    // The finally block recycles the TypedArray even if resolving a value throws; the exception
    // then propagates and no builder is returned.
    try  {
      // Family falls back from the per-corner attribute to cornerFamily and then to 0; for
      // example, with cornerFamily set to 1 and only cornerFamilyTopLeft set to 0, top left gets 0
      // and the other three corners get 1.
      int cornerFamily = a.getInt(R$styleable.ShapeAppearance_cornerFamily, 0);
      int cornerFamilyTopLeft = a.getInt(R$styleable.ShapeAppearance_cornerFamilyTopLeft,
          cornerFamily);
      int cornerFamilyTopRight = a.getInt(R$styleable.ShapeAppearance_cornerFamilyTopRight,
          cornerFamily);
      int cornerFamilyBottomRight = a.getInt(R$styleable.ShapeAppearance_cornerFamilyBottomRight,
          cornerFamily);
      int cornerFamilyBottomLeft = a.getInt(R$styleable.ShapeAppearance_cornerFamilyBottomLeft,
          cornerFamily);

      // Sizes use the same two-level fallback: the per-corner attribute, then cornerSize, then the
      // absoluteCornerSize argument.
      CornerSize cornerSize = getCornerSize(a, R$styleable.ShapeAppearance_cornerSize,
          absoluteCornerSize);
      CornerSize cornerSizeTopLeft = getCornerSize(a,
          R$styleable.ShapeAppearance_cornerSizeTopLeft, cornerSize);
      CornerSize cornerSizeTopRight = getCornerSize(a,
          R$styleable.ShapeAppearance_cornerSizeTopRight, cornerSize);
      CornerSize cornerSizeBottomRight = getCornerSize(a,
          R$styleable.ShapeAppearance_cornerSizeBottomRight, cornerSize);
      CornerSize cornerSizeBottomLeft = getCornerSize(a,
          R$styleable.ShapeAppearance_cornerSizeBottomLeft, cornerSize);

      // Each per-corner family becomes an edge treatment through TreatmentFactory and is passed to
      // checkTreatment. The matching per-corner size is stored in the builder field set right
      // after it: top-left values go to leftEdge and bottomLeftCorner, top-right values to topEdge
      // and topLeftCorner, and so on round the shape.
      builder = new ShapeAppearanceModelBuilder();
      builder.leftEdge = TreatmentFactory.createEdgeTreatment(cornerFamilyTopLeft);
      ShapeAppearanceModelBuilder.checkTreatment(builder.leftEdge);
      builder.bottomLeftCorner = cornerSizeTopLeft;
      builder.topEdge = TreatmentFactory.createEdgeTreatment(cornerFamilyTopRight);
      ShapeAppearanceModelBuilder.checkTreatment(builder.topEdge);
      builder.topLeftCorner = cornerSizeTopRight;
      builder.rightEdge = TreatmentFactory.createEdgeTreatment(cornerFamilyBottomRight);
      ShapeAppearanceModelBuilder.checkTreatment(builder.rightEdge);
      builder.topRightCorner = cornerSizeBottomRight;
      builder.bottomEdge = TreatmentFactory.createEdgeTreatment(cornerFamilyBottomLeft);
      ShapeAppearanceModelBuilder.checkTreatment(builder.bottomEdge);
      builder.bottomRightCorner = cornerSizeBottomLeft;
    } finally {
      a.recycle();
    }
    return builder;
  }

  /**
   * Creates a {@link ShapeAppearanceModelBuilder} from shape appearance attributes. Will get
   * shapeAppearance and shapeAppearanceOverlay attributes from the {@code attrs}.
   */
  public static ShapeAppearanceModelBuilder createFromAttributes(Context context,
      AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    AbsoluteCornerSize defaultCornerSize = new AbsoluteCornerSize(0);
    // Resolves the view's attributes against defStyleAttr and defStyleRes; both style ids default
    // to 0 when absent, which makes createWithOverlay skip the overlay.
    TypedArray a =
        context.obtainStyledAttributes(attrs, R$styleable.MaterialShape, defStyleAttr, defStyleRes);
    int shapeAppearanceResId = a.getResourceId(R$styleable.MaterialShape_shapeAppearance, 0);
    int shapeAppearanceOverlayResId =
        a.getResourceId(R$styleable.MaterialShape_shapeAppearanceOverlay, 0);
    // The array is recycled before building, since only the two resource ids are needed from it.
    a.recycle();
    return ShapeAppearanceModel.createWithOverlay(
        context, shapeAppearanceResId, shapeAppearanceOverlayResId, defaultCornerSize);
  }

  /** Reads a dimension or fraction corner size, falling back to {@code defaultValue}. */
  public static CornerSize getCornerSize(TypedArray a, int index, CornerSize defaultValue) {
    // peekValue returns null when the attribute is not defined, which yields the fallback.
    TypedValue value = a.peekValue(index);
    if (value == null) {
      return defaultValue;
    }

    // A dimension is converted to whole pixels for the current display; for example, 8dp at
    // density 2.0 gives an absolute size of 16.
    if (value.type == TypedValue.TYPE_DIMENSION) {
      return new AbsoluteCornerSize(
          TypedValue.complexToDimensionPixelSize(value.data, a.getResources().getDisplayMetrics()));
    } else if (value.type == TypedValue.TYPE_FRACTION) {
      // A fraction is read with a base and parent base of 1, so 50% becomes a relative size of
      // 0.5.
      return new RelativeCornerSize(value.getFraction(1.0f, 1.0f));
    }
    // Any other value type, such as a plain integer, also falls back.
    return defaultValue;
  }

  /** Returns whether a {@link RectF} is a rounded rectangle. */
  public final boolean isRoundedRect(RectF bounds) {
    // Corner treatments must be exactly the base CornerTreatment class; a subclass fails the
    // getClass comparison even if it draws the same way.
    boolean hasDefaultCornerTreatments = this.bottomRightEdgeTreatment.getClass()
        .equals(CornerTreatment.class)
        && this.topLeftEdgeTreatment.getClass().equals(CornerTreatment.class)
        && this.bottomLeftEdgeTreatment.getClass().equals(CornerTreatment.class)
        && this.topRightEdgeTreatment.getClass().equals(CornerTreatment.class);

    // Sizes are resolved against the given bounds, so relative and absolute sizes can match for
    // one RectF and not for another; the test uses exact float equality.
    float topLeft = this.bottomLeftCorner.getCornerSize(bounds);
    boolean allCornersMatch = this.topLeftCorner.getCornerSize(bounds) == topLeft
        && this.bottomRightCorner.getCornerSize(bounds) == topLeft
        && this.topRightCorner.getCornerSize(bounds) == topLeft;
    boolean hasDefaultEdgeTreatments = this.hasDefaultEdgeTreatments();

    return hasDefaultCornerTreatments && allCornersMatch && hasDefaultEdgeTreatments;
  }

  /**
   * Unlike the corner check in isRoundedRect, instanceof also accepts subclasses of
   * DefaultEdgeTreatment.
   */
  public final boolean hasDefaultEdgeTreatments() {
    return this.topEdge instanceof DefaultEdgeTreatment
        && this.leftEdge instanceof DefaultEdgeTreatment
        && this.rightEdge instanceof DefaultEdgeTreatment
        && this.bottomEdge instanceof DefaultEdgeTreatment;
  }

  /** Creates a new ShapeAppearanceModelBuilder with this object's properties. */
  public final ShapeAppearanceModelBuilder toBuilder() {
    // The twelve fields are copied as references, so the builder shares the same treatment and
    // size objects with this model.
    ShapeAppearanceModelBuilder builder = new ShapeAppearanceModelBuilder(0);

    builder.leftEdge = this.leftEdge;
    builder.topEdge = this.topEdge;
    builder.rightEdge = this.rightEdge;
    builder.bottomEdge = this.bottomEdge;
    builder.bottomLeftCorner = this.bottomLeftCorner;
    builder.topLeftCorner = this.topLeftCorner;
    builder.topRightCorner = this.topRightCorner;
    builder.bottomRightCorner = this.bottomRightCorner;
    builder.bottomLeftEdgeTreatment = this.bottomLeftEdgeTreatment;
    builder.topLeftEdgeTreatment = this.topLeftEdgeTreatment;
    builder.topRightEdgeTreatment = this.topRightEdgeTreatment;
    builder.bottomRightEdgeTreatment = this.bottomRightEdgeTreatment;

    return builder;
  }

  @Override
  public final String toString() {
    // Only the four corner sizes are printed, in bottom-left, top-left, top-right, bottom-right
    // field order.
    return "[" + this.bottomLeftCorner + ", " + this.topLeftCorner + ", " + this.topRightCorner + ", " + this.bottomRightCorner + "]";
  }

  /** Leaves every field unset. */
  public ShapeAppearanceModel(int ignored) {}
}
