/*
 * Handles every click on the merchant qualification screen, with the mode given at construction
 * choosing which of the activity's actions one instance runs. The handler keeps no state of its
 * own. It reads and writes fields on the shared MerchantQualificationActivity: the current and
 * completed step, the uploaded media IDs, the owner context and the pending submission holder.
 * Those fields tie the four steps and the final submission together. Mode 1 gathers the form into
 * a sorted parameter map and parks a submit task in the activity. It then either continues
 * straight away or first offers to turn on result notifications.
 */
package app.store;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.merchant.trend.UiActionTask;
import app.dialog.CustomDialog;
import app.util.LoginState;
import app.util.PrefsStore;
import app.util.ToastUtil;
import app.account.ViewUtil;

import com.nortaza.caizhantong.ui.activity.message.MerchantNotificationSettingsActivity;
import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationActivity;
import com.nortaza.caizhantong.ui.activity.shop.ShopDashboardActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MerchantQualificationClickListener implements View.OnClickListener {
   /**
    * Chooses the branch in onClick. Cases 0 to 16 are handled, and any other value falls to the
    * default branch, which steps back.
    */
   public final int mode;
   public final MerchantQualificationActivity activity;

   public MerchantQualificationClickListener(MerchantQualificationActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         // "Next" on a step. Step 1 validates through checkSlugAndSubmit, and steps 2 and 3
         // validate locally and then save a draft for that step. On step 4 or any other step,
         // nothing happens.
         case 0: {
            int n = this.activity.currentStep;
            if (n == 1) {
               // Action type 1 is handed in as the follow-up to run after the slug check on step
               // 1.
               MerchantQualificationAction merchantActionListener = new MerchantQualificationAction(this.activity, 1);
               this.activity.checkSlugAndSubmit(merchantActionListener);
               return;
            }
            if (n == 2) {
               // saveDraft(2) is reached only when validateQualifications returns true. An invalid
               // step 2 stays where it is.
               if (!this.activity.validateQualifications()) return;
               this.activity.saveDraft(2);
               return;
            }
            if (n != 3) return;
            // Step 3 cannot be saved without a storefront photo. The final submit in case 1
            // repeats this check because the media ID can be cleared later, in case 5.
            if (StringsKt.isBlank(this.activity.storefrontMediaId)) {
               ToastUtil.showToast("\u8bf7\u4e0a\u4f20\u80fd\u770b\u6e05\u62db\u724c\u548c\u5468\u8fb9\u73af\u5883\u7684\u95e8\u5934\u7167\u7247");
               this.activity.getBinding().storefrontUploadButton.requestFocus();
               return;
            }
            this.activity.saveDraft(3);
            return;
         }
         case 5: {
            // If loading the owner's status failed earlier, this button retries the load instead
            // of opening the form.
            if (this.activity.statusLoadFailed) {
               this.activity.loadOwnerContext();
               return;
            }
            this.activity.editSessionStarted = true;
            // optString yields an empty string for a missing key. A null here means no owner
            // context at all. Normalising it to "" lets the set lookup and the equals check below
            // run without null checks.
            String status = this.activity.ownerContext != null ? this.activity.ownerContext.optString("status") : null;
            if (status == null) {
               status = "";
            }
            // Renewal: an approved/pending application exists and is not waiting for supplement or rejected
            boolean renewal = this.activity.hasExistingApplication && !ArraysKt.toSet(new String[]{"supplement", "rejected"}).contains(status);
            this.activity.isRenewal = renewal;
            JSONObject savedDraft = this.activity.draftData;
            // A saved draft wins over both renewal and a plain refill, but only when at least one
            // step was completed (completedStep > 0).
            if (savedDraft != null && this.activity.completedStep > 0) {
               this.activity.fillFromDraft(savedDraft);
            } else if (renewal) {
               // In renewal mode the owner context is passed as null, so only storeInfo seeds the
               // form. The qualification fields come from formSnapshot items instead.
               this.activity.fillFromStoreInfo(null, this.activity.storeInfo);
               JSONArray items = this.activity.formSnapshot != null ? this.activity.formSnapshot.optJSONArray("items") : null;
               // A missing items array gives n = 0, so the loop is skipped and firstHolder stays
               // empty.
               int n = items != null ? items.length() : 0;
               String firstHolder = "";
               for (int n2 = 0; n2 < n; n2++) {
                  JSONObject item;
                  if (items != null && (item = items.optJSONObject(n2)) != null) {
                     String holderName = item.optString("holderName");
                     // firstHolder is replaced until StringsKt.isBlank no longer holds for it, so it ends as
                     // the earliest holder name that passes that test.
                     if (StringsKt.isBlank(firstHolder)) {
                        firstHolder = holderName;
                     }
                     String type = item.optString("type");
                     // Only the types "sports" and "welfare" fill fields. Any other type is
                     // skipped, although its holderName may still have been taken as firstHolder.
                     if (type.equals("sports")) {
                        this.activity.getBinding().sportsCheck.setChecked(true);
                        this.activity.getBinding().sportsCertNoInput.setText(item.optString("certificateNo"));
                        this.activity.getBinding().sportsHolderInput.setText(holderName);
                        this.activity.getBinding().sportsExpireInput.setText(item.optString("expiresAt"));
                     } else if (type.equals("welfare")) {
                        this.activity.getBinding().welfareCheck.setChecked(true);
                        this.activity.getBinding().welfareCertNoInput.setText(item.optString("certificateNo"));
                        this.activity.getBinding().welfareHolderInput.setText(holderName);
                        this.activity.getBinding().welfareExpireInput.setText(item.optString("expiresAt"));
                     }
                  }
               }
               Editable ownerName = this.activity.getBinding().ownerNameInput.getText();
               // The owner name is set only when the field is empty or blank. An already typed
               // name is kept. Example: with holders "" and then "A", firstHolder ends as "A" and
               // fills an empty owner field.
               if (ownerName == null || StringsKt.isBlank(ownerName)) {
                  this.activity.getBinding().ownerNameInput.setText(firstHolder);
               }
               // Clearing every media ID forces fresh uploads for the renewal. Step 3 and the
               // final submit both refuse a blank storefrontMediaId.
               this.activity.sportsMediaId = "";
               this.activity.welfareMediaId = "";
               this.activity.storefrontMediaId = "";
               this.activity.refreshMediaPreviews();
               // The confirmation box is reset so the user must confirm again before the final
               // submit in case 1 passes.
               this.activity.getBinding().submitConfirmCheck.setChecked(false);
            } else {
               this.activity.fillFromStoreInfo(this.activity.ownerContext, this.activity.storeInfo);
               // A rejected application is refilled from the owner context, but its old uploads
               // are dropped so new ones must be provided.
               if (status.equals("rejected")) {
                  this.activity.sportsMediaId = "";
                  this.activity.welfareMediaId = "";
                  this.activity.storefrontMediaId = "";
                  this.activity.refreshMediaPreviews();
               }
            }
            // Every path through this case, apart from the early retry, ends on the confirmation
            // step.
            this.activity.showConfirmStep();
            return;
         }
         case 3:
            // On Android 13+ notifications also need the runtime permission
            if ((Build.VERSION.SDK_INT >= 33
                  && androidx.core.app.ActivityCompat.checkSelfPermission(this.activity, "android.permission.POST_NOTIFICATIONS") != 0)
                  ? false
                  : androidx.core.app.NotificationManagerCompat.from(this.activity).areNotificationsEnabled()) {
               // Notifications already work, so the settings screen opens. Otherwise the activity
               // asks for permission.
               this.activity.openActivity(MerchantNotificationSettingsActivity.class);
            } else {
               this.activity.requestNotificationPermission();
            }
            return;
         case 16:
            // Each date or time button below opens its picker bound to the matching input field.
            this.activity.showDatePicker(this.activity.getBinding().welfareExpireInput);
            return;
         case 15:
            this.activity.navigateBack();
            return;
         case 14:
            this.activity.showDatePicker(this.activity.getBinding().sportsExpireInput);
            return;
         case 13:
            this.activity.showTimePicker(this.activity.getBinding().businessEndInput);
            return;
         case 12:
            this.activity.showTimePicker(this.activity.getBinding().businessStartInput);
            return;
         case 11:
            // The three upload buttons differ only in the code passed to pickImage, 703, 702 and
            // 701.
            this.activity.pickImage(703);
            return;
         case 10:
            this.activity.pickImage(702);
            return;
         case 9:
            this.activity.pickImage(701);
            return;
         case 8: {
            CustomDialog dialog = new CustomDialog();
            dialog.build(this.activity);
            dialog.setTitle("\u9000\u51fa\u5e76\u5207\u6362\u8d26\u53f7");
            // The message depends on whether an owner context exists.
            dialog.setMessage(this.activity.ownerContext == null
                  ? "\u786e\u8ba4\u9000\u51fa\u5f53\u524d\u8d26\u53f7\uff1f\u5df2\u4fdd\u5b58\u7684\u8349\u7a3f\u4f1a\u4fdd\u7559\uff0c\u5c1a\u672a\u4fdd\u5b58\u7684\u8f93\u5165\u4e0d\u4f1a\u81ea\u52a8\u63d0\u4ea4\u3002\u53d6\u6d88\u5c06\u7ee7\u7eed\u7f16\u8f91\u3002"
                  : "\u5df2\u63d0\u4ea4\u7684\u5ba1\u6838\u8d44\u6599\u4f1a\u7ee7\u7eed\u4fdd\u7559\uff0c\u9000\u51fa\u4e0d\u4f1a\u64a4\u56de\u5ba1\u6838\u3002\u91cd\u65b0\u767b\u5f55\u8be5\u8d26\u53f7\u540e\u4ecd\u53ef\u67e5\u770b\u5ba1\u6838\u8fdb\u5ea6\u3002");
            // The cancel button is given no listener.
            dialog.setPrimaryButton("\u53d6\u6d88", null);
            // The dialog text depends on whether an owner context exists; confirming goes to
            // MerchantQualificationAction type 0.
            dialog.setSecondaryButton("\u786e\u8ba4\u9000\u51fa", new MerchantQualificationAction(this.activity, 0));
            dialog.show();
            return;
         }
         case 7: {
            CustomDialog dialog = new CustomDialog();
            dialog.build(this.activity);
            dialog.setTitle("\u5e73\u53f0\u5ba1\u6838\u8bf4\u660e");
            dialog.setMessage("\u5ba1\u6838\u4f1a\u6838\u5bf9\u4ee3\u9500\u8bc1\u4fe1\u606f\u3001\u6709\u6548\u671f\u3001\u95e8\u5934\u7167\u7247\u548c\u95e8\u5e97\u5730\u5740\u3002\u4f53\u5f69\u4e0e\u798f\u5f69\u8d44\u8d28\u5206\u522b\u5ba1\u6838\u3002\n\n\u5e73\u53f0\u6838\u9a8c\u4ec5\u4ee3\u8868\u6750\u6599\u901a\u8fc7\u672c\u5e73\u53f0\u51c6\u5165\u68c0\u67e5\uff0c\u4e0d\u4ee3\u8868\u5f69\u7968\u53d1\u884c\u673a\u6784\u5b98\u65b9\u8ba4\u8bc1\uff1b\u5e73\u53f0\u4e0d\u63d0\u4f9b\u7ebf\u4e0a\u8d2d\u5f69\u3001\u4ee3\u8d2d\u6216\u6536\u6b3e\u670d\u52a1\u3002");
            // The only button is handed OptionClickListener mode 0.
            dialog.setSecondaryButton("\u6211\u77e5\u9053\u4e86", new OptionClickListener(0));
            dialog.show();
            return;
         }
         case 6:
            // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing dashboard instance is
            // reused and the activities above it are cleared. This screen then finishes itself.
            this.activity.startActivity(new Intent(this.activity, ShopDashboardActivity.class).addFlags(67108864));
            this.activity.finish();
            return;
         case 4: {
            JSONObject ownerContext = this.activity.ownerContext;
            JSONArray appeals;
            JSONObject latestAppeal;
            // Element 0 of the appeals array is treated as the latest appeal. A missing context,
            // missing array or empty array all leave latestAppeal null.
            if (ownerContext != null && (appeals = ownerContext.optJSONArray("appeals")) != null) {
               latestAppeal = appeals.optJSONObject(0);
            } else {
               latestAppeal = null;
            }
            // A pending latest appeal can only be withdrawn. Confirming hands that appeal to
            // UiActionTask mode 2, and no new appeal dialog is built.
            if (latestAppeal != null && "pending".equals(latestAppeal.optString("status"))) {
               CustomDialog dialog = new CustomDialog();
               dialog.build(this.activity);
               dialog.setTitle("\u64a4\u56de\u8ba4\u8bc1\u7533\u8bc9");
               dialog.setMessage("\u64a4\u56de\u540e\u672c\u6b21\u7533\u8bc9\u4e0d\u80fd\u518d\u6b21\u53d1\u8d77\uff1b\u4f60\u53ef\u4ee5\u4fee\u6539\u8d44\u8d28\u6216\u95e8\u5e97\u6750\u6599\u540e\u91cd\u65b0\u63d0\u4ea4\u5ba1\u6838\u3002");
               dialog.setPrimaryButton("\u6682\u4e0d\u64a4\u56de", null);
               dialog.setSecondaryButton("\u786e\u8ba4\u64a4\u56de", new UiActionTask(this.activity, 2, latestAppeal));
               dialog.show();
               return;
            }
            String applicationId = null;
            JSONObject current = this.activity.ownerContext;
            if (current != null) {
               // optString returns "" when "id" is missing, so a context without an id falls into
               // the blank check below.
               applicationId = current.optString("id");
            }
            if (applicationId == null) {
               applicationId = "";
            }
            // With no application ID there is nothing to appeal against. A toast is shown and no
            // dialog opens.
            if (StringsKt.isBlank(applicationId)) {
               ToastUtil.showToast("\u5f53\u524d\u7533\u8bf7\u8bb0\u5f55\u4e0d\u5b58\u5728");
               return;
            }
            EditText input = new EditText(this.activity);
            // Five to eight visible lines inside a box whose height is fixed at 150dp by the
            // layout params below.
            input.setMinLines(5);
            input.setMaxLines(8);
            // Multi-line text input
            input.setInputType(147457);
            input.setHint("\u8bf7\u8bf4\u660e\u5ba1\u6838\u7ed3\u8bba\u4e2d\u9700\u8981\u91cd\u65b0\u6838\u9a8c\u7684\u5177\u4f53\u4e8b\u5b9e\uff0820-1000\u5b57\uff09");
            input.setTextColor(Color.parseColor("#0F172A"));
            input.setHintTextColor(Color.parseColor("#94A3B8"));
            input.setTextSize(14.0F);
            input.setPadding(this.activity.dpToPx(12), this.activity.dpToPx(10), this.activity.dpToPx(12), this.activity.dpToPx(10));
            input.setBackground(this.activity.getDrawable(2131165413));
            LinearLayout container = new LinearLayout(this.activity);
            // Orientation 1 is LinearLayout.VERTICAL.
            container.setOrientation(1);
            // Width -1 is MATCH_PARENT, so the input spans the dialog's custom area.
            container.addView(input, new LinearLayout.LayoutParams(-1, this.activity.dpToPx(150)));
            CustomDialog dialog = new CustomDialog();
            dialog.build(this.activity);
            dialog.setTitle("\u7533\u8bf7\u91cd\u65b0\u590d\u6838");
            dialog.setMessage("\u7533\u8bc9\u7528\u4e8e\u590d\u6838\u73b0\u6709\u6750\u6599\u548c\u5ba1\u6838\u4e8b\u5b9e\uff0c\u6bcf\u6761\u7533\u8bf7\u4ec5\u9650\u4e00\u6b21\u3001\u987b\u5728\u7ed3\u679c\u9001\u8fbe\u540e30\u5929\u5185\u63d0\u4ea4\u3002\u5982\u9700\u66f4\u6362\u8bc1\u4ef6\u6216\u95e8\u5934\u7167\u7247\uff0c\u8bf7\u5173\u95ed\u5f39\u6846\u540e\u9009\u62e9\u201c\u4fee\u6539\u5e76\u91cd\u65b0\u63d0\u4ea4\u201d\u3002");
            dialog.setCustomView(container);
            dialog.setPrimaryButton("\u53d6\u6d88", null);
            // Submitting hands the input field and the application ID to AppealSubmitListener mode
            // 0.
            dialog.setSecondaryButton("\u63d0\u4ea4\u7533\u8bc9", new AppealSubmitListener(input, this.activity, applicationId, 0));
            // The show callback gets the same input field through UiActionTask mode 4.
            dialog.setShowCallback(new UiActionTask(input, 4, this.activity));
            dialog.show();
            return;
         }
         case 2:
            // Runs the slug check with no follow-up action, unlike step 1's "next" in case 0.
            this.activity.checkSlugAndSubmit(null);
            return;
         // Final submit. It stops silently while a submission is running or while another submit
         // task is already parked in pendingCallbackHolder.
         case 1: {
            if (this.activity.isSubmitting) {
               return;
            }
            FormState pending = this.activity.pendingCallbackHolder;
            if (pending.callback != null) {
               return;
            }
            // The guards below run in step order, and each failure sends the user to the step it
            // belongs to. Step 3 must have been saved before anything else is checked.
            if (this.activity.completedStep < 3) {
               this.activity.goToStep(3, false);
               ToastUtil.showToast("\u8bf7\u5148\u4fdd\u5b58\u7b2c3\u6b65\u95e8\u5e97\u6838\u9a8c\u8d44\u6599");
               return;
            }
            if (!this.activity.validateBasicInfo()) {
               this.activity.goToStep(1, false);
               return;
            }
            if (!this.activity.validateQualifications()) {
               this.activity.goToStep(2, false);
               return;
            }
            if (StringsKt.isBlank(this.activity.storefrontMediaId)) {
               this.activity.goToStep(3, false);
               ToastUtil.showToast("\u8bf7\u4e0a\u4f20\u80fd\u770b\u6e05\u62db\u724c\u548c\u5468\u8fb9\u73af\u5883\u7684\u95e8\u5934\u7167\u7247");
               this.activity.getBinding().storefrontUploadButton.requestFocus();
               return;
            }
            if (!this.activity.getBinding().submitConfirmCheck.isChecked()) {
               this.activity.goToStep(4, false);
               ToastUtil.showToast("\u8bf7\u786e\u8ba4\u6750\u6599\u771f\u5b9e\u5e76\u540c\u610f\u5ba1\u6838\u8bf4\u660e");
               this.activity.getBinding().submitConfirmCheck.requestFocus();
               return;
            }
            String storeName = ViewUtil.getTrimmedText(this.activity.getBinding().storeNameInput);
            // The slug is lowercased before filtering, so capitals survive as letters. Example: "
            // My-Shop_01 " is trimmed, becomes "my-shop_01", and is sent as "my-shop01".
            String rawSlug = ViewUtil.getTrimmedText(this.activity.getBinding().slugInput).toLowerCase(Locale.ROOT);
            // Slug keeps only lowercase letters, digits and dashes
            String slug = Pattern.compile("[^a-z0-9-]").matcher(rawSlug).replaceAll("");
            String ownerName = ViewUtil.getTrimmedText(this.activity.getBinding().ownerNameInput);
            String city = ViewUtil.getTrimmedText(this.activity.getBinding().cityInput);
            String address = ViewUtil.getTrimmedText(this.activity.getBinding().addressInput);
            String businessStart = ViewUtil.getTrimmedText(this.activity.getBinding().businessStartInput);
            String businessEnd = ViewUtil.getTrimmedText(this.activity.getBinding().businessEndInput);
            ArrayList<String> arrayList = new ArrayList<String>();
            if (this.activity.getBinding().sportsCheck.isChecked()) {
               arrayList.add("sports");
            }
            if (this.activity.getBinding().welfareCheck.isChecked()) {
               arrayList.add("welfare");
            }
            TreeMap<String, String> treeMap = new TreeMap<String, String>();
            treeMap.put("owner_name", ownerName);
            // The phone is trimmed with StringsKt.trim rather than ViewUtil.getTrimmedText, which
            // the other inputs use.
            treeMap.put("phone", StringsKt.trim(this.activity.getBinding().phoneInput.getText().toString()).toString());
            treeMap.put("store_name", storeName);
            treeMap.put("slug", slug);
            treeMap.put("city", city);
            treeMap.put("address", address);
            // intro is derived from the store name plus a fixed suffix and has no input of its
            // own.
            treeMap.put("intro", storeName + " \u5b9e\u4f53\u95e8\u5e97");
            // avatar_text is the first character of the store name. An empty name gives "", which
            // the blank filter below removes.
            treeMap.put("avatar_text", StringsKt.take(storeName, 1));
            // A limit of -1 disables truncation. The result is "sports", "welfare",
            // "sports,welfare" or "" when neither box is checked.
            treeMap.put("lottery_types", CollectionsKt.joinToString(arrayList, ",", "", "", -1, "...", null));
            int n = this.activity.getBinding().relationSpinner.getSelectedItemPosition();
            // Spinner position 1 maps to operator and 2 to employee. Position 0, no selection (-1)
            // or any other position maps to holder.
            treeMap.put("applicant_relation", n != 1 ? (n != 2 ? "holder" : "employee") : "operator");
            treeMap.put("business_start", businessStart);
            treeMap.put("business_end", businessEnd);
            // Certificate fields and media IDs are added only for the lottery types that are
            // checked, so an unchecked type sends no certificate data.
            if (this.activity.getBinding().sportsCheck.isChecked()) {
               treeMap.put("sports_cert_no", StringsKt.trim(this.activity.getBinding().sportsCertNoInput.getText().toString()).toString());
               treeMap.put("sports_holder", StringsKt.trim(this.activity.getBinding().sportsHolderInput.getText().toString()).toString());
               treeMap.put("sports_expire_date", StringsKt.trim(this.activity.getBinding().sportsExpireInput.getText().toString()).toString());
               treeMap.put("sports_cert_media_id", this.activity.sportsMediaId);
            }
            if (this.activity.getBinding().welfareCheck.isChecked()) {
               treeMap.put("welfare_cert_no", StringsKt.trim(this.activity.getBinding().welfareCertNoInput.getText().toString()).toString());
               treeMap.put("welfare_holder", StringsKt.trim(this.activity.getBinding().welfareHolderInput.getText().toString()).toString());
               treeMap.put("welfare_expire_date", StringsKt.trim(this.activity.getBinding().welfareExpireInput.getText().toString()).toString());
               treeMap.put("welfare_cert_media_id", this.activity.welfareMediaId);
            }
            treeMap.put("storefront_media_id", this.activity.storefrontMediaId);
            // Blank values are not sent
            Iterator<Map.Entry<String, String>> iterator = treeMap.entrySet().iterator();
            // Removal goes through the iterator, which is the allowed way to delete during
            // iteration over a TreeMap. Example: an empty business_end entry is dropped rather
            // than sent as "".
            while (iterator.hasNext()) {
               Map.Entry<String, String> entry = iterator.next();
               if (StringsKt.isBlank(entry.getValue())) {
                  iterator.remove();
               }
            }
            LoginState loginState = LoginState.ISLOGIN;
            // A blank token ends the submit silently, with no toast.
            String token = PrefsStore.getString("TOKEN");
            UiActionTask submitTask = new UiActionTask(this.activity, 3, treeMap);
            // Rechecks the pending slot next to the token check, so nothing is written when either
            // test fails.
            if (pending.callback != null || StringsKt.isBlank(token)) {
               return;
            }
            // Filling the callback here also blocks a second tap, through the early return near
            // the top of this case.
            pending.token = token;
            pending.callback = submitTask;
            // Submit right away when result notifications can reach the user, otherwise offer to enable them first
            if (((Build.VERSION.SDK_INT >= 33
                  && androidx.core.app.ActivityCompat.checkSelfPermission(this.activity, "android.permission.POST_NOTIFICATIONS") != 0)
                  ? false
                  : androidx.core.app.NotificationManagerCompat.from(this.activity).areNotificationsEnabled())
                  && this.activity.getSharedPreferences("xbc_merchant_notification_preferences", 0)
                        .getBoolean("master", true)
                  && this.activity.getSharedPreferences("xbc_merchant_notification_preferences", 0)
                        .getBoolean("system", true)) {
               this.activity.continuePendingFlow();
               return;
            }
            CustomDialog dialog = new CustomDialog();
            dialog.build(this.activity);
            dialog.setTitle("\u5f00\u542f\u5ba1\u6838\u7ed3\u679c\u901a\u77e5");
            dialog.setMessage("\u7528\u4e8e\u63a5\u6536\u5ba1\u6838\u901a\u8fc7\u3001\u8865\u5145\u6750\u6599\u6216\u672a\u901a\u8fc7\u7684\u63d0\u9192\u3002\u5f00\u542f\u540e\u65e0\u9700\u4e00\u76f4\u505c\u7559\u5728\u5ba1\u6838\u9875\u9762\uff1b\u4e0d\u5f00\u542f\u4e5f\u53ef\u4ee5\u63d0\u4ea4\uff0c\u4e4b\u540e\u53ef\u56de\u5230\u672c\u9875\u67e5\u770b\u5ba1\u6838\u8fdb\u5ea6\u3002");
            // "Submit directly" runs action 2 and "enable notifications" runs action 3. Closing
            // the dialog runs action 4, and the parked submit task stays in pendingCallbackHolder
            // for them.
            dialog.setPrimaryButton("\u76f4\u63a5\u63d0\u4ea4", new MerchantQualificationAction(this.activity, 2));
            dialog.setSecondaryButton("\u5f00\u542f\u901a\u77e5", new MerchantQualificationAction(this.activity, 3));
            dialog.setCloseCallback(new MerchantQualificationAction(this.activity, 4));
            dialog.adjustLayout();
            // The dialog is kept on the activity as pendingTask.
            this.activity.pendingTask = dialog;
            dialog.show();
            return;
         }
         default: {
            // Moves back one step and clamps at step 1. From step 1, 0 becomes 1 and the user
            // stays on the first step.
            int previousStep = this.activity.currentStep - 1;
            this.activity.goToStep(previousStep < 1 ? 1 : previousStep, true);
            return;
         }
      }
   }
}
