/*
 * Shows a banner image above a two-page pager of goods lists: page 0 is the in-progress list and
 * page 1 the ready list. Two hand-built tab headers are restyled by code to match the page.
 * inflateViews inflates the layout and stores the pager, the divider and the swipe layout in
 * static fields. initViews relies on those statics to build the child pages, the adapter and the
 * listeners, and to start on page 0. Pull-to-refresh calls onRefresh, which reloads whichever page
 * is current. onVisible and onInvisible start and end a StatService page record and keep the
 * static pageVisible flag.
 */
package com.telroza.shoppingguide.ui.fragment.every;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app874487.R;
import com.telroza.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.telroza.shoppingguide.ui.fragment.NineNineListFragment;
import com.telroza.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.telroza.shoppingguide.ui.fragment.base.BaseFragment;
import com.telroza.shoppingguide.util.base.DensityUtil;
import com.telroza.shoppingguide.util.log.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能：每日半价（限时抢）Fragment
 */
public final class EveryRushFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener {

    /**
     * Static so that setCurrentPage and the list child can reach it without an instance; it holds
     * whatever pager the most recent inflateViews found, so only one live instance of this fragment
     * behaves correctly at a time.
     */
    static ViewPager viewPager ;
    @Bind(R.id.iv_every_rushing_banner)
    ImageView iv_every_rushing_banner;

    @Bind(R.id.linear_rushing_base)
    LinearLayout linear_rushing_base;
    @Bind(R.id.iv_rushing_icon)
    ImageView iv_rushing_icon;
    @Bind(R.id.tv_rushing_title)
    TextView tv_rushing_title;

    @Bind(R.id.linear_to_rush_base)
    LinearLayout linear_to_rush_base;
    @Bind(R.id.iv_to_rush_icon)
    ImageView iv_to_rush_icon;
    @Bind(R.id.tv_to_rush_title)
    TextView tv_to_rush_title;

    /**
     * Static so the list child can enable, disable and stop the pull-to-refresh; it is set in
     * inflateViews and is null until that has run, so child callbacks that touch it assume this
     * fragment was inflated first.
     */
    protected static SwipeToLoadLayout swipeLayout;
    /**
     * Read from the "banner" argument in inflateViews and loaded into the banner image at the end
     * of initViews.
     */
    private String bannerUrl;

    /**
     * Page titles passed to the adapter. They pair by index with childFragments, so entry 0 titles
     * the in-progress page and entry 1 the ready page.
     */
    private String[] tabNames;

    /**
     * Index 0 is the in-progress page and index 1 the ready page. onRefresh and the header
     * switching depend on these indexes matching pager positions.
     */
    private List<BaseChildFragment> childFragments = new ArrayList<>();
    private BaseChildFragmentAdapter pagerAdapter;
    /**
     * Static so the list child can read the divider's screen position when it decides whether
     * pull-to-refresh may be enabled; the child checks it for null first.
     */
    protected static View cutLineView;// 分割线，和头部图片分开的

    /**
     * Set true in onVisible and false in onInvisible, and only while isPageStarted holds.
     */
    public static boolean pageVisible = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to come after super.onCreateView, because ButterKnife searches the view that
        // call returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("EveryRushFragment_onResume---->限时抢");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log("EveryRushFragment_onPause---->限时抢");
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.log("EveryRushFragment_onStart---->限时抢");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields once the view is gone, so no method that touches them may
        // run after this point.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {

    }

    // 设置当前页
    public static void setCurrentPage(int page) {
        // Works only after inflateViews has set the static pager. If the page actually changes,
        // the page-change listener from initViews restyles the headers.
        viewPager.setCurrentItem(page);
    }

    // 选中抢购中
    private void selectRushingTab() {
        // The selected header gets the selected shape and a 40 dp height, and the other gets 35
        // dp, so the active tab stands taller.
        linear_rushing_base.setBackgroundResource(R.drawable.shape_radius_top_right_left_selected);
        // This cast assumes both headers sit directly inside a LinearLayout. Under any other
        // parent the params are a different class and the cast throws.
        LinearLayout.LayoutParams paramsBase = (LinearLayout.LayoutParams) linear_rushing_base.getLayoutParams();
        paramsBase.height = DensityUtil.dpToPx(activity.getApplicationContext(), 40);
        // Setting the params back is what makes the changed height take effect on the next layout.
        linear_rushing_base.setLayoutParams(paramsBase);
        LinearLayout.LayoutParams paramsBase1 = (LinearLayout.LayoutParams) linear_to_rush_base.getLayoutParams();
        paramsBase1.height = DensityUtil.dpToPx(activity.getApplicationContext(), 35);
        linear_to_rush_base.setLayoutParams(paramsBase1);

        linear_to_rush_base.setBackgroundResource(R.drawable.shape_radius_top_right_left_normal);
        iv_rushing_icon.setBackgroundResource(R.drawable.icon_every_tab_top_hot_selected);
        iv_to_rush_icon.setBackgroundResource(R.drawable.icon_every_tab_top_watch_normal);
        tv_rushing_title.setTextColor(getResources().getColor(R.color.color_tab_every_top_selected));
        tv_to_rush_title.setTextColor(getResources().getColor(R.color.color_tab_every_top_normal));
    }

    // 选中准备中
    private void selectReadyTab() {

        // This mirrors selectRushingTab with the sizes swapped: the ready header becomes 40 dp and
        // the in-progress header 35 dp.
        LinearLayout.LayoutParams paramsBase = (LinearLayout.LayoutParams) linear_rushing_base.getLayoutParams();
        paramsBase.height = DensityUtil.dpToPx(activity.getApplicationContext(), 35);
        linear_rushing_base.setLayoutParams(paramsBase);
        LinearLayout.LayoutParams paramsBase1 = (LinearLayout.LayoutParams) linear_to_rush_base.getLayoutParams();
        paramsBase1.height = DensityUtil.dpToPx(activity.getApplicationContext(), 40);
        linear_to_rush_base.setLayoutParams(paramsBase1);

        linear_rushing_base.setBackgroundResource(R.drawable.shape_radius_top_right_left_normal);
        linear_to_rush_base.setBackgroundResource(R.drawable.shape_radius_top_right_left_selected);
        iv_to_rush_icon.setBackgroundResource(R.drawable.icon_every_tab_top_watch_selected);
        iv_rushing_icon.setBackgroundResource(R.drawable.icon_every_tab_top_hot_normal);
        tv_rushing_title.setTextColor(getResources().getColor(R.color.color_tab_every_top_normal));
        tv_to_rush_title.setTextColor(getResources().getColor(R.color.color_tab_every_top_selected));
    }

    //切换页面
    private void switchTab(int position) {
        // The headers are styled here directly as well. A ViewPager does not call onPageSelected
        // when the item is already current, so the first switchTab(0) on a new pager still needs
        // this to style the headers.
        viewPager.setCurrentItem(position);
        if (0 == position) {
            selectRushingTab();
        } else {
            selectReadyTab();
        }
    }

    @Override
    protected void initViews() {

        // Refresh starts disabled. The list child enables it only when its list is scrolled to the
        // top.
        swipeLayout.setRefreshEnabled(false);

        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);
        // The "1" and "2" arguments become each child's typeString argument.
        childFragments.add(EveryRushListIngFragment1120.newInstance("1"));
        childFragments.add(EveryRushListReadyFragment1120.newInstance("2"));

        // The child fragment manager makes the two pages nested fragments of this one.
        pagerAdapter = new BaseChildFragmentAdapter(getChildFragmentManager(), activity);

        pagerAdapter.setData(Arrays.asList(tabNames), childFragments);
        viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both pages alive. Neither page's view is
        // destroyed by swiping, which onRefresh relies on when it calls getView on a page.
        viewPager.setOffscreenPageLimit(2);
        // This keeps the header styling in step when the user swipes instead of tapping a header.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                if (0 == position) {
                    selectRushingTab();
                } else {
                    selectReadyTab();
                }
            }
        });

        // Each header tap goes through switchTab, which moves the pager and restyles the headers
        // in one step.
        linear_to_rush_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(1);
            }
        });

        linear_rushing_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(0);
            }
        });
        switchTab(0);

        // The banner loads only after the views are set up, using the URL captured in
        // inflateViews.
        Glide.with(getActivity()).load(bannerUrl).into(iv_every_rushing_banner);
        // 设置下拉刷新的监听
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is the inherited field. The three statics below are overwritten by whichever
        // instance inflated most recently.
        rootView = inflater.inflate(R.layout.fragment_every_rushing, container, false);
        viewPager = (ViewPager) rootView.findViewById(R.id.vp_every_rushing);
        cutLineView = rootView.findViewById(R.id.view_cut_line);
        swipeLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        // getArguments is non-null only when the fragment was built through newInstance.
        bannerUrl = getArguments().getString("banner");
    }

    /**
     * Both values go into the argument bundle. Only "banner" is read in this class, in
     * inflateViews.
     */
    public static EveryRushFragment newInstance(String tag,String banner) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        args.putString("banner", banner);
        EveryRushFragment fragment = new EveryRushFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // pageVisible is set here without the isPageStarted check that onInvisible applies.
        pageVisible = true;
        Logger.log("EveryRushFragment_onVisible---START->限时抢");
        // The page name must match the one passed to onPageEnd in onInvisible so the statistics
        // library can pair the start and the end.
        StatService.onPageStart(activity.getApplicationContext(), "每日半价-限时抢");
        NineNineListFragment.resetState();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // onPageEnd is sent only when the base class reports the page as started, so an
        // onInvisible without a matching start records nothing.
        if (isPageStarted) {
            Logger.log("EveryRushFragment_onInvisible--END-->限时抢");
            pageVisible = false;
            StatService.onPageEnd(activity.getApplicationContext(), "每日半价-限时抢");
        }
    }

    @Override
    public void onRefresh() {
        // The action follows the pager's current page, and positions other than 0 and 1 do
        // nothing. The refresh spinner is stopped by the list child's response callbacks, not
        // here.
        switch (viewPager.getCurrentItem()) {
            case 0:
                // This requests a layout on the in-progress page's view, then calls its initData,
                // which builds a new adapter and fetches the list again.
                childFragments.get(viewPager.getCurrentItem()).getView().requestLayout();
                childFragments.get(viewPager.getCurrentItem()).initData();
                break;
            case 1:
                // The ready page is reloaded through its static refresh method rather than through
                // the childFragments entry.
                EveryRushListReadyFragment1120.refresh();
                break;
        }
    }
}
