/*
 * Tests the timed-round tab. Each round from the catalogue gets a tab, the pager opens on the
 * round under way, and that round's page lists its goods. The current page is found through the
 * fragment's static pagerAdapter and view pager. A second test starts from a catalogue with no
 * rounds and expects the error layout, then restores the rounds and checks that reload rebuilds
 * the tabs.
 */
package com.telroza.shoppingguide.ui.fragment.index;

import static com.telroza.shoppingguide.ShopApiRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telroza.shoppingguide.AppTestUtil;
import com.dataoke.shoppingguide.app874487.R;
import com.telroza.shoppingguide.ShopApiRule;
import com.telroza.shoppingguide.ui.activity.IndexActivity;
import com.telroza.shoppingguide.ui.fragment.IndexDdqListFragment;
import com.telroza.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqFragmentTest {
    /**
     * One round started 7200 s ago, one 600 s ago, and one starts in 7200 s, so index 1 is the
     * latest round already begun. Goods 2 and 3 start after that round began and good 1 before it,
     * so only goods 2 and 3 are expected on its page.
     */
    private static final String CATALOGUE = "{'rounds': [{'start_offset': -7200}, {'start_offset': -600}, {'start_offset': 7200}],"
            + " 'goods': [{'id': '1', 'title': 'early kettle', 'price': 9, 'sales': 1, 'start_offset': -7000},"
            + "{'id': '2', 'title': 'now teapot', 'price': 19, 'sales': 2, 'start_offset': -500},"
            + "{'id': '3', 'title': 'now cups', 'price': 29, 'sales': 3, 'start_offset': -400}]}";

    @Rule
    public ShopApiRule api = new ShopApiRule(CATALOGUE);

    private IndexActivity activity;

    private CustomTabLayout tabs() {
        return (CustomTabLayout) activity.findViewById(R.id.custom_smart_text_tab_rush_hour);
    }

    private RecyclerView currentList() {
        IndexDdqListFragment page = (IndexDdqListFragment) IndexDdqFragment.pagerAdapter
                .instantiateItem(IndexDdqFragment.getViewPager(), IndexDdqFragment.getViewPager().getCurrentItem());
        return page.getView() == null ? null : page.getRecyclerView();
    }

    @Test
    public void eachRoundHasATabAndTheRoundUnderWayListsItsGoods() throws InterruptedException {
        activity = AppTestUtil.launch(IndexActivity.TAB_DDQ);
        await(() -> tabs().getTabCount() == 3);
        // The tab for the round under way ends with 抢购中.
        assertTrue(tabs().getTabView(1).getText().toString().endsWith("抢购中"));
        assertEquals(1, IndexDdqFragment.getViewPager().getCurrentItem());
        await(() -> currentList() != null && currentList().getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("now teapot", "now cups"), AppTestUtil.titles(currentList()));
    }

    @Test
    public void aFailedRequestShowsTheErrorLayoutAndReloadRetries() throws Throwable {
        // With no rounds in the catalogue, the tab is expected to show its error layout.
        api.use("{'goods': []}");
        activity = AppTestUtil.launch(IndexActivity.TAB_DDQ);
        View error = activity.getTabFragment(IndexActivity.TAB_DDQ).getView().findViewById(R.id.linear_error_reload);
        await(() -> error.getVisibility() == View.VISIBLE);
        api.use(CATALOGUE);
        // A reload after restoring the catalogue must bring back all three tabs and hide the error
        // layout.
        error.findViewById(R.id.btn_error_reload).performClick();
        await(() -> tabs().getTabCount() == 3);
        assertEquals(View.GONE, error.getVisibility());
    }
}
