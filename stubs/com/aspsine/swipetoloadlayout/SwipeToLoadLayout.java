package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Stand-in for the SwipeToLoadLayout library's pull-to-refresh container (not on Maven Central):
 * a FrameLayout around its swipe_target child; pulling down from the top, or setRefreshing(true),
 * starts a refresh and tells the listener.
 */
public class SwipeToLoadLayout extends FrameLayout {
    private static final int PULL_DISTANCE_DP = 64;
    private OnRefreshListener onRefreshListener;
    private boolean refreshEnabled = true;
    private boolean refreshing;
    private boolean debug;
    private float downY;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        boolean start = refreshing && !this.refreshing;
        this.refreshing = refreshing;
        if (start && onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && canPull(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && canPull(event)) {
            setRefreshing(true);
        }
        return true;
    }

    private boolean canPull(MotionEvent event) {
        boolean atTop = getChildCount() == 0 || !getChildAt(0).canScrollVertically(-1);
        float pulled = (event.getY() - downY) / getResources().getDisplayMetrics().density;
        return refreshEnabled && !refreshing && atTop && pulled > PULL_DISTANCE_DP;
    }
}
