/*
 * Builds the 9.9 section of the home page as a ViewPager of two list pages with a tab indicator
 * above it. inflateViews inflates the layout and stores the floating-button views in static
 * fields, which the static getters expose to other classes. onCreateView binds the @Bind fields
 * through ButterKnife, and initViews uses them to add the indicator, create the child list
 * fragments and connect the tabs to the pager. onVisible and onInvisible update the static
 * isFragmentVisible flag, and onVisible also resets NineNineListFragment state.
 */
package com.telroza.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app874487.R;
import com.telroza.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.telroza.shoppingguide.ui.fragment.NineNineListFragment;
import com.telroza.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.telroza.shoppingguide.ui.fragment.base.BaseFragment;
import com.telroza.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.telroza.shoppingguide.ui.widget.tablayout.TabItem;
import com.telroza.shoppingguide.util.log.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p>
 * 描述：首页 - 9块9
 */

public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Static so the list fragments can check it without holding a reference to this fragment; set
     * true in onVisible and false in onInvisible only when isPageStarted is set.
     */
    public static boolean isFragmentVisible = false;

    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    /**
     * These are static, so they always refer to the views from the most recent inflateViews, even
     * across fragment instances.
     */
    private static LinearLayout floatBtnToTopLayout;// 返回顶部控件
    private static LinearLayout floatBtnNumLayout;
    private static RelativeLayout floatBtnLayout;// 总控件
    private static TextView totalNumText;// 总数量
    private static TextView currentNumText;// 当前加载数量
    private CustomTabLayout tabLayout;
    private String[] tabNames;
    private BaseChildFragmentAdapter pagerAdapter;
    private List<TabItem> tabItems = new ArrayList<>();
    private List<BaseChildFragment> childFragments = new ArrayList<>();

    /**
     * Each getter returns null until inflateViews has run for the first time.
     */
    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Visibility is cleared only when isPageStarted is set, so without it isFragmentVisible can
        // stay true after the page is hidden.
        if (isPageStarted) {
            Logger.log("IndexNineNineFragment_onInvisible---END->tab_nine");
            isFragmentVisible = false;
        }

    }

    /**
     * Empty, because the page content comes from the child fragments created in initViews.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initViews() {
        // Inflating with attachToRoot false and then calling addView puts the indicator inside
        // tab, using layout params built for tab.
        tab.addView(LayoutInflater.
                from(getContext()).
                inflate(R.layout.layout_indicator_tab_nine,
                        tab,
                        false));
        // The tab layout can be found through tab only because the indicator was added to it on
        // the line above.
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);
        // Only the first two names get a page, so the string array must have at least two entries
        // or this throws an index error.
        childFragments.add(NineNineListFragment.newInstance(tabNames[0]));
        childFragments.add(NineNineListFragment.newInstance(tabNames[1]));

        // The child fragment manager nests the list fragments in this fragment's lifecycle.
        pagerAdapter = new BaseChildFragmentAdapter(getChildFragmentManager(), activity);
        // The same ordered list feeds both the adapter titles and the tab items, so tab i matches
        // page i.
        List<String> tabNameList = Arrays.asList(tabNames);
        pagerAdapter.setData(tabNameList, childFragments);
        viewpager.setAdapter(pagerAdapter);

        for (String strTab : tabNameList) {
            TabItem tabItem = new TabItem();
            tabItem.setTitle(strTab);
            tabItems.add(tabItem);
        }

        // tabItems holds one item per tab name, built in the same order as the pages.
        tabLayout.setupWithViewPager(viewpager, tabItems);
        // A limit of 2 keeps both pages alive, so switching tabs does not recreate either list
        // fragment.
        viewpager.setOffscreenPageLimit(2);
    }

    @Override
    public void createPresenter() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view returned by super must contain the four bound ids, or the binder's required
        // lookups fail.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Unlike onInvisible, the flag is set here without checking isPageStarted.
        isFragmentVisible = true;
        Logger.log("IndexNineNineFragment_onVisible--START-->tab_nine");
        Logger.log("STAT_LOG_TAG-->");
        // This runs on every visibility change to shown, not only the first.
        NineNineListFragment.resetState();
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The floating-button lookups below search this newly inflated root, so their static
        // fields are replaced each time this runs.
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);
        currentNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.log("IndexNineNineFragment_onStart---->tab_nine");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, which nulls the four @Bind fields, while the static
        // floating-button fields keep their views.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("IndexNineNineFragment_onResume---->tab_nine");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log("IndexNineNineFragment_onPause---->tab_nine");
    }
}
