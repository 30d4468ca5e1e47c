package app.constraint;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.history.HistoryNumbersLayout;

/**
 * Row holder shared by the draw history lists (record rows and game rows) and the captcha dialog,
 * which fills the fields itself. The fields are plain objects; each caller casts to its view type.
 */
public final class HistoryRecordItemBinding {
    public Object root;
    // captcha dialog
    public Object label;
    public Object captcha;
    public Object input;
    public Object close;
    // item_history_record
    public Object numbersLayout;
    public Object issueText;
    public Object dateText;
    public Object distanceText;
    // item_lottery_type
    public Object nameView;
    public Object exampleView;
    public Object listButton;
    public Object searchButton;
    // read by app.animation.dispatch.TaskRunner (an EntryMap)
    public Object entries;

    public HistoryRecordItemBinding() {
    }

    public HistoryRecordItemBinding(LinearLayout root, HistoryNumbersLayout numbersLayout, TextView issueText, TextView dateText, TextView distanceText) {
        this.root = root;
        this.numbersLayout = numbersLayout;
        this.issueText = issueText;
        this.dateText = dateText;
        this.distanceText = distanceText;
    }

    public HistoryRecordItemBinding(LinearLayout root, TextView nameView, TextView exampleView, TextView listButton, TextView searchButton) {
        this.root = root;
        this.nameView = nameView;
        this.exampleView = exampleView;
        this.listButton = listButton;
        this.searchButton = searchButton;
    }
}
