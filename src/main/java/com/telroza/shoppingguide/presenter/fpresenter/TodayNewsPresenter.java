/*
 * Runs the featured screen. It loads the title logo and hot word, and builds a pager whose page 0
 * is new arrivals and each later page one category. It also fills a grid panel with the page
 * titles, shows an optional draggable activity entry and opens search. initTabs must run before
 * loadTodayData, because showCategories reads pageTitles index 0 and notifies the adapter that
 * initTabs creates. Category data lives in the static todayClassifyList, which getItem indexes
 * with position minus one, so it must stay in step with pageTitles.
 */
package com.telroza.shoppingguide.presenter.fpresenter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app874487.R;
import com.telroza.shoppingguide.model.db.Today_Classify;
import com.telroza.shoppingguide.network.ApiClient;
import com.telroza.shoppingguide.network.ParamUtils;
import com.telroza.shoppingguide.ui.activity.SearchActivity;
import com.telroza.shoppingguide.ui.fragment.IndexTodayCategoryFragment;
import com.telroza.shoppingguide.ui.fragment.IndexTodayNewsArrivalFragment;
import com.telroza.shoppingguide.ui.fragment.view.TodayView;
import com.telroza.shoppingguide.ui.widget.tablayout.TabItem;
import com.telroza.shoppingguide.util.intent.StatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * 「精选」：标题、分类页（第0页新品，其后每个分类一页）、分类面板、活动入口、搜索
 */
public class TodayNewsPresenter {
    // 活动入口打开网页的来源编号
    private static final int CODE_ACTIVITY_ENTRY = 10001;
    /**
     * Public and static, so it outlives this presenter; showCategories replaces the list rather
     * than editing it.
     */
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();
    private final TodayView view;
    /**
     * Index 0 holds the new-arrivals title and index i+1 holds category i's name; its size is the
     * page count.
     */
    private final List<String> pageTitles = new ArrayList<>();
    private FragmentStatePagerAdapter pagerAdapter;

    public TodayNewsPresenter(TodayView view) {
        this.view = view;
    }

    /**
     * Builds a request carrying only the encoded route and returns the stream of its values map.
     */
    private Observable<Map<String, String>> values(String route) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamUtils.encodeParam(route));
        return ApiClient.data(ApiClient.create("https://api.shop.example/").getValues(ParamUtils.buildParams(params, view.getHostActivity())));
    }

    public void initTitle() {
        values("today/title").subscribe(new Action1<Map<String, String>>() {
            @Override
            public void call(Map<String, String> title) {
                if (title != null) {
                    // The placeholder shows until the logo image loads.
                    Glide.with(view.getHostActivity()).load(title.get("logo")).placeholder(R.drawable.icon_logo).into(view.getTitleLogo());
                    view.getHotSearchDesc().setText(title.get("hot_word"));
                }
            }
        });
    }

    public void initTabs() {
        // Clearing first lets initTabs run again without adding the new-arrivals title twice.
        pageTitles.clear();
        pageTitles.add(view.getHostActivity().getString(R.string.today_new));
        pagerAdapter = new FragmentStatePagerAdapter(view.getFragment().getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return IndexTodayNewsArrivalFragment.newInstance("new", view.getFragment());
                }
                // Category pages are offset by one because page 0 is new arrivals, so position 3
                // shows todayClassifyList item 2.
                Today_Classify classify = todayClassifyList.get(position - 1);
                return IndexTodayCategoryFragment.newInstance(classify.getName(), classify.getCid());
            }

            @Override
            public int getCount() {
                return pageTitles.size();
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager recreate every page on notifyDataSetChanged, so
                // changed categories replace the old fragments.
                return POSITION_NONE;
            }
        };
        view.getViewPager().setAdapter(pagerAdapter);
        // Keeps one page on each side of the current page alive.
        view.getViewPager().setOffscreenPageLimit(1);
        showTabs();
        view.getErrorReloadLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadTodayData();
            }
        });
    }

    private void showTabs() {
        List<TabItem> tabs = new ArrayList<>();
        for (String title : pageTitles) {
            TabItem tab = new TabItem();
            tab.setTitle(title);
            tabs.add(tab);
        }
        view.getTabLayout().setupWithViewPager(view.getViewPager(), tabs);
    }

    public void loadTodayData() {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamUtils.encodeParam("today/classify"));
        ApiClient.data(ApiClient.create("https://api.shop.example/").getTodayClassify(ParamUtils.buildParams(params, view.getHostActivity())))
                .subscribe(new Action1<List<Today_Classify>>() {
                    @Override
                    public void call(List<Today_Classify> classifies) {
                        // The error layout shows only for a null list; an empty list hides it and
                        // leaves just the new-arrivals page.
                        view.getErrorReloadLayout().setVisibility(classifies != null ? View.GONE : View.VISIBLE);
                        if (classifies != null) {
                            showCategories(classifies);
                        }
                    }
                });
    }

    // 分类未变时保留现有页面（下拉刷新也会调用）
    private void showCategories(List<Today_Classify> classifies) {
        List<String> titles = new ArrayList<>();
        // Reuses the current first title so the comparison can only differ in the category names.
        titles.add(pageTitles.get(0));
        for (Today_Classify classify : classifies) {
            titles.add(classify.getName());
        }
        // List equality compares titles in order, so a reordered category list still rebuilds
        // while an identical one leaves pages, tabs and grid untouched.
        if (titles.equals(pageTitles)) {
            return;
        }
        // The static list is swapped before notifyDataSetChanged so getItem sees the new
        // categories when pages are recreated.
        todayClassifyList = classifies;
        pageTitles.clear();
        pageTitles.addAll(titles);
        pagerAdapter.notifyDataSetChanged();
        showTabs();
        loadDeployGrid();
    }

    public void loadDeployGrid() {
        // A new adapter is made on each call over the pageTitles list, so the grid lists new
        // arrivals plus every category name.
        view.getGridView().setAdapter(new ArrayAdapter<>(view.getHostActivity(), android.R.layout.simple_list_item_1, pageTitles));
    }

    public void loadActivityEntry() {
        // Hidden first, so nothing shows until a response with a url arrives; a null map or a
        // missing url leaves it hidden.
        view.getDragFloatView().setVisibility(View.GONE);
        values("today/entry").subscribe(new Action1<Map<String, String>>() {
            @Override
            public void call(final Map<String, String> entry) {
                if (entry == null || entry.get("url") == null) {
                    return;
                }
                view.getDragFloatView().setVisibility(View.VISIBLE);
                Glide.with(view.getHostActivity()).load(entry.get("pic")).placeholder(R.drawable.icon_banner_placeholder)
                        .into(view.getFloatContentImage());
                view.getFloatContentImage().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click opens the url from the response that set up this entry, tagged
                        // with the activity-entry source number.
                        StatUtil.openWebPage(view.getHostActivity(), entry.get("url"), CODE_ACTIVITY_ENTRY);
                    }
                });
                view.getFloatCloseLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing only hides the view; the next loadActivityEntry call can show it
                        // again.
                        view.getDragFloatView().setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    public void toSearch() {
        view.getHostActivity().startActivity(new Intent(view.getHostActivity(), SearchActivity.class));
    }
}
