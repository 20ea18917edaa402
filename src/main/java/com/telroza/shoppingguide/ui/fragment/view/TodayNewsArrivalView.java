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
    RelativeLayout getTopRelativeLayout();
    LinearLayout getHeaderLinearLayout();
    TextView getTitleTextView();
    TextView getSubtitleTextView();
    LinearLayout getFooterLinearLayout();
    View getHeaderView();
    void refreshTopNews();
    LinearLayout getErrorReloadLayout();
    GridLayoutManager getGridLayoutManager();
    Activity getHostActivity();
}
