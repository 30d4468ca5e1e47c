/*
 * Shows two tables of numbers and their paired values: a blue one with up to 35 rows and a red one
 * with up to 14, above a list driven by LotteryAdapter. Each helper object is reached through a
 * LazyValue field and cast at the point of use. onVisible clears the model's list and its two
 * maps, then gathers the key and value TextViews from the binding in order. onResume sorts each
 * map's entries by value, highest first, and writes them into those views slot by slot: getMapB
 * fills the blue table and getMapC the red one. The size of the lazyMapA list sets the adapter
 * notification and the scroll position.
 */
package com.nortaza.caizhantong.ui.activity.tool.statistics;

import app.store.ComponentFactory;
import app.store.ServiceFactory;

import app.lottery.DaLeTouActionListener;
import app.lottery.LazyMapHolder;
import app.lottery.LotteryAdapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;

import databinding.DaLeTouStatisticsBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import app.lazy.LazyValue;

public final class DaLeTouStatisticsActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Each field wraps a factory and is read with getValue. Callers cast the result to
     * LotteryAdapter, LazyMapHolder, an ArrayList of TextViews or the view binding, so whatever a
     * factory builds must match the cast made for it.
     */
    public final LazyValue blueKeyAdapter;
    public final LazyValue dataModel;
    /**
     * The key and value lists work as pairs: slot i of a key list and slot i of its value list
     * show the same map entry, so both lists must be filled in the same order.
     */
    public final LazyValue blueKeyViews;
    public final LazyValue blueValueViews;
    public final LazyValue redKeyViews;
    public final LazyValue redValueViews;
    public final LazyValue binding;

    public DaLeTouStatisticsActivity() {
        this.blueKeyAdapter = new LazyValue(new ServiceFactory(17));
        this.dataModel = new LazyValue(new ServiceFactory(18));
        this.blueKeyViews = new LazyValue(new ServiceFactory(19));
        this.blueValueViews = new LazyValue(new ServiceFactory(20));
        this.redKeyViews = new LazyValue(new ServiceFactory(21));
        this.redValueViews = new LazyValue(new ServiceFactory(22));
        this.binding = new LazyValue(new ComponentFactory(17, this));
    }

    @Override
    public final void setupRecyclers() {
        // LinearLayoutManager with its defaults stacks the adapter's rows vertically.
        this.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.getBinding().recyclerView.setAdapter((LotteryAdapter) this.blueKeyAdapter.getValue());
        this.getBinding().recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public final void onVisible() {
        // Clearing the list and both maps first drops data from an earlier showing before onResume
        // fills the tables again.
        final LazyMapHolder model = this.getDataModel();
        ((ArrayList) model.lazyMapA.getValue()).clear();
        model.getMapB().clear();
        model.getMapC().clear();
        final DaLeTouStatisticsBinding viewBinding = this.getBinding();
        final ArrayList blueKeyViewList = (ArrayList) this.blueKeyViews.getValue();
        final ArrayList blueValueViewList = (ArrayList) this.blueValueViews.getValue();
        final ArrayList redKeyViewList = (ArrayList) this.redKeyViews.getValue();
        final ArrayList redValueViewList = (ArrayList) this.redValueViews.getValue();
        // Views are appended from 1 to 35, so slot 0 is blueKey1, and onResume puts the blue entry
        // with the highest value there.
        blueKeyViewList.add(viewBinding.blueKey1);
        blueKeyViewList.add(viewBinding.blueKey2);
        blueKeyViewList.add(viewBinding.blueKey3);
        blueKeyViewList.add(viewBinding.blueKey4);
        blueKeyViewList.add(viewBinding.blueKey5);
        blueKeyViewList.add(viewBinding.blueKey6);
        blueKeyViewList.add(viewBinding.blueKey7);
        blueKeyViewList.add(viewBinding.blueKey8);
        blueKeyViewList.add(viewBinding.blueKey9);
        blueKeyViewList.add(viewBinding.blueKey10);
        blueKeyViewList.add(viewBinding.blueKey11);
        blueKeyViewList.add(viewBinding.blueKey12);
        blueKeyViewList.add(viewBinding.blueKey13);
        blueKeyViewList.add(viewBinding.blueKey14);
        blueKeyViewList.add(viewBinding.blueKey15);
        blueKeyViewList.add(viewBinding.blueKey16);
        blueKeyViewList.add(viewBinding.blueKey17);
        blueKeyViewList.add(viewBinding.blueKey18);
        blueKeyViewList.add(viewBinding.blueKey19);
        blueKeyViewList.add(viewBinding.blueKey20);
        blueKeyViewList.add(viewBinding.blueKey21);
        blueKeyViewList.add(viewBinding.blueKey22);
        blueKeyViewList.add(viewBinding.blueKey23);
        blueKeyViewList.add(viewBinding.blueKey24);
        blueKeyViewList.add(viewBinding.blueKey25);
        blueKeyViewList.add(viewBinding.blueKey26);
        blueKeyViewList.add(viewBinding.blueKey27);
        blueKeyViewList.add(viewBinding.blueKey28);
        blueKeyViewList.add(viewBinding.blueKey29);
        blueKeyViewList.add(viewBinding.blueKey30);
        blueKeyViewList.add(viewBinding.blueKey31);
        blueKeyViewList.add(viewBinding.blueKey32);
        blueKeyViewList.add(viewBinding.blueKey33);
        blueKeyViewList.add(viewBinding.blueKey34);
        blueKeyViewList.add(viewBinding.blueKey35);
        blueValueViewList.add(viewBinding.blueValue1);
        blueValueViewList.add(viewBinding.blueValue2);
        blueValueViewList.add(viewBinding.blueValue3);
        blueValueViewList.add(viewBinding.blueValue4);
        blueValueViewList.add(viewBinding.blueValue5);
        blueValueViewList.add(viewBinding.blueValue6);
        blueValueViewList.add(viewBinding.blueValue7);
        blueValueViewList.add(viewBinding.blueValue8);
        blueValueViewList.add(viewBinding.blueValue9);
        blueValueViewList.add(viewBinding.blueValue10);
        blueValueViewList.add(viewBinding.blueValue11);
        blueValueViewList.add(viewBinding.blueValue12);
        blueValueViewList.add(viewBinding.blueValue13);
        blueValueViewList.add(viewBinding.blueValue14);
        blueValueViewList.add(viewBinding.blueValue15);
        blueValueViewList.add(viewBinding.blueValue16);
        blueValueViewList.add(viewBinding.blueValue17);
        blueValueViewList.add(viewBinding.blueValue18);
        blueValueViewList.add(viewBinding.blueValue19);
        blueValueViewList.add(viewBinding.blueValue20);
        blueValueViewList.add(viewBinding.blueValue21);
        blueValueViewList.add(viewBinding.blueValue22);
        blueValueViewList.add(viewBinding.blueValue23);
        blueValueViewList.add(viewBinding.blueValue24);
        blueValueViewList.add(viewBinding.blueValue25);
        blueValueViewList.add(viewBinding.blueValue26);
        blueValueViewList.add(viewBinding.blueValue27);
        blueValueViewList.add(viewBinding.blueValue28);
        blueValueViewList.add(viewBinding.blueValue29);
        blueValueViewList.add(viewBinding.blueValue30);
        blueValueViewList.add(viewBinding.blueValue31);
        blueValueViewList.add(viewBinding.blueValue32);
        blueValueViewList.add(viewBinding.blueValue33);
        blueValueViewList.add(viewBinding.blueValue34);
        blueValueViewList.add(viewBinding.blueValue35);
        // The red lists get 14 slots, so onResume can show at most 14 red entries. Any later entry
        // hits an index out of range, and the catch skips it.
        redKeyViewList.add(viewBinding.redKey1);
        redKeyViewList.add(viewBinding.redKey2);
        redKeyViewList.add(viewBinding.redKey3);
        redKeyViewList.add(viewBinding.redKey4);
        redKeyViewList.add(viewBinding.redKey5);
        redKeyViewList.add(viewBinding.redKey6);
        redKeyViewList.add(viewBinding.redKey7);
        redKeyViewList.add(viewBinding.redKey8);
        redKeyViewList.add(viewBinding.redKey9);
        redKeyViewList.add(viewBinding.redKey10);
        redKeyViewList.add(viewBinding.redKey11);
        redKeyViewList.add(viewBinding.redKey12);
        redKeyViewList.add(viewBinding.redKey13);
        redKeyViewList.add(viewBinding.redKey14);
        redValueViewList.add(viewBinding.redValue1);
        redValueViewList.add(viewBinding.redValue2);
        redValueViewList.add(viewBinding.redValue3);
        redValueViewList.add(viewBinding.redValue4);
        redValueViewList.add(viewBinding.redValue5);
        redValueViewList.add(viewBinding.redValue6);
        redValueViewList.add(viewBinding.redValue7);
        redValueViewList.add(viewBinding.redValue8);
        redValueViewList.add(viewBinding.redValue9);
        redValueViewList.add(viewBinding.redValue10);
        redValueViewList.add(viewBinding.redValue11);
        redValueViewList.add(viewBinding.redValue12);
        redValueViewList.add(viewBinding.redValue13);
        redValueViewList.add(viewBinding.redValue14);
    }

    @Override
    public final void onPrepareLayout() {
        // Both buttons use the same listener class and differ only in the integer passed with the
        // activity: 1 for back and 0 for add.
        this.getBinding().backButton.setOnClickListener(new DaLeTouActionListener(this, 1));
        this.getBinding().addButton.setOnClickListener(new DaLeTouActionListener(this, 0));
    }

    public final DaLeTouStatisticsBinding getBinding() {
        return (DaLeTouStatisticsBinding) this.binding.getValue();
    }

    public final LazyMapHolder getDataModel() {
        return (LazyMapHolder) this.dataModel.getValue();
    }

    @Override
    public final void onResume() {
        // Android requires the call to super.onResume(). Leaving it out makes the framework throw
        // SuperNotCalledException.
        super.onResume();
        LotteryAdapter adapter = (LotteryAdapter) this.blueKeyAdapter.getValue();
        int size = ((ArrayList) this.getDataModel().lazyMapA.getValue()).size();
        // notify the adapter about one item at the end of the list
        adapter.notifyItemRangeInserted(size, 1);
        this.getDataModel().getMapB();
        this.getDataModel().getMapC();
        // This scrolls to the last index of the list, for example position 9 when there are 10
        // items.
        this.getBinding().recyclerView.scrollToPosition(((ArrayList) this.getDataModel().lazyMapA.getValue()).size() - 1);
        TreeMap map = this.getDataModel().getMapB();
        // The TreeMap stays ordered by key, so its entries are copied into an ArrayList before
        // they can be sorted by value.
        ArrayList<Map.Entry<Integer, Integer>> entryList = new ArrayList<>(map.entrySet());
        Collections.sort(entryList, Map.Entry.comparingByValue());
        // Sorting by value in ascending order and then reversing puts the highest value first. The
        // sort is stable and the TreeMap yields keys in ascending order, so ties end up with the
        // larger key first. Example: {3=5, 7=9, 12=5} sorts to (3,5),(12,5),(7,9) and reverses to
        // (7,9),(12,5),(3,5), which fills blue slots 0, 1 and 2.
        Collections.reverse(entryList);
        int lineIndex = 0;
        int buttonIndex = 0;
        for (Map.Entry entry : entryList) {
            Integer key = (Integer) entry.getKey();
            Integer value = (Integer) entry.getValue();
            // get throws when there are more entries than views, or when the view lists are empty.
            // The catch drops that entry and the loop goes on.
            try {
                ((TextView) ((ArrayList) this.blueKeyViews.getValue()).get(buttonIndex)).setText(key.toString());
                ((TextView) ((ArrayList) this.blueValueViews.getValue()).get(buttonIndex)).setText(value.toString());
            } catch (java.lang.Exception e) {
                // ignored
            }
            // Slots after the last entry are not written here, so they keep their earlier text.
            ++buttonIndex;
        }
        // The red table repeats the same sort, highest value first, on getMapC, using lineIndex
        // from 0 as its slot counter.
        map = this.getDataModel().getMapC();
        entryList = new ArrayList<>(map.entrySet());
        Collections.sort(entryList, Map.Entry.comparingByValue());
        Collections.reverse(entryList);
        for (Map.Entry entry : entryList) {
            Integer key = (Integer) entry.getKey();
            Integer value = (Integer) entry.getValue();
            try {
                ((TextView) ((ArrayList) this.redKeyViews.getValue()).get(lineIndex)).setText(key.toString());
                ((TextView) ((ArrayList) this.redValueViews.getValue()).get(lineIndex)).setText(value.toString());
            } catch (java.lang.Exception e) {
                // ignored
            }
            ++lineIndex;
        }
    }

    @Override
    public final View createContentView() {
        // The root LinearLayout from the binding becomes the activity's content view.
        LinearLayout root = this.getBinding().rootView;
        return root;
    }

    @Override
    public final View getStatusBarView() {
        // Hands the binding's statusBar view to BaseActivity through this override.
        return this.getBinding().statusBar;
    }
}
