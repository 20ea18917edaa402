/*
 * Shows a web page whose address comes from the API inside a WebView, with a progress bar, page
 * title, pull-to-refresh and back navigation. init should run before loadData so the WebView
 * clients and reload button are wired when the first page arrives. loadData fetches the address
 * and loads it, and refresh reloads the current page. onKeyDown lets the back key walk the WebView
 * history before anything else handles it.
 */
package com.telroza.shoppingguide.presenter.fpresenter;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telroza.shoppingguide.network.ApiClient;
import com.telroza.shoppingguide.network.ParamUtils;
import com.telroza.shoppingguide.presenter.fpresenter.contract.IIndexEditorSayPresenter;
import com.telroza.shoppingguide.ui.fragment.view.IIndexEditorSayView;

import java.util.HashMap;
import java.util.Map;


/**
 * 小编说：接口给出的网页，进度条、标题、下拉刷新与返回上一页
 */
public class IndexEditorSayPresenter implements IIndexEditorSayPresenter {
    private final IIndexEditorSayView view;

    public IndexEditorSayPresenter(IIndexEditorSayView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                // Ends the pull-to-refresh spinner whenever a page finishes, covering both the
                // first load and reloads.
                view.getSwipeLayout().setRefreshing(false);
            }
        });
        view.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                view.getProgressBar().setProgress(newProgress);
                // The bar hides only at 100, so it stays visible through partial steps such as 30
                // or 99.
                view.getProgressBar().setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                // The title is set only when the view provides a title widget.
                if (view.getTitleView() != null) {
                    view.getTitleView().setText(title);
                }
            }
        });
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        // Clears any earlier error before retrying; the error shows again only if the response map
        // is null.
        view.getErrorLayout().setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamUtils.encodeParam("editor/page"));
        ApiClient.data(ApiClient.create("https://api.shop.example/").getValues(ParamUtils.buildParams(params, view.getHostActivity())))
                .subscribe(page -> {
                    // A null map is treated as failure; any non-null map is used for its
                    // editor_url entry.
                    if (page != null) {
                        view.getWebView().loadUrl(page.get("editor_url"));
                    } else {
                        view.getErrorLayout().setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void refresh() {
        view.getWebView().reload();
        // The spinner is stopped right after the reload starts; onPageFinished also stops it when
        // the page completes.
        view.getSwipeLayout().setRefreshing(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true only when the WebView consumed the back key; false tells the caller the key
        // is still unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK && view.getWebView().canGoBack()) {
            view.getWebView().goBack();
            return true;
        }
        return false;
    }
}
