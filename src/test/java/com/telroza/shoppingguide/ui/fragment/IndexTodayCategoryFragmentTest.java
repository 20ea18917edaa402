/*
 * Tests the category page inside the today tab against a catalogue with one category. openCategory
 * launches on the today tab, waits until the tab strip has two tabs, switches the pager to page 1
 * without animation and waits for the grid to fill. The tests then check filtering by category,
 * re-sorting by price, and recovery from a failed refresh once the server is brought back with
 * changed data.
 */
package com.telroza.shoppingguide.ui.fragment;

import static com.telroza.shoppingguide.ShopApiRule.await;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app874487.R;
import com.telroza.shoppingguide.AppTestUtil;
import com.telroza.shoppingguide.ShopApiRule;
import com.telroza.shoppingguide.ui.activity.IndexActivity;
import com.telroza.shoppingguide.ui.widget.HackyViewPager;
import com.telroza.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class IndexTodayCategoryFragmentTest {
    /**
     * Only goods 1 and 3 carry cid c1, so the page should list parka then fleece; sorted by price,
     * fleece at 39 comes before parka at 99.
     */
    private static final String CATALOGUE = "{'categories': [{'cid': 'c1', 'name': 'coats'}], 'goods': ["
            + "{'id': '1', 'title': 'parka', 'price': 99, 'sales': 5, 'cid': 'c1'},"
            + "{'id': '2', 'title': 'crisps', 'price': 3, 'sales': 50, 'cid': 'c2'},"
            + "{'id': '3', 'title': 'fleece', 'price': 39, 'sales': 9, 'cid': 'c1'}]}";

    @Rule
    public ShopApiRule api = new ShopApiRule(CATALOGUE);

    private IndexActivity activity;

    private IndexTodayCategoryFragment page() {
        // Returns null until the today fragment has a category child whose view has been created.
        return AppTestUtil.child(activity.getTabFragment(IndexActivity.TAB_TODAY), IndexTodayCategoryFragment.class);
    }

    private RecyclerView list() {
        return page().getRecyclerView();
    }

    private void openCategory() throws InterruptedException {
        activity = AppTestUtil.launch(IndexActivity.TAB_TODAY);
        // Two tabs means the category list has arrived; the test expects one tab more than the
        // single category.
        await(() -> ((CustomTabLayout) activity.findViewById(R.id.custom_smart_text_tab)).getTabCount() == 2);
        ((HackyViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        await(() -> page() != null && list().getAdapter() != null && list().getAdapter().getItemCount() > 0);
    }

    @Test
    public void theGridShowsOnlyItsCategoryAndTheOrderBarResorts() throws InterruptedException {
        openCategory();
        assertEquals(Arrays.asList("parka", "fleece"), AppTestUtil.titles(list()));
        assertEquals(View.GONE, page().getLoadingLayout().getVisibility());

        LinearLayout orders = page().getOrderView();
        // Child 2 of the order bar is the price entry.
        orders.getChildAt(2).performClick(); // price, low to high
        // The new order is awaited because it shows only after main-looper work has run.
        await(() -> AppTestUtil.titles(list()).get(0).equals("fleece"));
        assertEquals(Arrays.asList("fleece", "parka"), AppTestUtil.titles(list()));
    }

    @Test
    public void aFailedLoadShowsTheErrorLayoutAndTheReloadButtonReloads() throws Throwable {
        openCategory();
        api.down();
        SwipeToLoadLayout swipe = page().getSwipeLayout();
        // Starting a refresh by hand makes the page request again while the server is down, and
        // that request must end in the error layout.
        swipe.setRefreshing(true);
        await(() -> page().getErrorReloadLayout().getVisibility() == View.VISIBLE);
        // Renaming parka to anorak shows that the list afterwards comes from a fresh request and
        // not from rows kept from before.
        api.use(CATALOGUE.replace("parka", "anorak"));
        page().getReloadButton().performClick();
        await(() -> page().getErrorReloadLayout().getVisibility() == View.GONE);
        assertEquals(Arrays.asList("anorak", "fleece"), AppTestUtil.titles(list()));
    }
}
