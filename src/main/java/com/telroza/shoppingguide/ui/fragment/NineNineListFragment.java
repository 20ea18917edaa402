/*
 * Shows one category's goods in a two-column grid that loads lazily, can be pulled to refresh and
 * has an order-by view, while the loading logic is held by a NineNineListPresenter. newInstance
 * stores the category tag, and inflateViews reads it back into categoryTag. initViews builds the
 * grid, marks the fragment prepared and runs lazyLoad, which has the presenter build and fetch the
 * list once and afterwards only reports the scroll position. The presenter reaches this fragment's
 * views, its category tag and the floating buttons owned by IndexNineNineFragment through the
 * NineNineListView getters. onVisible and onInvisible send page start and end events, named by
 * category, to two statistics services.
 */
package com.telroza.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app874487.R;
import com.telroza.shoppingguide.presenter.fpresenter.GoodsListSupport;
import com.telroza.shoppingguide.presenter.fpresenter.NineNineListPresenterImpl;
import com.telroza.shoppingguide.presenter.fpresenter.contract.NineNineListPresenter;
import com.telroza.shoppingguide.ui.fragment.view.NineNineListView;
import com.telroza.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.telroza.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.telroza.shoppingguide.ui.widget.BetterRecyclerView;
import com.telroza.shoppingguide.ui.widget.GoodsListOrderByView;
import com.telroza.shoppingguide.util.PageNameHelper;
import com.telroza.shoppingguide.util.SpaceItemDecoration;
import com.telroza.shoppingguide.util.log.Logger;
import com.xckj.stat.sdk.agent.StatAgent;

public class NineNineListFragment extends BaseChildFragment implements OnRefreshListener,
        OnItemClickListener, NineNineListView {
    // ---------------------- 数据标识 ----------------------
    private static String fragmentTag = NineNineListFragment.class.getSimpleName();

    // ---------------------- 数据 ----------------------
    private String categoryTag = "";

    // ---------------------- 控件 ----------------------
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;   // 商品列表
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;   // 商品列表外层控件
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;   // 错误提示图片
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;       // 错误提示文字
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;          // 错误刷新按钮
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload; // 错误刷新布局
    /**
     * The order-by control, given to the presenter through getOrderView.
     */
    @Bind(R.id.order_view_nine_nine_list)
    GoodsListOrderByView orderView;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading; // 加载布局

    // ---------------------- Object ----------------------
    // 网格布局管理器
    private GridLayoutManager gridLayoutManager;

    // ---------------------- Presenter----------------------
    private NineNineListPresenter presenter;

    public static void resetState() {
    }

    /**
     * @param categoryTag 分类标签
     */
    public static NineNineListFragment newInstance(String categoryTag) {
        // The category tag is stored under "category_tag" and read back in inflateViews.
        Bundle args = new Bundle();
        args.putString("category_tag", categoryTag);
        NineNineListFragment fragment = new NineNineListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 生命周期------开始
     */
    // ---------------------- 数据初始化 ----------------------
    @Override
    public void onInitData() {
    }

    // ---------------------- 懒加载 ----------------------
    @Override
    protected void lazyLoad() {
        // Does nothing while the fragment is hidden or before initViews sets isPrepared. initViews
        // calls this method itself once the grid is ready.
        if (isVisibleToUser && isPrepared) {
            Logger.log(NineNineListFragment.class.getSimpleName() + "_lazyLoad--category_tag-->"
                    + categoryTag);
            // Position 1 goes out on every call that passes the guard; on a return visit the else
            // branch replaces it with the real position.
            presenter.updatePosition(1);
            // The list is only built when the host activity is present; LOAD_FIRST is the load mode
            // used for the first fetch, while pull-to-refresh passes 70001.
            if (recyclerGoodsList.getAdapter() == null) {
                // When activity is null, initList and loadData are skipped. The adapter is still
                // null, so the next visible call tries the first load again.
                if (activity != null) {
                    presenter.initList();
                    presenter.loadData(GoodsListSupport.LOAD_FIRST);
                }
            } else {
                // On a return visit, findLastVisibleItemPosition() from the grid manager is reported instead of reloading.
                presenter.updatePosition(gridLayoutManager.findLastVisibleItemPosition());
            }
        }
    }

    // ---------------------- ViewPager切换Fragment可见/不可见 ----------------------

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Ending the page only when isPageStarted is set keeps the two statistics services' start
        // and end calls paired.
        if (isPageStarted) {
            // The logs print the parent IndexNineNineFragment's static visibility flag alongside
            // this instance's category.
            Logger.log(NineNineListFragment.class.getSimpleName() + "_onInvisible--isVisible-->"
                    + IndexNineNineFragment.isFragmentVisible);
            Logger.log(NineNineListFragment.class.getSimpleName() + "_onInvisible--category_tag-->"
                    + this.categoryTag);

            // StatService.onPageEnd gets the same PageNameHelper name as the onPageStart call in
            // onVisible, built from "f_nine" and categoryTag. Start and end therefore name one
            // page per category.
            StatAgent.onPageEnd();
            // 百度统计
            StatService.onPageEnd(activity.getApplicationContext(),
                    PageNameHelper.getPageName("f_nine", this.categoryTag));
        }
    }

    // ---------------------- Presenter ----------------------
    @Override
    public void createPresenter() {
        // presenter is null until this runs. lazyLoad and onRefresh both call it, so this must
        // happen before the first of them fires.
        presenter = new NineNineListPresenterImpl(this);
    }

    // ---------------------- 重写 ----------------------

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return gridLayoutManager;
    }

    // ---------------------- Presenter UI ----------------------
    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryTag() {
        // Never null: this is "" when the arguments held no non-empty tag, as set up in
        // inflateViews.
        return categoryTag;
    }

    @Override
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // These floating-button views belong to the parent IndexNineNineFragment and are fetched
        // from its static getters on each call. Every instance of this fragment therefore hands
        // the presenter the same buttons.
        return IndexNineNineFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexNineNineFragment.getFloatBtnNumLayout();
    }

    @Override
    public TextView getCurrentNumText() {
        return IndexNineNineFragment.getCurrentNumText();
    }

    @Override
    public TextView getTotalNumText() {
        return IndexNineNineFragment.getTotalNumText();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return IndexNineNineFragment.getFloatBtnToTopLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        // The loading layout, the error layout and the reload button reach the presenter only
        // through these getters.
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    /**
     * 生命周期------方法
     */

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // 此Fragment初始化控件
        // 设置RecyclerView
        recyclerGoodsList.setHasFixedSize(true);
        // Two columns per row. The manager is kept for lazyLoad's last-visible lookup and for
        // getGridLayoutManager.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(gridLayoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10006, 8));
        // This must come before lazyLoad(), which does nothing until isPrepared is true.
        isPrepared = true;
        // onRefresh is hooked up only after this first load request has been made.
        lazyLoad();
        // Listener设置
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        Logger.log(NineNineListFragment.class.getSimpleName() + "_onVisible--isVisible-->"
                + IndexNineNineFragment.isFragmentVisible);
        Logger.log(NineNineListFragment.class.getSimpleName() + "_onVisible--category_tag-->"
                + this.categoryTag);
        // With categoryTag "abc", the StatAgent page name is
        // "NineNineListFragment_categoryTag=abc"; with the default tag it ends in "=". The Baidu
        // name comes from PageNameHelper with the same key and tag that onInvisible uses.
        StatAgent.onPageStart(fragmentTag + "_categoryTag=" + this.categoryTag);
        // 百度统计
        StatService.onPageStart(activity.getApplicationContext(),
                PageNameHelper.getPageName("f_nine", this.categoryTag));
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is inflated without being attached to container.
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);
        // getArguments() must be non-null here, as newInstance ensures. A null or empty tag leaves
        // categoryTag at its default "", so getCategoryTag and the page names never see null.
        String categoryTag = getArguments().getString("category_tag");
        if (!TextUtils.isEmpty(categoryTag)) {
            this.categoryTag = categoryTag;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart, onResume and onPause only log the category, which traces the lifecycle of each
        // category's instance.
        Logger.log(NineNineListFragment.class.getSimpleName()
                + "_onStart--category_tag-->" + this.categoryTag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Fragment 的 View 加载完毕的时候 调用
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // 布局view与fragment绑定
        ButterKnife.bind(this, view);
        // The @Bind fields were assigned from this view by ButterKnife.bind just above, through
        // NineNineListFragment$$ViewBinder, and stay null until then.
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding sets all eight view fields to null, so a later lazyLoad or getter call sees
        // null views until the next bind.
        super.onDestroyView();
        // Fragment 的 View 解除绑定的时候 调用
        ButterKnife.unbind(this);
    }

    /**
     * Unlike the refresh in IndexTodayNewsArrivalFragment, this one does not notify the parent
     * fragment; only the presenter reloads.
     */
    @Override
    public void onRefresh() {
        // Pull-to-refresh uses load mode 70001, the first load uses LOAD_FIRST.
        presenter.loadData(70001);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log(NineNineListFragment.class.getSimpleName() + "_onResume--category_tag-->"
                + this.categoryTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log(NineNineListFragment.class.getSimpleName() + "_onPause--category_tag-->"
                + this.categoryTag);
    }

}
