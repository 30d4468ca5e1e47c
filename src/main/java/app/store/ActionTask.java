/*
 * Holds up to three captured objects and an integer that picks one of twenty branches; a() casts
 * the captured fields to the types that branch expects and runs it. The same field plays a
 * different role in each branch, so the constructor used and its argument order decide which slot
 * holds what. Most branches check user input, show a toast or dialog, post a request whose
 * LiveData the activity observes, or start another activity. Branch 16 wires an Observable to a
 * LiveData target, and branch 17 unregisters a network callback.
 */
package app.store;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Build;
import android.text.Editable;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.Switch;

import app.account.ViewUtil;
import app.animation.dispatch.TaskDispatcher;
import app.dialog.CustomDialog;
import app.network.MainThreadDispatchCallback;
import app.network.PerformanceLifecycleObserver;
import app.network.RepeatingReadCallable;
import app.network.RequestHelper;
import app.network.ViewBindingProvider;
import app.numberpick.NumberPickRecord;
import app.alvalia.LotteryResult;
import app.alvalia.LotteryType;
import app.alvalia.AlvaLiaParser;
import app.alvalia.TraditionalIssue;
import app.store2.AppUtils;
import app.util.ToastUtil;
import app.lottery3.LotteryCard;
import app.lottery3.LotteryDraw;
import app.launcher.AlvaLiaLauncher;
import app.merchant.trend.SwitchCallback;

import com.nortaza.caizhantong.ui.activity.lottery.LotteryHomeActivity;
import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationActivity;
import com.nortaza.caizhantong.ui.activity.shop.ShopDashboardActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreAutoDrawPostActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreGrowthToolsActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;
import com.nortaza.caizhantong.ui.activity.shop.StorePostEditorActivity;
import com.nortaza.caizhantong.ui.activity.shop.StorePostPublishConfirmActivity;
import com.nortaza.caizhantong.ui.activity.shop.StorePostShareActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.MerchantSportsHubActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballActivity;
import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickHistoryActivity;
import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickImagePreviewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import org.json.JSONObject;

/**
 * Runs one of several UI actions, selected by {@code caseIndex}, with up to three captured values.
 */
public final class ActionTask implements C5.a_2 {
   /**
    * Picks the branch in a(). Values 0 to 18 have their own cases; any other value, including the
    * 19 set by the third constructor, runs the default poster branch.
    */
   public final int caseIndex;
   /**
    * The meaning of value, target and extra changes per branch. If a slot holds the wrong type for
    * the chosen branch, the cast fails with ClassCastException only when a() runs, not at
    * construction.
    */
   public final Object value;
   public final Object target;
   public final Object extra;

   /**
    * Argument order differs from field order: target, extra, value, then the index last.
    */
   public ActionTask(Object target, Object extra, Object value, int caseIndex) {
      this.caseIndex = caseIndex;
      this.target = target;
      this.extra = extra;
      this.value = value;
   }

   /**
    * Takes the index first and types value as a String, as branches 0, 1, 12 and 16 cast it.
    */
   public ActionTask(int caseIndex, String value, Object target, Object extra) {
      this.caseIndex = caseIndex;
      this.value = value;
      this.target = target;
      this.extra = extra;
   }

   /**
    * Fixes the index at 19, which has no case of its own and falls to the default branch. The name
    * goes to value and the cards to extra, which matches the casts made there.
    */
   public ActionTask(LotteryHomeActivity target, String name, ArrayList cards) {
      this.caseIndex = 19;
      this.target = target;
      this.value = name;
      this.extra = cards;
   }

   /**
    * The return value depends on the branch. Branches 0, 7, 8, 9 and 10 return a Boolean, branch
    * 16 returns the subscribed MainThreadDispatchCallback, and the rest return Unit.INSTANCE.
    */
   @Override
   public final Object a() {
      switch (this.caseIndex) {
         case 0: {
            final MerchantQualificationActivity activity = (MerchantQualificationActivity) this.extra;
            final String applicationId = (String) this.value;
            EditText editText = (EditText) this.target;
            // The trimmed reason must have at least 20 characters. For example, 19 characters puts
            // an error on the field, focuses it and returns false, and no request is sent.
            String reason = ViewUtil.getTrimmedText(editText);
            if (reason.length() < 20) {
               editText.setError("请至少填写20个字");
               editText.requestFocus();
               return false;
            } else {
               // isSubmitting stops a second appeal while one is pending. It is set before the
               // request and is not cleared in this branch. The branch returns true even when it
               // skips the request because a submission is already running.
               if (!activity.isSubmitting) {
                  activity.isSubmitting = true;
                  activity.showLoading();
                  RequestHelper requestHelper = activity.getRequestHelper();
                  // TreeMap keeps the request parameters ordered by key.
                  TreeMap params = new TreeMap();
                  params.put("application_id", applicationId);
                  params.put("reason", reason);
                  requestHelper.getClass();
                  // The activity is the lifecycle owner, so LiveData delivers the result to the
                  // handler (tag 3) only while the activity is at least started.
                  androidx.lifecycle.LiveData liveData = RequestHelper.postRequest("/api/store/application/appeal", params);
                  QualificationResultHandler handler = new QualificationResultHandler(activity, 3);
                  liveData.observe(activity, new FunctionObserver(handler, 1));
               }

               return true;
            }
         }
         case 1: {
            Unit unit = Unit.INSTANCE;
            final ShopDashboardActivity activity = (ShopDashboardActivity) this.extra;
            final String permission = (String) this.value;
            // Nothing runs until the owner is verified. When StringsKt.isBlank(permission) is true, the
            // permission set is not consulted.
            if (!activity.ownerVerified) {
               ToastUtil.showToast("正在确认店铺状态，请稍后重试");
               return unit;
            } else if (!StringsKt.isBlank(permission) && !((Set) activity.permissions).contains(permission)) {
               ToastUtil.showToast("当前账号没有此功能权限");
               return unit;
            } else {
               // The action held in target runs only after both checks pass. Its own return value
               // is dropped and Unit is returned.
               final C5.a_2 action = (C5.a_2) this.target;
               action.a();
               return unit;
            }
         }
         case 2: {
            Unit unit = Unit.INSTANCE;
            final StoreAutoDrawPostActivity activity = (StoreAutoDrawPostActivity) this.target;
            // The whole branch does nothing while the activity is loading.
            if (activity.loading) {
               return unit;
            } else {
               final Switch drawToggleView = (Switch) this.extra;
               final boolean drawToggleRequested = drawToggleView.isChecked();
               // A confirmation dialog appears only when the user turns the switch on and value's
               // "enabled" is false. optBoolean gives false for a missing key. Turning it off, or
               // turning on a setting that is already enabled, saves directly.
               if (drawToggleRequested && !((JSONObject) this.value).optBoolean("enabled")) {
                  CustomDialog dialog = new CustomDialog();
                  dialog.build(activity);
                  dialog.setTitle("开启每日开奖动态");
                  dialog.setMessage("本店已选数字彩的真实开奖结果会自动公开发布为店主动态。当天结果逐步补齐，不补发开启前历史；首次发布按现有数字彩订阅规则提醒。确认开启？");
                  // The primary button has no handler. The secondary button runs
                  // DeferredStoreAction with the requested on state.
                  dialog.setPrimaryButton("取消", null);
                  DeferredStoreAction handler = new DeferredStoreAction(activity, drawToggleRequested);
                  dialog.setSecondaryButton("确认开启", handler);
                  dialog.adjustLayout();
                  dialog.show();
               } else {
                  activity.saveEnabled(drawToggleRequested);
               }

               return unit;
            }
         }
         case 3: {
            Unit unit = Unit.INSTANCE;
            final StoreGrowthToolsActivity activity = (StoreGrowthToolsActivity) this.target;
            // exporting blocks repeat saves. It is set true here and is not reset in this branch.
            if (activity.exporting) {
               return unit;
            } else {
               activity.exporting = true;
               Pair[] entries = new Pair[2];
               // optLong gives 0 when "version" is missing, so the request then sends "0".
               String version = String.valueOf(((JSONObject) this.extra).optLong("version"));
               entries[0] = new Pair("version", version);
               String config = ((JSONObject) this.value).toString();
               entries[1] = new Pair("config", config);
               // Sends the version and the full config JSON under "display-save". The result goes
               // to a new StoreGrowthToolsCallback with tag 3.
               StoreGrowthToolsActivity.callStoreApi$default(activity, "display-save", o5.v_2.V(entries), new StoreGrowthToolsCallback(activity, 3)::d, 4);
               return unit;
            }
         }
         case 4: {
            Unit unit = Unit.INSTANCE;
            final ArrayList dates = (ArrayList) this.target;
            final int around = dates.size();
            StoreOwnerToolActivity target = (StoreOwnerToolActivity) this.extra;
            // The limit is 60 dates. With 60 or more already listed, a toast is shown and no
            // editor opens; with 59, the editor opens.
            if (around >= 60) {
               target.getClass();
               ToastUtil.showToast("最多设置60个特殊日期");
            } else {
               Object refresh = ((Ref.ObjectRef) this.value).element;
               // The refresh holder must be filled before this runs. A null value ends in throw
               // null after Intrinsics.throwUninitializedPropertyAccessException.
               if (refresh == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("refresh");
                  throw null;
               }
               // Passes -1 as the position, while StoreListRefresh passes a position it stored.
               target.showSpecialDateEditor(dates, -1, (C5.a_2) refresh);
            }

            return unit;
         }
         case 5: {
            Unit unit = Unit.INSTANCE;
            AudienceGroup row = (AudienceGroup) this.extra;
            String groupId = row.id;
            StoreOwnerToolActivity target = (StoreOwnerToolActivity) this.target;
            // The callback keeps the group row and tag 2. The list in value is sent as a "remove"
            // for the group's id.
            StoreOwnerToolTask callback = new StoreOwnerToolTask(target, row, 2);
            target.submitGroupMembers(groupId, "remove", (ArrayList) this.value, false, callback);
            return unit;
         }
         case 6: {
            Unit unit = Unit.INSTANCE;
            final EditText timeInput = (EditText) this.target;
            Editable current = timeInput.getText();
            // The default publish time is written only when the text is null or StringsKt.isBlank is true
            // for it. The spinner moves to position 1 in every case.
            if (current == null || StringsKt.isBlank(current)) {
               ((StoreOwnerToolActivity) this.extra).getClass();
               timeInput.setText(StoreOwnerToolActivity.defaultPublishTime());
            }

            ((Spinner) this.value).setSelection(1);
            return unit;
         }
         case 7: {
            final EditText editText = (EditText) this.target;
            final String groupName = ViewUtil.getTrimmedText(editText);
            StoreOwnerToolActivity activity = (StoreOwnerToolActivity) this.extra;
            if (StringsKt.isBlank(groupName)) {
               activity.getClass();
               ToastUtil.showToast("请输入分组名称");
               // Returns false on a blank name and true once the request has been sent. A false
               // result is the only case in which no request goes out.
               return false;
            } else {
               AudienceGroup row = (AudienceGroup) this.value;
               // A null row, or a row whose id is null, gives an empty id, and then no "id"
               // parameter is sent.
               String groupId = null;
               if (row != null) {
                  groupId = row.id;
               }

               if (groupId == null) {
                  groupId = "";
               }

               activity.getClass();
               TreeMap params = new TreeMap();
               if (!StringsKt.isBlank(groupId)) {
                  params.put("id", groupId);
               }

               params.put("name", groupName);
               AudienceData data = activity.audienceData;
               // sort_order is the current number of groups, or 0 when the audience data or its
               // groups list is null. For example, with 3 existing groups it sends "3".
               int count = 0;
               if (data != null) {
                  List groups = data.groups;
                  if (groups != null) {
                     count = groups.size();
                  }
               }

               params.put("sort_order", String.valueOf(count));
               RequestHelper requestHelper = activity.getRequestHelper();
               requestHelper.getClass();
               androidx.lifecycle.LiveData liveData = RequestHelper.postRequest("/api/store/audience/group/save", params);
               StoreToolActionHandler cb = new StoreToolActionHandler(5, activity);
               liveData.observe(activity, new FunctionObserver(cb, 6));
               return true;
            }
         }
         case 8: {
            final StorePostEditorActivity activity = (StorePostEditorActivity) this.target;
            // The focused block key and selection offsets are captured before rebuildBlockViews,
            // so the posted runnable can put focus back afterwards.
            activity.captureFocusedSelection();
            final Spinner styleSpinner = (Spinner) this.value;
            final int style = styleSpinner.getSelectedItemPosition();
            String styleName;
            // Spinner position 1 maps to "subtitle" and 2 to "quote". Any other position maps to
            // "body", including 0 and -1, which means no selection.
            if (style != 1) {
               if (style != 2) {
                  styleName = "body";
               } else {
                  styleName = "quote";
               }
            } else {
               styleName = "subtitle";
            }

            ((DraftBlock) this.extra).style = styleName;
            activity.rebuildBlockViews();
            activity.recordHistory(null);
            String blockId = activity.focusedBlockKey;
            int start = activity.focusedSelectionStart;
            int endPosition = activity.focusedSelectionEnd;
            // Posting to the container delays the focus restore until the current UI message
            // finishes and the rebuilt views exist.
            activity.getBinding().blockContainer.post(new FocusFieldRunnable(activity, start, endPosition, false, blockId, false));
            return Boolean.TRUE;
         }
         case 9: {
            EditText inputField = (EditText) this.target;
            final String url = ViewUtil.getTrimmedText(inputField);
            StorePostEditorActivity activity = (StorePostEditorActivity) this.extra;
            if (!StringsKt.startsWith(url, "https://", false) && !StringsKt.startsWith(url, "http://", false)) {
               activity.getClass();
               ToastUtil.showToast("请输入完整的 http 或 https 链接");
               return false;
            } else {
               String labelInput = ViewUtil.getTrimmedText((EditText) this.value);
               // A blank label is replaced with a fixed default label.
               if (StringsKt.isBlank(labelInput)) {
                  labelInput = "外部链接";
               }

               DraftBlock block = new DraftBlock("link", (String) null, (String) null, url, (String) null, labelInput, (ImageUploadState) null, 174);
               // The link is inserted at the captured focus and selection. Unlike branch 8,
               // history is recorded before the views are rebuilt.
               activity.insertBlockAtSelection(block, activity.focusedBlockKey, activity.focusedSelectionStart, activity.focusedSelectionEnd);
               activity.recordHistory(null);
               activity.rebuildBlockViews();
               String blockId = activity.focusedBlockKey;
               int start = activity.focusedSelectionStart;
               int endPosition = activity.focusedSelectionEnd;
               activity.getBinding().blockContainer.post(new FocusFieldRunnable(activity, start, endPosition, false, blockId, false));
               return true;
            }
         }
         case 10: {
            int index = 0;
            StorePostPublishConfirmActivity activity = (StorePostPublishConfirmActivity) this.target;
            // The visible set is rebuilt from scratch. After clearing, each user whose flag in
            // value is true at the same index is added by key. For example, flags true, false,
            // true over three users keep the first and third keys.
            activity.visibleUsers.clear();

            for (Object item : (ArrayList) this.extra) {
               int nextIndex = index + 1;
               // index can only be negative after int overflow, which throwIndexOverflow reports.
               if (index < 0) {
                  CollectionsKt.throwIndexOverflow();
                  throw null;
               }

               AudienceUserBrief userBrief = (AudienceUserBrief) item;
               // The boolean array must be at least as long as the user list, or
               // ArrayIndexOutOfBoundsException is thrown.
               if (((boolean[]) this.value)[index]) {
                  activity.visibleUsers.add(userBrief.key);
               }
               index = nextIndex;
            }

            activity.refreshModeState(3);
            return true;
         }
         case 11: {
            Unit unit = Unit.INSTANCE;
            ((PopupWindow) this.target).dismiss();
            Activity activity = (Activity) this.extra;
            activity.startActivity((new Intent(activity, StorePostShareActivity.class)).putExtra("post_id", ((JSONObject) this.value).optString("id")));
            return unit;
         }
         case 12: {
            Unit unit = Unit.INSTANCE;
            String type = (String) this.value;
            StoreBrandContext storeInfo = (StoreBrandContext) this.extra;
            MerchantSportsHubActivity activity = (MerchantSportsHubActivity) this.target;
            // bqc, jqc and sfc open the traditional football page; other types go to the sports lottery page
            byte traditionalKind = 0;
            // Switching on hashCode and then calling equals matches exactly the three codes.
            // Another string with the same hash fails equals and leaves traditionalKind at 0.
            switch (type.hashCode()) {
               case 97780:
                  if (type.equals("bqc")) {
                     traditionalKind = 5;
                  }
                  break;
               case 105468:
                  if (type.equals("jqc")) {
                     traditionalKind = 6;
                  }
                  break;
               case 113776:
                  if (type.equals("sfc")) {
                     traditionalKind = 7;
                  }
                  break;
            }

            switch (traditionalKind) {
               case 5:
               case 6:
               case 7:
                  Intent intent = new Intent(activity, TraditionalFootballActivity.class);
                  String initialType = null;
                  // type is sent as the initial type only if SUPPORTED_TYPES contains it;
                  // otherwise "sfc" is sent.
                  if (AlvaLiaParser.SUPPORTED_TYPES.contains(type)) {
                     initialType = type;
                  }

                  intent = intent.putExtra("traditional_initial_type", initialType != null ? initialType : "sfc");
                  storeInfo.writeToIntent(intent);
                  activity.startActivity(intent);
                  return unit;
               default:
                  LotteryType lotteryType = AlvaLiaLauncher.lotteryTypeOf(type);
                  // checkNotNull throws when lotteryTypeOf finds no type for the code. Any code
                  // other than the three above must resolve there, or this branch throws.
                  Intrinsics.checkNotNull(lotteryType);
                  AlvaLiaLauncher.open(activity, lotteryType, storeInfo, 8);
                  return unit;
            }
         }
         case 13: {
            Unit unit = Unit.INSTANCE;
            AlvaLiaSelectionActivity activity = (AlvaLiaSelectionActivity) this.target;
            activity.getClass();
            // Split mode needs at least one selected match and a finished result. That result must
            // have no error (as tested by StringsKt.isBlank) and at least one line. A blank error is
            // replaced by a default message. Split mode always starts at page 0.
            if (((ArrayList) this.value).isEmpty()) {
               ToastUtil.showToast("请先选择比赛");
               return unit;
            } else {
               LotteryResult result = (LotteryResult) this.extra;
               if (result == null) {
                  ToastUtil.showToast("方案仍在计算，请稍后重试");
                  return unit;
               } else {
                  String error = result.error;
                  if (StringsKt.isBlank(error) && !result.lines.isEmpty()) {
                     activity.mode = "split";
                     activity.pageIndex = 0;
                     activity.renderContent();
                     return unit;
                  } else {
                     String message = error;
                     if (StringsKt.isBlank(error)) {
                        message = "当前选择无法拆分，请检查过关方式";
                     }

                     ToastUtil.showToast(message);
                     return unit;
                  }
               }
            }
         }
         case 14: {
            String savedUri = null;
            Bitmap bitmap = (Bitmap) this.extra;
            TraditionalIssue traditionalIssue = (TraditionalIssue) this.value;
            TraditionalFootballActivity activity = (TraditionalFootballActivity) this.target;
            String issue = traditionalIssue.issue;
            long now = System.currentTimeMillis();
            // The file name joins the issue and the current time in milliseconds. For example,
            // issue "24001" at 1700000000000 gives "traditional-24001-1700000000000.png".
            String fileName = "traditional-" + issue + "-" + now + ".png";
            // API 29 and later save to the gallery; earlier versions save to documents. Both calls
            // use the same name and folder.
            if (Build.VERSION.SDK_INT >= 29) {
               savedUri = AppUtils.saveBitmapToGallery(activity, bitmap, fileName, "XBC");
            } else {
               savedUri = AppUtils.saveBitmapToDocuments(activity, bitmap, fileName, "XBC");
            }

            // The saved URI is posted to layoutContent, so TaskRunnable (tag 8) handles it on the
            // UI thread.
            activity.getBinding().layoutContent.post(new TaskRunnable(activity, 8, savedUri));
            return Unit.INSTANCE;
         }
         case 15: {
            Unit unit = Unit.INSTANCE;
            final List snapshot = (List) this.target;
            final NumberPickHistoryActivity activity = (NumberPickHistoryActivity) this.extra;
            // With a non-empty snapshot, the entry from CollectionsKt.first loads reminder details, using 0
            // when it has no "id". With an empty snapshot, the record's image preview opens.
            if (!snapshot.isEmpty()) {
               JSONObject first = (JSONObject) CollectionsKt.first(snapshot);
               activity.loadReminderDetail(first.optLong("id"));
               return unit;
            } else {
               final NumberPickRecord item = (NumberPickRecord) this.value;
               Intent intent = new Intent(activity, NumberPickImagePreviewActivity.class);
               intent.putExtra("extra_number_pick_record_id", item.id);
               activity.startActivity(intent);
               return unit;
            }
         }
         case 16: {
            final androidx.lifecycle.MutableLiveData lifecycleTarget = (androidx.lifecycle.MutableLiveData) this.target;
            io.reactivex.Observable source = (io.reactivex.Observable) this.extra;
            final String lifecycleEvent = (String) this.value;
            // Only a PerformanceLifecycleObserver target gets a fallback for an empty source.
            // Defer builds it from a ViewBindingProvider carrying the event and the original
            // source.
            if (lifecycleTarget instanceof PerformanceLifecycleObserver) {
               ViewBindingProvider provider = new ViewBindingProvider(0, lifecycleEvent);
               source = source.switchIfEmpty(io.reactivex.Observable.defer(new RepeatingReadCallable(provider, 1, source)));
            }

            // Completion goes to a TaskDispatcher around the target (tag 23). Errors go through a
            // SwitchCallback (tag 22) wrapped in another TaskDispatcher (tag 24). subscribeWith
            // returns the same MainThreadDispatchCallback it subscribes.
            io.reactivex.Observable observed = source.doOnComplete(new TaskDispatcher(23, lifecycleTarget));
            SwitchCallback errorHandler = new SwitchCallback(22, lifecycleTarget);
            return (MainThreadDispatchCallback) observed.doOnError(new TaskDispatcher(24, errorHandler)).subscribeWith(new MainThreadDispatchCallback(lifecycleEvent, lifecycleTarget));
         }
         case 17:
            // The callback is unregistered only when the flag in target is set; otherwise the
            // branch does nothing.
            if (((kotlin.jvm.internal.Ref.BooleanRef) this.target).element) {
               androidx.work.Logger logger = androidx.work.Logger.get();
               logger.getClass();
               ((ConnectivityManager) this.extra).unregisterNetworkCallback((ConnectivityManager.NetworkCallback) this.value);
            }

            return Unit.INSTANCE;
         case 18: {
            Unit unit = Unit.INSTANCE;
            LotteryCard card = (LotteryCard) this.extra;
            final LotteryDraw draw = (LotteryDraw) this.value;
            final LotteryHomeActivity activity = (LotteryHomeActivity) this.target;
            activity.showCopyDialog(card, draw);
            return unit;
         }
         // Reached for caseIndex 19 from the third constructor and for any index not listed above.
         // It reads the card list from extra and the name from value.
         default: {
            Unit unit = Unit.INSTANCE;
            ArrayList cards = (ArrayList) this.extra;
            String name = (String) this.value;
            ((LotteryHomeActivity) this.target).showPosterDialog(name, cards);
            return unit;
         }
      }
   }
}
