package com.nortaza.caizhantong.ui.activity.tool;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.tool.random.RandomTenActivity;
import com.nortaza.caizhantong.ui.activity.tool.statistics.DaLeTouStatisticsActivity;
import com.nortaza.caizhantong.ui.activity.tool.statistics.additem.DaLeTouAddItemActivity;
import com.nortaza.caizhantong.ui.activity.tool.statistics.additem.DaLeTouAddItemEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import databinding.DaLeTouAddItemBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The number tools that need no server: random ten and the DaLeTou keypad and statistics. */
@RunWith(RobolectricTestRunner.class)
public class NumberToolsTest {

    /** Starts the activity and runs its deferred first steps (initData, onVisible: a frame plus 260 ms). */
    static <T extends android.app.Activity> ActivityController<T> open(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        return controller;
    }

    /** The numbers shown in one ticket row, front and back split at the spacer. */
    private static List<List<Integer>> ballsOf(View row) {
        ViewGroup balls = (ViewGroup) ((ViewGroup) row).getChildAt(1);
        List<List<Integer>> parts = new ArrayList<>();
        parts.add(new ArrayList<>());
        for (int i = 0; i < balls.getChildCount(); i++) {
            View ball = balls.getChildAt(i);
            if (ball instanceof TextView) {
                parts.get(parts.size() - 1).add(Integer.parseInt(((TextView) ball).getText().toString()));
            } else {
                parts.add(new ArrayList<>());
            }
        }
        return parts;
    }

    private static void assertTickets(LinearLayout list, int front, int frontMax, int back, int backMax) {
        assertEquals(10, list.getChildCount());
        for (int r = 0; r < 10; r++) {
            List<List<Integer>> parts = ballsOf(list.getChildAt(r));
            assertRun(parts.get(0), front, frontMax);
            assertRun(parts.get(1), back, backMax);
        }
    }

    /** count distinct numbers in 1..max, ascending. */
    private static void assertRun(List<Integer> numbers, int count, int max) {
        assertEquals(count, numbers.size());
        for (int i = 0; i < count; i++) {
            assertTrue(numbers.get(i) >= 1 && numbers.get(i) <= max);
            if (i > 0) assertTrue(numbers.get(i - 1) < numbers.get(i));
        }
    }

    @Test
    public void randomTenDrawsTenTicketsByTheChosenGamesRules() {
        RandomTenActivity activity = open(RandomTenActivity.class).get();
        assertTickets(activity.ticketList, 5, 35, 2, 12);

        activity.tvSsq.performClick();
        assertTickets(activity.ticketList, 6, 33, 1, 16);
        activity.tvDlt.performClick();
        assertTickets(activity.ticketList, 5, 35, 2, 12);
    }

    private static void press(DaLeTouAddItemBinding b, String digits) {
        Button[] keys = {b.digitButton0, b.digitButton1, b.digitButton2, b.digitButton3, b.digitButton4,
                b.digitButton5, b.digitButton6, b.digitButton7, b.digitButton8, b.digitButton9};
        for (char c : digits.toCharArray()) keys[c - '0'].performClick();
    }

    private static String entries(ArrayList list) {
        StringBuilder s = new StringBuilder();
        for (Object o : list) {
            DaLeTouAddItemEntity e = (DaLeTouAddItemEntity) o;
            s.append(e.getOne()).append(e.getTwo()).append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void addedItemsAreRankedInTheStatistics() {
        ActivityController<DaLeTouStatisticsActivity> stats = open(DaLeTouStatisticsActivity.class);
        for (String[] item : new String[][]{{"0307", "01"}, {"0709", "0102"}}) {
            DaLeTouAddItemActivity add = open(DaLeTouAddItemActivity.class).get();
            press(add.getBinding(), item[0]);
            add.getBinding().redSwitchButton.performClick();
            press(add.getBinding(), item[1]);
            add.getBinding().confirmButton.performClick();
            assertTrue(add.isFinishing());
        }
        stats.pause().resume();
        DaLeTouStatisticsActivity s = stats.get();
        // 7 twice first; 9 and 3 once each, larger key first.
        assertEquals("7", s.getBinding().blueKey1.getText().toString());
        assertEquals("2", s.getBinding().blueValue1.getText().toString());
        assertEquals("9", s.getBinding().blueKey2.getText().toString());
        assertEquals("3", s.getBinding().blueKey3.getText().toString());
        assertEquals("1", s.getBinding().redKey1.getText().toString());
        assertEquals("2", s.getBinding().redValue1.getText().toString());
        assertEquals("2", s.getBinding().redKey2.getText().toString());
    }

    @Test
    public void keypadTakesTwoDigitsInRangeIntoTheListsTheModesSelect() {
        DaLeTouAddItemActivity add = open(DaLeTouAddItemActivity.class).get();
        DaLeTouAddItemBinding b = add.getBinding();
        ArrayList blue = add.getDataModel().getBlueEntries();
        ArrayList red = add.getDataModel().getRedEntries();
        assertTrue(add.blueMode && !add.redMode);
        assertEquals(View.INVISIBLE, b.blueSwitchButton.getVisibility());
        // 36 and 00 are out of 1..35 and go; 35 and 07 stay; a lone digit waits for its second.
        press(b, "36003507003");
        assertEquals("35 07 3", entries(blue));
        b.deleteButton.performClick();
        assertEquals("35 07", entries(blue));

        b.redSwitchButton.performClick();
        assertTrue(add.redMode && !add.blueMode);
        assertEquals(View.VISIBLE, b.blueSwitchButton.getVisibility());
        press(b, "151409");
        assertEquals("14 09", entries(red));
        assertEquals("35 07", entries(blue));
        b.clearButton.performClick();
        b.deleteButton.performClick();
        assertEquals("", entries(red));
        assertEquals("35 07", entries(blue));

        // An empty pick adds nothing and keeps the screen open.
        b.blueSwitchButton.performClick();
        b.clearButton.performClick();
        b.confirmButton.performClick();
        assertTrue(!add.isFinishing());
    }
}
