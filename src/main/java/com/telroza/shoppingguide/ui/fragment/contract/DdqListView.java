/*
 * View contract exposing a list screen's widgets and data: host activity, the RushBuyRoundBean
 * round, a linear recycler with its manager, swipe layout, loading view, several empty-state
 * layouts and texts, and an error view with a reload button.
 */
package com.telroza.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.telroza.shoppingguide.model.RushBuyRoundBean;
import com.telroza.shoppingguide.ui.widget.BetterRecyclerView;

public interface DdqListView {
    Activity getHostActivity();
    BetterRecyclerView getRecyclerView();
    RushBuyRoundBean getRushBuyRound();
    SwipeToLoadLayout getSwipeLayout();
    LinearLayout getLoadingLayout();
    LinearLayoutManager getLayoutManager();
    LinearLayout getNoDataLayout();
    RelativeLayout getEmptyView();
    RelativeLayout getOptionalEmptyView();
    LinearLayout getEmptyLinear();
    TextView getEmptyTextView();
    TextView getSecondaryTextView();
    LinearLayout getErrorReloadLayout();
    Button getReloadButton();
}
