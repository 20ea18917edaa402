/*
 * View contract for a home page built around a CustomTabLayout and a HackyViewPager: title logo
 * views, hot-search text, a grid view, a DragFloatView with its image and close control, a
 * cut-line indicator, an error view, the host activity and the owning BaseFragment.
 */
package com.telroza.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.telroza.shoppingguide.ui.fragment.base.BaseFragment;
import com.telroza.shoppingguide.ui.widget.DragFloatView;
import com.telroza.shoppingguide.ui.widget.HackyViewPager;
import com.telroza.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface TodayView {
    LinearLayout getTitleLogoLayout();
    TextView getHotSearchDesc();
    ImageView getTitleLogo();
    Activity getHostActivity();
    BaseFragment getFragment();
    GridView getGridView();
    LinearLayout getFloatCloseLayout();
    ImageView getFloatContentImage();
    View getCutLineIndicator();
    HackyViewPager getViewPager();
    CustomTabLayout getTabLayout();
    LinearLayout getErrorReloadLayout();
    DragFloatView getDragFloatView();
}
