/*
 * Builds a bottom tab bar with one text tab per TAB_NAMES entry and shows one fragment at a time
 * in the content frame. switchTab creates a tab's fragment through createFragment on its first
 * visit and adds it once. Later visits hide the previous fragment and show the stored one, so
 * visited fragments stay in the fragment manager. It also shows the header only on the editor tab,
 * recolors the tabs and sends visibility hints. onResume moves to the first tab when pendingPush
 * is set, and onKeyDown first offers keys to a static handler of the current tab's fragment class.
 */
package com.telroza.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app874487.R;
import com.telroza.shoppingguide.ui.fragment.every.EveryRushFragment;
import com.telroza.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.telroza.shoppingguide.ui.fragment.index.IndexEditorSayFragment;
import com.telroza.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.telroza.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.telroza.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

/**
 * 首页：底部Tab栏切换各栏目
 */
public class IndexActivity extends FragmentActivity {
    /**
     * Tab indexes; each equals the position in TAB_NAMES, in fragments and among tabBar's
     * children, because onCreate adds the tabs in array order.
     */
    public static final int TAB_TODAY = 0;
    public static final int TAB_NINE = 1;
    public static final int TAB_DDQ = 2;
    public static final int TAB_EDITOR = 3;
    public static final int TAB_EVERY = 4;
    public static final int TAB_PERSONAL = 5;
    /**
     * Title resources in tab order; the array length fixes the tab count and the size of
     * fragments.
     */
    private static final int[] TAB_NAMES = {R.string.tab_today, R.string.tab_nine, R.string.tab_ddq,
            R.string.tab_editor, R.string.tab_every, R.string.tab_personal};

    /**
     * 有待处理的推送时置为true，回到首页时跳转到推送的分类
     */
    public static boolean pendingPush = false;

    /**
     * One fragment slot per tab; a slot stays null until its tab is first shown, then holds that
     * instance.
     */
    private final Fragment[] fragments = new Fragment[TAB_NAMES.length];
    private LinearLayout tabBar;
    private LinearLayout header;
    /**
     * -1 means no tab is shown yet, so the first switchTab has nothing to hide and is never
     * skipped as a repeat.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        tabBar = (LinearLayout) findViewById(R.id.linear_index_tab_bar);
        header = (LinearLayout) findViewById(R.id.linear_index_header);
        // Zero width with weight 1 gives every tab equal width; index is copied to a final local
        // so each listener captures its own position.
        for (int i = 0; i < TAB_NAMES.length; i++) {
            final int index = i;
            TextView tab = new TextView(this);
            tab.setText(TAB_NAMES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchTab(index);
                }
            });
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // currentTab is still -1 here, so this call always creates and adds the first tab's
        // fragment.
        switchTab(TAB_TODAY);
    }

    /**
     * Maps a tab index to a new fragment; TAB_PERSONAL has no case of its own and is served by the
     * default branch, as is any unmatched index.
     */
    private Fragment createFragment(int index) {
        switch (index) {
            case TAB_TODAY:
                return IndexTodayNewsFragment.newInstance("tab_today");
            case TAB_NINE:
                return new IndexNineNineFragment();
            case TAB_DDQ:
                return IndexDdqFragment.newInstance("tab_ddq");
            case TAB_EDITOR:
                // 页头显示网页标题
                return IndexEditorSayFragment.newInstance("tab_editor", header, (TextView) findViewById(R.id.tv_index_header_title));
            case TAB_EVERY:
                return EveryRushFragment.newInstance("tab_every", getString(R.string.every_rush_banner_url));
            default:
                return IndexPersonalFragment.newInstance("tab_personal");
        }
    }

    /**
     * Index must be in 0..5 or the array access throws; selecting the current tab returns at once.
     * Example, first move from TAB_TODAY to TAB_DDQ: slot 2 is null, so it is created and added,
     * fragment 0 is hidden, fragment 2 is shown, the header is hidden, tab 2 takes the selected
     * color, then fragment 0 gets hint false and fragment 2 gets hint true.
     */
    public void switchTab(int index) {
        if (index == currentTab) {
            return;
        }
        // Read before currentTab changes, so the old fragment can be hidden and later told it is
        // no longer visible.
        Fragment previous = currentTab >= 0 ? fragments[currentTab] : null;
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            // A fragment is added only once; later switches reuse the same instance through show
            // and hide.
            getSupportFragmentManager().beginTransaction().add(R.id.frame_index_content, fragments[index]).commit();
        }
        if (previous != null) {
            getSupportFragmentManager().beginTransaction().hide(previous).commit();
        }
        getSupportFragmentManager().beginTransaction().show(fragments[index]).commit();
        // Runs the queued add, hide and show at once, so the new fragment is attached before the
        // hints below are sent.
        getSupportFragmentManager().executePendingTransactions();
        currentTab = index;
        header.setVisibility(index == TAB_EDITOR ? View.VISIBLE : View.GONE);
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            ((TextView) tabBar.getChildAt(i)).setTextColor(getResources().getColor(i == index
                    ? R.color.color_tab_selected : R.color.color_tab_normal));
        }
        // Hints go out after the transactions have run: the old tab gets false first, then the new
        // tab gets true.
        if (previous != null) {
            previous.setUserVisibleHint(false);
        }
        fragments[index].setUserVisibleHint(true);
    }

    /**
     * Returns null for a tab that has not been shown yet.
     */
    public Fragment getTabFragment(int index) {
        return fragments[index];
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When a push is pending, the first tab is shown and its fragment class performs the push
        // navigation.
        if (pendingPush) {
            switchTab(TAB_TODAY);
            IndexTodayNewsFragment.handlePushNavigation();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        switch (currentTab) {
            case TAB_TODAY:
                handled = IndexTodayNewsFragment.handleBackKey(keyCode, event);
                break;
            case TAB_DDQ:
                handled = IndexDdqFragment.shouldHandleKey(keyCode, event);
                break;
            case TAB_EDITOR:
                handled = IndexEditorSayFragment.dispatchKeyEvent(keyCode, event);
                break;
            case TAB_PERSONAL:
                handled = IndexPersonalFragment.isNotBackKey(keyCode, event);
                break;
            default:
                handled = false;
                break;
        }
        return handled || super.onKeyDown(keyCode, event);
    }
}
