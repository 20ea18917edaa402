/*
 * Tests the flash-sale tab, which splits goods into an ongoing page and an upcoming page with live
 * countdowns. Each good's start_offset is seconds from now and qiang_sort is its sale length in
 * seconds, so the catalogue yields one ongoing, two upcoming and one ended good. Time moves
 * through the Robolectric clock one second at a time, with the main looper idled after each step,
 * so every countdown timer ticks in step. Other tests check that destroying the activity freezes
 * the countdowns and clears the fragments' static views, and that the pager opens on the upcoming
 * page when nothing is on sale.
 */
package com.telroza.shoppingguide.ui.fragment.every;

import static com.telroza.shoppingguide.ShopApiRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app874487.R;
import com.telroza.shoppingguide.ShopApiRule;
import com.telroza.shoppingguide.ui.activity.IndexActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EveryRushFragmentTest {
    /**
     * Each sale lasts 3600 s. a began 600 s ago and runs 3000 s more; b starts in 40 s and c in
     * 7200 s; d began 7200 s ago, so it ended 3600 s ago and belongs on neither page.
     */
    @Rule
    public ShopApiRule api = new ShopApiRule("{'goods': ["
            + "{'id': 'a', 'title': 'ongoing', 'price': 9.9, 'start_offset': -600, 'qiang_sort': '3600', 'url': 'https://shop.example/item/a'},"
            + "{'id': 'b', 'title': 'soon', 'price': 19.9, 'start_offset': 40, 'qiang_sort': '3600'},"
            + "{'id': 'c', 'title': 'later', 'price': 29.9, 'start_offset': 7200, 'qiang_sort': '3600'},"
            + "{'id': 'd', 'title': 'over', 'price': 39.9, 'start_offset': -7200, 'qiang_sort': '3600'}]}");

    private IndexActivity activity;

    private RecyclerView list(int page) {
        EveryRushFragment fragment = (EveryRushFragment) activity.getTabFragment(IndexActivity.TAB_EVERY);
        // Page 0 holds the ongoing list under swipe_target, and page 1 holds the upcoming list
        // under recycler_every_rush_ready.
        Class<?> type = page == 0 ? EveryRushListIngFragment1120.class : EveryRushListReadyFragment1120.class;
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (type.isInstance(child)) {
                return (RecyclerView) child.getView().findViewById(page == 0 ? R.id.swipe_target : R.id.recycler_every_rush_ready);
            }
        }
        // Reached when the child fragment for that page has not been added yet.
        throw new AssertionError("no page " + page);
    }

    private String rowText(RecyclerView list, int row, int id) {
        list.measure(0, 0);
        // A tall layout makes the RecyclerView create every row as a child, so getChildAt(row)
        // matches adapter position row.
        list.layout(0, 0, 1080, 4000);
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private String firstCountdown(RecyclerView.Adapter adapter) {
        // Binding a fresh holder reads the adapter's current state without going through the
        // RecyclerView, so this still works after the activity is destroyed.
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.bindViewHolder(row, 0);
        return ((TextView) row.itemView.findViewById(R.id.tv_rush_count_down)).getText().toString();
    }

    private void stepSeconds(int seconds) {
        for (int second = 0; second < seconds; second++) {
            // One-second steps with an idle after each mean that a timer posting every second runs
            // once per step, instead of once for the whole jump.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private ActivityController<IndexActivity> openFlashSale() throws InterruptedException {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        activity.switchTab(IndexActivity.TAB_EVERY);
        // Waits until both adapters have rows before any test reads them.
        await(() -> list(0).getAdapter().getItemCount() > 0 && list(1).getAdapter().getItemCount() > 0);
        return controller;
    }

    @Test
    public void listsSplitTheGoodsByTimeAndATapOpensTheLink() throws InterruptedException {
        openFlashSale();
        assertEquals(1, list(0).getAdapter().getItemCount());
        assertEquals("ongoing", rowText(list(0), 0, R.id.tv_goods_title));
        assertEquals(2, list(1).getAdapter().getItemCount());
        assertEquals("soon", rowText(list(1), 0, R.id.tv_goods_title));
        assertEquals("later", rowText(list(1), 1, R.id.tv_goods_title));

        list(0).getChildAt(0).performClick();
        // The started intent is awaited in case the click's work is posted.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://shop.example/item/a", opened.getDataString());
    }

    @Test
    public void countdownsTickAndAStartingRowRefreshes() throws InterruptedException {
        openFlashSale();
        String ongoing = rowText(list(0), 0, R.id.tv_rush_count_down);
        // b starts in 40 s, under a minute, so its text begins with 距开始 00:0.
        assertTrue(rowText(list(1), 0, R.id.tv_rush_count_down).startsWith("距开始 00:0"));
        // the clock moves a second at a time; each timer ticks once a step
        stepSeconds(41);
        // Countdown strings in the same format compare digit by digit, so a smaller string means
        // less time left.
        assertTrue(ongoing.compareTo(rowText(list(0), 0, R.id.tv_rush_count_down)) > 0);
        // 41 s passes b's 40 s start, so its row now shows 已开抢.
        assertEquals("已开抢", rowText(list(1), 0, R.id.tv_rush_count_down));
        // c had 7200 s to go, and 7200 − 41 = 7159 s, which is 1 h 59 min 19 s; hence the text
        // starts with 01:5.
        assertTrue(rowText(list(1), 1, R.id.tv_rush_count_down).startsWith("距开始 01:5"));
    }

    @Test
    public void leavingTheScreenStopsTheCountdownsAndLetsItsViewsGo() throws InterruptedException {
        ActivityController<IndexActivity> controller = openFlashSale();
        RecyclerView.Adapter ongoing = list(0).getAdapter();
        RecyclerView.Adapter upcoming = list(1).getAdapter();
        String ongoingLeft = firstCountdown(ongoing);
        String upcomingLeft = firstCountdown(upcoming);
        // The lifecycle is driven all the way to destroy, and the adapters captured before are
        // kept to check afterwards.
        controller.pause().stop().destroy();
        stepSeconds(3);
        // The text is unchanged after three stepped seconds, which shows the countdowns stopped
        // ticking.
        assertEquals(ongoingLeft, firstCountdown(ongoing));
        assertEquals(upcomingLeft, firstCountdown(upcoming));
        // The fragments keep views in static fields, and destroy must null them so that the dead
        // view tree is not held.
        assertNull(EveryRushListIngFragment1120.rootView);
        assertNull(EveryRushListReadyFragment1120.recyclerView);
    }

    @Test
    public void withNoOngoingGoodsThePagerGoesToTheUpcomingPage() throws Throwable {
        // Only c remains, and it starts in two hours, so the ongoing page stays empty.
        api.use("{'goods': [{'id': 'c', 'title': 'later', 'price': 29.9, 'start_offset': 7200, 'qiang_sort': '3600'}]}");
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.switchTab(IndexActivity.TAB_EVERY);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_every_rushing);
        await(() -> pager.getCurrentItem() == 1);
        TextView upcomingTab = (TextView) activity.findViewById(R.id.tv_to_rush_title);
        // The upcoming tab's title takes the selected colour, matching the pager's move to page 1.
        assertEquals(activity.getResources().getColor(R.color.color_tab_every_top_selected), upcomingTab.getCurrentTextColor());
        assertEquals(0, list(0).getAdapter().getItemCount());
    }
}
