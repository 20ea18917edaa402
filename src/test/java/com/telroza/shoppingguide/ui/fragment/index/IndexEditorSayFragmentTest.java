/*
 * Tests the editor tab, a WebView that loads the editor_url given by the API. Web chrome callbacks
 * are called by hand to check that the page title goes to the header and that full progress hides
 * the progress bar. Back presses go through the activity to the web view's history. Without an
 * editor_url the tab shows an error layout, and its reload button retries.
 */
package com.telroza.shoppingguide.ui.fragment.index;

import static com.telroza.shoppingguide.ShopApiRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.dataoke.shoppingguide.app874487.R;
import com.telroza.shoppingguide.AppTestUtil;
import com.telroza.shoppingguide.ShopApiRule;
import com.telroza.shoppingguide.ui.activity.IndexActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexEditorSayFragmentTest {
    private static final String CATALOGUE = "{'goods': [], 'editor_url': 'https://shop.example/editor'}";
    /**
     * One key-down event, reused for the activity and for the static dispatchKeyEvent.
     */
    private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

    @Rule
    public ShopApiRule api = new ShopApiRule(CATALOGUE);

    private IndexActivity activity;

    private WebView webView() {
        return (WebView) activity.getTabFragment(IndexActivity.TAB_EDITOR).getView().findViewById(R.id.swipe_target);
    }

    @Test
    public void theWebViewLoadsTheCataloguePageAndBackGoesBackInItsHistory() throws InterruptedException {
        activity = AppTestUtil.launch(IndexActivity.TAB_EDITOR);
        // Waits until the shadow records a load of the catalogue's editor_url.
        await(() -> "https://shop.example/editor".equals(shadowOf(webView()).getLastLoadedUrl()));

        // Calling the client directly plays the part of a page reporting its title.
        shadowOf(webView()).getWebChromeClient().onReceivedTitle(webView(), "Editor's picks");
        assertEquals("Editor's picks", ((android.widget.TextView) activity.findViewById(R.id.tv_index_header_title)).getText().toString());
        shadowOf(webView()).getWebChromeClient().onProgressChanged(webView(), 100);
        assertEquals(View.GONE, activity.findViewById(R.id.progress_webview_editor_say).getVisibility());

        shadowOf(webView()).pushEntryToHistory("https://shop.example/editor");
        // Two history entries make going back possible: back should step once, from the story page
        // to the editor page.
        shadowOf(webView()).pushEntryToHistory("https://shop.example/editor/story");
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        assertEquals(1, shadowOf(webView()).getGoBackInvocations());
        assertEquals("https://shop.example/editor", webView().getUrl());
        // With the history back at its first entry, the fragment's key method no longer takes
        // back.
        assertFalse(IndexEditorSayFragment.dispatchKeyEvent(KeyEvent.KEYCODE_BACK, BACK));
    }

    @Test
    public void aFailedLoadShowsTheErrorLayoutAndReloadRetries() throws Throwable {
        // Without editor_url in the catalogue, the tab is expected to show its error layout.
        api.use("{'goods': []}");
        activity = AppTestUtil.launch(IndexActivity.TAB_EDITOR);
        View error = activity.getTabFragment(IndexActivity.TAB_EDITOR).getView().findViewById(R.id.linear_error_reload);
        await(() -> error.getVisibility() == View.VISIBLE);
        api.use(CATALOGUE);
        error.findViewById(R.id.btn_error_reload).performClick();
        // The retry is confirmed by the load of editor_url and by the error layout going away.
        await(() -> "https://shop.example/editor".equals(shadowOf(webView()).getLastLoadedUrl()));
        assertEquals(View.GONE, error.getVisibility());
    }
}
