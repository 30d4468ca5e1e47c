/*
 * One TextWatcher class that serves several screens, with type choosing the target class and what
 * happens. In afterTextChanged, type 3 rebuilds the StoreProfileActivity draft from its inputs,
 * type 2 calls PostEditorForm.notifyMediaChanged, types 0 and 1 do nothing, and any other type
 * reformats HistorySearchActivity's number input. In onTextChanged, type 0 resets the
 * MerchantQualificationActivity shop code check and type 1 saves StoreGrowthToolsActivity's script
 * text. target must match the type, or the casts throw ClassCastException.
 */
package app.store;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import app.history.BallNumberFormatter;
import com.nortaza.caizhantong.ui.activity.history.HistorySearchActivity;
import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreGrowthToolsActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreProfileActivity;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ShopTextWatcher implements TextWatcher {
    public final int type;
    public final Object target;

    public ShopTextWatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        Object obj = this.target;
        switch (this.type) {
            case 3:
                StoreProfileActivity storeProfileActivity = (StoreProfileActivity) obj;
                // Skipped while isFillingFields is set, so text written into the inputs while the
                // form is being filled does not rebuild the profile.
                if (!storeProfileActivity.isFillingFields) {
                    StoreOwnerViewModel viewModel = storeProfileActivity.getViewModel2();
                    StoreProfileDraft profile = storeProfileActivity.getViewModel2().currentForm;
                    String name = storeProfileActivity.getBinding().nameInput.getText().toString();
                    String city = storeProfileActivity.getBinding().cityInput.getText().toString();
                    String address = storeProfileActivity.getBinding().addressInput.getText().toString();
                    String intro = storeProfileActivity.getBinding().introInput.getText().toString();
                    String avatarText = storeProfileActivity.getBinding().avatarTextInput.getText().toString();
                    // avatarMediaId and avatarUrl are taken over from the current profile
                    StoreProfileDraft storeProfile = StoreProfileDraft.copy$default(profile, name, city, address, intro,
                            avatarText, null, null, 96);
                    // The rebuilt draft is stored and the counter bumped only when canSubmit() is
                    // true. Otherwise this edit is not written into currentForm.
                    if (viewModel.canSubmit()) {
                        viewModel.currentForm = storeProfile;
                        viewModel.bumpRequestCounter();
                        return;
                    }
                    return;
                }
                return;
            case 0:
            case 1:
                return;
            case 2:
                ((PostEditorForm) obj).notifyMediaChanged();
                return;
            default:
                HistorySearchActivity historySearchActivity = (HistorySearchActivity) obj;
                // setText below fires this watcher again, and isFormatting is set around that call
                // so the nested call returns at once instead of recursing.
                if (!historySearchActivity.isFormatting) {
                    String text = editable != null ? editable.toString() : null;
                    if (text == null) {
                        text = "";
                    }
                    String id = historySearchActivity.getLotteryType().getId();
                    // The check runs on the text with trailing whitespace removed, so "12 + "
                    // still counts as ending in a plus.
                    boolean hasPlus = StringsKt.endsWith(StringsKt.trimEnd(text).toString(), "+", false);
                    // Only the first two parts are used; text after a second "+" is dropped.
                    List parts = StringsKt.split(text, new String[]{"+"}, false, 0);
                    String formatted = null;
                    String head = (String) CollectionsKt.getOrNull(parts, 0);
                    if (head == null) {
                        head = "";
                    }
                    String firstPart = BallNumberFormatter.groupDigits(head, id);
                    String secondPart = parts.size() > 1 ? BallNumberFormatter.groupDigits((String) parts.get(1), id) : "";
                    // Cases: with both parts present, the result is "first + second". With only a
                    // trailing plus, it is "first +". An input of just "+" stays "+". Without any
                    // plus, the grouped first part is used with its trailing whitespace removed.
                    if (parts.size() > 1 || hasPlus) {
                        String first = StringsKt.trim(firstPart).toString();
                        String second = StringsKt.trim(secondPart).toString();
                        if (second.length() > 0) {
                            formatted = StringsKt.trim(first + " + " + second).toString();
                        } else if (first.length() > 0) {
                            formatted = first + " +";
                        } else {
                            formatted = "+";
                        }
                    } else {
                        formatted = StringsKt.trimEnd(firstPart).toString();
                    }
                    // The field is rewritten only when formatting changed the text. This stops the
                    // nested call from looping, but also moves the caret to the end.
                    if (!text.equals(formatted)) {
                        historySearchActivity.isFormatting = true;
                        historySearchActivity.getBinding().searchInput.setText(formatted);
                        historySearchActivity.getBinding().searchInput.setSelection(formatted.length());
                        historySearchActivity.isFormatting = false;
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * No type acts before a change.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.type) {
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.type) {
            // Any edit to the shop code drops the earlier check: a running check goes stale, its
            // queued action is dropped and the check button is re-enabled, so the code must be
            // checked again.
            case 0:
                MerchantQualificationActivity merchantQualificationActivity = (MerchantQualificationActivity) this.target;
                merchantQualificationActivity.requestToken++;
                merchantQualificationActivity.checkingSlug = false;
                merchantQualificationActivity.slugCheckCallback = null;
                merchantQualificationActivity.getBinding().checkShopCodeButton.setEnabled(true);
                merchantQualificationActivity.getBinding().checkShopCodeButton.setText("检查店铺码");
                merchantQualificationActivity.getBinding().shopCodeHint.setText("请先检查店铺码是否可用");
                merchantQualificationActivity.getBinding().shopCodeHint.setTextColor(Color.parseColor("#64748B"));
                return;
            case 1:
                // String.valueOf turns a null sequence into the text "null".
                String valueOf = String.valueOf(s);
                StoreGrowthToolsActivity storeGrowthToolsActivity = (StoreGrowthToolsActivity) this.target;
                storeGrowthToolsActivity.scriptText = valueOf;
                // The text is stored under sceneKey followed by selectedVariant, so each scene and
                // variant pair keeps its own script.
                storeGrowthToolsActivity.sceneMap.put(storeGrowthToolsActivity.sceneKey + storeGrowthToolsActivity.selectedVariant, storeGrowthToolsActivity.scriptText);
                return;
            default:
                return;
        }
    }
}
