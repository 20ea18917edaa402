/*
 * Tests the new-arrivals grid that the today tab shows first. Only goods flagged new should
 * appear, in catalogue order, and a floating counter should show how many there are. A
 * pull-to-refresh against a swapped catalogue must replace the rows, and a refresh with the server
 * stopped must leave the error layout showing.
 */
package com.telroza.shoppingguide.ui.fragment;

import static com.telroza.shoppingguide.ShopApiRule.await;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app874487.R;
import com.telroza.shoppingguide.AppTestUtil;
import com.telroza.shoppingguide.ShopApiRule;
import com.telroza.shoppingguide.ui.activity.IndexActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class IndexTodayNewsArrivalFragmentTest {
    /**
     * Two of the three goods are new, scarf and gloves, so the grid expects those two in that
     * order and the counter expects "2".
     */
    @Rule
    public ShopApiRule api = new ShopApiRule("{'categories': [], 'goods': ["
            + "{'id': '1', 'title': 'scarf', 'price': 9.9, 'sales': 5, 'new': true},"
            + "{'id': '2', 'title': 'old lamp', 'price': 19.9, 'sales': 7, 'new': false},"
            + "{'id': '3', 'title': 'gloves', 'price': 4.9, 'sales': 9, 'new': true}]}");

    private IndexActivity activity;

    private IndexTodayNewsArrivalFragment page() {
        return AppTestUtil.child(activity.getTabFragment(IndexActivity.TAB_TODAY), IndexTodayNewsArrivalFragment.class);
    }

    private RecyclerView list() {
        // The list is the swipe target inside the page's SwipeToLoadLayout.
        return (RecyclerView) page().getView().findViewById(R.id.swipe_target);
    }

    private void openAndWait() throws InterruptedException {
        activity = AppTestUtil.launch(IndexActivity.TAB_TODAY);
        // Waits until the page's view exists and its adapter has at least one row.
        await(() -> page() != null && list().getAdapter() != null && list().getAdapter().getItemCount() > 0);
    }

    @Test
    public void theGridShowsTheNewGoodsInCatalogueOrder() throws InterruptedException {
        openAndWait();
        assertEquals(Arrays.asList("scarf", "gloves"), AppTestUtil.titles(list()));
        assertEquals("2", ((android.widget.TextView) activity.findViewById(R.id.tv_float_btn_num_total)).getText().toString());
    }

    @Test
    public void pullToRefreshReloadsAndAFailureShowsTheErrorLayout() throws Throwable {
        openAndWait();
        api.use("{'categories': [], 'goods': [{'id': '4', 'title': 'hat', 'price': 1, 'sales': 1, 'new': true}]}");
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) page().getView().findViewById(R.id.swipeToLoadLayout);
        swipe.setRefreshing(true);
        // Refreshing stops both on success and on failure, so the assertions after the wait are
        // what tell the two apart.
        await(() -> !swipe.isRefreshing());
        assertEquals(Arrays.asList("hat"), AppTestUtil.titles(list()));

        // With the server stopped the next refresh fails; only the error layout is checked, not
        // the old rows.
        api.down();
        swipe.setRefreshing(true);
        await(() -> !swipe.isRefreshing());
        assertEquals(View.VISIBLE, page().getErrorReloadLayout().getVisibility());
    }
}
