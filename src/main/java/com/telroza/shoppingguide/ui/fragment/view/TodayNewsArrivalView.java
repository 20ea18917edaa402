/*
 * View contract for a grid list screen: a recycler with its grid manager, swipe layout, header
 * view, floating counter and back-to-top controls, error view and host activity. Apart from the
 * getters it declares one action, refreshTopNews.
 */
package com.telroza.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface TodayNewsArrivalView {
    RecyclerView getRecyclerView();
    SwipeToLoadLayout getSwipeToLoadLayout();
    RelativeLayout getFloatBtnLayout();
    LinearLayout getFloatBtnNumLayout();
    TextView getCurrentNumText();
    TextView getTotalNumText();
    LinearLayout getFloatBtnToTopLayout();
    View getHeaderView();
    void refreshTopNews();
    LinearLayout getErrorReloadLayout();
    GridLayoutManager getGridLayoutManager();
    Activity getHostActivity();
}
