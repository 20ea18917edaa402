package com.telroza.shoppingguide.ui.fragment.index;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Passes titles on to the default handling and ignores progress updates.
 */
class IndexTodayNewsFragment$5
        extends WebChromeClient
{
    IndexTodayNewsFragment$5(IndexTodayNewsFragment fragment)
    {

    }

    @Override
    public void onProgressChanged(WebView view, int newProgress)
    {

    }

    @Override
    public void onReceivedTitle(WebView view, String title)
    {
        super.onReceivedTitle(view, title);
    }
}
