/*
 * On a long press of an image in the post editor, this opens a one-item popup menu near the last
 * touch point. The touch coordinates come from shared FloatRef holders that other code fills in.
 * The new popup is stored in the activity's popupWindow field, so the next long press first
 * dismisses the previous one. Tapping the item passes the image's DraftBlock to an
 * ActionClickListener2 of kind 9.
 */
package app.store;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.shop.StorePostEditorActivity;

import app.account.ViewUtil;
import app.math.LotteryHelpers;

public final class ImageLongPressListener implements View.OnLongClickListener {
    public final StorePostEditorActivity activity;
    public final DraftBlock imageAdapter;
    public final ImageView imageView;
    public final kotlin.jvm.internal.Ref.FloatRef touchX;
    public final kotlin.jvm.internal.Ref.FloatRef touchY;

    public ImageLongPressListener(ImageView imageView, StorePostEditorActivity storePostEditorActivity, DraftBlock draftBlock, kotlin.jvm.internal.Ref.FloatRef floatRef, kotlin.jvm.internal.Ref.FloatRef floatRef2) {
        this.imageView = imageView;
        this.activity = storePostEditorActivity;
        this.imageAdapter = draftBlock;
        this.touchX = floatRef;
        this.touchY = floatRef2;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int i = StorePostEditorActivity.$stable;
        View view2 = this.imageView;
        // 0 is HapticFeedbackConstants.LONG_PRESS.
        view2.performHapticFeedback(0);
        float f = this.touchX.element;
        float f2 = this.touchY.element;
        StorePostEditorActivity storePostEditorActivity = this.activity;
        PopupWindow popupWindow = storePostEditorActivity.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        int menuWidth = storePostEditorActivity.dp(132);
        int menuHeight = storePostEditorActivity.dp(48);
        TextView textView = new TextView(storePostEditorActivity);
        textView.setText("删除图片");
        textView.setGravity(17);
        ViewUtil.styleTextView("#B33A3A", textView, 14.0f);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setBackground(storePostEditorActivity.roundedBackground(8, "#FFFFFF", "#DDE3E8"));
        textView.setOnClickListener(new ActionClickListener2(storePostEditorActivity, 9, this.imageAdapter));
        // The popup is focusable, has a transparent background and is outside-touchable, so a tap
        // outside it closes it. Input method mode 2 keeps the keyboard hidden while it is open.
        PopupWindow popupWindow2 = new PopupWindow(textView, menuWidth, menuHeight, true);
        popupWindow2.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow2.setOutsideTouchable(true);
        popupWindow2.setTouchable(true);
        popupWindow2.setInputMethodMode(2);
        popupWindow2.setElevation(storePostEditorActivity.dp(8));
        storePostEditorActivity.popupWindow = popupWindow2;
        popupWindow2.setOnDismissListener(new PopupDismissListener(storePostEditorActivity, popupWindow2, 1));
        int i2 = storePostEditorActivity.getResources().getDisplayMetrics().widthPixels;
        int i3 = storePostEditorActivity.getResources().getDisplayMetrics().heightPixels;
        int[] iArr = new int[2];
        view2.getLocationOnScreen(iArr);
        // A coordinate of zero or below counts as unset. In that case x falls back to the
        // horizontal centre of the image on screen, and y falls back to the image's top plus
        // dp(24). Example: touchX 0, with the image at screen x 40 and 200 pixels wide, gives x
        // 140.
        Integer valueOf = f > 0.0f ? Integer.valueOf((int) f) : null;
        int intValue = valueOf != null ? valueOf.intValue() : iArr[0] + (view2.getWidth() / 2);
        Integer valueOf2 = f2 > 0.0f ? Integer.valueOf((int) f2) : null;
        int intValue2 = valueOf2 != null ? valueOf2.intValue() : iArr[1] + storePostEditorActivity.dp(24);
        LinearLayout root = storePostEditorActivity.getBinding().root;
        // keep the menu centred on the touch point but inside the screen margins
        int left = intValue - (menuWidth / 2);
        int minLeft = storePostEditorActivity.dp(8);
        int maxLeft = (i2 - menuWidth) - storePostEditorActivity.dp(8);
        int fallbackLeft = storePostEditorActivity.dp(8);
        // On a screen narrower than the menu plus both margins, maxLeft falls below the margin and
        // is raised to it, so the clamp range stays valid. Example: a 264-pixel menu with 16-pixel
        // margins and touch x 100 gives left -32, which is clamped up to 16.
        int k = LotteryHelpers.clamp(left, minLeft, maxLeft < fallbackLeft ? fallbackLeft : maxLeft);
        // The menu sits above the touch point with a further dp(10) gap. When there is no room
        // above, the clamp pushes it down to the top margin.
        int top = (intValue2 - menuHeight) - storePostEditorActivity.dp(10);
        int minTop = storePostEditorActivity.dp(8);
        int maxTop = (i3 - menuHeight) - storePostEditorActivity.dp(8);
        int fallbackTop = storePostEditorActivity.dp(8);
        // 8388659 is Gravity.TOP | Gravity.START, so k and the clamped top are offsets from the
        // window's top-left corner.
        popupWindow2.showAtLocation(root, 8388659, k, LotteryHelpers.clamp(top, minTop, maxTop < fallbackTop ? fallbackTop : maxTop));
        // Returning true consumes the long press.
        return true;
    }
}
