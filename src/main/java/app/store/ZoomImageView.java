/*
 * Displays a drawable through one matrix, baseMatrix, which fitToView resets to a centred fit and
 * which touch panning then translates. Each touch event goes first to the scale and tap detectors,
 * which receive this view, and then to a manual pan handler. The scale field is reset to 1 by
 * fitToView; whenever it is above 1.01, single-finger drags pan the image. The parent's touch
 * interception is switched on and off to match, so the parent can scroll once the image edge is
 * reached.
 */
package app.store;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

/** ImageView that fits its drawable to the view and supports pinch zoom and panning. */
public final class ZoomImageView extends AppCompatImageView {
   public final Matrix baseMatrix;
   public final GestureDetector gestureDetector;
   public float lastX;
   public float lastY;
   /**
    * Zoom relative to the fitted size, where 1 means fitted. Above 1.01 the image pans and blocks
    * the parent on touch down.
    */
   public float scale;
   public final ScaleGestureDetector scaleDetector;
   public float startX;
   public float startY;
   public final int touchSlop;
   public boolean isDragging;
   /**
    * Id of the pointer that drives panning, or -1 between gestures.
    */
   public int pointerId;

   public ZoomImageView(Context context) {
      super(context);
      this.baseMatrix = new Matrix();
      this.scale = 1.0F;
      this.pointerId = -1;
      ViewConfiguration configuration = ViewConfiguration.get(context);
      this.touchSlop = configuration.getScaledTouchSlop();
      this.scaleDetector = new ScaleGestureDetector(context, new ZoomScaleListener(this));
      this.gestureDetector = new GestureDetector(context, new GestureTapListener(0, this));
      // MATRIX scale type makes drawing follow setImageMatrix. Quick scale is turned off so a
      // double-tap-and-drag does not zoom.
      this.setScaleType(ScaleType.MATRIX);
      this.setClickable(true);
      this.scaleDetector.setQuickScaleEnabled(false);
   }

   @Override
   public final boolean canScrollHorizontally(int direction) {
      RectF rect = this.getDisplayRect();
      boolean result = false;
      // A negative direction asks whether content lies left of the view. The 1px tolerance absorbs
      // float rounding, so a left edge of -0.5 still reports false.
      if (direction < 0) {
         if (rect.left < -1.0F) result = true;
      } else if (rect.right > (float)this.getWidth() + 1.0F) {
         result = true;
      }
      return result;
   }

   public final void fitToView() {
      Drawable drawable = this.getDrawable();
      if (drawable != null) {
         int viewWidth = this.getWidth();
         if (viewWidth > 0) {
            int viewHeight = this.getHeight();
            if (viewHeight > 0) {
               int intrinsicWidth = drawable.getIntrinsicWidth();
               if (intrinsicWidth > 0) {
                  int intrinsicHeight = drawable.getIntrinsicHeight();
                  if (intrinsicHeight > 0) {
                     // Uses the smaller ratio so the whole image fits. For a 1080x1920 view and a
                     // 2000x1000 image, scale is 0.54, giving 1080x540 drawn with translateY
                     // (1920-540)/2=690 and translateX 0.
                     float scale = Math.min(
                        (float)viewWidth / (float)intrinsicWidth,
                        (float)viewHeight / (float)intrinsicHeight
                     );
                     Matrix matrix = this.baseMatrix;
                     // setScale replaces any earlier pan or zoom rather than adding to it.
                     matrix.setScale(scale, scale);
                     float translateX = ((float)this.getWidth() - (float)intrinsicWidth * scale) / 2.0F;
                     float translateY = ((float)this.getHeight() - (float)intrinsicHeight * scale) / 2.0F;
                     matrix.postTranslate(translateX, translateY);
                     this.scale = 1.0F;
                     this.setImageMatrix(matrix);
                  }
               }
            }
         }
      }
   }

   /**
    * On each axis the image is centred when it fits; otherwise an edge that left a gap is pulled
    * back. For example, width 1080 with rect left 50 and width 2000 gives deltaX -50.
    */
   public final void keepInBounds() {
      RectF rect = this.getDisplayRect();
      float deltaX = 0.0F;
      float deltaY = 0.0F;

      if (rect.width() <= (float)this.getWidth()) {
         deltaX = ((float)this.getWidth() - rect.width()) / 2.0F - rect.left;
      } else if (rect.left > 0.0F) {
         deltaX = -rect.left;
      } else if (rect.right < (float)this.getWidth()) {
         deltaX = (float)this.getWidth() - rect.right;
      }

      if (rect.height() <= (float)this.getHeight()) {
         deltaY = ((float)this.getHeight() - rect.height()) / 2.0F - rect.top;
      } else if (rect.top > 0.0F) {
         deltaY = -rect.top;
      } else if (rect.bottom < (float)this.getHeight()) {
         deltaY = (float)this.getHeight() - rect.bottom;
      }

      this.baseMatrix.postTranslate(deltaX, deltaY);
      this.setImageMatrix(this.baseMatrix);
   }

   public final RectF getDisplayRect() {
      Drawable drawable = this.getDrawable();
      if (drawable == null) {
         // With no drawable an empty rect is returned, so the bounds checks treat the image as
         // size zero.
         return new RectF();
      }
      RectF rect = new RectF(
         0.0F,
         0.0F,
         (float)drawable.getIntrinsicWidth(),
         (float)drawable.getIntrinsicHeight()
      );
      this.baseMatrix.mapRect(rect);
      return rect;
   }

   public final float getRelativeScale() {
      return this.scale;
   }

   @Override
   public final void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      // Refits after every size change; fitToView returns early until both sizes are positive.
      this.fitToView();
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      Intrinsics.checkNotNullParameter(event, "event");
      // Both detectors see every event before the manual pan logic runs.
      this.scaleDetector.onTouchEvent(event);
      this.gestureDetector.onTouchEvent(event);
      switch (event.getActionMasked()) {
         case 0: {
            this.pointerId = event.getPointerId(0);
            this.lastX = event.getX();
            this.lastY = event.getY();
            this.startX = event.getX();
            this.startY = event.getY();
            this.isDragging = false;
            ViewParent parent = this.getParent();
            // On touch down the parent may intercept only while the image is not zoomed.
            if (parent != null) parent.requestDisallowInterceptTouchEvent(this.scale > 1.01F);
            break;
         }
         case 1:
         case 3: {
            this.pointerId = -1;
            ViewParent parent = this.getParent();
            if (parent != null) parent.requestDisallowInterceptTouchEvent(false);
            break;
         }
         case 2: {
            int index = event.findPointerIndex(this.pointerId);
            // A negative index means the tracked pointer is not in this event, for example when
            // pointerId is -1.
            if (index < 0) break;
            float x = event.getX(index);
            float y = event.getY(index);
            float deltaX = x - this.lastX;
            float deltaY = y - this.lastY;
            float moveX = Math.abs(x - this.startX);
            float moveY = Math.abs(y - this.startY);
            // isDragging turns true once movement from the down point exceeds touch slop on either
            // axis, and it is reset only on the next down.
            if (moveX > (float)this.touchSlop || moveY > (float)this.touchSlop) this.isDragging = true;
            
            // Panning happens only with one finger, while no pinch is in progress and while
            // zoomed.
            if (event.getPointerCount() == 1 && !this.scaleDetector.isInProgress()) {
               if (this.scale > 1.01F) {
                  this.baseMatrix.postTranslate(deltaX, deltaY);
                  this.keepInBounds();
                  boolean shouldAllow;
                  // Mostly vertical moves keep the parent blocked. A horizontal move releases the
                  // parent only at the image edge in that direction, since dragging right
                  // (deltaX>0) checks for content on the left.
                  if (Math.abs(deltaY) >= Math.abs(deltaX)) {
                     shouldAllow = true;
                  } else {
                     shouldAllow = this.canScrollHorizontally(deltaX > 0.0F ? -1 : 1);
                  }
                  ViewParent parent = this.getParent();
                  if (parent != null) parent.requestDisallowInterceptTouchEvent(shouldAllow);
               }
            }
            // The last position is updated even when not panning, so a later pan starts without a
            // jump.
            this.lastX = x;
            this.lastY = y;
            break;
         }
         case 5: {
            // A second finger counts as a drag and blocks the parent so the pinch is not stolen.
            this.isDragging = true;
            ViewParent thisParent = this.getParent();
            if (thisParent != null) thisParent.requestDisallowInterceptTouchEvent(true);
            break;
         }
         case 6: {
            if (event.getPointerId(event.getActionIndex()) == this.pointerId) {
               // When the tracked pointer lifts, tracking moves to the other of the first two
               // pointers, and lastX and lastY are reset to avoid a jump.
               int indexReattach = event.getActionIndex() == 0 ? 1 : 0;
               this.pointerId = event.getPointerId(indexReattach);
               this.lastX = event.getX(indexReattach);
               this.lastY = event.getY(indexReattach);
            }
            break;
         }
      }
      // Consuming every event keeps the following move and up events coming to this view.
      return true;
   }

   @Override
   public void setImageDrawable(Drawable drawable) {
      super.setImageDrawable(drawable);
      // Refits only after layout; before that, onSizeChanged does the fitting.
      if (this.getWidth() > 0) this.fitToView();
   }
}
