package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Stand-in for the Android-AdvancedWebView library (not on Maven Central): a plain WebView with
 * JavaScript on; onPause/onResume come from WebView.
 */
public class AdvancedWebView extends WebView {
    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only JavaScript here, unlike the library, which also enables DOM storage and installs
        // clients.
        getSettings().setJavaScriptEnabled(true);
    }
}
