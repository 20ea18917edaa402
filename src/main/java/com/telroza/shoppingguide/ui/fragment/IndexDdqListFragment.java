/*
 * Shows the goods of one rush-buy round in a vertical list with pull-to-refresh, and is the
 * DdqListView that DdqListPresenterImpl works through. newInstance stores the round in the
 * arguments, inflateViews inflates the layout and reads the round back, and onCreateView binds the
 * views. initViews sets up the layout manager, marks the fragment prepared and calls lazyLoad. On
 * the first visible pass, lazyLoad has the presenter build the list and load data; on later passes
 * it only reports the scroll position. The getters hand views and the round to the presenter, and
 * several return null for roles this fragment does not bind.
 */
package com.telroza.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app874487.R;
import com.telroza.shoppingguide.model.RushBuyRoundBean;
import com.telroza.shoppingguide.presenter.fpresenter.DdqListPresenterImpl;
import com.telroza.shoppingguide.presenter.fpresenter.contract.DdqListPresenter;
import com.telroza.shoppingguide.ui.fragment.contract.DdqListView;
import com.telroza.shoppingguide.ui.fragment.base.BaseFragment;
import com.telroza.shoppingguide.ui.widget.BetterRecyclerView;
import com.telroza.shoppingguide.util.SpaceItemDecoration;
import com.telroza.shoppingguide.util.log.Logger;
import com.xckj.stat.sdk.b.g;

/**
 * 描述：抢购列表
 */
public class IndexDdqListFragment
        extends BaseFragment
        implements OnRefreshListener, OnItemClickListener, DdqListView {
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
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
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    /*数据*/
    private RushBuyRoundBean rushBuyRound = new RushBuyRoundBean();

    /*Presenter*/
    private DdqListPresenter presenter;
    /**
     * Created in initViews. Until then lazyLoad's else branch and getLayoutManager see null.
     */
    private LinearLayoutManager layoutManager;

    private int pageIndex = 0;
    /**
     * Set to 0 in onResume and 1 in onPause. Because it is public and static, any class can read
     * it without an instance.
     */
    public static int pageVisibleState=0;

    /**
     * The round travels in the arguments bundle under "rushBuyRound", and inflateViews reads it
     * back under the same key, so both strings must stay equal.
     */
    public static IndexDdqListFragment newInstance(RushBuyRoundBean roundBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("rushBuyRound", roundBean);
        IndexDdqListFragment indexGoodsListFragment = new IndexDdqListFragment();
        indexGoodsListFragment.setArguments(bundle);
        return indexGoodsListFragment;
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
        // The argument joins the simple class name and the round's show value with an underscore:
        // IndexDdqListFragment_ followed by getRound_show().
        g.b(getClass().getSimpleName() + "_" + rushBuyRound.getRound_show());
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Skipped while the inherited isPageStarted flag is false.
        if (isPageStarted) {
            g.d();
        }
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        // This replaces the default empty bean; if the bundle has no "rushBuyRound" entry the
        // field becomes null and onVisible will throw.
        rushBuyRound = (RushBuyRoundBean) getArguments().getSerializable("rushBuyRound");
    }

    @Override
    protected void lazyLoad() {
        Logger.log("IndexDdqListFragment_lazyLoad--isVisible-->" + isVisibleToUser);
        // Runs only once the fragment is both visible and has its views ready; initViews sets
        // isPrepared and calls this again, so whichever comes last triggers the load.
        if (isVisibleToUser && isPrepared) {
            // Position 1 is reported first on every pass. On a later visit the else branch
            // overwrites it, for example with 12 when item 12 is the last one visible.
            presenter.updateListPosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                // With no host activity the setup is skipped. The adapter then stays null, so the
                // next lazyLoad pass tries again.
                if (activity != null) {
                    presenter.setupList();
                    presenter.loadData(70004);
                }
            } else {
                presenter.updateListPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        // Vertical and not reversed. getLayoutManager hands this same instance to the presenter.
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 0));
        isPrepared = true;
        lazyLoad();
        // Until this line runs, a pull gesture has no listener and onRefresh is not called.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void createPresenter() {
        // lazyLoad and onRefresh both dereference presenter, so this has to run before either of
        // them.
        presenter = new DdqListPresenterImpl(this);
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
    public void onRefresh() {
        // A pull reloads through the same presenter, but with a different code from the first load
        // in lazyLoad.
        presenter.loadData(70001);
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This goes through the binder's unbind, which nulls every bound field. The view getters
        // then return null until the view is created again.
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
    public RushBuyRoundBean getRushBuyRound() {
        return rushBuyRound;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public LinearLayout getNoDataLayout() {
        // No view is bound for this role, so the presenter gets null here and from the other
        // getters that return null.
        return null;
    }

    @Override
    public RelativeLayout getEmptyView() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getOptionalEmptyView() {
        return null;
    }

    @Override
    public LinearLayout getEmptyLinear() {
        return null;
    }

    @Override
    public TextView getEmptyTextView() {
        return null;
    }

    @Override
    public TextView getSecondaryTextView() {
        return null;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The static flag is shared by every instance, so the last fragment to call onResume or onPause
        // decides its value.
        pageVisibleState = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        pageVisibleState = 1;
    }
}
