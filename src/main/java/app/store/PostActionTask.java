package app.store;

import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

import app.dialog.CustomDialog;
import app.network.RequestHelper;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeMap;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * One action per post, chosen by mode: 0 edit, 1 confirm withdraw, 2 confirm delete, 3 and 6 pin,
 * 4 send withdraw, 5 detail, 7 send delete, any other value share.
 */
public final class PostActionTask implements C5.a_2 {
    public final int mode;
    public final OwnerPost data;
    public final StoreOwnerToolActivity activity;

    public PostActionTask(OwnerPost post, StoreOwnerToolActivity activity, int mode) {
        this.mode = mode;
        this.data = post;
        this.activity = activity;
    }

    /**
     * Same fields as the other constructor, with the arguments in swapped order.
     */
    public PostActionTask(StoreOwnerToolActivity activity, OwnerPost post, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.data = post;
    }

    @Override
    public final Object a() {
        Unit unit = Unit.INSTANCE;
        StoreOwnerToolActivity activity = this.activity;
        OwnerPost data = this.data;
        switch (this.mode) {
            case 0: {
                activity.editingPost = data;
                ArrayList selectedImages = activity.selectedImages;
                selectedImages.clear();
                int i = 0;
                // Pairs each image with the mediaId at the same index. An image is left out when
                // that mediaId is null or fails the StringsKt.isBlank check. Example: three images where the
                // second mediaId is null give two entries.
                for (Object obj : (Iterable) data.images) {
                    int i2 = i + 1;
                    // i can only be negative after int overflow.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String image = (String) obj;
                    String mediaId = (String) CollectionsKt.getOrNull((List) data.mediaIds, i);
                    if (mediaId != null) {
                        if (StringsKt.isBlank(mediaId)) {
                            mediaId = null;
                        }
                        if (mediaId != null) {
                            selectedImages.add(new PostMedia(mediaId, image));
                        }
                    }
                    i = i2;
                }
                // Selected groups and users are replaced by the post's visibility lists, not
                // merged with them.
                AbstractCollection groupKeys = activity.selectedGroupKeys;
                groupKeys.clear();
                groupKeys.addAll((Collection) data.visibilityGroups);
                AbstractCollection userIds = activity.selectedUserIds;
                userIds.clear();
                userIds.addAll((Collection) data.visibilityUsers);
                // CONTENT is recorded as the previous page before the editor opens.
                activity.previousPageType = ShopSection.CONTENT;
                activity.showPostEditor();
                break;
            }
            case 1: {
                List labels = StoreOwnerToolActivity.featureLabels;
                activity.getClass();
                CustomDialog customDialog = new CustomDialog();
                customDialog.build(activity);
                customDialog.setTitle("撤回这条动态？");
                customDialog.setMessage("撤回后用户端立即不可见，内容会保留，可编辑后重新提交。");
                customDialog.setPrimaryButton("取消", null);
                // The confirm button re-enters this class with mode 4, which sends the withdraw
                // request.
                customDialog.setSecondaryButton("撤回", new PostActionTask(data, activity, 4));
                customDialog.show();
                break;
            }
            case 2: {
                List labels = StoreOwnerToolActivity.featureLabels;
                activity.getClass();
                CustomDialog deleteDialog = new CustomDialog();
                deleteDialog.build(activity);
                deleteDialog.setTitle("删除这条动态？");
                deleteDialog.setMessage("删除后用户端立即停止展示，这项操作不能撤销。");
                deleteDialog.setPrimaryButton("取消", null);
                // The confirm button uses mode 7, which sends the delete request.
                deleteDialog.setSecondaryButton("删除", new PostActionTask(data, activity, 7));
                deleteDialog.show();
                break;
            }
            case 3: {
                List labels = StoreOwnerToolActivity.featureLabels;
                activity.pinPost(data);
                break;
            }
            case 4: {
                List labels = StoreOwnerToolActivity.featureLabels;
                TreeMap params = new TreeMap();
                params.put("id", data.postId);
                activity.getViewModel().getClass();
                RequestHelper.postRequest("/api/store/post/withdraw", params).observe(activity, new FunctionObserver(new StoreToolActionHandler(1, activity), 6));
                // Modes 4 and 7 are dialog button actions and return Boolean.TRUE; every other
                // mode returns unit.
                return Boolean.TRUE;
            }
            case 5: {
                List labels = StoreOwnerToolActivity.featureLabels;
                activity.showPostDetail(data);
                break;
            }
            case 6: {
                List labels = StoreOwnerToolActivity.featureLabels;
                activity.pinPost(data);
                break;
            }
            case 7: {
                List labels = StoreOwnerToolActivity.featureLabels;
                TreeMap params = new TreeMap();
                params.put("id", data.postId);
                activity.getViewModel().getClass();
                RequestHelper.postRequest("/api/store/post/delete", params).observe(activity, new FunctionObserver(new StoreToolActionHandler(4, activity), 6));
                return Boolean.TRUE;
            }
            default: {
                List labels = StoreOwnerToolActivity.featureLabels;
                okhttp3.OkHttpClient shareState = ShareHelper.httpClient;
                ShareHelper.shareStorePost(activity, data.postId);
                break;
            }
        }
        return unit;
    }
}
