/*
 * Presenter contract for a search screen: loads its data and runs a search for a typed entry or a
 * clipboard entry.
 */
package com.telroza.shoppingguide.presenter.fpresenter.contract;

import com.telroza.shoppingguide.model.db.Goods_Search_Hot_New;

public interface IAllSearchPresenter {
    void loadSearchData();

    void searchKeyword(Goods_Search_Hot_New search);

    void searchClipboardKeyword(Goods_Search_Hot_New search);
}
