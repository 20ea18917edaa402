package com.telroza.shoppingguide.presenter.fpresenter;

import com.telroza.shoppingguide.presenter.fpresenter.contract.CategoryPresenter;
import com.telroza.shoppingguide.ui.fragment.contract.CategoryView;

public class CategoryPresenterImpl implements CategoryPresenter {
    private final CategoryView view;

    public CategoryPresenterImpl(CategoryView view) {
        this.view = view;
    }

    @Override
    public void updateListPosition(int position) {
    }

    @Override
    public void setupList() {
    }

    @Override
    public void setupOrderView() {
    }

    @Override
    public void loadData(int loadType) {
    }
}
