/*
 * View contract exposing a category list screen: host activity, category id, a grid recycler with
 * its layout manager, swipe layout, sort bar, header view, floating counter and back-to-top
 * controls, and loading and error views with a reload button.
 */
package com.telroza.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.telroza.shoppingguide.ui.widget.BetterRecyclerView;
import com.telroza.shoppingguide.ui.widget.GoodsListOrderByView;

public interface CategoryView {
    Activity getHostActivity();
    BetterRecyclerView getRecyclerView();
    String getCategoryId();
    SwipeToLoadLayout getSwipeLayout();
    GridLayoutManager getLayoutManager();
    RelativeLayout getFloatBtnLayout();
    LinearLayout getFloatBtnNumLayout();
    TextView getCurrentNumText();
    TextView getTotalNumText();
    LinearLayout getFloatBtnToTopLayout();
    LinearLayout getErrorReloadLayout();
    LinearLayout getLoadingLayout();
    GoodsListOrderByView getOrderView();
    Button getReloadButton();
    View getHeaderView();
}
