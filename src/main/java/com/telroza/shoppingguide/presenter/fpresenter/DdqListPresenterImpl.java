package com.telroza.shoppingguide.presenter.fpresenter;

import com.telroza.shoppingguide.presenter.fpresenter.contract.DdqListPresenter;
import com.telroza.shoppingguide.ui.fragment.contract.DdqListView;

public class DdqListPresenterImpl implements DdqListPresenter {
    private final DdqListView view;

    public DdqListPresenterImpl(DdqListView view) {
        this.view = view;
    }

    @Override
    public void updateListPosition(int position) {
    }

    @Override
    public void setupList() {
    }

    @Override
    public void loadData(int loadType) {
    }
}
