package app.store;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.util.ContentLengthInputStream;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj36x7.HLJ36X7TrendView;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.io.IOException;

import app.loader.CursorLoader;

import app.util.ScopedMediaFetcher;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Four uses. The view binding of the HLJ36X7 trend layout (fields a..m in the constructor's
 * order; the chart's scroll view b stays invisible until data arrives). A pending-request holder (kind given alone): the token of the session it belongs to and
 * the callback waiting on it. And, kind 24, the OkHttp callback of a ScopedMediaFetcher's image
 * request, handing the body stream (or the failure) to Glide. And, kind 25 (from), an activity's
 * cursor loads.
 */
public final class FormState implements Callback {
    public LinearLayout a;
    public ScrollView b;
    public ImageView c;
    public ImageView d;
    public ImageView e;
    public ImageView f;
    public LinearLayout g;
    public HLJ36X7TrendView h;
    public TextView i;
    public TextView j;
    public TextView k;
    public TextView l;
    public View m;
    /** The same views as b, g, h and i, under the names the trend data callbacks use. */
    public ScrollView scrollView;
    public LinearLayout linearLayout;
    public HLJ36X7TrendView trendView;
    public TextView textView;

    public final int kind;
    public Object target;
    public Object token;
    public Object callback;

    public FormState(LinearLayout root, ScrollView trendScroll, ImageView back, ImageView second, ImageView third,
                     ImageView fourth, LinearLayout snapshot, HLJ36X7TrendView trendView, TextView snapshotLabel,
                     TextView titleText, TextView trendLabel1, TextView trendLabel2, View statusBar) {
        this.kind = -1;
        this.a = root;
        this.b = trendScroll;
        this.c = back;
        this.d = second;
        this.e = third;
        this.f = fourth;
        this.g = snapshot;
        this.h = trendView;
        this.i = snapshotLabel;
        this.j = titleText;
        this.k = trendLabel1;
        this.l = trendLabel2;
        this.m = statusBar;
        this.scrollView = trendScroll;
        this.linearLayout = snapshot;
        this.trendView = trendView;
        this.textView = snapshotLabel;
    }

    public FormState(int kind) {
        this.kind = kind;
    }

    public FormState(Object target, int kind, Object callback) {
        this.target = target;
        this.kind = kind;
        this.callback = callback;
    }

    /** The cursor loads of an activity (its LoaderManager). */
    public static FormState from(FragmentActivity activity) {
        return new FormState(activity, 25, null);
    }

    /**
     * LoaderManager.initLoader: the query of callbacks.a() runs once per screen (again when its
     * content changes), and each cursor goes to callbacks.b on the main thread.
     */
    public final void load(O0.a_2 callbacks) {
        FragmentActivity activity = (FragmentActivity) this.target;
        LoaderManager.getInstance(activity).initLoader(0, null, new LoaderManager.LoaderCallbacks<Cursor>() {
            @Override
            public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                CursorLoader query = callbacks.a();
                return new androidx.loader.content.CursorLoader(activity, query.uri, query.projection,
                        query.selection, query.selectionArgs, query.sortOrder);
            }

            @Override
            public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
                callbacks.b(cursor);
            }

            @Override
            public void onLoaderReset(Loader<Cursor> loader) {
            }
        });
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ((DataFetcher.DataCallback) this.callback).onLoadFailed(e);
    }

    /** A successful body goes to Glide as a stream of its length; any other status fails. */
    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Call call, Response response) {
        ScopedMediaFetcher fetcher = (ScopedMediaFetcher) this.target;
        DataFetcher.DataCallback glideCallback = (DataFetcher.DataCallback) this.callback;
        fetcher.response = response;
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            glideCallback.onLoadFailed(new HttpException(response.message(), response.code()));
            return;
        }
        glideCallback.onDataReady(ContentLengthInputStream.obtain(body.byteStream(), body.contentLength()));
    }
}
