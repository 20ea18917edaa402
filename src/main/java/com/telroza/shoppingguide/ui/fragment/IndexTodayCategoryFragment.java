/*
 * Shows the goods of one category in a two-column grid with pull-to-refresh and a sort bar, and is
 * the CategoryView that CategoryPresenterImpl drives. newInstance puts the category id in the
 * arguments, inflateViews inflates the layout and keeps the id if it is non-empty, and
 * onCreateView binds the views. initViews sets up the grid, registers the refresh listener, marks
 * the fragment prepared and calls lazyLoad. On the first visible pass, lazyLoad builds the list
 * and sort bar and loads data; later passes only report the scroll position. Visibility changes
 * report page start and end to StatService under a name built from the category id. The
 * floating-button and header views come from IndexTodayNewsFragment.
 */
package com.telroza.shoppingguide.ui.fragment;

import android.app.Activity;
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
import com.telroza.shoppingguide.presenter.fpresenter.CategoryPresenterImpl;
import com.telroza.shoppingguide.presenter.fpresenter.GoodsListSupport;
import com.telroza.shoppingguide.presenter.fpresenter.contract.CategoryPresenter;
import com.telroza.shoppingguide.ui.fragment.contract.CategoryView;
import com.telroza.shoppingguide.ui.fragment.base.BaseFragment;
import com.telroza.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.telroza.shoppingguide.ui.widget.BetterRecyclerView;
import com.telroza.shoppingguide.ui.widget.GoodsListOrderByView;
import com.telroza.shoppingguide.util.PageNameHelper;
import com.telroza.shoppingguide.util.SpaceItemDecoration;
import com.telroza.shoppingguide.util.log.Logger;
import com.xckj.stat.sdk.b.g;

/**
 * 描述：分类商品展示
 */
public class IndexTodayCategoryFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, CategoryView {
    /**
     * These fields are filled by the generated binder in onCreateView and set back to null in onDestroyView(),
     * so use them only while the view exists.
     */
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /*Presenter*/
    private CategoryPresenter presenter;
    /**
     * The two-column grid is built in initViews. Until then it is null, which matters to
     * lazyLoad's else branch and to getLayoutManager.
     */
    private GridLayoutManager layoutManager;
    /**
     * Stays empty unless the "cid" argument is non-empty. It names the page in onVisible and
     * onInvisible, and getCategoryId hands it to the presenter.
     */
    private String categoryId = "";

    /**
     * categoryName is not stored; only the id goes into the arguments under "cid", the key
     * inflateViews reads.
     */
    public static IndexTodayCategoryFragment newInstance(String categoryName, String categoryId) {
        Bundle bundle = new Bundle();
        bundle.putString("cid", categoryId);
        IndexTodayCategoryFragment indexTodayListFragment = new IndexTodayCategoryFragment();
        indexTodayListFragment.setArguments(bundle);
        return indexTodayListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The argument is the simple class name plus "_cid=" and the id, for example
        // IndexTodayCategoryFragment_cid=12 for id 12.
        g.b(getClass().getSimpleName() + "_cid=" + categoryId);
        // activity must be non-null here. onInvisible passes the same PageNameHelper name to
        // onPageEnd, so StatService gets matching start and end names.
        StatService.onPageStart(activity.getApplicationContext(), PageNameHelper.getPageName("f_index_category", categoryId));

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Both end calls are skipped while the inherited isPageStarted flag is false.
        if (isPageStarted) {
            g.d();
            StatService.onPageEnd(activity.getApplicationContext(), PageNameHelper.getPageName("f_index_category", categoryId));
        }
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        // getArguments() is null if the fragment was created without newInstance, and this line
        // would then throw.
        String cid = getArguments().getString("cid");
        // TextUtils.isEmpty is true for null as well as for an empty string, so either one keeps
        // the default.
        if (!TextUtils.isEmpty(cid)) {
            categoryId = cid;
        }
        Logger.log("IndexTodayCategoryFragment_initRootView--cid-->" + categoryId);
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            // Position 1 is reported first. A later visit overwrites it, for example with 7 when
            // item 7 is the last one visible.
            presenter.updateListPosition(1);
            // No adapter yet means a first visit: build the list and the sort bar, then load with
            // LOAD_FIRST. Later visits only restore the scroll position.
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.setupList();
                presenter.setupOrderView();
                presenter.loadData(GoodsListSupport.LOAD_FIRST);
            } else {
                presenter.updateListPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        // Two columns. This line uses getActivity(), where the other methods use the inherited
        // activity field.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10003, 8));
        // The listener is attached before isPrepared is set and before lazyLoad runs, so a pull
        // can reach onRefresh as soon as this line returns.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void createPresenter() {
        // lazyLoad and onRefresh both dereference presenter, so it has to exist before either of
        // them runs.
        presenter = new CategoryPresenterImpl(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // Refresh uses the presenter's loadData with its own code instead of LOAD_FIRST.
        presenter.loadData(70001);
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field through the binder, getOrderView's included. The view getters
        // then return null until the view is recreated.
        ButterKnife.unbind(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /*以下视图由 IndexTodayNewsFragment 的静态方法提供*/
    @Override
    public RelativeLayout getFloatBtnLayout() {
        // These are static lookups: the views come from IndexTodayNewsFragment, not from this
        // fragment's layout, and unbind here does not touch them.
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
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View getHeaderView() {
        // The header also comes from an IndexTodayNewsFragment static accessor, not from this
        // fragment's layout.
        return IndexTodayNewsFragment.getHeaderView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
