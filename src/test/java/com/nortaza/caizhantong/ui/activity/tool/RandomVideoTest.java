package com.nortaza.caizhantong.ui.activity.tool;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.tool.video.RandomVideoSelectActivity;
import com.nortaza.caizhantong.ui.activity.tool.video.daletou.DaLeTouVideoActivity;
import com.nortaza.caizhantong.ui.activity.tool.video.qilecai.QiLeCaiVideoActivity;
import com.nortaza.caizhantong.ui.activity.tool.video.qilecai.RandomQLCEntity;
import com.nortaza.caizhantong.ui.activity.tool.video.qixingcai.QiXingCaiVideoActivity;
import com.nortaza.caizhantong.ui.activity.tool.video.shuangseqiu.ShuangSeQiuVideoActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

import app.qilecai.RandomQLCAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The random videos: the game list and the recorded draw animation. */
@RunWith(RobolectricTestRunner.class)
public class RandomVideoTest {

    public static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void eachGameOpensItsVideo() {
        RandomVideoSelectActivity select = Robolectric.buildActivity(RandomVideoSelectActivity.class).setup().get();
        String[] titles = {"大乐透随机视频", "双色球随机视频", "七星彩随机视频", "七乐彩随机视频"};
        Class<?>[] pages = {DaLeTouVideoActivity.class, ShuangSeQiuVideoActivity.class, QiXingCaiVideoActivity.class,
                QiLeCaiVideoActivity.class};
        for (int i = 0; i < 4; i++) {
            View row = find(select.getWindow().getDecorView(), titles[i]);
            while (!row.isClickable()) row = (View) row.getParent();
            row.performClick();
            Intent next = shadowOf(select).getNextStartedActivity();
            assertEquals(pages[i].getName(), next.getComponent().getClassName());
        }
    }

    /**
     * The QiLeCai page draws ten tickets: seven distinct numbers of 1..30 ascending, and a special number not
     * among them. Recording then starts on the encoder thread (the loading dialog shows); Robolectric has no
     * H.264 encoder (its stand-in codec has 512-byte input buffers, too small for a 720x1280 frame), so no
     * frame is encoded here and no MP4 is written.
     */
    @Test
    public void videoPageDrawsTicketsByTheRulesAndStartsRecording() throws Exception {
        QiLeCaiVideoActivity video = Robolectric.buildActivity(QiLeCaiVideoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ArrayList<?> rows = (ArrayList<?>) ((RandomQLCAdapter) video.adapterHolder$delegate.getValue()).items.getValue();
        assertEquals(10, rows.size());
        for (Object row : rows) {
            RandomQLCEntity t = (RandomQLCEntity) row;
            int[] basic = {t.getB1(), t.getB2(), t.getB3(), t.getB4(), t.getB5(), t.getB6(), t.getB7()};
            for (int i = 0; i < 7; i++) {
                assertTrue(basic[i] >= 1 && basic[i] <= 30 && (i == 0 || basic[i - 1] < basic[i]));
                assertNotEquals(basic[i], t.getR1());
            }
            assertTrue(t.getR1() >= 1 && t.getR1() <= 30);
        }
        video.getBinding().actionIcon.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(video.isRecording.get());
        video.isRecording.set(false); // ends the encoder thread's frame loop
    }

    /** The QiXingCai page's tickets span the list's width from their first showing. */
    @Test
    public void qiXingCaiTicketsFillTheListWidth() {
        QiXingCaiVideoActivity video = Robolectric.buildActivity(QiXingCaiVideoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView list = video.getBinding().recyclerView;
        assertTrue(list.getChildCount() > 0);
        assertEquals(list.getWidth(), list.getChildAt(0).getWidth());
    }
}
