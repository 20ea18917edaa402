/*
 * Shows a list in a two-column grid that loads lazily and can be pulled to refresh, while the
 * loading logic lives in an IndexTodayNewsArrivalPresenter. initViews sets up the grid, marks the
 * fragment prepared and calls lazyLoad, which acts only when the fragment is both visible and
 * prepared. On the first pass lazyLoad has the presenter build and load the list; on later visits
 * it only reports the scroll position. The presenter reaches back through the TodayNewsArrivalView
 * getters for this fragment's own views and for the floating buttons and header owned by
 * IndexTodayNewsFragment, whose static members are also called on refresh. onVisible and
 * onInvisible report page start and end to two statistics services.
 */
package com.telroza.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app874487.R;
import com.telroza.shoppingguide.presenter.fpresenter.IndexTodayNewsArrivalPresenterImpl;
import com.telroza.shoppingguide.presenter.fpresenter.contract.IndexTodayNewsArrivalPresenter;
import com.telroza.shoppingguide.ui.fragment.view.TodayNewsArrivalView;
import com.telroza.shoppingguide.ui.fragment.base.BaseFragment;
import com.telroza.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.telroza.shoppingguide.util.SpaceItemDecoration;
import com.telroza.shoppingguide.util.log.Logger;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 首页【上新】Fragment
 */

public class IndexTodayNewsArrivalFragment extends BaseFragment
        implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OnRefreshListener,
        TodayNewsArrivalView {
    // ---------------------- 控件 ----------------------
    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival; // 列表
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout; // 控件
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    /**
     * Handed to the presenter through getErrorReloadLayout.
     */
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload; // 错误刷新布局

    // ---------------------- Objects ----------------------
    private GridLayoutManager gridLayoutManager; // 网格布局管理器
    // ---------------------- Field ----------------------
    // 其它购买是否已初始化

    private boolean otherBuyTimerStarted = false;

    // 是否显示
    private boolean isShowTop = false;

    // 是否已请求数据
    private boolean dataRequested = false;

    // ---------------------- Presenter ----------------------
    private IndexTodayNewsArrivalPresenter presenter;

    public static IndexTodayNewsArrivalFragment newInstance(String tag, BaseFragment parentFragment) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexTodayNewsArrivalFragment fragment = new IndexTodayNewsArrivalFragment();
        // setArguments(args) receives the arguments Bundle; this fragment never reads "tag" back.
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 生命周期------开始
     */
    // ---------------------- 懒加载 ----------------------


    @Override
    protected void onVisible() {
        // super.onVisible runs before isShowTop is set and the page start is sent. The log line
        // prints the flag values as they stood before this call.
        super.onVisible();
        Logger.log(IndexTodayNewsArrivalFragment.class.getSimpleName() + "_onVisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + otherBuyTimerStarted);
        // 页面展示为真
        isShowTop = true;
        // The StatAgent page name is the class's simple name plus a fixed suffix. The Baidu call
        // uses the label 首页, which onInvisible passes again to StatService.onPageEnd, so the start
        // and end refer to the same page.
        StatAgent.onPageStart(getClass().getSimpleName() + "_cid=shangxin");
        // 百度统计
        StatService.onPageStart(activity.getApplicationContext(), "首页");
    }

    @Override
    protected void onInvisible() {
        // Logging runs before super.onInvisible here, the reverse of the order in onVisible.
        Logger.log(IndexTodayNewsArrivalFragment.class.getSimpleName() + "_onInvisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + otherBuyTimerStarted);
        super.onInvisible();
        // 页面展示为假
        isShowTop = false;
        // Page end is only reported when isPageStarted is set, so an end is not sent without a
        // matching start.
        if (isPageStarted) {
            StatAgent.onPageEnd();
            // 百度统计
            StatService.onPageEnd(activity.getApplicationContext(), "首页");
        }
    }

    @Override
    public void createPresenter() {
        // presenter stays null until this runs. lazyLoad and onRefresh both dereference it, so
        // this must happen before either of them can fire.
        presenter = new IndexTodayNewsArrivalPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        // A call while the fragment is hidden, or before initViews has set isPrepared, does
        // nothing. initViews calls this method itself right after setting isPrepared.
        if (isVisibleToUser && isPrepared) {
            // Position 1 is sent on every call that passes the guard. On a return visit, the else
            // branch below overwrites it with the real position.
            presenter.updatePosition(1);
            // These flags are set before the adapter check, so they become true on every pass
            // through the guard, whether or not a load starts.
            otherBuyTimerStarted = true;
            // 置数据已请求
            dataRequested = true;
            isShowTop = true;
            // A null adapter means the list was never built, so initList runs before loadData.
            // Once an adapter is attached, later visits take the else branch and do not reload.
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.initList();
                presenter.loadData();
            } else {
                // findLastVisibleItemPosition() is the GridLayoutManager's position value, passed on so the floating counter
                // matches where the list was left.
                presenter.updatePosition(gridLayoutManager.findLastVisibleItemPosition());
            }
        }
    }

    /**
     * 生命周期------方法
     */
    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so adding rootView to container is left to the fragment system;
        // rootView is a field inherited from BaseFragment.
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    protected void initViews() {
        // 控件定义
        // 此Fragment初始化控件
        // 设置RecyclerView
        recyclerNewsArrival.setHasFixedSize(true);
        // Two spans per row. The manager is kept in gridLayoutManager for lazyLoad's position
        // lookup and for the presenter via getGridLayoutManager.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(gridLayoutManager);
        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(10001, 8));
        // onRefresh is hooked up only after the first lazyLoad call below, so the initial load
        // request is made before any pull can reach the presenter.
        isPrepared = true;
        // 依赖于上面isPrepared赋值为true
        lazyLoad();
        // Listener设置
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    /***
     * 生命周期---> 重写
     *
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Fragment 的 View 加载完毕的时候 调用
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // 布局view与fragment绑定
        ButterKnife.bind(this, view);
        // The @Bind fields were filled from this view just above, through
        // IndexTodayNewsArrivalFragment$$ViewBinder. They stay null until that bind call.
        return view;
    }


    /***
     * 生命周期---> 重写
     *
     */
    @Override
    public void onDestroyView() {
        // After unbind every bound view field is null, so a later lazyLoad or getter call sees
        // null views until onCreateView binds again.
        super.onDestroyView();
        // Fragment 的 View 解除绑定的时候 调用
        ButterKnife.unbind(this);
    }

    // ---------------------- ViewPager ----------------------

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    // ---------------------- Swipe ----------------------
    @Override
    public void onRefresh() {
        // The parent IndexTodayNewsFragment is told to refresh first, through a static call. This
        // list then reloads through the presenter's no-argument loadData.
        IndexTodayNewsFragment.refreshData();
        presenter.loadData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // The floating-button views from here down belong to IndexTodayNewsFragment and are
        // fetched from its static getters on each call. The presenter therefore works on the
        // parent's views, not on views in this fragment's layout.
        return IndexTodayNewsFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexTodayNewsFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getCurrentNumText() {
        return IndexTodayNewsFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTotalNumText() {
        return IndexTodayNewsFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return IndexTodayNewsFragment.getLinearFloatBtnToTop();
    }

    @Override
    public View getHeaderView() {
        return IndexTodayNewsFragment.getHeaderView();
    }

    // ---------------------- Presenter UI ----------------------

    @Override
    public void refreshTopNews() {
        // When the presenter asks for the top news to refresh, the whole parent
        // IndexTodayNewsFragment is reloaded through its static reloadAll.
        IndexTodayNewsFragment.reloadAll();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return gridLayoutManager;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    /**
     * 生命周期------方法
     */
    @Override
    public void onPause() {
        super.onPause();
        // Only logs the two flags; pausing sends no statistics page end, which happens in
        // onInvisible.
        Logger.log(IndexTodayNewsArrivalFragment.class.getSimpleName() + "_onPause-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + otherBuyTimerStarted);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log(IndexTodayNewsArrivalFragment.class.getSimpleName() + "_onResume-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + otherBuyTimerStarted);
    }

}
