package com.nortaza.caizhantong.ui.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

public final class CustomScrollView extends ScrollView {
    private RecyclerView recyclerView;
    private float lastTouchY;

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
        // The ScrollView takes the gesture when the list is at its top or bottom edge and the finger moves past that edge.
        // setRecyclerView must be called before any touch, or a NullPointerException is thrown.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouchY = ev.getY();
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - lastTouchY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if ((dy > slop && isRecyclerViewAtTop()) || (dy < -slop && isRecyclerViewAtBottom())) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    public final void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
