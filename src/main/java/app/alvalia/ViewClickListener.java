/*
 * Click handler whose mode picks one of five actions over five loosely typed fields. Mode 0
 * applies a multiplier from a text box, mode 1 toggles an option on a home-screen match row, and
 * modes 2 and 3 toggle an option inside the play popup. Any other mode turns three spinner
 * positions into a period range. Two typed constructors fix mode 3 and mode 4; the generic one
 * takes any mode and stores its arguments in source, option, owner, target, extra order.
 */
package app.alvalia;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import app.base.BaseActivity;
import app.common.util.AppHelpers;
import app.numberpick.LotteryResultCallback;
import app.numberpick.NumberPickPeriods;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;
import L5.h;

import kotlin.jvm.internal.Ref;

public final class ViewClickListener implements View.OnClickListener {
    public final int mode;
    public final Object source;
    public final Object option;
    public final Object owner;
    public final Object target;
    public final Object extra;

    public ViewClickListener(AlvaLiaMatch match, LotteryOption lotteryOption, PlayPopup playPopup, TextView textView, C5.a_2 action) {
        this.mode = 3;
        this.source = match;
        this.option = lotteryOption;
        this.owner = playPopup;
        this.target = textView;
        this.extra = action;
    }

    /**
     * This constructor stores its arguments out of parameter order. The spinners go to owner,
     * target and extra, and popupHolder goes to option, matching where the default branch reads
     * them.
     */
    public ViewClickListener(LotteryResultCallback callback, Spinner firstSpinner, Spinner secondSpinner, Spinner thirdSpinner, Ref.ObjectRef popupHolder) {
        this.mode = 4;
        this.source = callback;
        this.owner = firstSpinner;
        this.target = secondSpinner;
        this.extra = thirdSpinner;
        this.option = popupHolder;
    }

    public ViewClickListener(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.mode = i;
        this.source = obj;
        this.option = obj2;
        this.owner = obj3;
        this.target = obj4;
        this.extra = obj5;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Editable text = ((EditText) this.source).getText();
                // A null Editable becomes an empty string, so applyMultiplier always gets non-null
                // text.
                String string = text != null ? text.toString() : null;
                if (string == null) {
                    string = "";
                }
                // The popup closes only when applyMultiplier returns true; on false it stays open.
                if (AppHelpers.applyMultiplier((BaseActivity) this.owner, (LotteryType) this.target, (SelectionAction) this.extra, string)) {
                    PopupWindow popupWindow = (PopupWindow) ((Ref.ObjectRef) this.option).element;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        break;
                    }
                }
                break;
            case 1:
                h pattern = AlvaLiaHomeActivity.scorePattern;
                Object item = this.source;
                // The boolean from toggleOption decides the direction. True adds the owner key to
                // selectedOptionKeys and styles the cell as selected. False removes the key and
                // clears the style. refreshSummary(null) runs in both cases.
                if (LotteryCalc.INSTANCE.toggleOption(((MatchListItem) item).match, (LotteryOption) this.option)) {
                    ((MatchListItem) item).selectedOptionKeys.add((String) this.owner);
                    ((AlvaLiaHomeActivity) this.target).updateSelectionStyle((TextView) this.extra, true, false);
                } else {
                    ((MatchListItem) item).selectedOptionKeys.remove((String) this.owner);
                    ((AlvaLiaHomeActivity) this.target).updateSelectionStyle((TextView) this.extra, false, false);
                }
                ((AlvaLiaHomeActivity) this.target).refreshSummary(null);
                break;
            case 2: {
                AlvaLiaMatch match = (AlvaLiaMatch) this.source;
                LotteryOption lotteryOption = (LotteryOption) this.option;
                LotteryCalc.INSTANCE.toggleOption(match, lotteryOption);
                PlayPopup playPopup = (PlayPopup) this.owner;
                // The selection is read back through isOptionSelected instead of using the return
                // value of toggleOption. The all button is then rebound with the group's selected
                // count, or 0 when findGroup returns null.
                boolean selected = PlayPopup.isOptionSelected(match, lotteryOption);
                playPopup.styleOptionButton((TextView) this.target, match, selected, false, null);
                MatchSelectionGroup selection = PlayPopup.findGroup(match);
                playPopup.bindAllButton((TextView) this.extra, match, selection != null ? selection.selectedOptions.size() : 0);
                playPopup.host.getResult();
                break;
            }
            case 3: {
                AlvaLiaMatch match = (AlvaLiaMatch) this.source;
                LotteryOption lotteryOption = (LotteryOption) this.option;
                LotteryCalc.INSTANCE.toggleOption(match, lotteryOption);
                PlayPopup playPopup = (PlayPopup) this.owner;
                boolean selected = PlayPopup.isOptionSelected(match, lotteryOption);
                playPopup.styleOptionButton((TextView) this.target, match, selected, false, null);
                ((C5.a_2) this.extra).a();
                playPopup.host.getResult();
                break;
            }
            default:
                LotteryResultCallback lotteryResultCallback = (LotteryResultCallback) this.source;
                int selectedItemPosition = ((Spinner) this.owner).getSelectedItemPosition();
                // Only the second spinner's position is shifted by one. Example: positions 0, 0
                // and 2 build NumberPickPeriods(0, 1, 2, 24), which is normalized before the
                // callback gets it; the popup is dismissed afterwards.
                int selectedItemPosition2 = ((Spinner) this.target).getSelectedItemPosition() + 1;
                int selectedItemPosition3 = ((Spinner) this.extra).getSelectedItemPosition();
                NumberPickPeriods numberPickPeriods = new NumberPickPeriods(selectedItemPosition, selectedItemPosition2, selectedItemPosition3, 24);
                NumberPickPeriods numberPickPeriodsNormalized = numberPickPeriods.normalized();
                lotteryResultCallback.invoke(numberPickPeriodsNormalized);
                PopupWindow popupWindow2 = (PopupWindow) ((Ref.ObjectRef) this.option).element;
                if (popupWindow2 != null) {
                    popupWindow2.dismiss();
                    break;
                }
                break;
        }
    }
}
