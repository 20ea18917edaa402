/*
 * Checks IndexActivity's tab switching and back-key routing against a catalogue with no goods.
 * Clicking each tab-bar child in order must show that tab's fragment class and hide the one before
 * it, both by isHidden and by clearing its user-visible hint. Key presses go to the current tab:
 * back first closes the today tab's open panel, then MENU is taken by the personal tab and refused
 * on the 9.9 tab.
 */
package com.telroza.shoppingguide.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app874487.R;
import com.telroza.shoppingguide.ShopApiRule;
import com.telroza.shoppingguide.ui.fragment.every.EveryRushFragment;
import com.telroza.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.telroza.shoppingguide.ui.fragment.index.IndexEditorSayFragment;
import com.telroza.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.telroza.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.telroza.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {
    @Rule
    public ShopApiRule api = new ShopApiRule("{'goods': []}");

    @Test
    public void tabsShowTheirFragmentsAndTheBackKeyReachesTheCurrentTab() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        LinearLayout tabBar = (LinearLayout) activity.findViewById(R.id.linear_index_tab_bar);
        // Array position equals tab index, so tabs[i] is the class expected after clicking tab-bar
        // child i.
        Class<?>[] tabs = {IndexTodayNewsFragment.class, IndexNineNineFragment.class, IndexDdqFragment.class,
                IndexEditorSayFragment.class, EveryRushFragment.class, IndexPersonalFragment.class};
        assertTrue(activity.getTabFragment(IndexActivity.TAB_TODAY).getUserVisibleHint());

        // the deploy panel of the today tab is open: back closes it and the activity stays
        activity.findViewById(R.id.linear_today_deploy).performClick();
        // Clicking the deploy row opens the today pop panel, and the back press that follows must
        // be consumed to close it.
        assertTrue(activity.findViewById(R.id.layout_today_pop).getVisibility() == View.VISIBLE);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());

        // Starts at 1 because tab 0 is already shown after launch; each step checks the tab that
        // was just left.
        for (int i = 1; i < tabs.length; i++) {
            Fragment previous = activity.getTabFragment(i - 1);
            tabBar.getChildAt(i).performClick();
            Fragment shown = activity.getTabFragment(i);
            assertSame(tabs[i], shown.getClass());
            assertTrue(shown.isAdded() && shown.getUserVisibleHint() && !shown.isHidden());
            assertFalse(previous.getUserVisibleHint());
            assertTrue(previous.isHidden());
        }

        // the personal tab's key method takes every key but back; the 9.9 tab has none
        KeyEvent menu = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU);
        // After the loop the last tab, personal, is current, and it takes MENU.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU, menu));
        // TAB_NINE indexes the tab-bar child directly, so this relies on the child order matching
        // the tab constants.
        tabBar.getChildAt(IndexActivity.TAB_NINE).performClick();
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_MENU, menu));
    }
}
