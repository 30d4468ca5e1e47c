/*
 * Abstract activity base that assembles a scrolling page from four lazily built views and offers
 * helpers to append content. Subclasses call setTitle, which clears the content, then startSection
 * opens a card that later addSection calls fill, while addCaption always writes to the content
 * container directly. The activity gets the root through createContentView and the top spacer
 * through getStatusBarView.
 */
package app.sports.base;

import app.base.BaseActivity;
import C5.a_2;
import app.lazy.LazyValue;
import app.util.UiFactory;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public abstract class SectionScreen extends BaseActivity {
    public final LazyValue contentContainer;
    public final LazyValue headerView;
    /** 当前分组卡片，为空时内容直接加入内容容器 */
    public LinearLayout currentSection;
    public final LazyValue rootView;
    public final LazyValue titleView;

    public SectionScreen() {
        this.headerView = new LazyValue(new ScreenViewFactory(this, 0));
        this.titleView = new LazyValue(new ScreenViewFactory(this, 1));
        this.contentContainer = new LazyValue(new ScreenViewFactory(this, 2));
        this.rootView = new LazyValue(new ScreenViewFactory(this, 3));
    }

    public final void addSection(LinearLayout section) {
        LinearLayout group = this.currentSection;
        if (group == null) {
            getContentContainer().addView(section);
            return;
        }
        // A divider goes in only when the card already holds more than two children: with two, the
        // section is added bare, and with three, a divider comes first.
        if (group.getChildCount() > 2) {
            group.addView(UiFactory.createDivider(this));
        }
        group.addView(section);
    }

    public final void setTitle(String str) {
        ((TextView) titleView.getValue()).setText(str);
        getContentContainer().removeAllViews();
        // With currentSection cleared, later addSection calls go straight to the content container
        // until startSection runs again.
        this.currentSection = null;
    }

    public final TextView addLinkItem(String str, a_2 resultSupplier) {
        Intrinsics.checkNotNullParameter(str, "title");
        // Returns the button UiFactory builds, and this method adds nothing to the layout.
        return UiFactory.createButton(this, str, true, resultSupplier);
    }

    /**
     * Unlike startSection, this builds an untitled white card with 12dp corners and an 8dp gap
     * below, and it neither attaches the card nor makes it current.
     */
    public final LinearLayout createCard() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(1);
        layout.setPadding(dpToPx(14), dpToPx(14), dpToPx(14), dpToPx(14));
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.WHITE);
        shape.setCornerRadius(dpToPx(12));
        layout.setBackground(shape);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.bottomMargin = dpToPx(8);
        layout.setLayoutParams(params);
        return layout;
    }

    public final int dpToPx(int i) {
        // Rounds half up: at density 2.75, dpToPx(12) gives 33.0 + 0.5 = 33.5, cast to 33, and at
        // 1.5, dpToPx(3) gives 4.5 + 0.5 = 5.
        return (int) (getResources().getDisplayMetrics().density * i + 0.5f);
    }

    public final LinearLayout getContentContainer() {
        return (LinearLayout) contentContainer.getValue();
    }

    public final void addCaption(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        ViewGroup group = getContentContainer();
        // Captions skip currentSection, so a caption lands after the open card, not inside it.
        TextView view = createTextView(str, 12f, true);
        view.setPadding(dpToPx(2), dpToPx(10), dpToPx(2), dpToPx(10));
        group.addView(view);
    }

    public final LinearLayout addSubtitleItem(String str, String str2, a_2 resultSupplier) {
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(str2, "subtitle");
        return UiFactory.createMenuRow(this, str, str2, "#2563EB", resultSupplier);
    }

    public final void startSection(String str) {
        Intrinsics.checkNotNullParameter(str, "title");
        LinearLayout card = UiFactory.createCard(this, str);
        getContentContainer().addView(card);
        this.currentSection = card;
    }

    public final TextView createTextView(String str, float size, boolean secondary) {
        Intrinsics.checkNotNullParameter(str, "value");
        TextView view = new TextView(this);
        view.setText(str);
        view.setTextSize(size);
        // Secondary text gets the lighter grey, primary text the darker one.
        view.setTextColor(Color.parseColor(secondary ? "#64748B" : "#1E293B"));
        view.setLineSpacing(dpToPx(3), 1.0f);
        return view;
    }

    @Override
    public final View createContentView() {
        // The first call builds the whole tree through the root factory.
        return (LinearLayout) rootView.getValue();
    }

    @Override
    public final View getStatusBarView() {
        return (View) headerView.getValue();
    }
}
