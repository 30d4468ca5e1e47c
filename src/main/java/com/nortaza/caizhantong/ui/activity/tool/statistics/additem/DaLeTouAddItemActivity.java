/*
 * Lets the user key in two lists of numbers digit by digit, blue ones checked against 1 to 35 and
 * red ones against 1 to 14, each shown in an eight-column grid. The blueMode and redMode flags
 * choose which list appendNumber edits. selectBlueMode turns blue on and red off and swaps the tab
 * backgrounds and switch buttons. Each entry is a DaLeTouAddItemEntity: the first digit fills one,
 * the second fills two, and a completed pair outside the range is removed at once. onVisible
 * empties both lists, and onPrepareLayout wires every button and starts in blue mode.
 */
package com.nortaza.caizhantong.ui.activity.tool.statistics.additem;

import app.store.ComponentFactory;
import app.store.ServiceFactory;

import app.additem.DaLeTouAddItemClickListener;
import app.additem.DaLeTouAddItemModel;
import app.additem.BlueNumberAdapter;
import app.additem.RedNumberAdapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import app.base.BaseActivity;

import databinding.DaLeTouAddItemBinding;

import app.lazy.LazyValue;

public final class DaLeTouAddItemActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public final LazyValue dataModel;
    public final LazyValue blueAdapter;
    public final LazyValue redAdapter;
    public final LazyValue binding;
    /**
     * Both flags start false. Within this class only selectBlueMode sets them. With both false,
     * appendNumber changes no list.
     */
    public boolean blueMode;
    public boolean redMode;

    public DaLeTouAddItemActivity() {
        this.dataModel = new LazyValue(new ServiceFactory(26));
        this.blueAdapter = new LazyValue(new ServiceFactory(27));
        this.redAdapter = new LazyValue(new ServiceFactory(28));
        this.binding = new LazyValue(new ComponentFactory(19, this));
    }

    @Override
    public final void setupRecyclers() {
        // A span count of 8 puts eight entries on each grid row, so the ninth entry starts the
        // second row.
        this.getBinding().blueRecyclerView.setLayoutManager(new GridLayoutManager(this, 8));
        this.getBinding().blueRecyclerView.setAdapter((BlueNumberAdapter) this.blueAdapter.getValue());
        this.getBinding().blueRecyclerView.setItemAnimator(new DefaultItemAnimator());
        this.getBinding().redRecyclerView.setLayoutManager(new GridLayoutManager(this, 8));
        this.getBinding().redRecyclerView.setAdapter((RedNumberAdapter) this.redAdapter.getValue());
        this.getBinding().redRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public final void onVisible() {
        DaLeTouAddItemModel model = this.getDataModel();
        // Both input lists start empty each time the screen is shown.
        model.getBlueEntries().clear();
        model.getRedEntries().clear();
    }

    @Override
    public final void onPrepareLayout() {
        // Every button gets the same listener class with a different integer code, so these codes
        // must match the ones DaLeTouAddItemClickListener handles. The codes are not in digit
        // order: digits 1 to 3 use 13 to 15, and digits 4 to 9 use 1 to 6.
        this.getBinding().digitButton0.setOnClickListener(new DaLeTouAddItemClickListener(this, 0));
        this.getBinding().digitButton1.setOnClickListener(new DaLeTouAddItemClickListener(this, 13));
        this.getBinding().digitButton2.setOnClickListener(new DaLeTouAddItemClickListener(this, 14));
        this.getBinding().digitButton3.setOnClickListener(new DaLeTouAddItemClickListener(this, 15));
        this.getBinding().digitButton4.setOnClickListener(new DaLeTouAddItemClickListener(this, 1));
        this.getBinding().digitButton5.setOnClickListener(new DaLeTouAddItemClickListener(this, 2));
        this.getBinding().digitButton6.setOnClickListener(new DaLeTouAddItemClickListener(this, 3));
        this.getBinding().digitButton7.setOnClickListener(new DaLeTouAddItemClickListener(this, 4));
        this.getBinding().digitButton8.setOnClickListener(new DaLeTouAddItemClickListener(this, 5));
        this.getBinding().digitButton9.setOnClickListener(new DaLeTouAddItemClickListener(this, 6));
        this.getBinding().deleteButton.setOnClickListener(new DaLeTouAddItemClickListener(this, 7));
        this.getBinding().clearButton.setOnClickListener(new DaLeTouAddItemClickListener(this, 8));
        this.getBinding().blueSwitchButton.setOnClickListener(new DaLeTouAddItemClickListener(this, 9));
        this.getBinding().redSwitchButton.setOnClickListener(new DaLeTouAddItemClickListener(this, 10));
        this.getBinding().confirmButton.setOnClickListener(new DaLeTouAddItemClickListener(this, 11));
        this.getBinding().backButton.setOnClickListener(new DaLeTouAddItemClickListener(this, 12));
        // This is called last, so the screen opens in blue mode once all listeners are attached.
        this.selectBlueMode();
    }

    public final void selectBlueMode() {
        this.blueMode = true;
        this.redMode = false;
        this.getBinding().blueTab.setBackgroundResource(2131165331);
        this.getBinding().redTab.setBackgroundResource(2131165396);
        // Visibility 4 is View.INVISIBLE, which hides the blue switch but keeps its space, and 0
        // is View.VISIBLE, which shows the red switch. The current mode's switch is the hidden
        // one.
        this.getBinding().blueSwitchButton.setVisibility(4);
        this.getBinding().redSwitchButton.setVisibility(0);
    }

    /**
     * A value of 0 or more is a digit and -100 is the delete signal. Any other negative value
     * leaves the lists untouched, but the adapter is still notified and the list is still
     * scrolled.
     */
    public final void appendNumber(int number) {
        // -100 removes the last entry
        int deleteKey = -100;
        if (this.blueMode) {
            DaLeTouAddItemModel model = this.getDataModel();
            if (number >= 0) {
                // The state of the last entry picks the step. If both digits are set, a new entry
                // starts. If only one is set, the digit completes it. If neither is set, the digit
                // fills one. An entry with only two set matches no branch, so the digit is
                // dropped.
                if (model.getBlueEntries().size() > 0) {
                    DaLeTouAddItemEntity last = (DaLeTouAddItemEntity) model.getBlueEntries().get(model.getBlueEntries().size() - 1);
                    if (last.getOne().length() > 0 && last.getTwo().length() > 0) {
                        DaLeTouAddItemEntity entity = new DaLeTouAddItemEntity();
                        entity.setOne(String.valueOf(number));
                        model.getBlueEntries().add(entity);
                    } else if (last.getOne().length() > 0 && last.getTwo().length() == 0) {
                        ((DaLeTouAddItemEntity) model.getBlueEntries().get(model.getBlueEntries().size() - 1)).setTwo(String.valueOf(number));
                        // If parsing throws, the catch leaves the completed entry in place.
                        try {
                            // last is the object just updated, so getTwo already returns the new
                            // digit, and the leading 0 does not change the value. Example: one 3
                            // and two 6 give 036, which is 36, above 35, so the entry is removed.
                            // One 1 and two 2 give 12, which stays. One 0 and two 0 give 0, which
                            // is also removed.
                            int value = Integer.parseInt("0" + last.getOne() + last.getTwo());
                            if (value > 35 || value <= 0) {
                                model.getBlueEntries().remove(model.getBlueEntries().size() - 1);
                            }
                        } catch (java.lang.Exception e) {
                            // ignored
                        }
                    } else if (last.getOne().length() == 0 && last.getTwo().length() == 0) {
                        ((DaLeTouAddItemEntity) model.getBlueEntries().get(model.getBlueEntries().size() - 1)).setOne(String.valueOf(number));
                    }
                } else {
                    // When the list is empty, the digit starts its first entry.
                    DaLeTouAddItemEntity entity = new DaLeTouAddItemEntity();
                    entity.setOne(String.valueOf(number));
                    model.getBlueEntries().add(entity);
                }
            } else if (number == deleteKey) {
                try {
                    // On an empty list the index is -1, and the catch swallows the resulting
                    // exception, so delete does nothing.
                    model.getBlueEntries().remove(model.getBlueEntries().size() - 1);
                } catch (java.lang.Exception e) {
                    // ignored
                }
            }

            ((BlueNumberAdapter) this.blueAdapter.getValue()).notifyDataChanged();
            // Scrolls to the newest entry, for example position 4 when there are 5 entries.
            this.getBinding().blueRecyclerView.scrollToPosition(this.getDataModel().getBlueEntries().size() - 1);
        }

        // This is a separate if rather than an else, so it runs as well as the blue block whenever
        // both flags are true.
        if (this.redMode) {
            DaLeTouAddItemModel model = this.getDataModel();
            if (number >= 0) {
                if (model.getRedEntries().size() > 0) {
                    DaLeTouAddItemEntity last = (DaLeTouAddItemEntity) model.getRedEntries().get(model.getRedEntries().size() - 1);
                    if (last.getOne().length() > 0 && last.getTwo().length() > 0) {
                        DaLeTouAddItemEntity entity = new DaLeTouAddItemEntity();
                        entity.setOne(String.valueOf(number));
                        model.getRedEntries().add(entity);
                    } else if (last.getOne().length() > 0 && last.getTwo().length() == 0) {
                        ((DaLeTouAddItemEntity) model.getRedEntries().get(model.getRedEntries().size() - 1)).setTwo(String.valueOf(number));
                        try {
                            int value = Integer.parseInt("0" + last.getOne() + last.getTwo());
                            // Same check as for blue, but capped at 14: digits 1 and 5 give 15 and
                            // are removed, while 1 and 4 give 14 and stay.
                            if (value > 14 || value <= 0) {
                                model.getRedEntries().remove(model.getRedEntries().size() - 1);
                            }
                        } catch (java.lang.Exception e) {
                            // ignored
                        }
                    } else if (last.getOne().length() == 0 && last.getTwo().length() == 0) {
                        ((DaLeTouAddItemEntity) model.getRedEntries().get(model.getRedEntries().size() - 1)).setOne(String.valueOf(number));
                    }
                } else {
                    DaLeTouAddItemEntity entity = new DaLeTouAddItemEntity();
                    entity.setOne(String.valueOf(number));
                    model.getRedEntries().add(entity);
                }
            } else if (number == deleteKey) {
                try {
                    model.getRedEntries().remove(model.getRedEntries().size() - 1);
                } catch (java.lang.Exception e) {
                    // ignored
                }
            }

            ((RedNumberAdapter) this.redAdapter.getValue()).notifyDataChanged();
            this.getBinding().redRecyclerView.scrollToPosition(this.getDataModel().getRedEntries().size() - 1);
        }
    }

    public final DaLeTouAddItemBinding getBinding() {
        return (DaLeTouAddItemBinding) this.binding.getValue();
    }

    public final DaLeTouAddItemModel getDataModel() {
        return (DaLeTouAddItemModel) this.dataModel.getValue();
    }

    @Override
    public final View createContentView() {
        // The root LinearLayout from the binding becomes the activity's content view.
        LinearLayout root = this.getBinding().rootView;
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return this.getBinding().statusBar;
    }
}
