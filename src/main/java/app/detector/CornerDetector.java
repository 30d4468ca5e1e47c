/*
 * Finds the four corners of a black region in a binary image, starting from a small box around a
 * point. The constructor only places and bounds-checks that starting box. findCorners then keeps
 * pushing the right, bottom, left and top edges outward until a full pass crosses no black, and it
 * fails if any edge leaves the image. Inside the final box it sweeps short diagonals in from each
 * corner with findBlackPointOnLine and returns the first black pixel hit at each, nudged by one
 * pixel. hasBlackOnLine does every edge test.
 */
package app.detector;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

import app.image.LotteryUtils;

/**
 * <p>Grows a rectangle around a start point until none of its borders contains a black point,
 * then locates the four corner points of the black region inside it.</p>
 */
public final class CornerDetector {

    public final BitMatrix image;
    public final int width;
    public final int height;
    /**
     * These are the starting box edges as inclusive pixel coordinates. findCorners copies them
     * into locals, so they stay fixed and repeated calls start from the same box.
     */
    public final int left;
    public final int right;
    public final int top;
    public final int bottom;

    public CornerDetector(BitMatrix image) throws NotFoundException {
        // Uses a 10-pixel box centred on the image. For a 100x80 image halfsize is 5, which gives
        // left 45, right 55, top 35 and bottom 45.
        this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
    }

    public CornerDetector(BitMatrix image, int initSize, int x, int y) throws NotFoundException {
        this.image = image;
        height = image.getHeight();
        width = image.getWidth();
        // Integer halving rounds down, so an odd initSize of 7 gives halfsize 3 and a box spanning
        // x-3 to x+3.
        int halfsize = initSize / 2;
        left = x - halfsize;
        right = x + halfsize;
        top = y - halfsize;
        bottom = y + halfsize;
        // Rejects any start box that does not lie fully inside the image, so the first reads on
        // each edge stay in range.
        if (top < 0 || left < 0 || bottom >= height || right >= width) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    
    public ResultPoint[] findCorners() throws NotFoundException {

        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;

        boolean leftInit;
        boolean rightInit;
        boolean downInit;
        boolean upInit;
        // Each flag stays false until its edge first meets black. Until then the edge keeps moving
        // over white lines, so a start box in a white area walks outward until it touches the
        // region.
        leftInit = rightInit = downInit = upInit = false;

        boolean sizeExceeded = false;

        // inBounds is set only when some edge advanced over a black line in this pass. A pass with
        // no such move ends the loop, because the box then has white on all four sides.
        boolean inBounds = true;
        while (inBounds) {
            inBounds = false;
            // Move the right border outwards while it still contains a black bit
            // or until we walk outside the image
            boolean rightBorderNotWhite = true;
            while ((rightBorderNotWhite || !rightInit) && (right < width)) {
                rightBorderNotWhite = hasBlackOnLine(top, false, bottom, right);

                if (rightBorderNotWhite) {
                    right++;
                    inBounds = true;
                    rightInit = true;
                } else if (!rightInit) {
                    right++;
                }
            }

            // An edge that reached the image border means the region may be cut off, so the loop
            // stops and the method throws below.
            if (right >= width) {
                sizeExceeded = true;
                break;
            }

            // Move the bottom border down while it still contains a black bit
            // or until we walk outside the image
            boolean bottomBorderNotWhite = true;
            while ((bottomBorderNotWhite || !downInit) && (bottom < height)) {
                bottomBorderNotWhite = hasBlackOnLine(left, true, right, bottom);

                if (bottomBorderNotWhite) {
                    bottom++;
                    inBounds = true;
                    downInit = true;
                } else if (!downInit) {
                    bottom++;
                }
            }

            if (bottom >= height) {
                sizeExceeded = true;
                break;
            }

            // Move the left border outwards while it still contains a black bit
            // or until we walk outside the image
            boolean leftBorderNotWhite = true;
            while ((leftBorderNotWhite || !leftInit) && (left >= 0)) {
                leftBorderNotWhite = hasBlackOnLine(top, false, bottom, left);

                if (leftBorderNotWhite) {
                    left--;
                    inBounds = true;
                    leftInit = true;
                } else if (!leftInit) {
                    left--;
                }
            }

            if (left < 0) {
                sizeExceeded = true;
                break;
            }

            // Move the top border up while it still contains a black bit
            // or until we walk outside the image
            boolean topBorderNotWhite = true;
            while ((topBorderNotWhite || !upInit) && (top >= 0)) {
                topBorderNotWhite = hasBlackOnLine(left, true, right, top);

                if (topBorderNotWhite) {
                    top--;
                    inBounds = true;
                    upInit = true;
                } else if (!upInit) {
                    top--;
                }
            }

            if (top < 0) {
                sizeExceeded = true;
                break;
            }
        }

        if (sizeExceeded) {
            throw NotFoundException.getNotFoundInstance();
        }

        // The width of the final box bounds the diagonal length for all four corner searches.
        int maxSize = right - left;

        ResultPoint z = null;
        //search diagonals near the bottom left corner
        for (int i = 1; i < maxSize; i++) {
            z = findBlackPointOnLine(left, bottom - i, left + i, bottom);
            if (z != null) {
                break;
            }
        }

        if (z == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        ResultPoint t = null;
        //search diagonals near the top left corner
        for (int i = 1; i < maxSize; i++) {
            t = findBlackPointOnLine(left, top + i, left + i, top);
            if (t != null) {
                break;
            }
        }

        if (t == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        ResultPoint x = null;
        //search diagonals near the top right corner
        for (int i = 1; i < maxSize; i++) {
            x = findBlackPointOnLine(right, top + i, right - i, top);
            if (x != null) {
                break;
            }
        }

        if (x == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        ResultPoint y = null;
        //search diagonals near the bottom right corner
        for (int i = 1; i < maxSize; i++) {
            y = findBlackPointOnLine(right, bottom - i, right - i, bottom);
            if (y != null) {
                break;
            }
        }

        if (y == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        float centerXt = t.getX();
        float centerX = z.getX();
        float centerXx = x.getX();
        float centerXy = y.getX();

        float centerYt = t.getY();
        float centerY = z.getY();
        float centerYx = x.getY();
        float centerYy = y.getY();

        // The nudge directions depend on where the bottom-right hit lies; for width 100 the
        // threshold is 50.0. Both branches return points in the order top-left, bottom-left,
        // top-right, bottom-right hit.
        if (centerXy < width / 2.0f) {
                        return new ResultPoint[]{
                    new ResultPoint(centerXt - 1, centerYt + 1),
                    new ResultPoint(centerX + 1, centerY + 1),
                    new ResultPoint(centerXx - 1, centerYx - 1),
                    new ResultPoint(centerXy + 1, centerYy - 1),
            };
        } else {
                        return new ResultPoint[]{
                    new ResultPoint(centerXt + 1, centerYt + 1),
                    new ResultPoint(centerX + 1, centerY - 1),
                    new ResultPoint(centerXx - 1, centerYx + 1),
                    new ResultPoint(centerXy - 1, centerYy - 1),
            };
        }
    }

    
    /**
     * Returns true as soon as one black pixel lies between c1 and c2 inclusive. Callers must keep
     * all coordinates inside the image.
     */
    public final boolean hasBlackOnLine(int c1, boolean isHorizontal, int c2, int lineDim) {
        // If it is horizontal, lineDim is the y coordinate and x runs from c1 to c2
        if (isHorizontal) {
            for (int x = c1; x <= c2; x++) {
                if (image.get(x, lineDim)) {
                    return true;
                }
            }
        } else {
            // In the vertical case lineDim is the x coordinate and c1 to c2 runs over y.
            for (int y = c1; y <= c2; y++) {
                if (image.get(lineDim, y)) {
                    return true;
                }
            }

        }
        return false;
    }

    
    public final ResultPoint findBlackPointOnLine(float startX, float startY, float endX, float endY) {
        // The sample count is the rounded line length. For i=3 the length is 4.24, so dist is 4
        // and each step is 0.75; the loop samples i=0..3 and never reads the end point. A dist of
        // 0 skips the loop and returns null.
        int dist = LotteryUtils.roundToInt(LotteryUtils.distance(startX, startY, endX, endY));

        float xStep = (endX - startX) / dist;
        float yStep = (endY - startY) / dist;

                for (int i = 0; i < dist; i++) {
            int curX = LotteryUtils.roundToInt(startX + i * xStep);
            int curY = LotteryUtils.roundToInt(startY + i * yStep);
            if (image.get(curX, curY)) {
                return new ResultPoint(curX, curY);
            }
        }
        return null;
    }
}
