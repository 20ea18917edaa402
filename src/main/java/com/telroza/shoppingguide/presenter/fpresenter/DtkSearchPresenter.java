/*
 * Runs the in-app search page: it fills hot and category tags from the server and history tags
 * from SearchPrefs, wires the search box for submits and live suggestions, and opens
 * SearchResultActivity for a keyword. Every search goes through searchKeyword, which records the
 * word first so the redrawn history includes it. Server replies arrive as null on failure or
 * non-zero status, and each handler checks for that.
 */
package com.telroza.shoppingguide.presenter.fpresenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telroza.shoppingguide.cache.prefs.SearchPrefs;
import com.telroza.shoppingguide.model.db.Goods_Search_Hot_New;
import com.telroza.shoppingguide.network.ApiClient;
import com.telroza.shoppingguide.network.ParamUtils;
import com.telroza.shoppingguide.presenter.fpresenter.contract.IDtkSearchPresenter;
import com.telroza.shoppingguide.ui.activity.SearchActivity;
import com.telroza.shoppingguide.ui.activity.SearchResultActivity;
import com.telroza.shoppingguide.ui.fragment.iview.IDtkSearchFragment;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * 站内搜索：热搜、分类与历史标签，输入联想，关键字搜索进入结果列表
 */
public class DtkSearchPresenter implements IDtkSearchPresenter {
    private final IDtkSearchFragment view;

    public DtkSearchPresenter(IDtkSearchFragment view) {
        this.view = view;
    }

    /**
     * Builds the query for one word route; keyword is added only when given, and the reply arrives
     * on the main thread.
     */
    private Observable<List<String>> words(String route, String keyword) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamUtils.encodeParam(route));
        if (keyword != null) {
            params.put("keyword", ParamUtils.encodeParam(keyword));
        }
        return ApiClient.data(ApiClient.create("https://api.shop.example/").getWords(ParamUtils.buildParams(params, view.getHostActivity())));
    }

    /**
     * Wrapping the text lets tag clicks and box submits share searchKeyword, so they too land in
     * history.
     */
    private void search(String keyword) {
        Goods_Search_Hot_New search = new Goods_Search_Hot_New();
        search.setName(keyword);
        searchKeyword(search);
    }

    // 标签列表：无内容时隐藏，点击标签搜索
    private void showTags(LinearLayout listLayout, TagFlowLayout flowLayout, List<String> tags) {
        // Old tags are cleared first so repeated calls, such as after each search, do not stack
        // duplicates.
        flowLayout.removeAllViews();
        // The container hides for null or empty lists; the early return then skips the loop for
        // null.
        listLayout.setVisibility(tags == null || tags.isEmpty() ? View.GONE : View.VISIBLE);
        if (tags == null) {
            return;
        }
        for (final String tag : tags) {
            TextView tagView = new TextView(view.getHostActivity());
            tagView.setText(tag);
            // Padding values are in pixels, not dp.
            tagView.setPadding(24, 12, 24, 12);
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    search(tag);
                }
            });
            flowLayout.addView(tagView);
        }
    }

    @Override
    public void loadSearchTags() {
        // The two requests run independently and may finish in either order; each fills only its
        // own section.
        words("search/hot", null).subscribe(tags -> showTags(view.getHotListLayout(), view.getHotFlowLayout(), tags));
        words("search/category", null).subscribe(tags -> showTags(view.getCategoryListLayout(), view.getCategoryFlowLayout(), tags));
        view.getClearHistoryLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing and then refreshing redraws an empty history, which hides the history
                // section.
                SearchPrefs.clearHistory(view.getHostActivity());
                refreshSearchData();
            }
        });
    }

    @Override
    public void loadSearchData() {
        SearchBoxSupport.wire(view.getHostActivity(), view.getSearchEditText(), view.getSearchKeywordTv(),
                view.getSearchTvBackLayout(), view.getRightIconLayout(), SearchActivity.TYPE_ALL, new Action1<String>() {
                    @Override
                    public void call(String keyword) {
                        search(keyword);
                    }
                }, new Action1<String>() {
                    @Override
                    public void call(String keyword) {
                        showRelatedWords(keyword);
                    }
                });
        view.getRelativeWordList().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // A picked suggestion only fills the box through setKeyword; no search starts
                // here.
                view.setKeyword((String) parent.getItemAtPosition(position));
            }
        });
        Intent intent = view.getIntentData();
        // A keyword passed in the opening Intent prefills the box; null or empty extras are
        // ignored.
        String keyword = intent == null ? null : intent.getStringExtra(SearchActivity.EXTRA_KEYWORD);
        if (keyword != null && !keyword.isEmpty()) {
            view.setKeyword(keyword);
        }
    }

    // 输入联想：空关键字隐藏列表
    private void showRelatedWords(final String keyword) {
        // keyword must be non-null, since isEmpty is called on it.
        if (keyword.isEmpty()) {
            view.getWordRelativeLayout().setVisibility(View.GONE);
            return;
        }
        words("search/words", keyword).subscribe(words -> {
            // The equals check drops stale replies: a late answer for ab arriving while the box
            // holds abc hides the list instead of showing old words.
            boolean show = words != null && !words.isEmpty() && keyword.equals(view.getKeyword());
            view.getWordRelativeLayout().setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) {
                view.getRelativeWordList().setAdapter(new ArrayAdapter<>(view.getHostActivity(),
                        android.R.layout.simple_list_item_1, words));
            }
        });
    }

    @Override
    public void searchKeyword(Goods_Search_Hot_New search) {
        // apply updates the stored history in memory at once, so the refresh right after already
        // shows the new word first.
        SearchPrefs.addHistory(view.getHostActivity(), search.getName());
        refreshSearchData();
        view.getWordRelativeLayout().setVisibility(View.GONE);
        // The keyword travels as the EXTRA_KEYWORD extra, the same key loadSearchData reads back.
        view.getHostActivity().startActivity(new Intent(view.getHostActivity(), SearchResultActivity.class)
                .putExtra(SearchActivity.EXTRA_KEYWORD, search.getName()));
    }

    @Override
    public void refreshSearchData() {
        showTags(view.getHistoryListLayout(), view.getHistoryFlowLayout(), SearchPrefs.getHistory(view.getHostActivity()));
    }
}
