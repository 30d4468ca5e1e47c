package com.nortaza.caizhantong.ui.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

public final class CustomScrollView extends ScrollView {
    private RecyclerView recyclerView;

    public CustomScrollView(Context context) {
        super(context);
    }

    private final boolean isRecyclerViewAtBottom() {
        RecyclerView recyclerView = this.recyclerView;
        return !recyclerView.canScrollVertically(1);
    }

    private final boolean isRecyclerViewAtTop() {
        RecyclerView recyclerView = this.recyclerView;
        return !recyclerView.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The ScrollView takes the gesture whenever the list is at its top or bottom edge.
        // setRecyclerView must be called before any touch, or a NullPointerException is thrown.
        if (!isRecyclerViewAtTop() && !isRecyclerViewAtBottom()) {
            return super.onInterceptTouchEvent(ev);
        }
        return true;
    }

    public final void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
