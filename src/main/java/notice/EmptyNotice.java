package notice;

import app.util.ToastUtil;

/** The message shown when a trend reply holds no draw. */
public final class EmptyNotice {
    private EmptyNotice() {
    }

    public static void show() {
        ToastUtil.showToast("暂无数据");
    }
}
