/*
 * Holds the inputs captured when the share image was requested. When a() runs, it renders the
 * bitmap through host.createShareBitmap and then posts PreviewDialogTask to host.handler with the
 * result. A Throwable from rendering is caught, and z.c_2.d's return value is posted in place of
 * the bitmap.
 */
package app.alvalia;

import app.store.StoreBrandContext;

import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballActivity;

import java.util.LinkedHashMap;

import kotlin.Unit;

public final class BitmapRenderTask implements C5.a_2 {
    public final TraditionalFootballActivity activity;
    public final StoreBrandContext storeInfo;
    public final TraditionalIssue selection;
    /**
     * selections is the copied snapshot built at click time, not host.choices, so
     * PreviewDialogTask can compare it with the live picks.
     */
    public final LinkedHashMap selections;
    public final String gameCode;
    public final String gameName;
    public final int multiple;
    public final TraditionalSummary shopInfo;

    public BitmapRenderTask(TraditionalFootballActivity traditionalFootballActivity, StoreBrandContext storeBrandContext, TraditionalIssue traditionalIssue, LinkedHashMap linkedHashMap, String gameCode, String gameName, int multiple, TraditionalSummary traditionalSummary) {
        this.activity = traditionalFootballActivity;
        this.storeInfo = storeBrandContext;
        this.selection = traditionalIssue;
        this.selections = linkedHashMap;
        this.gameCode = gameCode;
        this.gameName = gameName;
        this.multiple = multiple;
        this.shopInfo = traditionalSummary;
    }

    @Override public final Object a() {
        TraditionalFootballActivity host = this.activity;
        StoreBrandContext storeBrandContext = this.storeInfo;
        TraditionalIssue traditionalIssue = this.selection;
        LinkedHashMap linkedHashMap = this.selections;
        String code = this.gameCode;
        String name = this.gameName;
        int count = this.multiple;
        TraditionalSummary traditionalSummary = this.shopInfo;
        int flag = TraditionalFootballActivity.INIT_FLAG;
        Object result;
        try {
            result = host.createShareBitmap(storeBrandContext, traditionalIssue, linkedHashMap, code, name, count, traditionalSummary);
        } catch (Throwable t) {
            result = z.c_2.d(t);
        }
        // The post happens whether or not rendering threw, so PreviewDialogTask always runs and
        // re-enables the generate button.
        host.handler.post(new PreviewDialogTask(host, code, name, traditionalIssue, linkedHashMap, count, result));
        return Unit.INSTANCE;
    }
}
