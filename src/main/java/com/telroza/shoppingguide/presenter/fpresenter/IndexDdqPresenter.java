package com.telroza.shoppingguide.presenter.fpresenter;

import com.telroza.shoppingguide.presenter.fpresenter.contract.IIndexDdqPresenter;
import com.telroza.shoppingguide.ui.fragment.view.IIndexDdqView;

public class IndexDdqPresenter implements IIndexDdqPresenter {
    private final IIndexDdqView view;

    public IndexDdqPresenter(IIndexDdqView view) {
        this.view = view;
    }

    @Override
    public void requestData() {
    }

    @Override
    public void onTabSelected(int position, String title) {
    }
}
