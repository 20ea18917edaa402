/*
 * Shares the goods-list plumbing used by several presenters. It attaches one adapter to a
 * RecyclerView, can drive a floating button that shows position and total while scrolling and
 * jumps back to the top on tap, and fetches goods from the API into that adapter. Callers build it
 * with the constructor, call withFloatButton if they want the button, then call setupList before
 * load. withFloatButton must come before setupList, because setupList checks floatLayout once and
 * skips the scroll and click listeners if it is still null. load and the scroll listener both feed
 * updatePosition, which reads the adapter's count for the total.
 */
package com.telroza.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.telroza.shoppingguide.adapter.RecGoodsListAdapter;
import com.telroza.shoppingguide.model.Goods;
import com.telroza.shoppingguide.network.ApiClient;
import com.telroza.shoppingguide.network.ParamUtils;

import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * 商品列表的共用部分：适配器、悬浮按钮（当前序号/总数、返回顶部）与加载（加载中、刷新、错误）
 */
public class GoodsListSupport {
    // 首次加载（显示加载布局）
    public static final int LOAD_FIRST = 70002;
    private final Activity activity;
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    /**
     * One adapter is created with the object and returned by both exits of setupList, so data set
     * by load reaches the same list that setupList attached.
     */
    private final RecGoodsListAdapter adapter = new RecGoodsListAdapter();
    /**
     * These views stay null until withFloatButton runs; setupList tests floatLayout and
     * updatePosition tests currentText, so without them the button is skipped.
     */
    private RelativeLayout floatLayout;
    private LinearLayout numLayout;
    private TextView currentText;
    private TextView totalText;
    private LinearLayout toTopLayout;

    public GoodsListSupport(Activity activity, RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
    }

    /**
     * 悬浮按钮：滚动时显示「当前/总数」，停下时显示「返回顶部」，回到顶部时隐藏；点击回到顶部
     */
    public GoodsListSupport withFloatButton(RelativeLayout floatLayout, LinearLayout numLayout, TextView currentText,
                                            TextView totalText, LinearLayout toTopLayout) {
        this.floatLayout = floatLayout;
        this.numLayout = numLayout;
        this.currentText = currentText;
        this.totalText = totalText;
        this.toTopLayout = toTopLayout;
        // Returns this so the call can be chained onto the constructor, as the list presenters
        // below do.
        return this;
    }

    /**
     * addOnScrollListener adds rather than replaces, so each call with float views installs one
     * more scroll listener.
     */
    public RecGoodsListAdapter setupList() {
        recyclerView.setAdapter(adapter);
        if (floatLayout == null) {
            return adapter;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // Any non-idle state, dragging or settling, counts as scrolling: the count panel
                // shows and the back-to-top panel hides, and the reverse once the list comes to
                // rest.
                boolean scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                numLayout.setVisibility(scrolling ? View.VISIBLE : View.GONE);
                toTopLayout.setVisibility(scrolling ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // findLastVisibleItemPosition is zero-based, so adding one turns it into a count:
                // with items 0 to 9 on screen the label reads 10.
                updatePosition(layoutManager.findLastVisibleItemPosition() + 1);
                // The button hides while item 0 is still the first visible item, and also for -1
                // when nothing is visible; it appears once the list has moved past the first item.
                floatLayout.setVisibility(layoutManager.findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        floatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps without animation and hides the button at once instead of waiting for
                // onScrolled to do it.
                recyclerView.scrollToPosition(0);
                floatLayout.setVisibility(View.GONE);
            }
        });
        return adapter;
    }

    /**
     * Does nothing until withFloatButton has supplied views; the total is the adapter's item count
     * at call time, e.g. position 10 of 40.
     */
    public void updatePosition(int position) {
        if (currentText != null) {
            currentText.setText(String.valueOf(position));
            totalText.setText(String.valueOf(adapter.getItemCount()));
        }
    }

    /**
     * 加载商品：首次加载显示加载布局；失败时显示错误布局（errorLayout 可为空）
     */
    public void load(Map<String, Object> rawParams, int loadType, final SwipeToLoadLayout swipeLayout,
                     final LinearLayout loadingLayout, final LinearLayout errorLayout) {
        // The route key is written into the caller's map itself, so that map is changed by the
        // call.
        rawParams.put("r", ParamUtils.encodeParam("goods/list"));
        // The loading layout shows only for LOAD_FIRST; any other loadType, such as the 0 passed
        // by the new-arrivals presenter, hides it.
        setVisible(loadingLayout, loadType == LOAD_FIRST);
        ApiClient.data(ApiClient.create("https://api.shop.example/").getGoodsList(ParamUtils.buildParams(rawParams, activity)))
                .subscribe(new Action1<List<Goods>>() {
                    @Override
                    public void call(List<Goods> goods) {
                        // A null list is treated as failure. The refresh spinner and loading
                        // layout stop either way, the error layout shows, and the adapter keeps
                        // its previous data.
                        if (swipeLayout != null) {
                            swipeLayout.setRefreshing(false);
                        }
                        setVisible(loadingLayout, false);
                        setVisible(errorLayout, goods == null);
                        if (goods != null) {
                            adapter.setData(goods);
                            // Refreshes the label so the total reflects the newly set item count.
                            updatePosition(layoutManager.findLastVisibleItemPosition() + 1);
                        }
                    }
                });
    }

    /**
     * Null views are skipped, which lets callers pass null for layouts they don't have.
     */
    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
