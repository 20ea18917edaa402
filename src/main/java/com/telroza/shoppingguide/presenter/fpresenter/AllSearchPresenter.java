package com.telroza.shoppingguide.presenter.fpresenter;

import com.telroza.shoppingguide.model.db.Goods_Search_Hot_New;
import com.telroza.shoppingguide.presenter.fpresenter.contract.IAllSearchPresenter;
import com.telroza.shoppingguide.ui.fragment.iview.IAllSearchFragment;

public class AllSearchPresenter implements IAllSearchPresenter {
    private final IAllSearchFragment view;

    public AllSearchPresenter(IAllSearchFragment view) {
        this.view = view;
    }

    @Override
    public void loadSearchData() {
    }

    @Override
    public void searchKeyword(Goods_Search_Hot_New search) {
    }

    @Override
    public void searchClipboardKeyword(Goods_Search_Hot_New search) {
    }
}
