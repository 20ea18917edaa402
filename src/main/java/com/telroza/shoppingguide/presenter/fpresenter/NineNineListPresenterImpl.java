/*
 * Loads a goods grid for a category tag in a chosen sort order, handing the work to one lazily
 * built GoodsListSupport. initList sets up the adapter and float button, and reloads with
 * LOAD_FIRST whenever the sort order changes or the error reload button is tapped. loadData reads
 * the current tag and sort from the view on each request, so a new order takes effect on the next
 * load.
 */
package com.telroza.shoppingguide.presenter.fpresenter;

import android.view.View;

import com.telroza.shoppingguide.network.ParamUtils;
import com.telroza.shoppingguide.presenter.fpresenter.contract.NineNineListPresenter;
import com.telroza.shoppingguide.ui.fragment.view.NineNineListView;
import com.telroza.shoppingguide.ui.widget.GoodsListOrderByView;

import java.util.HashMap;
import java.util.Map;

/**
 * 9块9：分类标签的商品两列网格，可排序
 */
public class NineNineListPresenterImpl implements NineNineListPresenter {
    private final NineNineListView view;
    private GoodsListSupport support;

    public NineNineListPresenterImpl(NineNineListView view) {
        this.view = view;
    }

    /**
     * Created once on first use, so setupList and later loads share the same adapter.
     */
    private GoodsListSupport support() {
        if (support == null) {
            support = new GoodsListSupport(view.getHostActivity(), view.getRecyclerView(), view.getGridLayoutManager())
                    .withFloatButton(view.getFloatBtnLayout(), view.getFloatBtnNumLayout(), view.getCurrentNumText(),
                            view.getTotalNumText(), view.getFloatBtnToTopLayout());
        }
        return support;
    }

    @Override
    public void updatePosition(int position) {
        support().updatePosition(position);
    }

    @Override
    public void initList() {
        support().setupList();
        view.getOrderView().setOrders(new GoodsListOrderByView.OnOrderChangeListener() {
                    @Override
                    public void onOrderChange(String order) {
                        // Reloads with the loading layout shown; loadData reads the new order back
                        // from the order view.
                        loadData(GoodsListSupport.LOAD_FIRST);
                    }
                });
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(GoodsListSupport.LOAD_FIRST);
            }
        });
    }

    @Override
    public void loadData(int loadType) {
        Map<String, Object> params = new HashMap<>();
        // Only the tag goes through encodeParam; the sort value is sent as the order view returns
        // it.
        params.put("tag", ParamUtils.encodeParam(view.getCategoryTag()));
        params.put("sort", view.getOrderView().getCurrentOrder());
        // loadType passes straight through, so only LOAD_FIRST shows the loading layout while
        // other types leave it hidden.
        support().load(params, loadType, view.getSwipeToLoadLayout(), view.getLoadingLayout(), view.getErrorReloadLayout());
    }
}
