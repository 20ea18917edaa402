package com.telroza.shoppingguide.presenter.fpresenter;

import android.view.KeyEvent;
import com.telroza.shoppingguide.presenter.fpresenter.contract.IIndexEditorSayPresenter;
import com.telroza.shoppingguide.ui.fragment.view.IIndexEditorSayView;

public class IndexEditorSayPresenter implements IIndexEditorSayPresenter {
    private final IIndexEditorSayView view;

    public IndexEditorSayPresenter(IIndexEditorSayView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
