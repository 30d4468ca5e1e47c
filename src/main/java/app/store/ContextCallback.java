/*
 * Turns a server DataBean into UI state for one of three screens, chosen by kind. Kind 0 reports a
 * post or draft submit on a StoreOwnerToolActivity, and 1 loads the store profile context into a
 * StoreOwnerViewModel. Any other value syncs store data into a TemplateSettingsActivity. invoke
 * casts target and bean to the types its branch expects, so a mismatched pair fails with
 * ClassCastException. A code of 0 marks success in every branch, and isDraft means something
 * different in each one: draft wording, a forced form reset, or whether a sync failure is toasted.
 */
package app.store;

import android.widget.Toast;

import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;
import com.nortaza.caizhantong.ui.activity.template.TemplateSettingsActivity;

import java.util.List;

import org.json.JSONObject;

import app.account.ViewUtil;
import app.callbacks.TransformFunction;
import app.util.LoginState;
import app.util.PrefsStore;
import app.util.ToastUtil;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** Handles the server response of a post submit, a store profile load or a template settings sync, chosen by kind. */
public final class ContextCallback implements TransformFunction {
   /**
    * Selects the branch in invoke; every value other than 0 and 1 takes the template settings
    * path.
    */
   public final int kind;
   public final boolean isDraft;
   /**
    * Screen or view model that receives the result; its runtime type has to match kind.
    */
   public final Object target;

   /**
    * Returns Unit from every branch. Any throwable, including a checked JSONException from
    * getJSONObject, leaves unchanged through sneakyThrow.
    */
   @Override
   public final Object invoke(Object bean) {
      try {
         Unit unit = Unit.INSTANCE;
         boolean isDraft = this.isDraft;
         Object target = this.target;
         switch (this.kind) {
            case 0: {
               DataBean dataBean = (DataBean) bean;
               StoreOwnerToolActivity self = (StoreOwnerToolActivity) target;
               List labels = StoreOwnerToolActivity.featureLabels;
               Integer code = dataBean.getCode();
               // A null code counts as a failure, just like any non-zero code.
               boolean success = code != null && code == 0;
               if (!success) {
                  String msg = dataBean.getMsg();
                  // The server message wins, and only a null message falls back to the draft or
                  // submit wording, so an empty string would be shown as is.
                  if (msg == null) msg = isDraft ? "草稿保存失败" : "动态提交失败";
                  ToastUtil.showToast(msg);
                  return unit;
               }
               String status;
               JSONObject dataJson = dataBean.getData();
               // Missing data gives an empty status and revision 1; a draft response without data
               // therefore toasts the draft text built around revision 1.
               status = dataJson != null ? dataJson.optString("status") : null;
               if (status == null) status = "";
               JSONObject dataJsonInner = dataBean.getData();
               int revision = dataJsonInner != null ? dataJsonInner.optInt("revision", 1) : 1;
               
               String msg;
               if (isDraft) {
                  msg = DataSourceChecks.joinWithInt(revision, "草稿已保存为第", "版");
               } else {
                  // Statuses approved and scheduled get their own messages; any other value,
                  // including the empty one, gets the generic submitted-for-review text.
                  msg = status.equals("approved") ? "机审通过，动态已发布" : (status.equals("scheduled") ? "审核通过，将按设定时间自动发布" : "动态已提交审核");
               }
               ToastUtil.showToast(msg);
               
               // On success the group, user and image selections and the edited post are cleared
               // before showContentPage runs.
               self.selectedGroupKeys.clear();
               self.selectedUserIds.clear();
               self.selectedImages.clear();
               self.editingPost = null;
               self.contentPosts = null;
               self.previousPageType = null;
               self.showContentPage();
               return unit;
            }
            case 1: {
               DataBean dataBean = (DataBean) bean;
               JSONObject dataObj;
               StoreOwnerViewModel viewModel = (StoreOwnerViewModel) target;
               // This is cleared before any check, so every outcome ends the loading state.
               viewModel.loadingContext = false;
               dataObj = dataBean.getData();
               JSONObject store = dataObj != null ? dataObj.optJSONObject("store") : null;
               
               Integer code = dataBean.getCode();
               // Success needs code 0, a store object and a true certified flag; anything less
               // falls through to the notice at the end.
               if (code != null && code == 0 && store != null) {
                  JSONObject d = dataBean.getData();
                  if (d != null && d.optBoolean("certified")) {
                     // The slug is read before storeInfo is replaced so it can be compared with
                     // getSlug afterwards.
                     String currentSlug = viewModel.getSlug();
                     // A null storeInfo means there has been no earlier successful load.
                     boolean initialLoad = viewModel.storeInfo == null;
                     viewModel.storeInfo = store;
                     
                     JSONObject applicationObj;
                     JSONObject dataObj2 = dataBean.getData();
                     String ownerNameStr = (dataObj2 != null && (applicationObj = dataObj2.optJSONObject("application")) != null) ? applicationObj.optString("ownerName") : null;
                     if (ownerNameStr == null) ownerNameStr = "";
                     viewModel.ownerName = ownerNameStr;
                     
                     JSONObject dataObj3 = dataBean.getData();
                     JSONObject member;
                     // The user counts as owner when the member role is owner; otherwise the
                     // store's ownerAccount must be non-blank and equal the ACCOUNT preference, so
                     // a blank account never matches.
                     boolean listOwner = Intrinsics.areEqual((dataObj3 != null && (member = dataObj3.optJSONObject("member")) != null) ? member.optString("role") : null, "owner");
                     
                     boolean amOwner;
                     if (listOwner) {
                         amOwner = true;
                     } else {
                         String ownerAcc = store.optString("ownerAccount");
                         Intrinsics.checkNotNull(ownerAcc);
                         if (!StringsKt.isBlank(ownerAcc)) {
                             // login state is read but not used
                             LoginState loginState = LoginState.ISLOGIN;
                             amOwner = ownerAcc.equals(PrefsStore.getString("ACCOUNT"));
                         } else {
                             amOwner = false;
                         }
                     }
                     viewModel.contextLoaded = amOwner;
                     
                     JSONObject dataObj4 = dataBean.getData();
                     JSONObject app = dataObj4 != null ? dataObj4.optJSONObject("application") : null;
                     // An application is kept only if it is a profile_change for the current slug
                     // whose status is pending, supplement or rejected; any other application is
                     // dropped to null.
                     if (app != null && Intrinsics.areEqual(app.optString("applicationType"), "profile_change") && Intrinsics.areEqual(app.optString("slug"), viewModel.getSlug())) {
                         List pendingStates = CollectionsKt.listOf(new String[]{"pending", "supplement", "rejected"});
                         if (!pendingStates.contains(app.optString("status"))) {
                             app = null;
                         }
                     } else {
                         app = null;
                     }
                     viewModel.currentPost = app;
                     
                     // Values from a kept application override store values. org.json's optString
                     // returns an empty string for a missing key, so a store value is read only
                     // when no application was kept.
                     String name = app != null ? app.optString("storeName") : null;
                     if (name == null) name = store.optString("name");
                     Intrinsics.checkNotNull(name);
                     
                     String city = app != null ? app.optString("city") : null;
                     if (city == null) city = store.optString("city");
                     Intrinsics.checkNotNull(city);
                     
                     String addr = app != null ? app.optString("address") : null;
                     if (addr == null) addr = store.optString("address");
                     Intrinsics.checkNotNull(addr);
                     
                     String intro = app != null ? app.optString("intro") : null;
                     if (intro == null) intro = store.optString("intro");
                     Intrinsics.checkNotNull(intro);
                     
                     String avatarText = app != null ? app.optString("avatarText") : null;
                     if (avatarText == null) avatarText = store.optString("avatarText");
                     Intrinsics.checkNotNull(avatarText);
                     
                     String avatarMediaIdRaw = app != null ? app.optString("avatarMediaId") : null;
                     if (avatarMediaIdRaw == null) avatarMediaIdRaw = "";
                     // A media id of "0" becomes empty, and this field has no store fallback.
                     String avatarMediaId = avatarMediaIdRaw.equals("0") ? "" : avatarMediaIdRaw;
                     
                     String avatarUrl = app != null ? app.optString("avatarUrl") : null;
                     // Unlike the other fields, a blank application avatarUrl also falls back to
                     // the store URL.
                     if (avatarUrl != null) {
                         if (StringsKt.isBlank(avatarUrl)) avatarUrl = null;
                         if (avatarUrl == null) avatarUrl = store.optString("avatarUrl");
                     } else {
                         avatarUrl = store.optString("avatarUrl");
                     }
                     Intrinsics.checkNotNull(avatarUrl);
                     
                     StoreProfileDraft profile = new StoreProfileDraft(name, city, addr, intro, avatarText, avatarMediaId, avatarUrl);
                     
                     // The form is rebuilt on the first load, when isDraft is set, when the slug
                     // changed during this load, or when isPending is true; otherwise the user's
                     // edited form stays.
                     if (initialLoad || isDraft || !currentSlug.equals(viewModel.getSlug()) || viewModel.isPending()) {
                         viewModel.originalForm = profile;
                         viewModel.currentForm = profile;
                         
                         // Under these conditions the pending avatar file and saved draft are
                         // discarded. A first load from a blank slug keeps the draft so it can be
                         // restored below.
                         if (isDraft || (!StringsKt.isBlank(currentSlug) && !currentSlug.equals(viewModel.getSlug())) || viewModel.isPending()) {
                             viewModel.clearAvatarFile();
                             viewModel.draftPost = null;
                         }
                         
                         JSONObject pd = viewModel.draftPost;
                         if (pd != null) {
                             JSONObject validDraft = null;
                             // A saved draft is restored only when its scope equals sessionToken
                             // and its slug equals the current one.
                             if (Intrinsics.areEqual(pd.optString("scope"), viewModel.sessionToken) && Intrinsics.areEqual(pd.optString("slug"), viewModel.getSlug())) {
                                 validDraft = pd;
                             }
                             if (validDraft != null) {
                                 // getJSONObject throws when the draft key is missing, and that
                                 // exception escapes invoke through sneakyThrow.
                                 JSONObject draftObj = validDraft.getJSONObject("draft");
                                 Intrinsics.checkNotNullExpressionValue(draftObj, "getJSONObject(...)");
                                 
                                 String dName = draftObj.optString("name");
                                 String dCity = ViewUtil.optStringChecked(dName, "optString(...)", draftObj, "city", "optString(...)");
                                 String dAddr = draftObj.optString("address");
                                 String dIntro = ViewUtil.optStringChecked(dAddr, "optString(...)", draftObj, "intro", "optString(...)");
                                 String dAT = draftObj.optString("avatarText");
                                 String dAM = ViewUtil.optStringChecked(dAT, "optString(...)", draftObj, "avatarMediaId", "optString(...)");
                                 String dAU = draftObj.optString("avatarUrl");
                                 Intrinsics.checkNotNullExpressionValue(dAU, "optString(...)");
                                 
                                 viewModel.currentForm = new StoreProfileDraft(dName, dCity, dAddr, dIntro, dAT, dAM, dAU);
                                 
                                 String localAvatar = validDraft.optString("localAvatar");
                                 Intrinsics.checkNotNullExpressionValue(localAvatar, "optString(...)");
                                 // A non-null result from e_2.N for the draft's localAvatar string
                                 // sets the re-upload prompt.
                                 viewModel.avatarFile = e_2.N(localAvatar);
                                 if (viewModel.avatarFile != null) {
                                     viewModel.uploadMessage = "这张头像尚未上传完成，请点击重新上传";
                                 }
                             }
                         }
                         // draftPost is cleared whether or not it was restored, so a draft is
                         // applied at most once.
                         viewModel.draftPost = null;
                     }
                     
                     // Non-owners still get the loaded form, plus a notice that only the owner may
                     // submit changes.
                     if (!viewModel.contextLoaded) {
                         viewModel.notice = "仅店主本人可以提交店铺资料变更";
                     }
                     ShopPreviewCache.savePreview(store);
                     viewModel.bumpRequestCounter();
                     
                     // A queued refresh is consumed once. If canSubmit allows, the avatar upload
                     // starts and invoke returns; otherwise the chosen avatar is dropped, an error
                     // is set and the counter is bumped a second time.
                     if (viewModel.refreshPending) {
                         viewModel.refreshPending = false;
                         if (viewModel.canSubmit()) {
                             viewModel.uploadAvatar();
                             return unit;
                         }
                         viewModel.clearAvatarFile();
                         viewModel.errorMessage = "当前资料不可修改，请稍后重新选择头像";
                         viewModel.bumpRequestCounter();
                     }
                     return unit;
                  }
               }
               
               // A null or blank server message becomes the default retry hint; for example, "  "
               // shows the default.
               String msg = dataBean.getMsg();
               if (msg != null) {
                  if (StringsKt.isBlank(msg)) msg = null;
                  if (msg == null) msg = "暂时无法读取店铺资料，点击右上角刷新重试";
               } else {
                  msg = "暂时无法读取店铺资料，点击右上角刷新重试";
               }
               viewModel.notice = msg;
               viewModel.bumpRequestCounter();
               return unit;
            }
            default: {
               DataBean dataBean = (DataBean) bean;
               JSONObject dataObj;
               TemplateSettingsActivity activity = (TemplateSettingsActivity) target;
               // This is cleared before the checks, so a failed sync also ends the syncing state.
               activity.isSyncing = false;
               dataObj = dataBean.getData();
               JSONObject store = dataObj != null ? dataObj.optJSONObject("store") : null;
               
               Integer code = dataBean.getCode();
               if (code != null && code == 0) {
                  JSONObject d = dataBean.getData();
                  // Success needs code 0, a true certified flag, a store and a non-blank slug.
                  if (d != null && d.optBoolean("certified") && store != null) {
                     String slug = store.optString("slug");
                     Intrinsics.checkNotNullExpressionValue(slug, "optString(...)");
                     if (!StringsKt.isBlank(slug)) {
                        ShopPreviewCache.savePreview(store);
                        activity.storeInfo = TemplateSettingsActivity.parseStoreInfo(store);
                        activity.statusText = "已与当前账号所管理的店铺资料同步";
                        activity.renderStoreCard();
                        return unit;
                     }
                  }
               }
               
               // On failure storeInfo is left as it was, and the card is still re-rendered below.
               activity.statusText = "店铺资料同步失败，当前显示本机最近一次店铺资料";
               // Here isDraft only decides whether a toast appears, showing the server message or
               // a default.
               if (isDraft) {
                  Toast last = ToastUtil.lastToast;
                  String msg = dataBean.getMsg();
                  if (msg == null) msg = "店铺资料同步失败，请稍后重试";
                  ToastUtil.showToast(msg);
               }
               activity.renderStoreCard();
               return unit;
            }
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   public ContextCallback(Object target, boolean isDraft, int kind) {
      this.kind = kind;
      this.target = target;
      this.isDraft = isDraft;
   }

   // rethrows checked exceptions such as JSONException without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      // The unchecked cast to T lets a checked throwable be thrown without a throws clause. The
      // declared RuntimeException return type exists only so callers can write throw.
      throw (T) throwable;
   }
}
