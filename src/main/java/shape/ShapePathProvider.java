/*
 * Turns a ShapeAppearanceModel into an android.graphics.Path for a given RectF by placing four
 * corner paths at the corners of the bounds and joining them with straight edge segments.
 * buildPath first computes every corner's ShapePath and transform. It then appends corners and
 * edges in index order 0 to 3, clockwise from the top-right. When an edge overlaps a neighbouring
 * corner, that edge is drawn into a separate path and unioned in at the end. The scratch paths,
 * points and matrices are instance fields reused by every call, so one provider must not build two
 * paths at once. An optional listener receives copies of each corner's and edge's operations.
 */
package shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.BitSet;

import shape.EdgeTreatment;

public final class ShapePathProvider {

  public final ShapePath[] cornerPaths = new ShapePath[4];
  public final Matrix[] cornerTransforms = new Matrix[4];
  public final Matrix[] edgeTransforms = new Matrix[4];

  public final PointF tempPoint = new PointF();
  public final Path edgePath = new Path();
  public final Path boundsPath = new Path();
  public final ShapePath tempShapePath = new ShapePath();
  public final float[] tempPoints = new float[2];
  public final float[] tempPoints2 = new float[2];
  public final Path cornerPath = new Path();
  public final Path tempPath = new Path();
  /**
   * Set to true in the constructor and final, so the overlap branch in appendEdgePath is decided
   * only by the intersection tests.
   */
  public final boolean clipEnabled;

  public ShapePathProvider() {
    clipEnabled = true;
    for (int i = 0; i < 4; i++) {
      cornerPaths[i] = new ShapePath();
      cornerTransforms[i] = new Matrix();
      edgeTransforms[i] = new Matrix();
    }
  }

  public final void buildPath(ShapeAppearanceModel shapeAppearanceModel, float[] cornerSizeOverrides,
      float interpolation, RectF bounds, PathListenerHolder pathListener, Path path) {
    // rewind empties the three paths; boundsPath is rebuilt as the bounds rectangle used by the
    // DIFFERENCE op in appendEdgePath.
    path.rewind();
    edgePath.rewind();
    boundsPath.rewind();
    boundsPath.addRect(bounds, Path.Direction.CW);

    // All four corners must be set before any is appended, because appendEdgePath for index 3
    // reads corner 0's path and transform as its next corner.
    for (int i = 0; i < 4; i++) {
      setCornerPathAndTransform(shapeAppearanceModel, cornerSizeOverrides, bounds, interpolation, i);
      setEdgePathAndTransform(i);
    }

    for (int i = 0; i < 4; i++) {
      appendCornerPath(shapeAppearanceModel, bounds, path, pathListener, i);
      appendEdgePath(shapeAppearanceModel, bounds, path, pathListener, i);
    }

    path.close();
    edgePath.close();

    if (!edgePath.isEmpty()) {
      // Attach the edges that were drawn separately to the path.
      path.op(edgePath, Path.Op.UNION);
    }
  }

  private void setEdgePathAndTransform(int index) {
    // The edge starts where the corner path ends: the corner's end point (x, y) is mapped into
    // bounds coordinates. The same rotation as the corner is then applied in local coordinates,
    // before the translation.
    edgeTransforms[index].reset();
    tempPoints[0] = cornerPaths[index].x;
    tempPoints[1] = cornerPaths[index].y;
    cornerTransforms[index].mapPoints(tempPoints);
    edgeTransforms[index].setTranslate(tempPoints[0], tempPoints[1]);
    edgeTransforms[index].preRotate(computeEdgeToBoundsRotation(index));
  }

  private void setCornerPathAndTransform(ShapeAppearanceModel shapeAppearanceModel,
      float[] cornerSizeOverrides, RectF bounds, float interpolation, int index) {
    // Overrides, when given, supply one pixel size per index and replace the model's sizes for all
    // four corners; the array needs at least four entries.
    CornerSize cornerSize = cornerSizeOverrides == null
        ? getCornerSizeForIndex(index, shapeAppearanceModel)
        : new OverrideCornerSize(cornerSizeOverrides[index]);
    EdgeTreatment edgeTreatment = getEdgeTreatmentForIndex(index, shapeAppearanceModel);
    // The treatment writes into the reused ShapePath for this index, sized by the corner size
    // resolved against the bounds.
    edgeTreatment.getEdgePath(cornerPaths[index], interpolation, cornerSize.getCornerSize(bounds));

    float angle = computeEdgeToBoundsRotation(index);

    cornerTransforms[index].reset();
    // Each corner's local origin is translated to its corner of the bounds and rotated; for
    // example, index 1 sits at (right, bottom) and is rotated 180 degrees.
    getCoordinatesForIndex(index, bounds, tempPoint);
    cornerTransforms[index].setTranslate(tempPoint.x, tempPoint.y);
    cornerTransforms[index].preRotate(angle);
  }

  private void appendCornerPath(ShapeAppearanceModel shapeAppearanceModel, RectF bounds, Path path,
      PathListenerHolder pathListener, int index) {
    cornerPaths[index].getClass();
    // The point (0, length) in corner-local coordinates is the corner's start. Mapped into bounds
    // coordinates, it opens the path for index 0 and, for the other indexes, ends a straight line
    // drawn from the previous edge's end.
    tempPoints[0] = 0;
    tempPoints[1] = cornerPaths[index].length;
    cornerTransforms[index].mapPoints(tempPoints);

    if (index == 0) {
      path.moveTo(tempPoints[0], tempPoints[1]);
    } else {
      path.lineTo(tempPoints[0], tempPoints[1]);
    }
    cornerPaths[index].applyTo(cornerTransforms[index], path);

    if (pathListener != null) {
      ShapePath cornerShapePath = cornerPaths[index];
      ShapePathListener listener = pathListener.listener;
      BitSet shadowFlags = listener.shadowFlags;
      // Corner shadows use bits 0 to 3 of shadowFlags and edges use bits 4 to 7. The matrix and
      // operation list are copied because cornerTransforms and the ShapePath are reused by the
      // next build.
      shadowFlags.set(index, false);
      cornerShapePath.addConnectingShadow(cornerShapePath.endAngle);
      Matrix transform = new Matrix(cornerTransforms[index]);
      ArrayList operations = new ArrayList<>(cornerShapePath.operations);
      listener.cornerOperations[index] = new PathOperation(operations, transform);
    }
  }

  private void appendEdgePath(ShapeAppearanceModel shapeAppearanceModel, RectF bounds, Path path,
      PathListenerHolder pathListener, int index) {
    int nextIndex = (index + 1) % 4;

    // End of this corner and start of the next one, in bounds coordinates.
    tempPoints[0] = cornerPaths[index].x;
    tempPoints[1] = cornerPaths[index].y;
    cornerTransforms[index].mapPoints(tempPoints);
    tempPoints2[0] = 0;
    tempPoints2[1] = cornerPaths[nextIndex].length;
    cornerTransforms[nextIndex].mapPoints(tempPoints2);
    // The edge length is the straight distance from this corner's end to the next corner's start,
    // less 0.001 and never below zero; for example, ends at (10, 0) and (90, 0) give 79.999.
    float insetEdgeLength = Math.max(
        (float) Math.hypot(tempPoints[0] - tempPoints2[0], tempPoints[1] - tempPoints2[1])
            - 0.001F, 0.0F);

    tempPoints[0] = cornerPaths[index].x;
    tempPoints[1] = cornerPaths[index].y;
    cornerTransforms[index].mapPoints(tempPoints);
    // The distance from the centre of the bounds is computed but not used.
    if (index != 1 && index != 3) {
      Math.abs(bounds.centerY() - tempPoints[1]);
    } else {
      Math.abs(bounds.centerX() - tempPoints[0]);
    }

    // The reused tempShapePath is reset and given one straight segment along the local x axis,
    // which edgeTransforms rotates into place.
    tempShapePath.setCorner(0.0F, 270.0F, 0.0F);
    tempShapePath.lineTo(insetEdgeLength, 0.0F);
    cornerPath.reset();
    tempShapePath.applyTo(edgeTransforms[index], cornerPath);

    // When the edge overlaps either neighbouring corner, it goes into edgePath with its own moveTo
    // and is unioned in by buildPath; otherwise it continues the main path directly.
    if (clipEnabled && (isCornerIntersecting(cornerPath, index) || isCornerIntersecting(cornerPath, nextIndex))) {
      cornerPath.op(cornerPath, boundsPath, Path.Op.DIFFERENCE);
      tempPoints[0] = 0;
      tempPoints[1] = tempShapePath.length;
      edgeTransforms[index].mapPoints(tempPoints);
      edgePath.moveTo(tempPoints[0], tempPoints[1]);
      tempShapePath.applyTo(edgeTransforms[index], edgePath);
    } else {
      tempShapePath.applyTo(edgeTransforms[index], path);
    }

    if (pathListener != null) {
      ShapePathListener listener = pathListener.listener;
      listener.shadowFlags.set(index + 4, false);
      tempShapePath.addConnectingShadow(tempShapePath.endAngle);
      Matrix transform = new Matrix(edgeTransforms[index]);
      ArrayList operations = new ArrayList<>(tempShapePath.operations);
      listener.edgeOperations[index] = new PathOperation(operations, transform);
    }
  }

  private EdgeTreatment getEdgeTreatmentForIndex(int index, ShapeAppearanceModel shapeAppearanceModel) {
    switch (index) {
      case 1:
        return shapeAppearanceModel.rightEdge;
      case 2:
        return shapeAppearanceModel.bottomEdge;
      case 3:
        return shapeAppearanceModel.leftEdge;
      case 0:
      default:
        return shapeAppearanceModel.topEdge;
    }
  }

  private void getCoordinatesForIndex(int index, RectF bounds, PointF output) {
    switch (index) {
      case 1:
        output.set(bounds.right, bounds.bottom);
        break;
      case 2:
        output.set(bounds.left, bounds.bottom);
        break;
      case 3:
        output.set(bounds.left, bounds.top);
        break;
      case 0:
      default:
        output.set(bounds.right, bounds.top);
        break;
    }
  }

  /** Rotation in degrees for the corner at the given index. */
  private float computeEdgeToBoundsRotation(int edgeIndex) {
    // Index 0 gives 90 degrees, 1 gives 180, 2 gives 270, and 3 wraps to 0.
    return (edgeIndex + 1) % 4 * 90;
  }

  private CornerSize getCornerSizeForIndex(int index, ShapeAppearanceModel shapeAppearanceModel) {
    switch (index) {
      case 1:
        return shapeAppearanceModel.bottomRightCorner;
      case 2:
        return shapeAppearanceModel.bottomLeftCorner;
      case 3:
        return shapeAppearanceModel.topLeftCorner;
      case 0:
      default:
        return shapeAppearanceModel.topRightCorner;
    }
  }

  /**
   * The given path is intersected in place with the corner's transformed path, so this call
   * changes the caller's path.
   */
  public final boolean isCornerIntersecting(Path edgePath, int cornerIndex) {
    tempPath.reset();
    cornerPaths[cornerIndex].applyTo(cornerTransforms[cornerIndex], tempPath);
    RectF bounds = new RectF();
    edgePath.computeBounds(bounds, true);
    tempPath.computeBounds(bounds, true);
    edgePath.op(tempPath, Path.Op.INTERSECT);
    edgePath.computeBounds(bounds, true);
    return !bounds.isEmpty() || (bounds.width() > 1 && bounds.height() > 1);
  }
}
