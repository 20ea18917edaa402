/*
 * View contract for a web page screen: host activity, an AdvancedWebView inside a swipe layout, a
 * progress bar, a header layout with a title view, and an error view with a reload button.
 */
package com.telroza.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import im.delight.android.webview.AdvancedWebView;

public interface IIndexEditorSayView {
    Activity getHostActivity();
    SwipeToLoadLayout getSwipeLayout();
    AdvancedWebView getWebView();
    ProgressBar getProgressBar();
    LinearLayout getErrorLayout();
    LinearLayout getHeaderLayout();
    Button getReloadButton();
    TextView getTitleView();
}
