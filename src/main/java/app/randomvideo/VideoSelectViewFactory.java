/*
 * Builds views for the random-video picker activity: kind 0 returns a bare View, and every other
 * kind assembles the whole screen in code. That screen is a vertical root with a white header,
 * made of the activity's primaryView and a title bar with a back button. Below the header, a
 * weighted ScrollView holds an intro card followed by one clickable row per entry of
 * RandomVideoSelectActivity.videoTypes. Each row hands its VideoItem to an ActionClickListener2,
 * and sizes pass through the activity's dpToPx. Nothing is cached, so every call builds a new
 * tree.
 */
package app.randomvideo;

import app.account.ViewUtil;

import app.animation.dispatch.DispatchClickListener;

import app.callbacks.ResultSupplier;

import app.store.ActionClickListener2;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.tool.video.RandomVideoSelectActivity;

import java.util.List;

public final class VideoSelectViewFactory implements ResultSupplier {

    public final int kind;
    public final RandomVideoSelectActivity activity;

    public VideoSelectViewFactory(RandomVideoSelectActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object getResult() {
        RandomVideoSelectActivity videoSelectActivity = this.activity;

        switch (kind) {
            case 0:
                List list1 = RandomVideoSelectActivity.videoTypes;
                // A plain View tied to the activity, with no size or content of its own.
                return new View(videoSelectActivity);
            default:
                List list2 = RandomVideoSelectActivity.videoTypes;
                LinearLayout linearLayout = new LinearLayout(videoSelectActivity);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setBackgroundColor(Color.parseColor("#F8FAFC"));

                LinearLayout linearLayout2 = new LinearLayout(videoSelectActivity);
                linearLayout2.setOrientation(LinearLayout.VERTICAL);
                // -1 as an ARGB colour is 0xFFFFFFFF, opaque white, so the header is drawn in
                // white over the root's own background colour.
                linearLayout2.setBackgroundColor(-1);

                int i2 = LinearLayout.LayoutParams.MATCH_PARENT;
                // The activity's primaryView comes first in the header, in a full-width slot
                // dpToPx(24) high.
                linearLayout2.addView((View) videoSelectActivity.primaryView$delegate.getValue(), new LinearLayout.LayoutParams(i2, videoSelectActivity.dpToPx(24)));

                RelativeLayout relativeLayout = new RelativeLayout(videoSelectActivity);
                // The title bar is a RelativeLayout, so the back button and the title can each be
                // placed by their own rules.
                relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(i2, videoSelectActivity.dpToPx(48)));
                relativeLayout.setPadding(videoSelectActivity.dpToPx(4), 0, videoSelectActivity.dpToPx(4), 0);

                ImageView imageView2 = new ImageView(videoSelectActivity);
                // generateViewId returns an id that will not clash with ids from resources.
                imageView2.setId(View.generateViewId());
                imageView2.setImageResource(2131165598);
                imageView2.setContentDescription("返回");
                int i5 = videoSelectActivity.dpToPx(14);
                imageView2.setPadding(i5, i5, i5, i5);
                imageView2.setOnClickListener(new DispatchClickListener(20, videoSelectActivity));
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(videoSelectActivity.dpToPx(48), videoSelectActivity.dpToPx(48));
                // The button sits at the start edge, vertically centred in the bar.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                imageView2.setLayoutParams(layoutParams);
                relativeLayout.addView(imageView2);

                TextView textView = new TextView(videoSelectActivity);
                textView.setText("随机视频");
                textView.setGravity(17);
                ViewUtil.styleTextView("#1E293B", textView, 18.0f);
                Typeface typefaceDefaultBold = Typeface.DEFAULT_BOLD;
                textView.setTypeface(typefaceDefaultBold);
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-2, videoSelectActivity.dpToPx(48));
                // Centring in the parent rather than beside the button keeps the title in the
                // middle of the bar whatever the button's width.
                layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                textView.setLayoutParams(layoutParams2);
                relativeLayout.addView(textView);

                linearLayout2.addView(relativeLayout);
                linearLayout.addView(linearLayout2);

                ScrollView scrollView = new ScrollView(videoSelectActivity);
                // Height 0 with weight 1 gives the ScrollView all the height left under the
                // header, so only this area scrolls while the header stays put.
                scrollView.setLayoutParams(new LinearLayout.LayoutParams(i2, 0, 1.0f));
                // With clip-to-padding off, content scrolls through the padding instead of being
                // cut at its edge.
                scrollView.setClipToPadding(false);
                int i6 = videoSelectActivity.dpToPx(14);
                int i8 = videoSelectActivity.dpToPx(12);
                int i9 = videoSelectActivity.dpToPx(18);
                scrollView.setPadding(i6, i8, i6, i9);

                LinearLayout linearLayout4 = new LinearLayout(videoSelectActivity);
                linearLayout4.setOrientation(LinearLayout.VERTICAL);

                LinearLayout linearLayout5 = new LinearLayout(videoSelectActivity);
                linearLayout5.setOrientation(LinearLayout.VERTICAL);
                int i10 = videoSelectActivity.dpToPx(14);
                int i11 = videoSelectActivity.dpToPx(14);
                int i12 = videoSelectActivity.dpToPx(14);
                int i13 = videoSelectActivity.dpToPx(14);
                linearLayout5.setPadding(i10, i11, i12, i13);
                // The intro card and each row below use the same background drawable.
                linearLayout5.setBackgroundResource(2131165370);
                linearLayout5.setLayoutParams(new LinearLayout.LayoutParams(i2, -2));

                TextView textView2 = new TextView(videoSelectActivity);
                textView2.setText("选择视频类型");
                textView2.setTextColor(Color.parseColor("#111827"));
                textView2.setTextSize(17.0f);
                textView2.setTypeface(typefaceDefaultBold);
                linearLayout5.addView(textView2);

                TextView textView3 = new TextView(videoSelectActivity);
                textView3.setText("选择彩种后进入对应随机视频页面，生成逻辑沿用原来的页面。");
                textView3.setTextColor(Color.parseColor("#64748B"));
                textView3.setTextSize(13.0f);
                textView3.setPadding(0, videoSelectActivity.dpToPx(6), 0, 0);
                textView3.setLineSpacing(videoSelectActivity.dpToPx(2), 1.0f);
                linearLayout5.addView(textView3);

                linearLayout4.addView(linearLayout5);

                // Rows follow the order of the list, and an empty list leaves only the intro card.
                // The cast is unchecked, so an element that is not a VideoItem fails with
                // ClassCastException when the loop reads it.
                for (VideoItem videoItem : (List<VideoItem>) RandomVideoSelectActivity.videoTypes) {
                    LinearLayout linearLayout6 = new LinearLayout(videoSelectActivity);
                    linearLayout6.setOrientation(LinearLayout.HORIZONTAL);
                    // 16 is Gravity.CENTER_VERTICAL, which lines up the icon, the text column and
                    // the label along the middle of the row.
                    linearLayout6.setGravity(16);
                    int i17 = videoSelectActivity.dpToPx(14);
                    int i18 = videoSelectActivity.dpToPx(14);
                    int i19 = videoSelectActivity.dpToPx(12);
                    int i20 = videoSelectActivity.dpToPx(14);
                    linearLayout6.setPadding(i17, i18, i19, i20);
                    linearLayout6.setBackgroundResource(2131165370);
                    linearLayout6.setClickable(true);
                    linearLayout6.setFocusable(true);

                    // The theme's selectableItemBackground supplies the touch feedback. The
                    // drawable is read before recycle, because the TypedArray must not be used
                    // after recycle.
                    TypedArray typedArrayObtainStyledAttributes = videoSelectActivity.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
                    Drawable drawable = typedArrayObtainStyledAttributes.getDrawable(0);
                    typedArrayObtainStyledAttributes.recycle();
                    linearLayout6.setForeground(drawable);

                    // The listener gets the activity, the number 26 and this row's item, so each
                    // row carries its own VideoItem.
                    linearLayout6.setOnClickListener(new ActionClickListener2(videoSelectActivity, 26, videoItem));
                    LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(i2, -2);
                    // The top margin spaces each row from the card or row above it.
                    layoutParams3.topMargin = videoSelectActivity.dpToPx(10);
                    linearLayout6.setLayoutParams(layoutParams3);

                    TextView textView4 = new TextView(videoSelectActivity);
                    // icon is shown as text, not as an image, centred in a square dpToPx(44) on
                    // each side.
                    textView4.setText(videoItem.icon);
                    textView4.setGravity(17);
                    textView4.setTextColor(-1);
                    textView4.setTextSize(16.0f);
                    textView4.setTypeface(Typeface.DEFAULT_BOLD);
                    // iconBackground is used as a drawable resource id, so it must name a drawable
                    // rather than hold a colour value.
                    textView4.setBackgroundResource(videoItem.iconBackground);
                    textView4.setLayoutParams(new LinearLayout.LayoutParams(videoSelectActivity.dpToPx(44), videoSelectActivity.dpToPx(44)));
                    linearLayout6.addView(textView4);

                    LinearLayout linearLayout7 = new LinearLayout(videoSelectActivity);
                    linearLayout7.setOrientation(LinearLayout.VERTICAL);
                    int i23 = videoSelectActivity.dpToPx(12);
                    int i24 = videoSelectActivity.dpToPx(8);
                    linearLayout7.setPadding(i23, 0, i24, 0);
                    // Width 0 with weight 1 lets the text column take the width left between the
                    // icon and the label, so long text wraps instead of pushing the label out of
                    // the row.
                    linearLayout7.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));

                    TextView textView5 = new TextView(videoSelectActivity);
                    textView5.setText(videoItem.title);
                    textView5.setTextColor(Color.parseColor("#111827"));
                    textView5.setTextSize(15.0f);
                    textView5.setTypeface(Typeface.DEFAULT_BOLD);
                    linearLayout7.addView(textView5);

                    TextView textView6 = new TextView(videoSelectActivity);
                    textView6.setText(videoItem.description);
                    textView6.setTextColor(Color.parseColor("#94A3B8"));
                    textView6.setTextSize(12.0f);
                    textView6.setPadding(0, videoSelectActivity.dpToPx(4), 0, 0);
                    linearLayout7.addView(textView6);

                    linearLayout6.addView(linearLayout7);

                    TextView textView7 = new TextView(videoSelectActivity);
                    // The label has no listener of its own and is not made clickable, so a tap on
                    // it is handled by the row's listener.
                    textView7.setText("进入");
                    textView7.setGravity(17);
                    textView7.setTextColor(Color.parseColor("#2563EB"));
                    textView7.setTextSize(13.0f);
                    textView7.setTypeface(Typeface.DEFAULT_BOLD);
                    textView7.setBackgroundResource(2131165446);
                    textView7.setLayoutParams(new LinearLayout.LayoutParams(videoSelectActivity.dpToPx(54), videoSelectActivity.dpToPx(32)));
                    linearLayout6.addView(textView7);

                    linearLayout4.addView(linearLayout6);
                }
                // A ScrollView accepts only one direct child, so every card and row sits inside
                // linearLayout4.
                scrollView.addView(linearLayout4);
                linearLayout.addView(scrollView);
                // The returned root has no parent; attaching it is left to the caller.
                return linearLayout;
        }
    }
}
