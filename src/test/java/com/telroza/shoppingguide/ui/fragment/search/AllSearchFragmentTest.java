package com.telroza.shoppingguide.ui.fragment.search;

import static com.telroza.shoppingguide.ShopApiRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app874487.R;
import com.telroza.shoppingguide.ShopApiRule;
import com.telroza.shoppingguide.ui.activity.SearchActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AllSearchFragmentTest {
    @Rule
    public ShopApiRule api = new ShopApiRule("{'goods': [], 'search_url': 'https://shop.example/all?q='}");

    private SearchActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra(SearchActivity.EXTRA_SEARCH_TYPE, SearchActivity.TYPE_ALL)).setup().get();
    }

    @Test
    public void aTypedKeywordOpensTheWebWideSearchPage() throws InterruptedException {
        ((EditText) activity.findViewById(R.id.edt_search_keyword)).setText("tea");
        assertEquals("tea", ((TextView) activity.findViewById(R.id.tv_search_keyword)).getText().toString());
        activity.findViewById(R.id.linear_search_keyword_tv_bac).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://shop.example/all?q=tea", page.getDataString());
    }

    @Test
    public void anEmptyKeywordDoesNotSearchAndBackFinishes() throws InterruptedException {
        ((EditText) activity.findViewById(R.id.edt_search_keyword)).setText("  ");
        activity.findViewById(R.id.linear_search_keyword_tv_bac).performClick();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.linear_left_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
