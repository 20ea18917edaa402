package com.telroza.shoppingguide.presenter.fpresenter;

import com.telroza.shoppingguide.presenter.fpresenter.contract.NineNineListPresenter;
import com.telroza.shoppingguide.ui.fragment.view.NineNineListView;

public class NineNineListPresenterImpl implements NineNineListPresenter {
    private final NineNineListView view;

    public NineNineListPresenterImpl(NineNineListView view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
    }

    @Override
    public void initList() {
    }

    @Override
    public void loadData(int loadType) {
    }
}
