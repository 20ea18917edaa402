/*
 * Presenter contract for a list screen: list setup, position updates and loads by type.
 */
package com.telroza.shoppingguide.presenter.fpresenter.contract;

public interface DdqListPresenter {
    void updateListPosition(int position);

    void setupList();

    void loadData(int loadType);
}
