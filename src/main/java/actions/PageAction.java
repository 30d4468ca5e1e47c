package actions;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity;

import app.callbacks.ResultSupplier;
import kotlin.Unit;

/** A paging button's action; kind 3 is the selection screen's next page. */
public final class PageAction implements ResultSupplier {
    public final int pageCount;
    public final int kind;
    public final Object target;

    public PageAction(int pageCount, int kind, Object target) {
        this.pageCount = pageCount;
        this.kind = kind;
        this.target = target;
    }

    /** The index stops at the last page, so next on the last page stays there. */
    @Override
    public Object getResult() {
        AlvaLiaSelectionActivity activity = (AlvaLiaSelectionActivity) this.target;
        activity.pageIndex = Math.min(this.pageCount - 1, activity.pageIndex + 1);
        activity.renderContent();
        return Unit.INSTANCE;
    }
}
