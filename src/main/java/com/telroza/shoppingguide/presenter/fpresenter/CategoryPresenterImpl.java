/*
 * Presents one category's goods through a single GoodsListSupport: setupList and setupOrderView
 * hook the reload button and the order view to loadData, which sends the category id and the
 * view's current order.
 */
package com.telroza.shoppingguide.presenter.fpresenter;

import android.view.View;

import com.telroza.shoppingguide.network.ParamUtils;
import com.telroza.shoppingguide.presenter.fpresenter.contract.CategoryPresenter;
import com.telroza.shoppingguide.ui.fragment.contract.CategoryView;
import com.telroza.shoppingguide.ui.widget.GoodsListOrderByView;

import java.util.HashMap;
import java.util.Map;

/**
 * 分类商品：cid 的商品两列网格，可排序
 */
public class CategoryPresenterImpl implements CategoryPresenter {
    private final CategoryView view;
    private GoodsListSupport support;

    public CategoryPresenterImpl(CategoryView view) {
        this.view = view;
    }

    /**
     * Built on first use and then reused, so every call works on the same list helper and
     * floating-button views; the view getters must return their views by that first call.
     */
    private GoodsListSupport support() {
        if (support == null) {
            support = new GoodsListSupport(view.getHostActivity(), view.getRecyclerView(), view.getLayoutManager())
                    .withFloatButton(view.getFloatBtnLayout(), view.getFloatBtnNumLayout(), view.getCurrentNumText(),
                            view.getTotalNumText(), view.getFloatBtnToTopLayout());
        }
        return support;
    }

    @Override
    public void updateListPosition(int position) {
        support().updatePosition(position);
    }

    @Override
    public void setupList() {
        support().setupList();
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A reload starts over with LOAD_FIRST.
                loadData(GoodsListSupport.LOAD_FIRST);
            }
        });
    }

    @Override
    public void setupOrderView() {
        view.getOrderView().setOrders(new GoodsListOrderByView.OnOrderChangeListener() {
                    @Override
                    public void onOrderChange(String order) {
                        // The order argument goes unread; loadData reads the current order back
                        // from the order view.
                        loadData(GoodsListSupport.LOAD_FIRST);
                    }
                });
    }

    @Override
    public void loadData(int loadType) {
        Map<String, Object> params = new HashMap<>();
        params.put("cid", ParamUtils.encodeParam(view.getCategoryId()));
        // The order is put as it is, without URL encoding, while cid is encoded.
        params.put("sort", view.getOrderView().getCurrentOrder());
        support().load(params, loadType, view.getSwipeLayout(), view.getLoadingLayout(), view.getErrorReloadLayout());
    }
}
