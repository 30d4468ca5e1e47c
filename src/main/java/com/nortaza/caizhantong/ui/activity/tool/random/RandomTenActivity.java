/*
 * Shows random ticket sets for one of two lottery types, DLT or SSQ, as rows of coloured number
 * balls, stamped with the generation time and a store-name watermark. refreshTickets turns random
 * entities of the selected lotteryType into Ticket rows, keeps them in ticketRows and redraws
 * ticketList; initData calls it once. The store context, a bitmap, and the action and bottom views
 * are lazy values built by RandomTenAction with indexes 0 to 3, so each is made on its first
 * getValue. Helpers build rounded backgrounds, balls, tabs and buttons in dp units, and onDestroy
 * recycles the bitmap.
 */
package com.nortaza.caizhantong.ui.activity.tool.random;

import app.lazy.LazyValue;
import app.store.StoreBrandContext;

import app.store.ProxyClickListener;

import app.store2.EnumSwitchError;

import app.lottery.random.RandomTenAction;
import app.lottery.random.LotteryType;
import app.lottery.random.Ticket;

import app.text.StringsKt;

import app.util.WatermarkHelper;

import app.dispatch.TypedDelegate;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;

import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.ui.activity.tool.video.daletou.RandomDLTEntity;
import com.nortaza.caizhantong.ui.activity.tool.video.shuangseqiu.RandomSSQEntity;

import app.common.util.AppHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import C5.a_2;

public final class RandomTenActivity extends BaseActivity {
    public static final int codeValue = 0;

    /**
     * Lazily yields a StoreBrandContext, possibly null; refreshTickets reads it twice for the
     * watermark name.
     */
    public final LazyValue messageView;

    /**
     * Lazy bitmap that onDestroy reads and recycles when it is present and not yet recycled.
     */
    public final LazyValue bitmap;

    public final LazyValue actionView;

    /**
     * Starts as DLT, so the first refreshTickets draws DLT tickets; refreshTickets handles only
     * ordinals 0 and 1.
     */
    public LotteryType lotteryType;

    /**
     * Typed as Object but holds a List of Ticket after each refresh, and an empty list before the
     * first one.
     */
    public Object ticketRows;

    /**
     * These views are never assigned in this class; refreshTickets uses them without null checks,
     * so they must be set before initData runs.
     */
    public TextView tvGeneratedAt;

    public LinearLayout captureArea;

    public TextView tvDlt;

    public TextView tvSsq;

    public LinearLayout ticketList;

    public final LazyValue bottomView;

    /**
     * The lazy values are only wrapped here; the RandomTenAction for each index runs on the first
     * getValue of its field.
     */
    public RandomTenActivity() {
        RandomTenAction storeInfoInit = new RandomTenAction(this, 0);
        messageView = new LazyValue(storeInfoInit);
        RandomTenAction bitmapInit = new RandomTenAction(this, 1);
        bitmap = new LazyValue(bitmapInit);
        RandomTenAction actionViewInit = new RandomTenAction(this, 2);
        actionView = new LazyValue(actionViewInit);
        lotteryType = LotteryType.DLT;
        ticketRows = CollectionsKt.emptyList();
        RandomTenAction bottomViewInit = new RandomTenAction(this, 3);
        bottomView = new LazyValue(bottomViewInit);
    }

    @Override
    public final void initData() {
        this.refreshTickets();
    }

    /**
     * Filled gives white text on blue and outlined gives blue text on white, both with a blue
     * border. The equal weights split the row width, and the 5 dp gap goes on the left of a filled
     * button and on the right of an outlined one.
     */
    public final TextView createActionButton(String label, boolean filled, a_2 onClick) {
        TextView button = new TextView(this);
        button.setText(label);
        button.setGravity(17);
        button.setTextSize(14.0F);
        button.setTypeface(Typeface.DEFAULT_BOLD);
        button.setTextColor(Color.parseColor(filled ? "#FFFFFF" : "#2563EB"));
        String backgroundColor = filled ? "#2563EB" : "#FFFFFF";
        button.setBackground(this.createBackground(backgroundColor, "#2563EB"));
        button.setOnClickListener(new ProxyClickListener(13, onClick));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, this.dpToPx(44), 1.0F);
        if (filled) {
            params.leftMargin = this.dpToPx(5);
        } else {
            params.rightMargin = this.dpToPx(5);
        }

        button.setLayoutParams(params);
        return button;
    }

    public final int dpToPx(int dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel, e.g. 14 dp at density 2.75 is
        // 38.5 + 0.5 = 39 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5F);
    }

    public final void refreshTickets() {
        // Build the random tickets for the selected lottery type
        int ordinal = this.lotteryType.ordinal();
        ArrayList<Ticket> tickets;
        // Ordinal 0 takes the DLT branch and 1 the SSQ branch; any further enum constant throws
        // EnumSwitchError.
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new EnumSwitchError(7);
            }
            ArrayList ssqEntities = AppHelpers.randomShuangSeQiuList();
            // collectionSizeOrDefault presizes the list to the source's size, falling back to 10
            // only when the source is not a Collection.
            tickets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ssqEntities, 10));
            for (RandomSSQEntity entity : (ArrayList<RandomSSQEntity>) ssqEntities) {
                // SSQ ticket: six front numbers B1 to B6, and a back list built by e_2.I from R1.
                List frontNumbers = CollectionsKt.listOf(new Integer[]{entity.getB1(), entity.getB2(), entity.getB3(), entity.getB4(),
                        entity.getB5(), entity.getB6()});
                List backNumbers = e_2.I(entity.getR1());
                tickets.add(new Ticket(frontNumbers, backNumbers));
            }
        } else {
            // DLT entities come from e_2.A(); each becomes five front numbers B1 to B5 and two
            // back numbers R1 and R2.
            ArrayList dltEntities = e_2.A();
            tickets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dltEntities, 10));
            for (RandomDLTEntity entity : (ArrayList<RandomDLTEntity>) dltEntities) {
                Integer[] backArray = new Integer[2];
                List frontNumbers = CollectionsKt.listOf(new Integer[]{entity.getB1(), entity.getB2(), entity.getB3(), entity.getB4(),
                        entity.getB5()});
                backArray[0] = entity.getR1();
                backArray[1] = entity.getR2();
                List backNumbers = CollectionsKt.listOf(backArray);
                tickets.add(new Ticket(frontNumbers, backNumbers));
            }
        }
        this.ticketRows = tickets;
        // Minute precision, so two refreshes within the same minute show the same label.
        String generatedAt = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        this.tvGeneratedAt.setText("生成时间：".concat(generatedAt));
        // Exactly one tab is styled as selected, matching the lotteryType that chose the branch
        // above.
        this.styleTypeTab(this.tvDlt, this.lotteryType == LotteryType.DLT);
        this.styleTypeTab(this.tvSsq, this.lotteryType == LotteryType.SSQ);
        // Old rows are removed first so that each refresh shows only the new set instead of
        // appending to the previous one.
        this.ticketList.removeAllViews();
        Iterator iterator = ((Iterable) this.ticketRows).iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Ticket ticket = (Ticket) iterator.next();
            // Labels are 1-based, so the first ticket shows 1; index takes rowNumber at the end of
            // each pass.
            int rowNumber = index + 1;
            ViewGroup list = this.ticketList;
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(0);
            row.setGravity(16);
            row.setPadding(this.dpToPx(10), this.dpToPx(9), this.dpToPx(8), this.dpToPx(9));
            row.setBackground(this.createBackground("#FFFFFF", "#E2E8F0"));
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
            rowParams.topMargin = this.dpToPx(7);
            row.setLayoutParams(rowParams);
            TextView rowLabel = new TextView(this);
            rowLabel.setText(StringsKt.v0(String.valueOf(rowNumber)));
            rowLabel.setGravity(17);
            rowLabel.setTextColor(Color.parseColor("#64748B"));
            rowLabel.setTextSize(11.0F);
            rowLabel.setTypeface(Typeface.DEFAULT_BOLD);
            rowLabel.setLayoutParams(new LinearLayout.LayoutParams(this.dpToPx(30), this.dpToPx(28)));
            row.addView(rowLabel);
            LinearLayout balls = new LinearLayout(this);
            balls.setOrientation(0);
            balls.setGravity(16);
            balls.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0F));
            // Colours swap between types: DLT draws blue front and red back balls, SSQ draws red
            // front and blue back.
            String frontColor = this.lotteryType == LotteryType.DLT ? "#2563EB" : "#EF4444";
            Iterator frontIterator = ticket.front.iterator();
            while (frontIterator.hasNext()) {
                balls.addView(this.createBallView(((Number) frontIterator.next()).intValue(), frontColor));
            }
            // A 5 dp wide spacer separates the front balls from the back balls within the row.
            View spacer = new View(this);
            spacer.setLayoutParams(new LinearLayout.LayoutParams(this.dpToPx(5), 1));
            balls.addView(spacer);
            Iterator backIterator = ticket.back.iterator();
            while (backIterator.hasNext()) {
                balls.addView(this.createBallView(((Number) backIterator.next()).intValue(),
                        this.lotteryType == LotteryType.DLT ? "#EF4444" : "#2563EB"));
            }
            row.addView(balls);
            list.addView(row);
            index = rowNumber;
        }
        // The watermark and store label are added after the rows. A null StoreBrandContext from
        // messageView passes a null name.
        WatermarkHelper watermark = WatermarkHelper.INSTANCE;
        StoreBrandContext info = (StoreBrandContext) this.messageView.getValue();
        watermark.applyWatermark(this.ticketList, info != null ? info.name : null);
        StoreBrandContext labelInfo = (StoreBrandContext) this.messageView.getValue();
        watermark.applyWatermarkRecursive(this.ticketList, labelInfo != null ? labelInfo.name : null);
    }

    /**
     * Balls are 26 dp squares with white bold text and a 3 dp right margin; passing no stroke
     * gives a plain filled rounded background.
     */
    public final TextView createBallView(int number, String backgroundColor) {
        TextView ball = new TextView(this);
        ball.setText(StringsKt.v0(String.valueOf(number)));
        ball.setGravity(17);
        ball.setTextColor(-1);
        ball.setTextSize(10.0F);
        ball.setTypeface(Typeface.DEFAULT_BOLD);
        ball.setBackground(this.createBackground(backgroundColor, null));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.dpToPx(26), this.dpToPx(26));
        params.rightMargin = this.dpToPx(3);
        ball.setLayoutParams(params);
        return ball;
    }

    /**
     * A null strokeColor skips the 1 dp border; both colours go through Color.parseColor, which
     * throws IllegalArgumentException for a string it cannot parse.
     */
    public final GradientDrawable createBackground(String fillColor, String strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(fillColor));
        drawable.setCornerRadius((float) this.dpToPx(8));
        if (strokeColor != null) {
            drawable.setStroke(this.dpToPx(1), Color.parseColor(strokeColor));
        }

        return drawable;
    }

    public final void styleTypeTab(TextView button, boolean selected) {
        // Selected: #2563EB fill and border with white text; unselected: white fill, #CBD5E1
        // border and #475569 text.
        button.setBackground(this.createBackground(selected ? "#2563EB" : "#FFFFFF", !selected ? "#CBD5E1" : "#2563EB"));
        button.setTextColor(Color.parseColor(!selected ? "#475569" : "#FFFFFF"));
    }

    /**
     * Unlike createActionButton, this sets no colour, background or layout params, so those come
     * from the TextView defaults or the caller.
     */
    public final TextView createLinkButton(String label, a_2 onClick) {
        TextView button = new TextView(this);
        button.setText(label);
        button.setGravity(17);
        button.setTextSize(13.0F);
        button.setTypeface(Typeface.DEFAULT_BOLD);
        button.setOnClickListener(new ProxyClickListener(12, onClick));
        return button;
    }

    /** Runs the delegate once saving images is allowed (the storage permission below Android 10). */
    public final void runDelegate(TypedDelegate delegate) {
        // delegate.run is passed as a method reference, so it runs only if and when
        // requestStoragePermission calls it.
        requestStoragePermission(delegate::run);
    }

    @Override
    public final void onDestroy() {
        // The bitmap is recycled only when it is non-null and not yet recycled, and this happens
        // before the superclass teardown.
        Bitmap cached = (Bitmap) this.bitmap.getValue();
        if (cached != null && !cached.isRecycled()) {
            Bitmap current = (Bitmap) this.bitmap.getValue();
            if (current != null) {
                current.recycle();
            }
        }

        super.onDestroy();
    }

    @Override
    public final View getBottomView() {
        // Both overrides give the base class a lazily built view, created by RandomTenAction on
        // first request.
        return (View) this.bottomView.getValue();
    }

    @Override
    public final View getActionView() {
        return (View) this.actionView.getValue();
    }

    /** Read by the shared click listeners (ProxyClickListener) as a class-init touch. */
    public static final int DEFAULT_STATE = 0;
}
