/*
 * View contract for a grid list screen: host activity, category tag, a recycler with its grid
 * manager, swipe layout, sort bar, floating counter and back-to-top controls, and loading and
 * error views with a reload button.
 */
package com.telroza.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.telroza.shoppingguide.ui.widget.BetterRecyclerView;
import com.telroza.shoppingguide.ui.widget.GoodsListOrderByView;

public interface NineNineListView {
    SwipeToLoadLayout getSwipeToLoadLayout();
    GridLayoutManager getGridLayoutManager();
    Activity getHostActivity();
    BetterRecyclerView getRecyclerView();
    String getCategoryTag();
    GoodsListOrderByView getOrderView();
    RelativeLayout getFloatBtnLayout();
    LinearLayout getFloatBtnNumLayout();
    TextView getCurrentNumText();
    TextView getTotalNumText();
    LinearLayout getFloatBtnToTopLayout();
    LinearLayout getErrorReloadLayout();
    LinearLayout getLoadingLayout();
    Button getErrorReloadButton();
}
