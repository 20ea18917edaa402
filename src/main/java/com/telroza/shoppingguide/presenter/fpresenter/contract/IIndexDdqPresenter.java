/*
 * Presenter contract that requests data and reacts to a tab being selected, by position and title.
 */
package com.telroza.shoppingguide.presenter.fpresenter.contract;

public interface IIndexDdqPresenter {
    void requestData();

    void onTabSelected(int position, String title);
}
