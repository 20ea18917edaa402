/*
 * Presenter contract for a category goods list: list setup, sort bar setup, position updates and
 * loads by type.
 */
package com.telroza.shoppingguide.presenter.fpresenter.contract;

public interface CategoryPresenter {
    void updateListPosition(int position);

    void setupList();

    void setupOrderView();

    void loadData(int loadType);
}
