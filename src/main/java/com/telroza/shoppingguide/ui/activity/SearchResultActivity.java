/*
 * Shows goods for the keyword extra in a two-column grid. The keyword is shown as a title,
 * GoodsListSupport builds the adapter for the recycler, an adapter observer toggles the
 * empty-state view, and a first load starts with the encoded keyword as its only request
 * parameter.
 */
package com.telroza.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app874487.R;
import com.telroza.shoppingguide.adapter.RecGoodsListAdapter;
import com.telroza.shoppingguide.network.ParamUtils;
import com.telroza.shoppingguide.presenter.fpresenter.GoodsListSupport;

import java.util.HashMap;
import java.util.Map;

/**
 * 站内搜索结果：与关键字匹配的商品两列网格（extra "keyword"）
 */
public class SearchResultActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        // Read under the same extra key that SearchActivity defines.
        String keyword = getIntent().getStringExtra(SearchActivity.EXTRA_KEYWORD);
        ((TextView) findViewById(R.id.tv_search_result_keyword)).setText(keyword);
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_search_result);
        // Two spans per row; the same manager is given to GoodsListSupport.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        GoodsListSupport support = new GoodsListSupport(this, recyclerView, layoutManager);
        final RecGoodsListAdapter adapter = support.setupList();
        // Only onChanged is overridden, so the empty view is updated on whole data-set changes and
        // not on item range inserts or removals.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                findViewById(R.id.tv_search_result_empty).setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
        // The keyword goes through ParamUtils.encodeParam before entering the request map; the
        // three trailing arguments of load are passed as null.
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", ParamUtils.encodeParam(keyword));
        support.load(params, GoodsListSupport.LOAD_FIRST, null, null, null);
    }
}
