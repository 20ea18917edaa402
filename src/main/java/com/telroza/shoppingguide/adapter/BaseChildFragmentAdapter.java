/*
 * Backs a ViewPager with two parallel lists, one title and one child fragment per page; setData
 * swaps both lists together and then tells the pager to refresh.
 */
package com.telroza.shoppingguide.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telroza.shoppingguide.ui.fragment.base.BaseChildFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 子页面ViewPager适配器：标题与子Fragment一一对应
 */
public class BaseChildFragmentAdapter extends FragmentPagerAdapter {
    private final Context context;
    /**
     * Must have the same length and order as fragments, because getPageTitle reads it with the
     * page position.
     */
    private List<String> titles = new ArrayList<>();
    private List<BaseChildFragment> fragments = new ArrayList<>();

    public BaseChildFragmentAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    public void setData(List<String> titles, List<BaseChildFragment> fragments) {
        this.titles = titles;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from fragments alone, so titles needs at least as many entries.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
