/*
 * Adds lazy-load bookkeeping to BaseFragment for pages inside a ViewPager. isFirstVisible is
 * cleared on the first visible hint. When the view is destroyed, dataLoaded moves into needReload,
 * so a later showing knows its data must be fetched again. initData forwards to the onInitData
 * hook; onRefresh and createPresenter are empty defaults.
 */
package com.telroza.shoppingguide.ui.fragment.base;

/**
 * ViewPager子页面的基础Fragment
 */
public abstract class BaseChildFragment extends BaseFragment {
    protected boolean isFirstVisible = true;
    protected boolean dataLoaded;
    protected boolean needReload;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Cleared on any visible hint and never set back to true.
        if (isVisibleToUser) {
            isFirstVisible = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onLazyReset();
    }

    // 视图销毁后懒加载状态重置，再次显示时需重新加载
    protected void onLazyReset() {
        // Example: a page that had loaded ends with needReload true and dataLoaded false; a page
        // that never loaded ends with both false.
        needReload = dataLoaded;
        dataLoaded = false;
    }

    public void initData() {
        onInitData();
    }

    public void onInitData() {
    }

    public void onRefresh() {
    }

    @Override
    protected void createPresenter() {
    }
}
