/*
 * Applies the reply to one of two owner-profile requests on StoreOwnerViewModel: type 0 handles an
 * avatar upload and any other type handles the profile submission. Both paths first clear their
 * busy flag, then set either the form and a notice or an error text, and call bumpRequestCounter;
 * a successful submission also records the submitted form as the baseline and reloads the owner
 * context.
 */
package app.store;

import app.network.DataCleaner;
import com.nortaza.caizhantong.http.DataBean;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import org.json.JSONObject;

public final class ProfileSubmitCallback implements C5.l_2 {
    public final int type;
    public final StoreOwnerViewModel viewModel;

    public ProfileSubmitCallback(StoreOwnerViewModel storeOwnerViewModel, int type) {
        this.type = type;
        this.viewModel = storeOwnerViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        String avatarId;
        String avatarUrl;
        String msg;
        switch (this.type) {
            case 0: {
                StoreOwnerViewModel self = this.viewModel;
                DataBean it = (DataBean) obj;
                self.avatarUploading = false;
                JSONObject idData = it.getData();
                // optString returns an empty string for a missing key, and null data also leaves
                // both values empty.
                if (idData == null || (avatarId = idData.optString("id")) == null) {
                    avatarId = "";
                }
                JSONObject urlData = it.getData();
                if (urlData == null || (avatarUrl = urlData.optString("url")) == null) {
                    avatarUrl = "";
                }
                Integer code = it.getCode();
                if (code != null && code.intValue() == 0) {
                    Long parsedId = StringsKt.toLongOrNull(avatarId);
                    // An upload counts only with code 0, an id parsing to a positive long and a
                    // non-blank url; for example id "0" or "abc" gives 0 or null and falls to the
                    // failure path even with code 0.
                    if ((parsedId != null ? parsedId.longValue() : 0L) > 0 && !StringsKt.isBlank(avatarUrl)) {
                        // Mask 31 marks the first five parameters as defaults, so they keep the
                        // current form's values and only the avatar id and url change.
                        self.currentForm = StoreProfileDraft.copy$default(self.currentForm, null, null, null, null, null, avatarId, avatarUrl, 31);
                        self.clearAvatarFile();
                        self.notice = "头像已上传，提交资料审核后生效";
                        self.bumpRequestCounter();
                        return Unit.INSTANCE;
                    }
                }
                // On failure the avatar file is not cleared, so the picked image stays for another
                // upload.
                String uploadMsg = it.getMsg();
                if (uploadMsg != null && !StringsKt.isBlank(uploadMsg)) {
                    msg = uploadMsg;
                } else {
                    msg = "上传失败，已保留图片，可重新上传";
                }
                self.uploadMessage = msg;
                self.bumpRequestCounter();
                return Unit.INSTANCE;
            }
            default: {
                StoreOwnerViewModel owner = this.viewModel;
                DataBean bean = (DataBean) obj;
                String str = null;
                owner.saving = false;
                Integer submitCode = bean.getCode();
                if (submitCode == null || submitCode.intValue() != 0 || bean.getData() == null) {
                    String submitMsg = bean.getMsg();
                    if (submitMsg != null && !StringsKt.isBlank(submitMsg)) {
                        str = submitMsg;
                    }
                    if (str == null) {
                        str = "提交失败，填写内容已保留，请稍后重试";
                    }
                    owner.errorMessage = str;
                    owner.bumpRequestCounter();
                } else {
                    // After success currentForm and originalForm are the same object; on failure
                    // both stay as they were, keeping the user's input.
                    owner.originalForm = owner.currentForm;
                    LinkedHashMap entries = DataCleaner.entries;
                    DataCleaner.lastUpdated = System.currentTimeMillis();
                    JSONObject result = bean.getData();
                    // Any status other than "approved" keeps the response data as currentPost.
                    // Approval clears it.
                    boolean approved = Intrinsics.areEqual(result != null ? result.optString("status") : null, "approved");
                    owner.currentPost = !approved ? bean.getData() : null;
                    owner.notice = approved ? "资料审核通过，店铺主页已更新" : "资料已提交审核，通过后会通知你";
                    owner.bumpRequestCounter();
                    // The owner context reloads only after originalForm and the notice are set.
                    owner.loadOwnerContext(true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
