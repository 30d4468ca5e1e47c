/*
 * Each instance builds one view kind when a() is called, and SectionScreen keeps four of them,
 * kinds 0 to 3, behind lazy values. The root kind reads the other three through the screen's
 * headerView, titleView and getContentContainer, so building the root also builds the rest and
 * nests them inside it.
 */
package app.sports.base;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import C5.a_2;

import com.nortaza.caizhantong.R;

import app.account.handler.MultiActivityClickListener;

/**
 * 按 kind 创建页面的状态栏占位、标题、内容容器和根布局
 */
public final class ScreenViewFactory implements a_2 {
    public final SectionScreen screen;
    public final int kind;

    public ScreenViewFactory(SectionScreen screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                SectionScreen host = screen;
                View view = new View(host);
                view.setId(R.id.v_status_spacer);
                // Full-width strip, since -1 is MATCH_PARENT, 24dp tall, reserving room at the top
                // of the blue header.
                view.setLayoutParams(new LinearLayout.LayoutParams(-1, host.dpToPx(24)));
                return view;
            case 1:
                TextView textView = new TextView(screen);
                textView.setId(R.id.tv_title);
                // 17 is Gravity.CENTER and -1 is opaque white, so the bold title sits centered on
                // the blue header.
                textView.setGravity(17);
                textView.setTextSize(19.0f);
                textView.setTextColor(-1);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                return textView;
            case 2:
                SectionScreen owner = screen;
                LinearLayout layout = new LinearLayout(owner);
                // Orientation 1 is vertical, and padding is 12dp on three sides and 24dp at the
                // bottom, leaving space below the last item.
                layout.setOrientation(1);
                layout.setPadding(owner.dpToPx(12), owner.dpToPx(12), owner.dpToPx(12), owner.dpToPx(24));
                return layout;
            default:
                SectionScreen self = screen;
                LinearLayout root = new LinearLayout(self);
                root.setOrientation(1);
                root.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

                LinearLayout header = new LinearLayout(self);
                header.setOrientation(1);
                header.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                header.setBackgroundColor(android.graphics.Color.parseColor("#2563EB"));
                // The spacer is the header's first child, so the blue background also covers the
                // space above the action bar.
                header.addView((View) self.headerView.getValue());

                FrameLayout actionBar = new FrameLayout(self);
                actionBar.setLayoutParams(new LinearLayout.LayoutParams(-1, self.dpToPx(48)));
                TextView title = (TextView) self.titleView.getValue();
                FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(-1, -1);
                // Equal 56dp margins keep the title centered and clear of the 52dp back button, so
                // on a 360dp-wide screen the title gets 248dp.
                titleParams.leftMargin = self.dpToPx(56);
                titleParams.rightMargin = self.dpToPx(56);
                actionBar.addView(title, titleParams);

                TextView back = new TextView(self);
                back.setText("‹");
                back.setTextSize(30f);
                back.setGravity(Gravity.CENTER);
                back.setTextColor(Color.WHITE);
                back.setId(R.id.toolbar_back);
                back.setContentDescription("返回");
                back.setOnClickListener(new MultiActivityClickListener(self, 12));
                actionBar.addView(back, new FrameLayout.LayoutParams(self.dpToPx(52), -1, Gravity.START));
                header.addView(actionBar);
                root.addView(header);

                ScrollView scrollView = new ScrollView(self);
                scrollView.setFillViewport(true);
                scrollView.setVerticalScrollBarEnabled(false);
                scrollView.addView(self.getContentContainer(), new ViewGroup.LayoutParams(-1, -2));
                // Height 0 with weight 1 gives the scroll view all the height left under the
                // header, and fillViewport stretches a shorter content container to fill it.
                root.addView(scrollView, new LinearLayout.LayoutParams(-1, 0, 1f));
                return root;
        }
    }
}
