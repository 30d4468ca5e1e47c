package app.store;

import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

/** What the post detail page shows of an owner's post: status, review note, meta line, scope. */
public final class PostDisplayInfo {
    public final String status;
    public final String statusText;
    public final String rejectReason;
    public final String metaStart;
    public final String metaEnd;
    public final String visibilityLabel;
    public final String title;
    public final String content;
    public final boolean pinned;
    public final boolean canEdit;
    public final boolean canDelete;
    public final boolean canWithdraw;
    public final boolean canPin;

    public PostDisplayInfo(OwnerPost post) {
        this.status = post.status;
        this.statusText = statusLabel(post.status);
        this.rejectReason = post.reason == null ? "" : post.reason;
        this.metaStart = post.category == null || post.category.isEmpty() ? "店主动态" : post.category;
        this.metaEnd = StoreOwnerToolActivity.formatTime(post.createdAt);
        this.visibilityLabel = visibilityLabel(post.visibility);
        this.title = post.title == null || post.title.isEmpty() ? "未命名动态" : post.title;
        this.content = post.content == null ? "" : post.content;
        this.pinned = post.pinned;
        this.canEdit = post.canEdit;
        this.canDelete = post.canDelete;
        this.canWithdraw = post.canWithdraw;
        this.canPin = post.canPin;
    }

    public static String statusLabel(String status) {
        if (status == null) {
            return "";
        }
        switch (status) {
            case "approved":
                return "已发布";
            case "pending":
                return "审核中";
            case "rejected":
                return "未通过";
            case "withdrawn":
                return "已撤回";
            case "draft":
                return "草稿";
            default:
                return status;
        }
    }

    public static String visibilityLabel(String visibility) {
        if (visibility == null) {
            return "所有人";
        }
        switch (visibility) {
            case "login":
                return "登录用户";
            case "group":
                return "特殊分组";
            case "users":
                return "指定用户";
            default:
                return "所有人";
        }
    }
}
