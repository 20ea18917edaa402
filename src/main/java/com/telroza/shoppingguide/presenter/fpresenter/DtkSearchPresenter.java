package com.telroza.shoppingguide.presenter.fpresenter;

import com.telroza.shoppingguide.model.db.Goods_Search_Hot_New;
import com.telroza.shoppingguide.presenter.fpresenter.contract.IDtkSearchPresenter;
import com.telroza.shoppingguide.ui.fragment.iview.IDtkSearchFragment;

public class DtkSearchPresenter implements IDtkSearchPresenter {
    private final IDtkSearchFragment view;

    public DtkSearchPresenter(IDtkSearchFragment view) {
        this.view = view;
    }

    @Override
    public void loadSearchData() {
    }

    @Override
    public void loadSearchTags() {
    }

    @Override
    public void searchKeyword(Goods_Search_Hot_New search) {
    }

    @Override
    public void refreshSearchData() {
    }
}
