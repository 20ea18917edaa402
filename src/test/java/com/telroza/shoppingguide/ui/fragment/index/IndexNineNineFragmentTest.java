/*
 * Tests the 9.9 tab, whose view pager holds one NineNineListFragment per price tag. The first page
 * should list only the 9块9 goods and the second only the 19块9 good, with the user-visible hint
 * moving to the page shown. Starting with the server down must show the first page's error layout,
 * and its reload button must fill the list once the server is back.
 */
package com.telroza.shoppingguide.ui.fragment.index;

import static com.telroza.shoppingguide.ShopApiRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dataoke.shoppingguide.app874487.R;
import com.telroza.shoppingguide.AppTestUtil;
import com.telroza.shoppingguide.ShopApiRule;
import com.telroza.shoppingguide.ui.activity.IndexActivity;
import com.telroza.shoppingguide.ui.fragment.NineNineListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class IndexNineNineFragmentTest {
    /**
     * socks and pen carry 9块9 and towel carries 19块9, so page 0 expects socks then pen, and page 1
     * expects towel alone.
     */
    private static final String CATALOGUE = "{'goods': ["
            + "{'id': '1', 'title': 'socks', 'price': 9.9, 'sales': 5, 'tag': '9块9'},"
            + "{'id': '2', 'title': 'towel', 'price': 19.9, 'sales': 50, 'tag': '19块9'},"
            + "{'id': '3', 'title': 'pen', 'price': 9.9, 'sales': 9, 'tag': '9块9'}]}";

    @Rule
    public ShopApiRule api = new ShopApiRule(CATALOGUE);

    private IndexActivity activity;

    private ViewPager pager() {
        return (ViewPager) activity.getTabFragment(IndexActivity.TAB_NINE).getView().findViewById(R.id.viewpager);
    }

    private NineNineListFragment page(int index) {
        Fragment page = ((FragmentPagerAdapter) pager().getAdapter()).getItem(index);
        // Returns null until the page's view is created, so the waits can poll before the pager
        // builds it.
        return page.getView() == null ? null : (NineNineListFragment) page;
    }

    private boolean loaded(int index) {
        // A page counts as loaded when it exists, has an adapter and holds at least one row.
        return page(index) != null && page(index).getRecyclerView().getAdapter() != null
                && page(index).getRecyclerView().getAdapter().getItemCount() > 0;
    }

    @Test
    public void bothTabsShowTheGoodsOfTheirTag() throws InterruptedException {
        activity = AppTestUtil.launch(IndexActivity.TAB_NINE);
        await(() -> loaded(0));
        assertEquals(Arrays.asList("socks", "pen"), AppTestUtil.titles(page(0).getRecyclerView()));
        // Switches straight to page 1 with no scroll animation.
        pager().setCurrentItem(1, false);
        await(() -> loaded(1));
        assertEquals(Arrays.asList("towel"), AppTestUtil.titles(page(1).getRecyclerView()));
        assertTrue(page(1).getUserVisibleHint() && !page(0).getUserVisibleHint());
    }

    @Test
    public void aFailedLoadShowsTheErrorLayoutAndReloadRecovers() throws Throwable {
        // The server is stopped before launch, so the very first request of page 0 fails.
        api.down();
        activity = AppTestUtil.launch(IndexActivity.TAB_NINE);
        await(() -> page(0) != null && page(0).getErrorReloadLayout().getVisibility() == View.VISIBLE);
        // use() restarts the server on the same catalogue, so the reload can succeed.
        api.use(CATALOGUE);
        page(0).getErrorReloadButton().performClick();
        await(() -> loaded(0));
        assertEquals(View.GONE, page(0).getErrorReloadLayout().getVisibility());
    }
}
