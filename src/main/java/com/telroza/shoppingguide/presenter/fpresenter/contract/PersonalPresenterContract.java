/*
 * Presenter contract for a personal page: loading, opening trade or personal pages by code,
 * clearing cache, sharing, and two update checks.
 */
package com.telroza.shoppingguide.presenter.fpresenter.contract;

public interface PersonalPresenterContract {
    void loadData();

    void openTradePage(int code);

    void openPersonalPage(int code);

    void clearCache();

    void shareApp();

    void checkUpdateOld();

    void checkUpdatePro();
}
