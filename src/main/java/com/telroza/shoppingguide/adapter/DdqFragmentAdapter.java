/*
 * Shows one page per rush-buy round, each an IndexDdqListFragment built from its round, with the
 * round's display text as the tab title.
 */
package com.telroza.shoppingguide.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.telroza.shoppingguide.model.RushBuyRoundBean;
import com.telroza.shoppingguide.ui.fragment.IndexDdqListFragment;

import java.util.List;

/**
 * 咚咚抢：每个场次一页
 */
public class DdqFragmentAdapter extends FragmentStatePagerAdapter {
    private List<RushBuyRoundBean> rounds;

    public DdqFragmentAdapter(FragmentManager fm, List<RushBuyRoundBean> rounds) {
        super(fm);
        this.rounds = rounds;
    }

    public void setData(List<RushBuyRoundBean> rounds) {
        this.rounds = rounds;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return IndexDdqListFragment.newInstance(rounds.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager drop and rebuild its pages on
        // notifyDataSetChanged, so setData with new rounds replaces the attached round pages.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // rounds must be non-null before the pager first asks for the count.
        return rounds.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return rounds.get(position).getRound_show();
    }
}
