/*
 * Loads the goods of one rush-buy round into a GoodsListSupport list, keyed by the round's start
 * value, and keeps an empty view in step with the adapter's item count.
 */
package com.telroza.shoppingguide.presenter.fpresenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telroza.shoppingguide.network.ParamUtils;
import com.telroza.shoppingguide.presenter.fpresenter.contract.DdqListPresenter;
import com.telroza.shoppingguide.ui.fragment.contract.DdqListView;

import java.util.HashMap;
import java.util.Map;

/**
 * 咚咚抢列表：一个场次的商品；无商品时显示空布局
 */
public class DdqListPresenterImpl implements DdqListPresenter {
    private final DdqListView view;
    private GoodsListSupport support;

    public DdqListPresenterImpl(DdqListView view) {
        this.view = view;
    }

    private GoodsListSupport support() {
        if (support == null) {
            support = new GoodsListSupport(view.getHostActivity(), view.getRecyclerView(), view.getLayoutManager());
        }
        return support;
    }

    @Override
    public void updateListPosition(int position) {
        support().updatePosition(position);
    }

    @Override
    public void setupList() {
        // Only onChanged is overridden, which RecyclerView calls for notifyDataSetChanged but not
        // for item-range notifications.
        support().setupList().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (view.getEmptyView() != null) {
                    // With zero items the empty view shows, otherwise it hides; the null check
                    // lets views without an empty layout use this presenter.
                    view.getEmptyView().setVisibility(view.getRecyclerView().getAdapter().getItemCount() == 0
                            ? View.VISIBLE : View.GONE);
                }
            }
        });
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(GoodsListSupport.LOAD_FIRST);
            }
        });
    }

    @Override
    public void loadData(int loadType) {
        Map<String, Object> params = new HashMap<>();
        // The round value must be non-null, since it is encoded before sending.
        params.put("round", ParamUtils.encodeParam(view.getRushBuyRound().getRound()));
        // 70004 为首次加载，同样显示加载布局
        support().load(params, loadType == 70004 ? GoodsListSupport.LOAD_FIRST : loadType, view.getSwipeLayout(),
                view.getLoadingLayout(), view.getErrorReloadLayout());
    }
}
