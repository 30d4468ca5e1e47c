/*
 * Supplies either one behaviour or one value for a RandomTenActivity, chosen by the integer kind
 * fixed at construction. Kinds 0 to 2 produce values: extras read from the activity's intent, a
 * store QR bitmap, or a blank View. Kind 3 builds the whole content view and creates further
 * instances of kinds 4 to 7 as button actions. Those action kinds either set the activity's
 * lotteryType and then refresh, only refresh, or hand work to a delegate. All work happens in
 * getResult against the shared activity instance, which returns Unit for actions and the built
 * object otherwise.
 */
package app.lottery.random;

import app.animation.dispatch.DispatchClickListener;
import app.common.util.IntentExtras;
import app.dispatch.TypedDelegate;
import app.image.LotteryUtils;
import app.store.StoreHelper;
import app.store.StoreBrandContext;

import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.tool.random.RandomTenActivity;

/**
 * Holds only its two final fields, so a new instance can be made per button; a given kind always
 * selects the same branch.
 */
public final class RandomTenAction implements C5.a_2 {
    /**
     * Selector for getResult: values 0 to 6 each have their own case, while 7 and any other value
     * reach the default branch, which selects SSQ.
     */
    public final int kind;
    public final RandomTenActivity activity;

    public RandomTenAction(RandomTenActivity randomTenActivity, int n) {
        this.kind = n;
        this.activity = randomTenActivity;
    }

    /**
     * Gives the same result as getResult; both interface methods route into the single switch.
     */
    @Override
    public final Object a() {
        return getResult();
    }

    @Override
    public final Object getResult() {
        int hookSlot5;
        int hookSlot4;
        int hookSlot3;
        // Unit is what the action kinds return, since they run only for their effects on the
        // activity.
        Unit unit = Unit.INSTANCE;
        RandomTenActivity randomTenActivity = this.activity;
        switch (this.kind) {
            // Reached by kind 7 (the second tab made in case 3) and by any unlisted kind;
            // lotteryType is stored before refreshTickets runs, so the refresh happens with the
            // new selection already in place.
            default: {
                hookSlot3 = RandomTenActivity.codeValue;
                randomTenActivity.lotteryType = LotteryType.SSQ;
                randomTenActivity.refreshTickets();
                return unit;
            }
            // Action of the first tab: same order as the default branch, with DLT stored before
            // the refresh.
            case 6: {
                hookSlot3 = RandomTenActivity.codeValue;
                randomTenActivity.lotteryType = LotteryType.DLT;
                randomTenActivity.refreshTickets();
                return unit;
            }
            // Action of the second bottom-bar button; it builds a TypedDelegate of kind 19 bound
            // to the activity and passes it to runDelegate, doing nothing else here.
            case 5: {
                hookSlot3 = RandomTenActivity.codeValue;
                randomTenActivity.runDelegate(new TypedDelegate(19, randomTenActivity));
                return unit;
            }
            // Action of the first bottom-bar button: refreshes without touching lotteryType, so
            // the current tab selection is kept.
            case 4: {
                hookSlot3 = RandomTenActivity.codeValue;
                randomTenActivity.refreshTickets();
                return unit;
            }
            // Builds the whole screen: a white header, a scrolling body and a fixed bottom bar.
            // Several children are stored on the activity (tvGeneratedAt, tvDlt, tvSsq,
            // ticketList, captureArea), and they are set only once this case has run.
            case 3: {
                hookSlot3 = RandomTenActivity.codeValue;
                // Root column: a vertical LinearLayout (orientation 1) on a light grey background;
                // it receives the header, the weighted scroll area and the bottom bar, in that
                // order.
                LinearLayout linearLayout = new LinearLayout(randomTenActivity);
                linearLayout.setOrientation(1);
                linearLayout.setBackgroundColor(Color.parseColor("#F5F7FA"));
                // Header column on a white background (-1); its first child is the activity's
                // actionView value, at full width and 24dp high.
                LinearLayout linearLayout2 = new LinearLayout(randomTenActivity);
                linearLayout2.setOrientation(1);
                linearLayout2.setBackgroundColor(-1);
                linearLayout2.addView((View)randomTenActivity.actionView.getValue(), new LinearLayout.LayoutParams(-1, randomTenActivity.dpToPx(24)));
                // The 48dp title bar is a RelativeLayout so that the back icon can pin to one edge
                // while the title stays centred across the full width.
                RelativeLayout relativeLayout = new RelativeLayout(randomTenActivity);
                relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, randomTenActivity.dpToPx(48)));
                ImageView imageView = new ImageView(randomTenActivity);
                imageView.setImageResource(2131165598);
                imageView.setContentDescription("\u8fd4\u56de");
                // 13dp of padding on every side of the 48dp box leaves 48 - 2*13 = 22dp for the
                // icon image while keeping the whole 48dp box tappable.
                imageView.setPadding(randomTenActivity.dpToPx(13), randomTenActivity.dpToPx(13), randomTenActivity.dpToPx(13), randomTenActivity.dpToPx(13));
                // Taps on the icon are handled by a DispatchClickListener of kind 17 bound to the
                // activity.
                imageView.setOnClickListener(new DispatchClickListener(17, randomTenActivity));
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(randomTenActivity.dpToPx(48), randomTenActivity.dpToPx(48));
                // Rule 20 is RelativeLayout.ALIGN_PARENT_START, so the icon sits at the leading
                // edge in both left-to-right and right-to-left layouts.
                layoutParams.addRule(20);
                imageView.setLayoutParams(layoutParams);
                relativeLayout.addView(imageView);
                TextView textView = new TextView(randomTenActivity);
                textView.setText("\u968f\u673a\u5341\u6ce8");
                textView.setGravity(17);
                textView.setTextColor(Color.parseColor("#1E293B"));
                textView.setTextSize(17.0f);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                // A WRAP_CONTENT width (-2) together with rule 13, CENTER_IN_PARENT, centres the
                // title in the bar whatever the icon's width.
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-2, randomTenActivity.dpToPx(48));
                layoutParams2.addRule(13);
                textView.setLayoutParams(layoutParams2);
                relativeLayout.addView(textView);
                linearLayout2.addView(relativeLayout);
                linearLayout.addView(linearLayout2);
                ScrollView scrollView = new ScrollView(randomTenActivity);
                scrollView.setClipToPadding(false);
                // Height 0 with weight 1 gives the scroll view all the height left between the
                // header and the bottom bar, which keeps the bar pinned at the bottom.
                scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1.0f));
                LinearLayout linearLayout3 = new LinearLayout(randomTenActivity);
                linearLayout3.setOrientation(1);
                linearLayout3.setPadding(randomTenActivity.dpToPx(14), randomTenActivity.dpToPx(14), randomTenActivity.dpToPx(14), randomTenActivity.dpToPx(18));
                linearLayout3.setBackgroundColor(-1);
                // The store data may be null; every field read from it below has a fallback, so
                // the card still renders when there is no store.
                StoreBrandContext storeInfo = (StoreBrandContext)randomTenActivity.messageView.getValue();
                // Store card: a horizontal row (orientation 0), centred vertically (gravity 16),
                // holding the avatar frame, a name and domain column, and an optional QR image.
                LinearLayout linearLayout4 = new LinearLayout(randomTenActivity);
                linearLayout4.setOrientation(0);
                linearLayout4.setGravity(16);
                linearLayout4.setPadding(randomTenActivity.dpToPx(12), randomTenActivity.dpToPx(10), randomTenActivity.dpToPx(10), randomTenActivity.dpToPx(10));
                linearLayout4.setBackground(randomTenActivity.createBackground("#F8FAFC", "#E2E8F0"));
                FrameLayout frameLayout = new FrameLayout(randomTenActivity);
                frameLayout.setLayoutParams(new LinearLayout.LayoutParams(randomTenActivity.dpToPx(42), randomTenActivity.dpToPx(42)));
                // The image avatar starts GONE (8) and is shown only when the store has a
                // non-blank avatarUrl, in which case it replaces the text avatar.
                ImageView imageView2 = new ImageView(randomTenActivity);
                imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView2.setContentDescription("\u5e97\u94fa\u5934\u50cf");
                imageView2.setVisibility(8);
                TextView textView2 = new TextView(randomTenActivity);
                // The text avatar shows at most the first two characters of avatarText, so a
                // four-character text shows only its first two; with no store or no text it uses a
                // fixed fallback.
                String string = storeInfo != null ? StringsKt.take(storeInfo.avatarText, 2) : null;
                textView2.setText(string != null ? string : "\u5f69");
                textView2.setGravity(17);
                textView2.setTextColor(-1);
                textView2.setTextSize(16.0f);
                textView2.setTypeface(Typeface.DEFAULT_BOLD);
                textView2.setBackgroundResource(2131165426);
                // Both avatars fill the 42dp frame and overlap, so their visibility alone decides
                // which one is seen.
                FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(-1, -1);
                frameLayout.addView(imageView2, layoutParams3);
                FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(-1, -1);
                frameLayout.addView(textView2, layoutParams4);
                String string2 = storeInfo != null ? storeInfo.avatarUrl : null;
                // A missing or blank URL keeps the text avatar; otherwise the two views swap
                // visibility and the URL is handed on for the image view.
                if (string2 != null && !StringsKt.isBlank(string2)) {
                    textView2.setVisibility(8);
                    imageView2.setVisibility(0);
                    String string3 = storeInfo != null ? storeInfo.avatarUrl : null;
                    String string4 = string3;
                    if (string3 == null) {
                        string4 = "";
                    }
                    // The image view, the URL and a resource id go to
                    // LotteryUtils.openArrayPromotionDialog, which does whatever loading or
                    // display follows.
                    LotteryUtils.openArrayPromotionDialog(imageView2, string4, 2131558401);
                }
                linearLayout4.addView(frameLayout);
                LinearLayout linearLayout5 = new LinearLayout(randomTenActivity);
                linearLayout5.setOrientation(1);
                linearLayout5.setPadding(randomTenActivity.dpToPx(10), 0, randomTenActivity.dpToPx(8), 0);
                // Width 0 with weight 1 lets this column take the space left between the fixed
                // 42dp avatar and the optional 48dp QR image.
                linearLayout5.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
                TextView textView3 = new TextView(randomTenActivity);
                // Name and domain each fall back to a placeholder text when there is no store or
                // the field is null.
                String string5 = storeInfo != null ? storeInfo.name : null;
                String string6 = string5;
                if (string5 == null) {
                    string6 = "\u793a\u4f8b\u5f69\u7ad9";
                }
                textView3.setText(string6);
                textView3.setTextColor(Color.parseColor("#111827"));
                textView3.setTextSize(14.0f);
                textView3.setTypeface(Typeface.DEFAULT_BOLD);
                linearLayout5.addView(textView3);
                TextView textView4 = new TextView(randomTenActivity);
                String string7 = storeInfo != null ? storeInfo.domain : null;
                String string8 = string7;
                if (string7 == null) {
                    string8 = "shop.example";
                }
                textView4.setText(string8);
                textView4.setTextColor(Color.parseColor("#2563EB"));
                textView4.setTextSize(12.0f);
                textView4.setTypeface(Typeface.DEFAULT_BOLD);
                textView4.setPadding(0, randomTenActivity.dpToPx(3), 0, 0);
                linearLayout5.addView(textView4);
                linearLayout4.addView(linearLayout5);
                // The QR image is added only when the activity's bitmap value is non-null;
                // otherwise the row ends with the text column.
                Bitmap bitmap = (Bitmap)randomTenActivity.bitmap.getValue();
                if (bitmap != null) {
                    ImageView imageView3 = new ImageView(randomTenActivity);
                    imageView3.setImageBitmap(bitmap);
                    imageView3.setContentDescription("\u5e97\u94fa\u4e3b\u9875\u4e8c\u7ef4\u7801");
                    imageView3.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView3.setLayoutParams(new LinearLayout.LayoutParams(randomTenActivity.dpToPx(48), randomTenActivity.dpToPx(48)));
                    linearLayout4.addView(imageView3);
                }
                linearLayout3.addView(linearLayout4);
                TextView textView5 = new TextView(randomTenActivity);
                textView5.setText("\u968f\u673a\u53f7\u7801");
                textView5.setTextColor(Color.parseColor("#111827"));
                textView5.setTextSize(18.0f);
                textView5.setTypeface(Typeface.DEFAULT_BOLD);
                textView5.setPadding(0, randomTenActivity.dpToPx(16), 0, 0);
                linearLayout3.addView(textView5);
                // Created with no text; the reference is kept on the activity as tvGeneratedAt so
                // it can be filled in later.
                TextView textView6 = new TextView(randomTenActivity);
                textView6.setTextColor(Color.parseColor("#94A3B8"));
                textView6.setTextSize(11.0f);
                textView6.setPadding(0, randomTenActivity.dpToPx(4), 0, 0);
                randomTenActivity.tvGeneratedAt = textView6;
                linearLayout3.addView(textView6);
                LinearLayout linearLayout6 = new LinearLayout(randomTenActivity);
                linearLayout6.setOrientation(0);
                linearLayout6.setPadding(0, randomTenActivity.dpToPx(12), 0, randomTenActivity.dpToPx(8));
                // Both tabs come from createLinkButton, with actions of kind 6 (DLT) and kind 7,
                // which lands in the default branch and selects SSQ.
                randomTenActivity.tvDlt = randomTenActivity.createLinkButton("\u5927\u4e50\u900f", new RandomTenAction(randomTenActivity, 6));
                randomTenActivity.tvSsq = randomTenActivity.createLinkButton("\u53cc\u8272\u7403", new RandomTenAction(randomTenActivity, 7));
                TextView textView7 = randomTenActivity.tvDlt;
                TextView textView8 = textView7;
                // The property was assigned on the line above, so this throw is reached only if
                // createLinkButton returned null.
                if (textView7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvDlt");
                    throw null;
                }
                // Each tab takes equal width through weight 1 at 38dp high; this 5dp right margin
                // plus the other tab's 5dp left margin leave a 10dp gap between them.
                LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(0, randomTenActivity.dpToPx(38), 1.0f);
                layoutParams5.rightMargin = randomTenActivity.dpToPx(5);
                linearLayout6.addView(textView8, layoutParams5);
                TextView textView9 = randomTenActivity.tvSsq;
                TextView textView10 = textView9;
                if (textView9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvSsq");
                    throw null;
                }
                LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(0, randomTenActivity.dpToPx(38), 1.0f);
                layoutParams6.leftMargin = randomTenActivity.dpToPx(5);
                linearLayout6.addView(textView10, layoutParams6);
                linearLayout3.addView(linearLayout6);
                LinearLayout linearLayout7 = new LinearLayout(randomTenActivity);
                linearLayout7.setOrientation(1);
                linearLayout7.setPadding(0, randomTenActivity.dpToPx(4), 0, 0);
                // An empty vertical container stored as ticketList; nothing is added to it in this
                // method.
                randomTenActivity.ticketList = linearLayout7;
                linearLayout3.addView(linearLayout7);
                // A fixed, centred notice at the end of the scroll body, so it is part of
                // captureArea.
                TextView textView11 = new TextView(randomTenActivity);
                textView11.setText("\u53f7\u7801\u7531\u672c\u673a\u968f\u673a\u751f\u6210\uff0c\u4ec5\u4f9b\u5a31\u4e50\u548c\u9009\u53f7\u8bb0\u5f55\uff0c\u4e0d\u6784\u6210\u4efb\u4f55\u63a8\u8350\u6216\u4e2d\u5956\u627f\u8bfa\u3002");
                textView11.setGravity(17);
                textView11.setTextColor(Color.parseColor("#94A3B8"));
                textView11.setTextSize(11.0f);
                textView11.setLineSpacing(randomTenActivity.dpToPx(2), 1.0f);
                textView11.setPadding(randomTenActivity.dpToPx(10), randomTenActivity.dpToPx(12), randomTenActivity.dpToPx(10), randomTenActivity.dpToPx(4));
                linearLayout3.addView(textView11);
                // captureArea holds the whole scroll body column, the part saved as the image.
                randomTenActivity.captureArea = linearLayout3;
                scrollView.addView(linearLayout3);
                linearLayout.addView(scrollView);
                // The bottom bar sits outside the scroll view, so it stays visible while scrolling
                // and is not part of captureArea.
                LinearLayout linearLayout8 = new LinearLayout(randomTenActivity);
                linearLayout8.setOrientation(0);
                linearLayout8.setPadding(randomTenActivity.dpToPx(12), randomTenActivity.dpToPx(8), randomTenActivity.dpToPx(12), randomTenActivity.dpToPx(8));
                linearLayout8.setBackgroundColor(-1);
                // createActionButton receives false for the kind 4 (refresh) button and true for
                // the kind 5 (delegate) button.
                linearLayout8.addView(randomTenActivity.createActionButton("\u91cd\u65b0\u968f\u673a", false, new RandomTenAction(randomTenActivity, 4)));
                linearLayout8.addView(randomTenActivity.createActionButton("\u4fdd\u5b58\u56fe\u7247", true, new RandomTenAction(randomTenActivity, 5)));
                linearLayout.addView(linearLayout8);
                return linearLayout;
            }
            // Returns a plain View bound to the activity, with no further setup.
            case 2: {
                hookSlot3 = RandomTenActivity.codeValue;
                View view = new View(randomTenActivity);
                return view;
            }
            // Builds a QR bitmap from the store data through StoreHelper with size argument 256,
            // or returns null when there is no store, so callers must accept null.
            case 1: {
                hookSlot4 = RandomTenActivity.codeValue;
                StoreBrandContext storeInfo2 = (StoreBrandContext)randomTenActivity.messageView.getValue();
                if (storeInfo2 != null) {
                    int intValue2 = 256;
                    return StoreHelper.createQrBitmap(storeInfo2, intValue2);
                }
                return null;
            }
            // Reads IntentExtras from the intent that started the activity; this kind touches no
            // view.
            case 0: {
                hookSlot5 = RandomTenActivity.codeValue;
                return IntentExtras.fromIntent(randomTenActivity.getIntent());
            }
        }
    }
}
