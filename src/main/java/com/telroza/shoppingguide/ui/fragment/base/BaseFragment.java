/*
 * Splits the fragment lifecycle into template steps: createPresenter in onCreate, inflateViews in
 * onCreateView, and initViews in onViewCreated. setUserVisibleHint copies the hint into
 * isVisibleToUser and calls onVisible, which runs lazyLoad, or onInvisible, then sets
 * isPageStarted to match. The host activity is kept in a static field on attach.
 */
package com.telroza.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 基础Fragment：布局加载、懒加载与可见性回调
 */
public abstract class BaseFragment extends Fragment {
    // 宿主Activity（静态：静态方法读取）
    protected static Activity activity;
    protected View rootView;
    // 对用户可见；不在ViewPager中单独显示的Fragment也算可见
    protected boolean isVisibleToUser = true;
    // 视图已准备好
    protected boolean isPrepared;
    // 页面统计已开始
    protected boolean isPageStarted;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The field is static, so the most recently attached fragment sets it for all instances;
        // the cast throws for a context that is not an Activity.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subclasses must assign rootView here, because onCreateView returns it; a null rootView
        // means the fragment has no view.
        inflateViews(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // isPageStarted changes after onVisible or onInvisible, so those hooks still see the
        // previous value.
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            onVisible();
            isPageStarted = true;
        } else {
            onInvisible();
            isPageStarted = false;
        }
    }

    /**
     * Runs lazyLoad, which does nothing unless a subclass overrides it.
     */
    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    protected void lazyLoad() {
    }

    protected abstract void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initViews();

    protected abstract void createPresenter();
}
