/*
 * Shows the feedback history list and rebuilds it on init and on every resume. Each rebuild sets
 * the title and checks the login flag; when logged in, it reads the JSON array returned by e_2.W
 * for this activity. Each entry becomes a card with its time and up to three lines of content, and
 * each card is clickable.
 */
package com.nortaza.caizhantong.ui.activity.feedback;

import app.account.handler.LoginStateKt;
import app.account.handler.RowClickListener;

import app.sports.base.SectionScreen;

import app.util.UiFactory;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.ui.activity.account.AccountEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FeedbackHistoryActivity extends SectionScreen {

    public static final int PAGE_SIZE_DEFAULT = 0;

    @Override
    public final void initViews() {
        loadHistory();
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadHistory();
    }

    public final void loadHistory() {
        try {
            setTitle("反馈记录");

            AccountEntity.Companion.getClass();
            // A logged-out user only sees the login prompt, and no entries are read.
            if (!LoginStateKt.syncLoginFlag()) {
                addCaption("请先登录查看反馈记录");
                return;
            }

            addCaption("此设备提交的反馈，处理回复可在消息中心查看。");
            JSONArray historyList = e_2.W(this);

            // An empty array adds a "no records" caption, and the loop below then adds nothing.
            if (historyList.length() == 0) {
                addCaption("暂无反馈记录");
            }

            int length = historyList.length();
            for (int index = 0; index < length; index++) {
                // An entry without a time or content key shows an empty value, because optString
                // returns an empty string for a missing key.
                JSONObject entry = historyList.getJSONObject(index);
                ViewGroup container = getContentContainer();
                UiFactory factory = UiFactory.INSTANCE;
                LinearLayout feedRow = UiFactory.createCard(this, "");

                String timeRef = "已提交 · " + entry.optString("time");
                feedRow.addView(createTextView(timeRef, 12f, true));

                TextView contentTxt = createTextView(entry.optString("content"), 14f, false);
                contentTxt.setMaxLines(3);
                feedRow.addView(contentTxt);

                // The row listener receives the whole JSONObject, not just the text shown on the
                // card.
                feedRow.setOnClickListener(new RowClickListener(this, 1, entry));
                container.addView(feedRow);
            }
        } catch (JSONException e) {
            // A JSONException from getJSONObject is rethrown unchecked through sneakyThrow.
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
