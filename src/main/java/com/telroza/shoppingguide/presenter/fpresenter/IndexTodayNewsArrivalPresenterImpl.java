package com.telroza.shoppingguide.presenter.fpresenter;

import com.telroza.shoppingguide.presenter.fpresenter.contract.IndexTodayNewsArrivalPresenter;
import com.telroza.shoppingguide.ui.fragment.view.TodayNewsArrivalView;

public class IndexTodayNewsArrivalPresenterImpl implements IndexTodayNewsArrivalPresenter {
    private final TodayNewsArrivalView view;

    public IndexTodayNewsArrivalPresenterImpl(TodayNewsArrivalView view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
    }

    @Override
    public void initList() {
    }

    @Override
    public void loadData() {
    }
}
