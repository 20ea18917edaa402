/*
 * Horizontally scrolling strip of text tabs linked to a ViewPager. setupWithViewPager rebuilds one
 * tab per TabItem, makes each tap set the pager's page, and highlights the tab for the pager's
 * current item. A page-change listener keeps the highlight in step when the page changes. The
 * listener is added only when a different pager is passed, so repeated setup with the same pager
 * adds no extra listener.
 */
package com.telroza.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app874487.R;

import java.util.List;

/**
 * 可横向滚动的Tab栏，与ViewPager联动
 */
public class CustomTabLayout extends HorizontalScrollView {
    private final LinearLayout tabStrip;
    private ViewPager viewPager;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // The scroll view's single direct child, since HorizontalScrollView accepts only one;
        // every tab is placed inside it.
        tabStrip = new LinearLayout(context);
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setupWithViewPager(ViewPager pager, List<TabItem> tabs) {
        // Compared before reassigning: passing the same pager again means its listener is already
        // registered.
        boolean firstSetup = viewPager != pager;
        viewPager = pager;
        tabStrip.removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabs.get(i).getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(32, 0, 32, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field at click time, so it targets the pager that was set last.
                    viewPager.setCurrentItem(position);
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        if (firstSetup) {
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    select(position);
                }
            });
        }
        // The initial highlight follows the pager's current item; if that index has no tab, no tab
        // is highlighted.
        select(pager.getCurrentItem());
    }

    public int getTabCount() {
        return tabStrip.getChildCount();
    }

    /**
     * The cast holds because only TextViews are added to the strip; an out-of-range position
     * returns null.
     */
    public TextView getTabView(int position) {
        return (TextView) tabStrip.getChildAt(position);
    }

    /**
     * Recolors every tab, so only the tab at position has the selected color.
     */
    private void select(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            getTabView(i).setTextColor(getResources().getColor(i == position
                    ? R.color.color_tab_selected : R.color.color_tab_normal));
        }
    }
}
