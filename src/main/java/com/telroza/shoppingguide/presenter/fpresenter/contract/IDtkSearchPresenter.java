/*
 * Presenter contract for a search screen: loads and refreshes search data, loads tags, and runs
 * keyword searches.
 */
package com.telroza.shoppingguide.presenter.fpresenter.contract;

import com.telroza.shoppingguide.model.db.Goods_Search_Hot_New;

public interface IDtkSearchPresenter {
    void loadSearchData();

    void loadSearchTags();

    void searchKeyword(Goods_Search_Hot_New search);

    void refreshSearchData();
}
