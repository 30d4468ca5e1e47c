/*
 * Each callback captures the context of one request when it is created (a key, a user key, a
 * sequence value and a plan id) and, when invoked with the response DataBean, first checks that
 * the activity's current state still matches that context, quietly dropping responses that no
 * longer apply. In mode 0 it rebuilds the activity's list layout itself: a detail view of one plan
 * with its choices and per-choice status, or a list of plan cards, once the payload has been
 * offered to the activity's RecordCache. In mode 1 it only updates the activity's detail fields
 * and asks it to render again. Every path returns Unit, and any exception propagates unchanged.
 */
package app.alvalia;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.alvalia.SportsResultHistoryActivity;
import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickHistoryActivity;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.account.ViewUtil;
import app.base.BaseActivity;
import app.callbacks.TransformFunction;
import app.util.LoginState;
import app.util.PrefsStore;
import cache.RecordCache;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Handles a loaded result for the sports result history (mode 0) or the number pick history (mode 1).
 */
public final class ResultLoadCallback implements TransformFunction {
        /**
         * Set by whichever constructor is used and selects the branch in invoke; the activity cast
         * in each branch depends on it.
         */
        public final int mode;
        /**
         * A sequence value captured when the request started; mode 0 compares it with requestSeq
         * and mode 1 with loadGeneration, so only the newest request's response is applied.
         */
        public final int matchIndex;
        /**
         * Held as the base type and cast back to the concrete activity in each branch; the cast
         * matches the constructor that set mode.
         */
        public final BaseActivity activity;
        /**
         * In mode 0 compared with the activity's current userId value; in mode 1 compared with the
         * stored TOKEN preference.
         */
        public final String key;
        /**
         * In mode 0 compared with the stored TOKEN; in mode 1 compared with the current account,
         * or guest when no account is stored.
         */
        public final String userKey;
        /**
         * In mode 0 a value above zero selects the single-plan detail view and zero or less the
         * plan list; in mode 1 it must equal the activity's reminderId.
         */
        public final long planId;

        /**
         * Parameter order differs from the other constructor; this one always sets mode 1.
         */
        public ResultLoadCallback(int matchIndex, NumberPickHistoryActivity numberPickHistoryActivity, String key, String userKey, long planId) {
            this.mode = 1;
            this.matchIndex = matchIndex;
            this.activity = numberPickHistoryActivity;
            this.key = key;
            this.userKey = userKey;
            this.planId = planId;
        }

        /**
         * This constructor always sets mode 0.
         */
        public ResultLoadCallback(SportsResultHistoryActivity sportsResultHistoryActivity, String key, String userKey, int matchIndex, long planId) {
            this.mode = 0;
            this.activity = sportsResultHistoryActivity;
            this.key = key;
            this.userKey = userKey;
            this.matchIndex = matchIndex;
            this.planId = planId;
        }

        @Override // app.callbacks.TransformFunction
        public final Object invoke(Object obj) {
            try {
                // The same Unit is returned from every path, including when a stale response is
                // dropped.
                Unit unit = Unit.INSTANCE;
                switch (this.mode) {
                    case 0: {
                        DataBean dataBean = (DataBean) obj;
                        SportsResultHistoryActivity sportsResultHistoryActivity = (SportsResultHistoryActivity) this.activity;
                        // The screen must belong to the current user and the captured key must
                        // still equal the activity's userId; otherwise nothing on screen changes.
                        if (sportsResultHistoryActivity.isOwnedByCurrentUser() && Intrinsics.areEqual(this.key, sportsResultHistoryActivity.userId.getValue())) {
                            LoginState loginState = LoginState.ISLOGIN;
                            // The token captured at request time must equal the stored one and the
                            // captured sequence must be the latest requestSeq, so a reply to an
                            // earlier request or an earlier login cannot overwrite newer content.
                            if (this.userKey.equals(PrefsStore.getString("TOKEN")) && this.matchIndex == sportsResultHistoryActivity.requestSeq) {
                                Integer code = dataBean.getCode();
                                RecordCache recordCache = sportsResultHistoryActivity.cache;
                                // A null code counts as failure, the same as any non-zero code.
                                if (code == null || code.intValue() != 0) {
                                    // When access is invalidated, the list and cached entries are
                                    // cleared and the owner key reset before the error text is
                                    // appended, so no earlier records stay on screen under the
                                    // error.
                                    if (dataBean.getAccessInvalidated()) {
                                        sportsResultHistoryActivity.getListLayout().removeAllViews();
                                        ((LinkedHashMap) recordCache.entries).clear();
                                        recordCache.ownerKey = "";
                                        sportsResultHistoryActivity.addDisclaimer();
                                    }
                                    ViewGroup listLayout = sportsResultHistoryActivity.getListLayout();
                                    String msg = dataBean.getMsg();
                                    // The server message is shown when present, otherwise a fixed
                                    // fallback text.
                                    listLayout.addView(sportsResultHistoryActivity.createTextView(msg == null ? "云端记录读取失败" : msg, 13.0f, false));
                                } else {
                                    JSONObject data = dataBean.getData();
                                    // Rendering happens only when data is present and
                                    // RecordCache.offer returns true for the entry wrapping planId
                                    // and data under the sports-result tag; otherwise the screen
                                    // is left as it was.
                                    if (data != null && recordCache.offer(new JSONObject().put("planId", this.planId).put("data", data), "sports-result")) {
                                        // A plan id above zero shows one plan's detail; zero or
                                        // negative shows the list of plans.
                                        if (this.planId > 0L) {
                                            // The detail view replaces the whole list and puts the
                                            // disclaimer back first.
                                            sportsResultHistoryActivity.getListLayout().removeAllViews();
                                            sportsResultHistoryActivity.addDisclaimer();
                                            JSONObject snapshot = data.optJSONObject("snapshot");
                                            // Without a snapshot nothing is drawn after the
                                            // disclaimer, not even the back button.
                                            if (snapshot != null) {
                                                JSONObject result = null;
                                                JSONArray revisions = data.optJSONArray("revisions");
                                                if (revisions != null) {
                                                    // Only the first revision's result is used; a
                                                    // missing array, entry or result object leaves
                                                    // result null.
                                                    JSONObject latestRevision = revisions.optJSONObject(0);
                                                    if (latestRevision != null) {
                                                        result = latestRevision.optJSONObject("result");
                                                    }
                                                }
                                                ViewGroup listLayout = sportsResultHistoryActivity.getListLayout();
                                                String overall;
                                                // Overall status comes from the result's overall
                                                // field and falls back to data's status; for
                                                // example, with no revisions array the header shows
                                                // the label for data's status.
                                                if (result == null || (overall = result.optString("overall")) == null) {
                                                    overall = data.optString("status");
                                                }
                                                Intrinsics.checkNotNull(overall);
                                                listLayout.addView(sportsResultHistoryActivity.createTextView(SportsResultHistoryActivity.statusLabel(overall), 18.0f, true));
                                                // Second line joins parlayType and fold, with fold
                                                // defaulting to 1 when absent, followed by a fixed
                                                // suffix.
                                                sportsResultHistoryActivity.getListLayout().addView(sportsResultHistoryActivity.createTextView(snapshot.optString("parlayType") + " · " + snapshot.optInt("fold", 1) + "倍", 13.0f, false));
                                                JSONArray choices = snapshot.optJSONArray("choices");
                                                if (choices != null) {
                                                    int length = choices.length();
                                                    // Each non-null choice becomes one card; null
                                                    // entries are skipped without a placeholder.
                                                    for (int i = 0; i < length; i++) {
                                                        JSONObject choice = choices.optJSONObject(i);
                                                        if (choice != null) {
                                                            ViewGroup choiceListLayout = sportsResultHistoryActivity.getListLayout();
                                                            LinearLayout createCardLayout = sportsResultHistoryActivity.createCardLayout();
                                                            // The card title falls back to matchId when
                                                            // matchName is absent.
                                                            String matchName = choice.optString("matchName", choice.optString("matchId"));
                                                            Intrinsics.checkNotNullExpressionValue(matchName, "optString(...)");
                                                            createCardLayout.addView(sportsResultHistoryActivity.createTextView(matchName, 15.0f, true));
                                                            // The option text falls back to outcome when
                                                            // optionName is absent.
                                                            createCardLayout.addView(sportsResultHistoryActivity.createTextView(choice.optString("market") + " · 选择 " + choice.optString("optionName", choice.optString("outcome")) + " · 保存赔率 " + choice.optString("odds"), 13.0f, false));
                                                            String line = choice.optString("line");
                                                            Intrinsics.checkNotNullExpressionValue(line, "optString(...)");
                                                            // The baseline line is added only when the choice's
                                                            // line field is non-blank.
                                                            if (!StringsKt.isBlank(line)) {
                                                                createCardLayout.addView(sportsResultHistoryActivity.createTextView("保存基准 " + choice.optString("line"), 13.0f, false));
                                                            }
                                                            JSONObject resultChoices;
                                                            String choiceStatus;
                                                            // Per-choice status is looked up in result.choices
                                                            // under the choice's id; when there is no result or
                                                            // no choices object the status is PENDING.
                                                            if (result == null
                                                                    || (resultChoices = result.optJSONObject("choices")) == null
                                                                    || (choiceStatus = resultChoices.optString(choice.optString("id"))) == null) {
                                                                choiceStatus = "PENDING";
                                                            }
                                                            createCardLayout.addView(sportsResultHistoryActivity.createTextView(SportsResultHistoryActivity.statusLabel(choiceStatus), 14.0f, true));
                                                            choiceListLayout.addView(createCardLayout);
                                                        }
                                                    }
                                                    // These controls sit inside the choices check, so a
                                                    // snapshot without a choices array shows neither the
                                                    // subscription control nor the back button. A
                                                    // subscribed plan gets a button using
                                                    // HistoryClickListener tag 2 with this data;
                                                    // otherwise a note is shown instead.
                                                    if (data.optBoolean("subscribed")) {
                                                        ViewGroup listLayout2 = sportsResultHistoryActivity.getListLayout();
                                                        Button unsubscribeButton = new Button(sportsResultHistoryActivity);
                                                        unsubscribeButton.setText("停止本方案结果提醒");
                                                        unsubscribeButton.setOnClickListener(new HistoryClickListener(sportsResultHistoryActivity, data, 2));
                                                        listLayout2.addView(unsubscribeButton);
                                                    } else {
                                                        sportsResultHistoryActivity.getListLayout().addView(sportsResultHistoryActivity.createTextView("本方案已退订，保留已有结果记录。", 13.0f, false));
                                                    }
                                                    ViewGroup listLayout3 = sportsResultHistoryActivity.getListLayout();
                                                    Button backButton = new Button(sportsResultHistoryActivity);
                                                    backButton.setText("返回球赛记录");
                                                    // The back button uses ResultHistoryClickListener
                                                    // tag 0 on the same activity.
                                                    backButton.setOnClickListener(new ResultHistoryClickListener(sportsResultHistoryActivity, 0));
                                                    listLayout3.addView(backButton);
                                                }
                                            }
                                        } else {
                                            // The list branch appends cards to the layout as it
                                            // stands, without removing existing views first as the
                                            // detail branch does.
                                            JSONArray items = data.optJSONArray("items");
                                            if (items != null) {
                                                int length2 = items.length();
                                                for (int i = 0; i < length2; i++) {
                                                    // Each non-null item becomes a card with its status
                                                    // label and createdAt text; tapping it runs
                                                    // HistoryClickListener tag 1 with that item.
                                                    JSONObject item = items.optJSONObject(i);
                                                    if (item != null) {
                                                        ViewGroup listLayout4 = sportsResultHistoryActivity.getListLayout();
                                                        LinearLayout createCardLayout2 = sportsResultHistoryActivity.createCardLayout();
                                                        String status = item.optString("status");
                                                        Intrinsics.checkNotNullExpressionValue(status, "optString(...)");
                                                        createCardLayout2.addView(sportsResultHistoryActivity.createTextView("云端赛事方案 · ".concat(SportsResultHistoryActivity.statusLabel(status)), 15.0f, true));
                                                        String createdAt = item.optString("createdAt");
                                                        Intrinsics.checkNotNullExpressionValue(createdAt, "optString(...)");
                                                        createCardLayout2.addView(sportsResultHistoryActivity.createTextView(createdAt, 12.0f, false));
                                                        createCardLayout2.setOnClickListener(new HistoryClickListener(sportsResultHistoryActivity, item, 1));
                                                        listLayout4.addView(createCardLayout2);
                                                    }
                                                }
                                            }
                                            // optBoolean yields false when sourceReady is absent,
                                            // so the notice also appears when the field is
                                            // missing.
                                            if (!data.optBoolean("sourceReady")) {
                                                sportsResultHistoryActivity.getListLayout().addView(sportsResultHistoryActivity.createTextView("赛事结果提醒暂不可用，请稍后再试。", 13.0f, false));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        return unit;
                    }
                    default: {
                        DataBean dataBean = (DataBean) obj;
                        NumberPickHistoryActivity numberPickHistoryActivity = (NumberPickHistoryActivity) this.activity;
                        // The captured generation must be the current loadGeneration, the captured
                        // key must equal the stored TOKEN, the captured user key must equal the
                        // current account and the plan id must equal reminderId; any mismatch
                        // drops the response.
                        if (this.matchIndex == numberPickHistoryActivity.loadGeneration) {
                            LoginState loginState = LoginState.ISLOGIN;
                            if (Intrinsics.areEqual(this.key, PrefsStore.getString("TOKEN"))) {
                                // The account is the trimmed uid preference, falling back to
                                // ACCOUNT, then to guest when both are blank; for example a blank
                                // uid and an ACCOUNT of a1 gives a1.
                                String account = ViewUtil.getTrimmedPref("uid");
                                if (StringsKt.isBlank(account)) {
                                    account = ViewUtil.getTrimmedPref("ACCOUNT");
                                }
                                if (Intrinsics.areEqual(this.userKey, StringsKt.isBlank(account) ? "guest" : account) && numberPickHistoryActivity.reminderId == this.planId) {
                                    Integer code = dataBean.getCode();
                                    // On failure the server message or a fallback text becomes
                                    // detailError, and an existing reminderDetail is kept unless
                                    // access was invalidated.
                                    if (code == null || code.intValue() != 0) {
                                        String msg = dataBean.getMsg();
                                        numberPickHistoryActivity.detailError = msg == null ? "加载失败，请重试" : msg;
                                        if (dataBean.getAccessInvalidated()) {
                                            numberPickHistoryActivity.reminderDetail = null;
                                        }
                                    } else {
                                        // On success the data replaces reminderDetail; detailError
                                        // is left as it was.
                                        numberPickHistoryActivity.reminderDetail = dataBean.getData();
                                    }
                                    // Covers a success with null data or a failure that cleared
                                    // the detail with blank error text: a not-found message is set
                                    // so the render has something to show.
                                    if (numberPickHistoryActivity.reminderDetail == null && StringsKt.isBlank(numberPickHistoryActivity.detailError)) {
                                        numberPickHistoryActivity.detailError = "未找到该期结果";
                                    }
                                    // renderContent runs after every accepted response, success or
                                    // failure.
                                    numberPickHistoryActivity.renderContent();
                                }
                            }
                        }
                        return unit;
                    }
                }
            } catch (Throwable thrown) {
                // Rethrows whatever was caught without wrapping, so a JSONException from put
                // reaches the caller as is.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows checked exceptions (such as JSONException) unchanged.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so no ClassCastException occurs; the method
            // never returns normally, and its RuntimeException return type only lets callers write
            // throw.
            throw (T) thrown;
        }
    }
