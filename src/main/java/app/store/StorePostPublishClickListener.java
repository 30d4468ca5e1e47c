/*
 * Handles clicks on the post publish confirmation screen, with the behaviour fixed by the mode
 * given at construction: 0 closes the screen and hands back the pinned checkbox state, 1 opens a
 * multi-choice dialog of special groups or logged-in users depending on the visibility spinner,
 * and any other value validates the preview blocks and submits the post. All modes read and write
 * state held on the activity, such as its blocks, title, selected groups and users, and its
 * spinner and checkbox bindings. The submit path builds a sorted parameter map and observes the
 * request's LiveData with a callback bound to the activity.
 */
package app.store;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.collections.CollectionSizeKt;
import app.collections.CollectionUtils;
import app.collections.ListUtils;
import app.dialog.CustomDialog;
import app.merchant.trend.UiActionTask;
import app.network.RequestHelper;
import app.text.TextHelper;
import app.util.ToastUtil;

import com.nortaza.caizhantong.ui.activity.shop.StorePostPublishConfirmActivity;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Click handler of the publish confirmation page: going back, picking visibility, or submitting the post. */
public final class StorePostPublishClickListener implements View.OnClickListener {
    /**
     * Selects the click role; only 0 and 1 are distinct, and every other value takes the submit
     * path.
     */
    public final int mode;
    public final StorePostPublishConfirmActivity activity;

    public StorePostPublishClickListener(StorePostPublishConfirmActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // One try covers every mode because JSONObject.put declares JSONException; it is rethrown
        // unchecked below.
        try {
            switch (this.mode) {
                case 0: {
                    StorePostPublishConfirmActivity activity = this.activity;
                    // Result code 0 is Activity.RESULT_CANCELED, yet the intent still carries the
                    // pinned state so the calling screen can keep the checkbox value.
                    activity.setResult(0, new Intent().putExtra("store_post_publish_pinned", activity.getBinding().pinnedCheck.isChecked()));
                    activity.finish();
                    return;
                }
                case 1: {
                    StorePostPublishConfirmActivity activity2 = this.activity;
                    // Position 2 is group visibility and 3 is user visibility, matching the
                    // mapping used on submit; for any other position this mode does nothing.
                    int p = activity2.getBinding().visibilitySpinner.getSelectedItemPosition();
                    if (p != 2) {
                        if (p == 3) {
                            List<AudienceUserBrief> u = activity2.extraItems;
                            ArrayList<AudienceUserBrief> arrayList = new ArrayList<>();
                            for (AudienceUserBrief a : u) {
                                // Only users whose status is active and whose key is non-blank are
                                // offered, since the selection is stored by key.
                                if (a.status.equals("active") && !TextHelper.isBlank(a.key)) {
                                    arrayList.add(a);
                                }
                            }
                            if (arrayList.isEmpty()) ToastUtil.showToast("暂无可以选择的登录用户");
                            else {
                                int i = arrayList.size();
                                // Checked flags run parallel to the filtered list, so index j of
                                // the dialog rows, the flags and the list all name the same user;
                                // the confirm handler receives this same list and array.
                                boolean[] c = new boolean[i];
                                for (int j = 0; j < i; j++) {
                                    c[j] = activity2.visibleUsers.contains(arrayList.get(j).key);
                                }
                                ArrayList<String> al = new ArrayList<>(CollectionSizeKt.collectionSizeOrDefault(arrayList));
                                for (AudienceUserBrief audienceUserBrief : arrayList) {
                                    String label = audienceUserBrief.name;
                                    if (!TextHelper.isBlank(audienceUserBrief.groupName)) {
                                        // Rows read as the user's name, or as the name, a middle
                                        // dot and the group name when the user has a non-blank
                                        // group.
                                        label = ViewHelper.builder2(label, " · ").append(audienceUserBrief.groupName).toString();
                                    }
                                    al.add(label);
                                }
                                CustomDialog dialog = new CustomDialog();
                                dialog.build(activity2);
                                dialog.setTitle("选择可见用户");
                                dialog.setCustomView(activity2.createCheckboxList(al, c));
                                dialog.setPrimaryButton("取消", null);
                                dialog.setSecondaryButton("确定", new AppealSubmitListener(activity2, arrayList, c, 10));
                                dialog.show();
                            }
                        }
                    } else {
                        List<AudienceGroup> g = activity2.mediaItems;
                        if (g.isEmpty()) {
                            ToastUtil.showToast("请先到“客户”中新建特殊分组");
                        } else {
                            int i = g.size();
                            boolean[] c = new boolean[i];
                            for (int j = 0; j < i; j++) {
                                // Groups are pre-checked by id when already present in the
                                // activity's selected groups.
                                c[j] = activity2.specialGroups.contains(g.get(j).id);
                            }
                            CustomDialog dialog = new CustomDialog();
                            dialog.build(activity2);
                            dialog.setTitle("选择可见分组");
                            ArrayList<String> al = new ArrayList<>(CollectionSizeKt.collectionSizeOrDefault(g));
                            for (AudienceGroup audienceGroup : g) {
                                // Each row shows the group name followed by its member count in
                                // full-width brackets.
                                al.add(ViewHelper.builder2(audienceGroup.name, "（").append(audienceGroup.userCount).append("人）").toString());
                            }
                            dialog.setCustomView(activity2.createCheckboxList(al, c));
                            dialog.setPrimaryButton("取消", null);
                            dialog.setSecondaryButton("确定", new UiActionTask(activity2, 14, c));
                            dialog.show();
                        }
                    }
                    return;
                }
                default: {
                    StorePostPublishConfirmActivity activity3 = this.activity;
                    // The image cap applies only when hasPendingSave is false; for example six
                    // image blocks give a count of 6, which exceeds 5, so a toast is shown and
                    // nothing is sent. The increment is checked against wrapping below zero.
                    if (!activity3.hasPendingSave) {
                        List<PreviewBlock> b = activity3.blocks;
                        int imageCount = 0;
                        for (Object aObj2 : b) {
                            PreviewBlock a2 = (PreviewBlock) aObj2;
                            if (a2.type.equals("image") && ++imageCount < 0) {
                                CollectionUtils.throwCountOverflow();
                            }
                        }
                        if (imageCount > 5) {
                            ToastUtil.showToast("基础版每条动态最多5张图片，请返回调整或开通会员");
                            return;
                        }
                    }
                    // Group or user visibility, spinner positions 2 and above, is likewise refused
                    // while hasPendingSave is false.
                    if (!activity3.hasPendingSave && activity3.getBinding().visibilitySpinner.getSelectedItemPosition() >= 2) {
                        ToastUtil.showToast("分组发布为会员功能");
                        return;
                    }
                    List<PreviewBlock> b2 = activity3.blocks;

                    // Builds the plain text body from trimmed non-blank text blocks and from link
                    // blocks as their non-blank title and url joined by a space, skipping other
                    // types; a text block "  hi " and a link titled Shop with url u give "hi", a
                    // blank line, then "Shop u".
                    List<String> textBlocks = new ArrayList<>();
                    for (PreviewBlock a : b2) {
                        String block;
                        if (a.type.equals("text")) {
                            String trimmed = TextHelper.trim(a.text).toString();
                            block = TextHelper.isBlank(trimmed) ? null : trimmed;
                        } else if (a.type.equals("link")) {
                            Iterable<String> linkParts = CollectionUtils.listOf(new String[]{a.title, a.url});
                            List<String> parts = new ArrayList<>();
                            for (Object lObj : linkParts) {
                                String part = (String) lObj;
                                if (!TextHelper.isBlank(part)) parts.add(part);
                            }
                            block = ListUtils.joinToString(parts, " ", null, null, null, 62);
                        } else {
                            block = null;
                        }
                        if (block != null) textBlocks.add(block);
                    }
                    String text = ListUtils.joinToString(textBlocks, "\n\n", null, null, null, 62);
                    String title = activity3.title;
                    // Counts only images that have both a media id and a url, unlike the earlier
                    // cap, which counts every image block.
                    int mediaCount = 0;
                    for (Object aObj : b2) {
                        PreviewBlock a = (PreviewBlock) aObj;
                        if (a.type.equals("image") && !TextHelper.isBlank(a.mediaId) && !TextHelper.isBlank(a.url)
                                && ++mediaCount < 0) {
                            CollectionUtils.throwCountOverflow();
                        }
                    }
                    String trimmedTitle = TextHelper.trim(title).toString();
                    String trimmedBodyText = TextHelper.trim(text).toString();
                    String error = null;
                    // With no usable image and an empty body validation fails; otherwise, if a
                    // title was typed or there are no images, the title needs at least 2
                    // characters and an image-free post needs a body of at least 10. A post with
                    // images and an empty title passes, while one with images and a one-character
                    // title fails.
                    if (mediaCount == 0 && trimmedBodyText.length() == 0) error = "请填写正文或添加至少一张图片";
                    else if (trimmedTitle.length() > 0 || mediaCount == 0) {
                        if (trimmedTitle.length() < 2) error = "动态标题至少需要2个字";
                        else if (mediaCount == 0 && trimmedBodyText.length() < 10) error = "动态正文至少需要10个字，或添加图片";
                    }
                    if (error != null) {
                        ToastUtil.showToast(error);
                        return;
                    }
                    int p3 = activity3.getBinding().visibilitySpinner.getSelectedItemPosition();
                    AbstractCollection<String> groups = activity3.specialGroups;
                    AbstractCollection<String> users = activity3.visibleUsers;
                    // An empty value means the chosen visibility has nothing selected yet.
                    String visibilityType = p3 != 1 ? p3 != 2 ? p3 != 3 ? "public" : users.isEmpty() ? "" : "user" : groups.isEmpty() ? "" : "group" : "login";
                    if (visibilityType.isEmpty()) {
                        ToastUtil.showToast(p3 == 3 ? "请先选择可见用户" : "请先选择可见分组");
                        return;
                    }
                    List<PreviewBlock> selectedBlocks = b2;
                    // Media ids need only a non-blank media id, so images without a url are still
                    // sent even though the validation count above ignores them.
                    List<PreviewBlock> mediaBlocks = new ArrayList<>();
                    for (PreviewBlock previewBlock : selectedBlocks) {
                        if (previewBlock.type.equals("image") && !TextHelper.isBlank(previewBlock.mediaId)) {
                            mediaBlocks.add(previewBlock);
                        }
                    }
                    List<String> mediaIds = new ArrayList<>(CollectionSizeKt.collectionSizeOrDefault(mediaBlocks));
                    for (Object mbObj : mediaBlocks) {
                        PreviewBlock block = (PreviewBlock) mbObj;
                        mediaIds.add(block.mediaId);
                    }
                    // Content blocks keep the preview order. An image with a blank media id falls
                    // through the later type checks and is dropped; text is kept when its
                    // untrimmed value is non-empty, so whitespace-only text appears here although
                    // the plain body omits it.
                    JSONArray contentBlocks = new JSONArray();
                    for (PreviewBlock a : b2) {
                        if (a.type.equals("image")) {
                            String mediaId = a.mediaId;
                            if (!TextHelper.isBlank(mediaId)) {
                                contentBlocks.put(new JSONObject().put("type", "image").put("mediaId", mediaId));
                                continue;
                            }
                        }
                        if (a.type.equals("text")) {
                            String value = a.text;
                            if (value.length() > 0) {
                                contentBlocks.put(new JSONObject().put("type", "text").put("text", value).put("style", a.style));
                                continue;
                            }
                        }
                        if (a.type.equals("link")) {
                            String value2 = a.url;
                            if (!TextHelper.isBlank(value2)) {
                                contentBlocks.put(new JSONObject().put("type", "link").put("title", a.title).put("url", value2));
                            }
                        }
                    }
                    // TreeMap keeps the parameters sorted by key; title and content are sent
                    // untrimmed, the trimmed copies serving only for validation.
                    TreeMap<String, String> params = new TreeMap<>();
                    params.put("title", activity3.title);
                    Object selectedItem = activity3.getBinding().categorySpinner.getSelectedItem();
                    // With no category selected the parameter is sent as an empty string rather
                    // than omitted.
                    String category = selectedItem != null ? selectedItem.toString() : null;
                    if (category == null) category = "";
                    params.put("category", category);
                    params.put("content", text);
                    params.put("pinned", activity3.getBinding().pinnedCheck.isChecked() ? "1" : "0");
                    params.put("content_blocks", contentBlocks.toString());
                    params.put("media_ids", new JSONArray(mediaIds).toString());
                    params.put("visibility_type", visibilityType);
                    // Group ids or user keys are added only for the matching visibility type, as
                    // JSON arrays.
                    if (visibilityType.equals("group")) params.put("visibility_groups", new JSONArray(ListUtils.toList(groups)).toString());
                    if (visibilityType.equals("user")) params.put("visibility_users", new JSONArray(ListUtils.toList(users)).toString());
                    // The submit button is disabled and relabelled before the request is sent, so
                    // further taps do nothing while it stays disabled.
                    activity3.getBinding().submitButton.setEnabled(false);
                    activity3.getBinding().submitButton.setText("正在提交");
                    activity3.getViewModel();
                    // The request's LiveData is observed with the activity as lifecycle owner, so
                    // the callback is delivered only while the activity is started.
                    LiveData submitResult = RequestHelper.postRequest("/api/store/post/submit", params);
                    PostPublishCallback callback = new PostPublishCallback(activity3, 1);
                    submitResult.observe(activity3, new FunctionObserver(callback, 8));
                    return;
                }
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked JSON exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
