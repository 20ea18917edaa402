package com.telroza.shoppingguide.presenter.fpresenter;

import com.telroza.shoppingguide.presenter.fpresenter.contract.PersonalPresenterContract;
import com.telroza.shoppingguide.ui.fragment.view.PersonalView;

public class PersonalPresenter implements PersonalPresenterContract {
    private final PersonalView view;

    public PersonalPresenter(PersonalView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void openTradePage(int code) {
    }

    @Override
    public void openPersonalPage(int code) {
    }

    @Override
    public void clearCache() {
    }

    @Override
    public void shareApp() {
    }

    @Override
    public void checkUpdateOld() {
    }

    @Override
    public void checkUpdatePro() {
    }
}
