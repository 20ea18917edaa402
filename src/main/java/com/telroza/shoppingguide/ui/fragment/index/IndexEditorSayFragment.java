/*
 * Shows the editor's-notes page in an AdvancedWebView under pull-to-refresh, and leaves init,
 * loading and refresh to IndexEditorSayPresenter, which gets its views through the
 * IIndexEditorSayView getters. newInstance stores the header layout and title view in static
 * fields, inflateViews stores the web view, and initViews wires the refresh listener and asks the
 * presenter to init and then load. Visibility changes pause or resume the web view and report page
 * start and end to StatService, and onDestroy destroys the web view. The presenter and these views
 * are static, so callers reach the ones set most recently.
 */
package com.telroza.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app874487.R;
import com.telroza.shoppingguide.ui.fragment.base.BaseFragment;
import com.telroza.shoppingguide.ui.fragment.view.IIndexEditorSayView;
import com.telroza.shoppingguide.presenter.fpresenter.contract.IIndexEditorSayPresenter;
import com.telroza.shoppingguide.presenter.fpresenter.IndexEditorSayPresenter;

import im.delight.android.webview.AdvancedWebView;

public class IndexEditorSayFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener,
        IIndexEditorSayView {


    // 头线布局
    private static LinearLayout headerLayout;

    /**
     * Static so that dispatchKeyEvent can forward keys without an instance. It holds the presenter
     * of whichever instance last ran createPresenter.
     */
    private static IIndexEditorSayPresenter presenter;

    private static TextView titleView;

    // webview 控件
    static AdvancedWebView webView;

    @Bind(R.id.index_editor_tv_title)
    TextView tvWebTitle;
    @Bind(R.id.progress_webview_editor_say)
    ProgressBar progressBarWeb;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;


    /**
     * The header layout and title view go into static fields, not into the arguments. They are
     * shared by every instance, replaced on each call, and returned by getHeaderLayout and
     * getTitleView.
     */
    public static IndexEditorSayFragment newInstance(String tag, LinearLayout headerLayout, TextView tvTitle) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexEditorSayFragment fragment = new IndexEditorSayFragment();
        fragment.setArguments(args);
        IndexEditorSayFragment.headerLayout = headerLayout;
        IndexEditorSayFragment.titleView = tvTitle;
        return fragment;
    }

    /**
     * Returns whatever the presenter's onKeyDown answers. createPresenter must have run at least
     * once, since presenter starts out null.
     */
    public static boolean dispatchKeyEvent(int keyCode, KeyEvent keyEvent) {
        return presenter.onKeyDown(keyCode, keyEvent);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isPageStarted) {
            StatService.onPageEnd(activity.getApplicationContext(), "小编说");
        }
        // webView is paused while the page is hidden. onVisible resumes it.
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void lazyLoad() {
        if (!isVisibleToUser || isPrepared) {
            return;
        }
    }

    @Override
    protected void initViews() {
        tvWebTitle.setText("小编说");
        // The fragment receives pull-to-refresh events itself, and onRefresh passes them to
        // presenter.refresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // init runs before loadData on the same presenter.
        presenter.init();
        presenter.loadData();
    }

    @Override
    public void createPresenter() {
        presenter = new IndexEditorSayPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        StatService.onPageStart(activity.getApplicationContext(), "小编说");
        // webView is null before inflateViews and after onDestroy, and then there is nothing to
        // resume.
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_editor_say, container, false);
        // swipe_target is the id SwipeToLoadLayout looks for as its content, so the web view is
        // what gets pulled.
        webView = (AdvancedWebView) rootView.findViewById(R.id.swipe_target);
        // Marks the fragment prepared before lazyLoad runs, so the lazy-load check returns at
        // once.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onClick(View v) {
        // No id is handled, so a click does nothing.
        switch (v.getId()) {
            default:
                break;
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs in onDestroy, after onDestroyView. Nulling the static field makes onVisible
        // and onInvisible skip the web view and makes getWebView return null.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public AdvancedWebView getWebView() {
        return webView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBarWeb;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    /**
     * Returns the view passed to newInstance, which may come from a later call made for another
     * instance.
     */
    @Override
    public LinearLayout getHeaderLayout() {
        return headerLayout;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public TextView getTitleView() {
        return titleView;
    }

}
