/*
 * Hosts one search fragment in the content frame and picks it from the search_type extra. Only the
 * exact value "all" opens the all-search fragment; any other or missing value opens the default
 * one.
 */
package com.telroza.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.dataoke.shoppingguide.app874487.R;
import com.telroza.shoppingguide.ui.fragment.search.AllSearchFragment;
import com.telroza.shoppingguide.ui.fragment.search.DtkSearchFragment;

/**
 * 搜索页：站内搜索（默认）或全网搜索；extra "search_type" 为 "all" 时打开全网搜索，
 * extra "keyword" 为要直接搜索的关键字
 */
public class SearchActivity extends FragmentActivity {
    public static final String EXTRA_SEARCH_TYPE = "search_type";
    public static final String EXTRA_KEYWORD = "keyword";
    public static final String TYPE_ALL = "all";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and adding again would stack a second one.
        if (savedInstanceState == null) {
            // Calling equals on the constant gives false for a missing extra instead of throwing.
            boolean all = TYPE_ALL.equals(getIntent().getStringExtra(EXTRA_SEARCH_TYPE));
            getSupportFragmentManager().beginTransaction().add(R.id.frame_search_content,
                    all ? AllSearchFragment.newInstance("search_all") : DtkSearchFragment.newInstance("search_dtk")).commit();
        }
    }
}
