/*
 * Presenter contract with init, load and refresh steps, plus a key-event hook that returns a
 * boolean result.
 */
package com.telroza.shoppingguide.presenter.fpresenter.contract;

import android.view.KeyEvent;

public interface IIndexEditorSayPresenter {
    void init();

    void loadData();

    void refresh();

    boolean onKeyDown(int keyCode, KeyEvent event);
}
