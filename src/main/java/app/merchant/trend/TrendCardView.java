/*
 * Builds a card previewing a merchant's lottery trend chart: a header row (avatar, name, draw
 * schedule), the trend chart filled with six rows of random preview draws, and a one-line footer.
 * The constructor lays out all children first and then calls applyStyle with the style TrendStyles
 * reads from preferences. That call overwrites the name text, title size and footer text set
 * earlier. applyStyle can be called again later to restyle the card in place.
 */
package app.merchant.trend;

import app.store.StoreBrandContext;
import app.store.ViewHelper;
import app.store2.AppUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.base.shuangseqiu.SSQTrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.base.shuangseqiu.ShuangSeQiuEntity;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.ranges.IntRange;

/**
 * 商家走势图预览视图。
 */
public final class TrendCardView extends LinearLayout {

    /**
     * Children are created in the constructor before any layout or styling, because applyStyle
     * reads all of them.
     */
    public final LinearLayout headerLayout;
    public final ImageView avatarView;
    public final TextView nameView;
    public final TextView periodView;
    public final SSQTrendView trendView;
    public final TextView footerView;

    public TrendCardView(Context context) {
        super(context);
        headerLayout = new LinearLayout(context);
        avatarView = new ImageView(context);
        nameView = new TextView(context);
        periodView = new TextView(context);
        trendView = new SSQTrendView(context);
        footerView = new TextView(context);

        setOrientation(VERTICAL);
        setClipToOutline(true);
        // Clipping to the outline lets the rounded background trim the children's square corners.
        setBackground(com.bumptech.glide.d_2.createRoundedDrawable(Color.WHITE, Color.parseColor("#E2E8F0"), 12f, 1));

        headerLayout.setOrientation(HORIZONTAL);
        headerLayout.setGravity(Gravity.CENTER);
        avatarView.setContentDescription("店铺头像");
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        AppUtils.bindAvatar(context, avatarView, nameView, "双色球走势图");
        nameView.setGravity(Gravity.CENTER);
        nameView.setMaxLines(1);
        nameView.setMaxWidth(dpToPx(220));
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        nameView.setTypeface(nameView.getTypeface(), Typeface.BOLD);
        periodView.setText("每周二、四、日开奖");
        periodView.setGravity(Gravity.CENTER_VERTICAL);
        periodView.setPadding(dpToPx(4), 0, 0, 0);
        periodView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 7);
        periodView.setTypeface(periodView.getTypeface(), Typeface.BOLD);
        LayoutParams avatarLayoutParams = new LayoutParams(dpToPx(28), dpToPx(28));
        avatarLayoutParams.setMarginStart(dpToPx(2));
        avatarLayoutParams.setMarginEnd(dpToPx(4));
        headerLayout.addView(avatarView, avatarLayoutParams);
        // Zero width with weight 1 makes the name take whatever space the avatar and the schedule
        // text leave.
        LayoutParams nicknameLayoutParams = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        headerLayout.addView(nameView, nicknameLayoutParams);
        LayoutParams periodLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        periodLayoutParams.setMarginEnd(dpToPx(4));
        headerLayout.addView(periodView, periodLayoutParams);
        addView(
                headerLayout,
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(42))
        );

        trendView.setVisibleRows(6);
        // 以 System.nanoTime() 为种子初始化随机数生成器，生成预览用的开奖数据
        long nanoTime = System.nanoTime();
        // The 64-bit time is split into two 32-bit halves that seed the generator state together
        // with their derived words.
        int seedLow = (int) nanoTime;
        int seedHigh = (int) (nanoTime >> 32);
        int seedInverted = ~seedLow;
        G5.f_2 random = new G5.f_2();
        random.c = seedLow;
        random.d = seedHigh;
        random.e = 0;
        random.f = 0;
        random.g = seedInverted;
        random.h = seedLow << 10 ^ seedHigh >>> 4;
        if ((seedLow | seedHigh | seedInverted) == 0) {
            throw new IllegalArgumentException("Initial state must have at least one non-zero element.");
        }
        // 丢弃最初的 64 个值
        for (int i = 0; i < 64; i++) {
            random.b();
        }
        ArrayList<ShuangSeQiuEntity> previewData = new ArrayList<>(6);
        for (int row = 0; row < 6; row++) {
            // Shuffling 1..33 and taking six gives six distinct red numbers, which are sorted
            // ascending; for example, a take of [17, 3, 29, 8, 1, 22] becomes [1, 3, 8, 17, 22,
            // 29].
            List<?> redBalls = CollectionsKt.sorted(CollectionsKt.take(CollectionsKt.shuffled(new IntRange(1, 33), random), 6));
            previewData.add(new ShuangSeQiuEntity(((Number) redBalls.get(0)).intValue(), ((Number) redBalls.get(1)).intValue(),
                    ((Number) redBalls.get(2)).intValue(), ((Number) redBalls.get(3)).intValue(),
                    ((Number) redBalls.get(4)).intValue(), ((Number) redBalls.get(5)).intValue(), random.d(1, 17),
                    row + 2026098, ""));
        }
        trendView.setData(previewData);
        addView(trendView, new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        footerView.setText(context.getString(R.string.trend_app_note));
        footerView.setGravity(Gravity.CENTER_VERTICAL);
        footerView.setPadding(dpToPx(6), 0, dpToPx(6), 0);
        footerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 6);
        footerView.setMaxLines(1);
        addView(footerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(14)));

        // Must run last: it needs every child view to exist and replaces the header and footer
        // values set above.
        applyStyle(TrendStyles.buildStyle());
    }

    /**
     * Pushes one style onto the header, the chart and the footer, so calling it again fully
     * restyles the card.
     */
    public void applyStyle(TrendImageStyle style) {
        headerLayout.setBackgroundColor(style.titleBarColor);
        nameView.setTextColor(style.titleTextColor);
        periodView.setTextColor(style.titleTextColor);
        // Title size is a percentage of 15sp, so 120 gives 18sp and 80 gives 12sp.
        nameView.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                style.titleTextSizePercent * 15f / 100f
        );
        avatarView.setVisibility(style.showTitleAvatar ? View.VISIBLE : View.GONE);

        // With the name hidden, only the chart title is shown, without the merchant's nickname.
        nameView.setText(style.showTitleName
                ? AppUtils.getNickname2(getContext()).concat(" - 双色球走势图")
                : "双色球走势图");

        // 更新字号与加粗等显示选项
        int numberSize = style.numberSizePercent;
        boolean numberBold = style.numberBold;
        trendView.applyStyle(
                style.showConsecutive,
                style.showZoneBackground,
                style.redZoneColor,
                style.blueZoneColor,
                style.showBlueLine,
                style.blueLineColor,
                style.backgroundColor,
                style.gridColor,
                style.periodColor,
                style.numberColor,
                style.headerTextColor,
                style.headerTextSizePercent,
                numberSize,
                numberBold
        );
        // The store domain plus two spaces goes before the footer note only when the option is on
        // and the domain is non-null and non-blank. A missing profile yields an empty domain, so
        // no prefix is added.
        String storePrefix = "";
        if (style.showStoreWebsite) {
            Context context = getContext();
            StoreBrandContext storeProfile = AppUtils.resolveProfile(context);
            String storeDomain = storeProfile == null ? "" : storeProfile.domain;
            if (storeDomain != null && !StringsKt.isBlank(storeDomain)) {
                storePrefix = storeDomain.concat("  ");
            }
        }
        footerView.setText(ViewHelper.join2(storePrefix, getContext().getString(R.string.trend_app_note)));
        // The footer shares the chart background, and its text color is derived from that same
        // color.
        int footerBackgroundColor = style.backgroundColor;
        footerView.setBackgroundColor(footerBackgroundColor);
        footerView.setTextColor(com.bumptech.glide.d_2.contrastTextColor(footerBackgroundColor));
    }

    /**
     * Rounds to the nearest pixel: 28dp at density 2.75 is 77.0, plus 0.5 gives 77.5, which
     * truncates to 77.
     */
    public final int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
