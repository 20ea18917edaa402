/*
 * Presenter contract for a list screen: list setup, position updates and loads by type.
 */
package com.telroza.shoppingguide.presenter.fpresenter.contract;

public interface NineNineListPresenter {
    void updatePosition(int position);

    void initList();

    void loadData(int loadType);
}
