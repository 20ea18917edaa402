package com.telroza.shoppingguide.ui.fragment.index;

import static com.telroza.shoppingguide.ShopApiRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app874487.R;
import com.telroza.shoppingguide.AppTestUtil;
import com.telroza.shoppingguide.ShopApiRule;
import com.telroza.shoppingguide.cache.prefs.CidStore;
import com.telroza.shoppingguide.ui.activity.IndexActivity;
import com.telroza.shoppingguide.ui.activity.SearchActivity;
import com.telroza.shoppingguide.ui.widget.HackyViewPager;
import com.telroza.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IndexTodayNewsFragmentTest {
    private static final String CATALOGUE = "{'hot_word': 'mug', 'categories': [{'cid': 'c1', 'name': 'coats'},"
            + " {'cid': 'c2', 'name': 'snacks'}], 'entry': {'pic': 'p', 'url': 'https://shop.example/activity'}, 'goods': []}";

    @Rule
    public ShopApiRule api = new ShopApiRule(CATALOGUE);

    private static CustomTabLayout tabs(IndexActivity activity) {
        return (CustomTabLayout) activity.findViewById(R.id.custom_smart_text_tab);
    }

    @Test
    public void titleTabsAndTheDeployGridFollowTheCategories() throws InterruptedException {
        IndexActivity activity = AppTestUtil.launch(IndexActivity.TAB_TODAY);
        TextView hotWord = (TextView) activity.findViewById(R.id.tv_title_today_hot_search_desc);
        await(() -> tabs(activity).getTabCount() == 3 && hotWord.length() > 0);
        assertEquals("coats", tabs(activity).getTabView(1).getText().toString());
        assertEquals("snacks", tabs(activity).getTabView(2).getText().toString());
        assertEquals("mug", hotWord.getText().toString());

        activity.findViewById(R.id.linear_today_deploy).performClick();
        GridView grid = (GridView) activity.findViewById(R.id.grid_today_deploy_pop);
        assertEquals(3, grid.getAdapter().getCount());
        grid.performItemClick(null, 2, 2);
        assertEquals(2, ((HackyViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());

        // the float entry opens its page, its close button hides it; search opens the search screen
        activity.findViewById(R.id.image_float_index_ad).performClick();
        assertEquals("https://shop.example/activity", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.linear_float_close).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.drag_float_view_index_ad).getVisibility());
        activity.findViewById(R.id.linear_title_search_rec).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedLoadShowsTheErrorLayoutAndReloadRecovers() throws Throwable {
        api.use("{'goods': []}");
        IndexActivity activity = AppTestUtil.launch(IndexActivity.TAB_TODAY);
        View error = ((IndexTodayNewsFragment) activity.getTabFragment(IndexActivity.TAB_TODAY)).getErrorReloadLayout();
        await(() -> error.getVisibility() == View.VISIBLE);
        api.use(CATALOGUE);
        error.findViewById(R.id.btn_error_reload).performClick();
        await(() -> tabs(activity).getTabCount() == 3);
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void aPendingPushShowsTheSavedCategory() throws InterruptedException {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity activity = controller.get();
        await(() -> tabs(activity).getTabCount() == 3);
        CidStore.saveCurrentCid(activity, "c2");
        IndexActivity.pendingPush = true;
        controller.pause().resume();
        assertEquals(2, ((HackyViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        assertFalse(IndexActivity.pendingPush);
    }
}
