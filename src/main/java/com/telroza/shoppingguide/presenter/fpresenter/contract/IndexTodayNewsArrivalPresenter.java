/*
 * Presenter contract for a list screen: list setup, position updates and data loading.
 */
package com.telroza.shoppingguide.presenter.fpresenter.contract;

public interface IndexTodayNewsArrivalPresenter {
    void updatePosition(int position);

    void initList();

    void loadData();
}
