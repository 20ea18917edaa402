/*
 * Drives the new-arrivals goods grid by handing list setup, position tracking and loading to a
 * lazily built GoodsListSupport. initList attaches the adapter and float button and wires the
 * error layout to ask the view to refresh. loadData requests goods with the new flag.
 */
package com.telroza.shoppingguide.presenter.fpresenter;

import android.view.View;

import com.telroza.shoppingguide.presenter.fpresenter.contract.IndexTodayNewsArrivalPresenter;
import com.telroza.shoppingguide.ui.fragment.view.TodayNewsArrivalView;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页【上新】：新品两列网格
 */
public class IndexTodayNewsArrivalPresenterImpl implements IndexTodayNewsArrivalPresenter {
    private final TodayNewsArrivalView view;
    private GoodsListSupport support;

    public IndexTodayNewsArrivalPresenterImpl(TodayNewsArrivalView view) {
        this.view = view;
    }

    /**
     * Built on first use and then reused, so setupList and every later load share one adapter and
     * one set of float-button views.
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
        view.getErrorReloadLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.refreshTopNews();
            }
        });
    }

    @Override
    public void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("new", "1");
        // loadType 0 is not LOAD_FIRST and no loading layout is passed, so only the swipe spinner
        // and the error reload layout react to the result.
        support().load(params, 0, view.getSwipeToLoadLayout(), null, view.getErrorReloadLayout());
    }
}
