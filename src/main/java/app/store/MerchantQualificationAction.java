/*
 * Runs one of several actions on a MerchantQualificationActivity through a single ResultSupplier,
 * with the action fixed by an int passed at construction. Type 0 clears the login session, opens
 * the phone login screen and closes this one. Type 1 saves a draft when basic info validates, 2
 * resumes a pending flow, and 3 and 4 clear pending state, 3 also requesting notification
 * permission. Any other type inflates a layout and builds a MerchantQualificationBinding from it,
 * checking each required child view in turn and throwing if one is absent. Results differ by type,
 * so callers cast the returned Object to what their type yields.
 */
package app.store;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.ui.activity.account.AccountEntity;
import com.nortaza.caizhantong.ui.activity.account.phone.PhoneLoginActivity;
import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationActivity;

import app.account.handler.LoginStateKt;
import app.callbacks.ResultSupplier;
import app.check.Intrinsics;
import databinding.MerchantQualificationBinding;
import kotlin.Unit;

/**
 * Creating an instance does nothing. The chosen action runs only when getResult is called, and it
 * runs again on each later call, so a second call for type 0 starts the login screen a second
 * time.
 */
public final class MerchantQualificationAction implements ResultSupplier {

    /**
     * Every branch reads or changes this activity, and the default branch also takes its layout
     * inflater, so an instance is tied to this activity's lifetime.
     */
    public final MerchantQualificationActivity activity;
    /**
     * Chooses the branch in getResult. Values 0 to 4 each have their own case, and any other value
     * falls to the inflate-and-bind branch, so a mistyped number silently builds a binding instead
     * of failing.
     */
    public final int type;

    public MerchantQualificationAction(MerchantQualificationActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    /**
     * The return type depends on the branch: Boolean.TRUE for 0 and 3, Unit.INSTANCE for 1, 2 and
     * 4, and a new MerchantQualificationBinding otherwise. A caller that casts the result to
     * Boolean after constructing with type 1 gets a ClassCastException.
     */
    @Override
    public final Object getResult() {
        Unit unit = Unit.INSTANCE;
        MerchantQualificationActivity merchantQualificationActivity = this.activity;
        switch (this.type) {
            case 0:
                int i = MerchantQualificationActivity.DEFAULT_VALUE;
                AccountEntity.Companion.getClass();
                // The session is cleared before the login screen is started, so that screen opens
                // with no stored login state from the user being signed out here.
                LoginStateKt.clearSession();
                Intrinsics.checkNotNullParameter(merchantQualificationActivity, "context");
                // The boolean extra under the key merchant_login travels with the intent to the
                // login screen. The key string has to match whatever that screen reads, or the
                // flag is silently ignored there.
                Intent intent = new Intent(merchantQualificationActivity, (Class<?>) PhoneLoginActivity.class).putExtra("merchant_login", true);
                Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
                // The flag bits are added to the intent before startActivity is called, because
                // the launch uses the intent as it stands at that call.
                intent.addFlags(268468224);
                merchantQualificationActivity.startActivity(intent);
                // finish comes after startActivity, so this screen is closed only once the login
                // screen has been requested. The branch then returns TRUE to mark the action as
                // handled.
                merchantQualificationActivity.finish();
                return Boolean.TRUE;
            case 1:
                // validateBasicInfo gates the save. When it returns false nothing is saved, yet
                // the branch still returns Unit, so the return value never tells a caller whether
                // a draft was written.
                if (merchantQualificationActivity.validateBasicInfo()) {
                    merchantQualificationActivity.saveDraft(1);
                }
                return unit;
            case 2:
                // This branch only forwards to continuePendingFlow and returns Unit, so any
                // conditions on resuming are decided inside that method.
                merchantQualificationActivity.continuePendingFlow();
                return unit;
            case 3:
                // pendingTask is cleared before the permission request, so anything that reads it
                // during or after the request sees null rather than the old task.
                merchantQualificationActivity.pendingTask = null;
                merchantQualificationActivity.requestNotificationPermission();
                return Boolean.TRUE;
            case 4:
                // Reset path: the pending task, the holder's token and its queued callback are
                // cleared together. The token becomes an empty string rather than null, so code
                // reading it afterwards gets a non-null value.
                merchantQualificationActivity.pendingTask = null;
                merchantQualificationActivity.pendingCallbackHolder.token = "";
                merchantQualificationActivity.pendingCallbackHolder.callback = null;
                return unit;
            default:
                // The layout is inflated with a null parent and attachToRoot false, which returns
                // the layout's own root view without attaching it to anything. The caller decides
                // where the binding's root is placed.
                View viewInflate = merchantQualificationActivity.getLayoutInflater().inflate(2131427392, (ViewGroup) null, false);
                // i5 always holds the id of the lookup about to be tested, so when a lookup
                // returns null the throw at the end reports that id. It starts at the first id
                // because the first lookup runs before any reassignment.
                int i5 = 2131230913;
                // Each lookup result is cast to the view class the binding expects and then tested
                // for null. A non-null result goes one level deeper; a null result drops out of
                // every enclosing if and reaches the throw after the chain.
                TextView textView = (TextView) e_2.q(viewInflate, 2131230913);
                if (textView != null) {
                    i5 = 2131230918;
                    // Example: if the first id resolves but 2131230918 does not, i5 is 2131230918
                    // when the null test fails. The remaining sixty lookups are skipped, and the
                    // exception message carries the resource name of that id.
                    TextView textView2 = (TextView) e_2.q(viewInflate, 2131230918);
                    if (textView2 != null) {
                        // Adding a required view means inserting an assignment to i5, a lookup and
                        // a null test at the matching place in this chain, adding a closing brace,
                        // and putting the view at the same position in the constructor call.
                        // Leaving out the i5 assignment would make a failure report the previous
                        // id instead.
                        i5 = 2131230927;
                        TextView textView3 = (TextView) e_2.q(viewInflate, 2131230927);
                        if (textView3 != null) {
                            i5 = 2131230928;
                            TextView textView4 = (TextView) e_2.q(viewInflate, 2131230928);
                            if (textView4 != null) {
                                i5 = 2131230930;
                                TextView textView5 = (TextView) e_2.q(viewInflate, 2131230930);
                                if (textView5 != null) {
                                    i5 = 2131230932;
                                    // These twelve TextViews are the first constructor arguments
                                    // after the root, in the same order as they are looked up
                                    // here. Reordering one list without the other hands views to
                                    // the wrong binding fields with no error at runtime.
                                    TextView textView6 = (TextView) e_2.q(viewInflate, 2131230932);
                                    if (textView6 != null) {
                                        i5 = 2131230935;
                                        TextView textView7 = (TextView) e_2.q(viewInflate, 2131230935);
                                        if (textView7 != null) {
                                            i5 = 2131230936;
                                            TextView textView8 = (TextView) e_2.q(viewInflate, 2131230936);
                                            if (textView8 != null) {
                                                i5 = 2131230938;
                                                TextView textView9 = (TextView) e_2.q(viewInflate, 2131230938);
                                                if (textView9 != null) {
                                                    i5 = 2131230940;
                                                    TextView textView10 = (TextView) e_2.q(viewInflate, 2131230940);
                                                    if (textView10 != null) {
                                                        i5 = 2131230941;
                                                        TextView textView11 = (TextView) e_2.q(viewInflate, 2131230941);
                                                        if (textView11 != null) {
                                                            i5 = 2131230942;
                                                            TextView textView12 = (TextView) e_2.q(viewInflate, 2131230942);
                                                            if (textView12 != null) {
                                                                i5 = 2131230956;
                                                                // Three CheckBoxes follow the first twelve
                                                                // TextViews. A view at one of these ids that is not
                                                                // a CheckBox fails the cast with ClassCastException
                                                                // before the null test is reached, so that case
                                                                // never produces the missing-view message.
                                                                CheckBox checkBox = (CheckBox) e_2.q(viewInflate, 2131230956);
                                                                if (checkBox != null) {
                                                                    i5 = 2131230959;
                                                                    CheckBox checkBox2 = (CheckBox) e_2.q(viewInflate, 2131230959);
                                                                    if (checkBox2 != null) {
                                                                        i5 = 2131230960;
                                                                        CheckBox checkBox3 = (CheckBox) e_2.q(viewInflate, 2131230960);
                                                                        if (checkBox3 != null) {
                                                                            i5 = 2131231064;
                                                                            // Fourteen EditTexts are required next, in ascending
                                                                            // id order, and all of them must resolve before any
                                                                            // LinearLayout is looked up.
                                                                            EditText editText = (EditText) e_2.q(viewInflate, 2131231064);
                                                                            if (editText != null) {
                                                                                i5 = 2131231066;
                                                                                EditText editText2 = (EditText) e_2.q(viewInflate, 2131231066);
                                                                                if (editText2 != null) {
                                                                                    i5 = 2131231067;
                                                                                    EditText editText3 = (EditText) e_2.q(viewInflate, 2131231067);
                                                                                    if (editText3 != null) {
                                                                                        i5 = 2131231068;
                                                                                        EditText editText4 = (EditText) e_2.q(viewInflate, 2131231068);
                                                                                        if (editText4 != null) {
                                                                                            i5 = 2131231071;
                                                                                            EditText editText5 = (EditText) e_2.q(viewInflate, 2131231071);
                                                                                            if (editText5 != null) {
                                                                                                i5 = 2131231079;
                                                                                                EditText editText6 = (EditText) e_2.q(viewInflate, 2131231079);
                                                                                                if (editText6 != null) {
                                                                                                    i5 = 2131231086;
                                                                                                    EditText editText7 = (EditText) e_2.q(viewInflate, 2131231086);
                                                                                                    if (editText7 != null) {
                                                                                                        i5 = 2131231087;
                                                                                                        EditText editText8 = (EditText) e_2.q(viewInflate, 2131231087);
                                                                                                        if (editText8 != null) {
                                                                                                            i5 = 2131231088;
                                                                                                            EditText editText9 = (EditText) e_2.q(viewInflate, 2131231088);
                                                                                                            if (editText9 != null) {
                                                                                                                i5 = 2131231089;
                                                                                                                EditText editText10 = (EditText) e_2.q(viewInflate, 2131231089);
                                                                                                                if (editText10 != null) {
                                                                                                                    i5 = 2131231090;
                                                                                                                    EditText editText11 = (EditText) e_2.q(viewInflate, 2131231090);
                                                                                                                    if (editText11 != null) {
                                                                                                                        i5 = 2131231093;
                                                                                                                        EditText editText12 = (EditText) e_2.q(viewInflate, 2131231093);
                                                                                                                        if (editText12 != null) {
                                                                                                                            i5 = 2131231094;
                                                                                                                            EditText editText13 = (EditText) e_2.q(viewInflate, 2131231094);
                                                                                                                            if (editText13 != null) {
                                                                                                                                i5 = 2131231095;
                                                                                                                                EditText editText14 = (EditText) e_2.q(viewInflate, 2131231095);
                                                                                                                                if (editText14 != null) {
                                                                                                                                    i5 = 2131231211;
                                                                                                                                    // Eleven LinearLayout ids are tested in this group,
                                                                                                                                    // but only ten of the results are passed to the
                                                                                                                                    // binding.
                                                                                                                                    LinearLayout linearLayout = (LinearLayout) e_2.q(viewInflate, 2131231211);
                                                                                                                                    if (linearLayout != null) {
                                                                                                                                        i5 = 2131231212;
                                                                                                                                        LinearLayout linearLayout2 = (LinearLayout) e_2.q(viewInflate, 2131231212);
                                                                                                                                        if (linearLayout2 != null) {
                                                                                                                                            i5 = 2131231213;
                                                                                                                                            LinearLayout linearLayout3 = (LinearLayout) e_2.q(viewInflate, 2131231213);
                                                                                                                                            if (linearLayout3 != null) {
                                                                                                                                                i5 = 2131231214;
                                                                                                                                                LinearLayout linearLayout4 = (LinearLayout) e_2.q(viewInflate, 2131231214);
                                                                                                                                                if (linearLayout4 != null) {
                                                                                                                                                    i5 = 2131231215;
                                                                                                                                                    LinearLayout linearLayout5 = (LinearLayout) e_2.q(viewInflate, 2131231215);
                                                                                                                                                    if (linearLayout5 != null) {
                                                                                                                                                        i5 = 2131231216;
                                                                                                                                                        LinearLayout linearLayout6 = (LinearLayout) e_2.q(viewInflate, 2131231216);
                                                                                                                                                        if (linearLayout6 != null) {
                                                                                                                                                            i5 = 2131231217;
                                                                                                                                                            // This id must resolve, or the branch throws as for
                                                                                                                                                            // any other id, yet its view is not stored. That is
                                                                                                                                                            // why the constructor call goes straight from
                                                                                                                                                            // linearLayout6 to linearLayout8.
                                                                                                                                                            if ((LinearLayout) e_2.q(viewInflate, 2131231217) != null) {
                                                                                                                                                                i5 = 2131231218;
                                                                                                                                                                LinearLayout linearLayout8 = (LinearLayout) e_2.q(viewInflate, 2131231218);
                                                                                                                                                                if (linearLayout8 != null) {
                                                                                                                                                                    i5 = 2131231219;
                                                                                                                                                                    LinearLayout linearLayout9 = (LinearLayout) e_2.q(viewInflate, 2131231219);
                                                                                                                                                                    if (linearLayout9 != null) {
                                                                                                                                                                        i5 = 2131231220;
                                                                                                                                                                        LinearLayout linearLayout10 = (LinearLayout) e_2.q(viewInflate, 2131231220);
                                                                                                                                                                        if (linearLayout10 != null) {
                                                                                                                                                                            i5 = 2131231221;
                                                                                                                                                                            LinearLayout linearLayout11 = (LinearLayout) e_2.q(viewInflate, 2131231221);
                                                                                                                                                                            if (linearLayout11 != null) {
                                                                                                                                                                                i5 = 2131231222;
                                                                                                                                                                                LinearLayout linearLayout12 = (LinearLayout) e_2.q(viewInflate, 2131231222);
                                                                                                                                                                                if (linearLayout12 != null) {
                                                                                                                                                                                    i5 = 2131231550;
                                                                                                                                                                                    // The ScrollView and Spinner lookups sit between the
                                                                                                                                                                                    // LinearLayout group and the second run of
                                                                                                                                                                                    // TextViews, and the constructor takes them at that
                                                                                                                                                                                    // same position.
                                                                                                                                                                                    ScrollView scrollView = (ScrollView) e_2.q(viewInflate, 2131231550);
                                                                                                                                                                                    if (scrollView != null) {
                                                                                                                                                                                        i5 = 2131231581;
                                                                                                                                                                                        // As with every other typed lookup, a view of
                                                                                                                                                                                        // another class at this id would fail the Spinner
                                                                                                                                                                                        // cast with ClassCastException rather than being
                                                                                                                                                                                        // reported as missing.
                                                                                                                                                                                        Spinner spinner = (Spinner) e_2.q(viewInflate, 2131231581);
                                                                                                                                                                                        if (spinner != null) {
                                                                                                                                                                                            i5 = 2131231713;
                                                                                                                                                                                            // textView13 to textView31, nineteen views, form the
                                                                                                                                                                                            // second TextView run. In the binding call they
                                                                                                                                                                                            // follow the Spinner and come before the final plain
                                                                                                                                                                                            // View.
                                                                                                                                                                                            TextView textView13 = (TextView) e_2.q(viewInflate, 2131231713);
                                                                                                                                                                                            if (textView13 != null) {
                                                                                                                                                                                                i5 = 2131231784;
                                                                                                                                                                                                TextView textView14 = (TextView) e_2.q(viewInflate, 2131231784);
                                                                                                                                                                                                if (textView14 != null) {
                                                                                                                                                                                                    i5 = 2131231870;
                                                                                                                                                                                                    TextView textView15 = (TextView) e_2.q(viewInflate, 2131231870);
                                                                                                                                                                                                    if (textView15 != null) {
                                                                                                                                                                                                        i5 = 2131231871;
                                                                                                                                                                                                        TextView textView16 = (TextView) e_2.q(viewInflate, 2131231871);
                                                                                                                                                                                                        if (textView16 != null) {
                                                                                                                                                                                                            i5 = 2131231872;
                                                                                                                                                                                                            TextView textView17 = (TextView) e_2.q(viewInflate, 2131231872);
                                                                                                                                                                                                            if (textView17 != null) {
                                                                                                                                                                                                                i5 = 2131231887;
                                                                                                                                                                                                                TextView textView18 = (TextView) e_2.q(viewInflate, 2131231887);
                                                                                                                                                                                                                if (textView18 != null) {
                                                                                                                                                                                                                    i5 = 2131231888;
                                                                                                                                                                                                                    TextView textView19 = (TextView) e_2.q(viewInflate, 2131231888);
                                                                                                                                                                                                                    if (textView19 != null) {
                                                                                                                                                                                                                        i5 = 2131231890;
                                                                                                                                                                                                                        TextView textView20 = (TextView) e_2.q(viewInflate, 2131231890);
                                                                                                                                                                                                                        if (textView20 != null) {
                                                                                                                                                                                                                            i5 = 2131231891;
                                                                                                                                                                                                                            TextView textView21 = (TextView) e_2.q(viewInflate, 2131231891);
                                                                                                                                                                                                                            if (textView21 != null) {
                                                                                                                                                                                                                                i5 = 2131231892;
                                                                                                                                                                                                                                TextView textView22 = (TextView) e_2.q(viewInflate, 2131231892);
                                                                                                                                                                                                                                if (textView22 != null) {
                                                                                                                                                                                                                                    i5 = 2131231893;
                                                                                                                                                                                                                                    TextView textView23 = (TextView) e_2.q(viewInflate, 2131231893);
                                                                                                                                                                                                                                    if (textView23 != null) {
                                                                                                                                                                                                                                        // The ids need not be consecutive: here the chain
                                                                                                                                                                                                                                        // jumps from 2131231893 to 2131231911, and i5 simply
                                                                                                                                                                                                                                        // takes whichever id is tested next.
                                                                                                                                                                                                                                        i5 = 2131231911;
                                                                                                                                                                                                                                        TextView textView24 = (TextView) e_2.q(viewInflate, 2131231911);
                                                                                                                                                                                                                                        if (textView24 != null) {
                                                                                                                                                                                                                                            i5 = 2131231914;
                                                                                                                                                                                                                                            TextView textView25 = (TextView) e_2.q(viewInflate, 2131231914);
                                                                                                                                                                                                                                            if (textView25 != null) {
                                                                                                                                                                                                                                                i5 = 2131231918;
                                                                                                                                                                                                                                                TextView textView26 = (TextView) e_2.q(viewInflate, 2131231918);
                                                                                                                                                                                                                                                if (textView26 != null) {
                                                                                                                                                                                                                                                    i5 = 2131231919;
                                                                                                                                                                                                                                                    TextView textView27 = (TextView) e_2.q(viewInflate, 2131231919);
                                                                                                                                                                                                                                                    if (textView27 != null) {
                                                                                                                                                                                                                                                        i5 = 2131231920;
                                                                                                                                                                                                                                                        TextView textView28 = (TextView) e_2.q(viewInflate, 2131231920);
                                                                                                                                                                                                                                                        if (textView28 != null) {
                                                                                                                                                                                                                                                            i5 = 2131231928;
                                                                                                                                                                                                                                                            TextView textView29 = (TextView) e_2.q(viewInflate, 2131231928);
                                                                                                                                                                                                                                                            if (textView29 != null) {
                                                                                                                                                                                                                                                                i5 = 2131231932;
                                                                                                                                                                                                                                                                TextView textView30 = (TextView) e_2.q(viewInflate, 2131231932);
                                                                                                                                                                                                                                                                if (textView30 != null) {
                                                                                                                                                                                                                                                                    i5 = 2131231978;
                                                                                                                                                                                                                                                                    TextView textView31 = (TextView) e_2.q(viewInflate, 2131231978);
                                                                                                                                                                                                                                                                    if (textView31 != null) {
                                                                                                                                                                                                                                                                        i5 = 2131232024;
                                                                                                                                                                                                                                                                        // The last required id is kept as a plain View with
                                                                                                                                                                                                                                                                        // no cast, so any view class at that id is accepted
                                                                                                                                                                                                                                                                        // as long as it is present.
                                                                                                                                                                                                                                                                        View viewFindChildViewById = e_2.q(viewInflate, 2131232024);
                                                                                                                                                                                                                                                                        if (viewFindChildViewById != null) {
                                                                                                                                                                                                                                                                            // Reached only when all 62 lookups returned
                                                                                                                                                                                                                                                                            // non-null. The root is cast to LinearLayout, so the
                                                                                                                                                                                                                                                                            // inflated layout's root must be one. The
                                                                                                                                                                                                                                                                            // constructor receives the root first and then the
                                                                                                                                                                                                                                                                            // 61 stored views in lookup order, 62 arguments in
                                                                                                                                                                                                                                                                            // all.
                                                                                                                                                                                                                                                                            return new MerchantQualificationBinding((LinearLayout) viewInflate, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, checkBox, checkBox2, checkBox3, editText, editText2, editText3, editText4, editText5, editText6, editText7, editText8, editText9, editText10, editText11, editText12, editText13, editText14, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout8, linearLayout9, linearLayout10, linearLayout11, linearLayout12, scrollView, spinner, textView13, textView14, textView15, textView16, textView17, textView18, textView19, textView20, textView21, textView22, textView23, textView24, textView25, textView26, textView27, textView28, textView29, textView30, textView31, viewFindChildViewById);
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null, with i5 naming that id.
                // getResourceName turns the id into its resource name for the message. The
                // exception is thrown straight out of getResult and is not caught here.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i5)));
        }
    }
}
