/*
 * Hosts the hourly rush screen: a ViewPager of rounds with a custom tab strip above it, whose
 * views are handed to IndexDdqPresenter through the IIndexDdqView getters. inflateViews stores the
 * pager and tab container in static fields, and initViews creates an empty pager adapter and asks
 * the presenter for data. The static updateRushData then fills the adapter and links the tabs to
 * the pager. Page selection is reported to the presenter with the tab title, and visibility
 * changes are reported to StatService as page start and end events. onDestroyView clears the
 * static views and adapter, so data that arrives later is dropped.
 */
package com.telroza.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app874487.R;
import com.telroza.shoppingguide.adapter.DdqFragmentAdapter;
import com.telroza.shoppingguide.model.RushBuyRoundBean;
import com.telroza.shoppingguide.ui.fragment.base.BaseFragment;
import com.telroza.shoppingguide.ui.fragment.view.IIndexDdqView;
import com.telroza.shoppingguide.ui.widget.HackyViewPager;
import com.telroza.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.telroza.shoppingguide.ui.widget.tablayout.TabItem;
import com.telroza.shoppingguide.presenter.fpresenter.contract.IIndexDdqPresenter;
import com.telroza.shoppingguide.presenter.fpresenter.IndexDdqPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 咚咚抢模式展示
 */
public class IndexDdqFragment extends BaseFragment implements IIndexDdqView {

    static FrameLayout tabContainer;

    static CustomTabLayout tabLayout;

    // 页面视图滑动界面
    static HackyViewPager viewPager;

    /**
     * Tab list shared by all instances. setTabs replaces it, and the page listener reads titles
     * from it by page index, so it needs an entry for every page that can be selected.
     */
    public static List<TabItem> tabList = new ArrayList<>();

    // 标题
    private String title = "Title";
    /**
     * Created in createPresenter. initViews and the page listener call it, so createPresenter has
     * to run first.
     */
    private IIndexDdqPresenter presenter;

    static DdqFragmentAdapter pagerAdapter;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.tv_title_rush_buy)
    TextView tvTitleRushBuy;

    public static HackyViewPager getViewPager() {
        return viewPager;
    }

    public IndexDdqFragment() {
    }

    /**
     * Looks up the tab layout inside tabContainer on every call and links it to viewPager with the
     * given tabs, so both static views must be set. updateRushData calls it only while
     * pagerAdapter is non-null, and onDestroyView clears all four static fields together.
     */
    public static void setTabs(List<TabItem> tabs) {
        tabList = tabs;
        tabLayout = (CustomTabLayout) tabContainer.findViewById(R.id.custom_smart_text_tab_rush_hour);
        tabLayout.setupWithViewPager(viewPager, tabList);
    }


    /**
     * Does nothing until initViews has created pagerAdapter, or once the view is destroyed, so data
     * that arrives then is dropped.
     */
    public static void updateRushData(List<RushBuyRoundBean> data, List<TabItem> tabs) {
        if (pagerAdapter != null) {
            // The pages are handed to the adapter before the tabs are linked to the pager.
            pagerAdapter.setData(data);
            setTabs(tabs);
        }
    }

    /**
     * Returns false for the back key and true for every other key code. The KeyEvent itself is not
     * read.
     */
    public static boolean shouldHandleKey(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The tag goes into the arguments under the key "tag".
     */
    public static IndexDdqFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexDdqFragment fragment = new IndexDdqFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The end event is sent only when isPageStarted is set. Its page name matches the one
        // onVisible starts, so start and end pair up.
        if (isPageStarted) {
            StatService.onPageEnd(activity.getApplicationContext(), "咚咚抢");
        }
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initViews() {
        title = "整点限时抢-咚咚抢";
        tvTitleRushBuy.setText(title);

        // The adapter starts with an empty list and is filled later through updateRushData.
        ArrayList<RushBuyRoundBean> list = new ArrayList<>();
        pagerAdapter = new DdqFragmentAdapter(getChildFragmentManager(), list);
        // viewPager is the one inflateViews stored, so inflateViews must have run before this.
        viewPager.setAdapter(pagerAdapter);
        // 咚咚抢信息请求
        presenter.requestData();
        // 设置监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reports the page index and that tab's title to the presenter.
                presenter.onTabSelected(position, tabList.get(position).getTitle());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void createPresenter() {
        presenter = new IndexDdqPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        StatService.onPageStart(activity.getApplicationContext(), "咚咚抢");
    }

    /**
     * These presenter-facing getters return the bound or static views as they stand, so they
     * return null after onDestroyView.
     */
    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // viewPager and tabContainer are stored statically so the static setTabs can reach them,
        // so only the latest inflated view is used; onDestroyView clears them.
        rootView = inflater.inflate(R.layout.fragment_index_ddq, container, false);
        // viewPager初始化
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        // 顶部tab栏父容器初始化
        tabContainer = (FrameLayout) rootView.findViewById(R.id.tab);
    }

    @Override
    public FrameLayout getTabContainer() {
        return tabContainer;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public RelativeLayout getTabBackground() {
        return relativeTabBac;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Nulling the static views and pagerAdapter makes updateRushData do nothing until a new
        // view is built, and drops this class's references to the destroyed views.
        tabContainer = null;
        tabLayout = null;
        viewPager = null;
        pagerAdapter = null;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }
}
