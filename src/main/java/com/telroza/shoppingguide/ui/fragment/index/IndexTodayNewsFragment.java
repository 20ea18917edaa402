/*
 * Runs the 「精选」 tab: a title bar with search, a pager of category pages, a drop-down grid panel
 * for picking a category, a floating button, an overlay web view and an error/reload area.
 * inflateViews stores the pager, panel and float-button views in static fields, and onCreateView
 * fills the annotated fields through the generated binder. initViews attaches listeners and has
 * the presenter made in createPresenter load the title, data, tabs and activity entry; the
 * presenter reaches views through the TodayView getters. Static methods such as reloadAll,
 * handleBackKey and handlePushNavigation depend on those statics, so they need an inflated view
 * and a created presenter.
 */
package com.telroza.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app874487.R;
import com.telroza.shoppingguide.cache.prefs.CidStore;
import com.telroza.shoppingguide.model.db.Today_Classify;
import com.telroza.shoppingguide.presenter.fpresenter.TodayNewsPresenter;
import com.telroza.shoppingguide.ui.activity.IndexActivity;
import com.telroza.shoppingguide.ui.fragment.view.TodayView;
import com.telroza.shoppingguide.ui.fragment.base.BaseFragment;
import com.telroza.shoppingguide.ui.widget.DragFloatView;
import com.telroza.shoppingguide.ui.widget.HackyViewPager;
import com.telroza.shoppingguide.ui.widget.XWebView;
import com.telroza.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.telroza.shoppingguide.util.log.Logger;
import com.xckj.stat.sdk.b.g;

import java.util.List;

/**
 * 描述:「精选」一栏模块化主Fragment
 */

public class IndexTodayNewsFragment extends BaseFragment implements View.OnClickListener, TodayView
{
    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;//标题-LOGO
    @Bind(R.id.linear_title_search_rec)
    LinearLayout linearTitleTodayRec;//标题-搜索
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;//标题-logo区域
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;//标题-热搜

    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;//TAB-今日发布

    @Bind(R.id.linear_tab)
    LinearLayout linearTab;//TAB-区域
    @Bind(R.id.tab)
    FrameLayout tab;//TAB-区域

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;//系统错误提示-图标
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;//系统错误提示-内容
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;//系统错误提示-重新加载按钮
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;//系统错误提示-区域

    /**
     * Handed to the presenter through getDragFloatView.
     */
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;

    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;
    /**
     * Found inside the tab layout that initViews inflates into tab; it is null until then.
     */
    private CustomTabLayout tabLayout;

    /**
     * Static, so every instance of this fragment shares one pager, one pop panel and one
     * presenter; only the most recently inflated view is reachable through these fields, until
     * onDestroyView clears them.
     */
    public static HackyViewPager viewPager;
    /**
     * handlePushNavigation treats a non-null value here as proof that a view has been inflated.
     */
    private static LinearLayout layoutTodayPop;
    private static ImageView imgTodayDeploy;
    private static GridView gridTodayDeployPop;
    private static Animation rotateAnim, popAnim;
    private static Animation layoutDismissAnim;
    private static TextView tvTodayChoseType;
    private static View viewPopClose;
    /**
     * 0 means the panel is closed and 1 means open. toggleDeployPanel sets it, initViews resets it
     * to 0, and the deploy button reads it to decide whether to open or close.
     */
    private static int popState;
    private static LinearLayout linearTitleTodayNew;// 标题-新品
    /**
     * Recomputed on every handlePushNavigation call and reset in onDestroyView.
     */
    public static boolean pushPending = false;

    // 悬浮按钮
    private static TextView tvFloatBtnNumCurrent;// 悬浮按钮内容-分类序号
    private static TextView tvFloatBtnNumTotal;// 悬浮按钮内容-分类总数
    private static LinearLayout linearFloatBtnNum;// 悬浮按钮内容-分类显示布局
    private static LinearLayout linearFloatBtnToTop;// 悬浮按钮内容-返回顶部布局
    private static RelativeLayout relativeFloatBtn;// 悬浮按钮布局
    private static View viewCutLine;// 分割线

    /**
     * Called only when non-null, with true from onVisible and false from onInvisible.
     */
    private VisibilityListener mVisibilityListener;

    /**
     * Replaced by each createPresenter call. The static methods call it without a null check, so
     * one must already exist.
     */
    private static TodayNewsPresenter mTodayPresenter;

    @Bind(R.id.web_wg_index_effects)
    XWebView web_wg_index_effects;
    @Bind(R.id.relative_web_effects_bac)
    RelativeLayout relative_web_effects_bac;

    /**
     * These static getters give other classes the float-button views from the latest inflateViews.
     * They return null before inflation and after onDestroyView.
     */
    public static RelativeLayout getRelativeFloatBtn()
    {
        return relativeFloatBtn;
    }

    /**
     * Returns the view with id view_cut_line.
     */
    public static View getHeaderView()
    {
        return viewCutLine;
    }

    public static LinearLayout getLinearFloatBtnNum()
    {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent()
    {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal()
    {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop()
    {
        return linearFloatBtnToTop;
    }

    /**
     * 「精选」加载重新加载
     */
    public static void refreshData()
    {
        // Reloads only the 精选 data; reloadAll also redoes the title and the activity entry.
        mTodayPresenter.loadTodayData();
    }

    /**
     * 重载全体
     */
    public static void reloadAll()
    {
        // Same order as in initViews (title, data, activity entry), but without initTabs.
        mTodayPresenter.initTitle();
        mTodayPresenter.loadTodayData();// 重载「精选」数据
        mTodayPresenter.loadActivityEntry();// 重载活动入口
    }


    /**
     * Acts only when IndexActivity.pendingPush is set and a view exists. It closes the panel,
     * finds the saved cid in the presenter's category list and moves the pager to that category's
     * page, then clears pendingPush so the jump happens only once.
     */
    public static void handlePushNavigation()
    {
        // 推送跳转：切换到已保存的分类对应的页面
        if (layoutTodayPop != null && IndexActivity.pendingPush)
        {
            pushPending = true;
        } else
        {
            pushPending = false;
        }

        if (pushPending)
        {
            toggleDeployPanel(false);
            // The presenter's shared list is used directly; the size log below throws if that list
            // is null.
            List<Today_Classify> todayClassifyList = TodayNewsPresenter.todayClassifyList;
            Logger.debug("push-todayClassifyList-->" + todayClassifyList.size());
            // Page 0 comes before the categories, so category i is on page i + 1. When the list is
            // empty or no cid matches, the pager goes to page 0.
            int currentPage = 0;
            if (todayClassifyList != null && todayClassifyList.size() > 0)
            {
                String cidCurrent;

                cidCurrent = CidStore.getCurrentCid(activity.getApplicationContext());
                // The loop has no break, so with duplicate cids the last match wins. For example,
                // a cid found at indices 1 and 4 gives page 5.
                for (int i = 0; i < todayClassifyList.size(); i++)
                {
                    if (todayClassifyList.get(i).getCid().equals(cidCurrent))
                    {
                        currentPage = i + 1;
                    }
                }
            } else
            {
                currentPage = 0;
            }
            Logger.debug("push-currentPage-->" + currentPage);
            // Cleared before paging, so a repeated call for the same push does nothing.
            IndexActivity.pendingPush = false;
            viewPager.setCurrentItem(currentPage, true);
        }
    }

    /**
     * Reports the hide to the listener. The log runs only once the inherited isPrepared flag is
     * true.
     */
    @Override
    protected void onInvisible()
    {
        super.onInvisible();
        if (mVisibilityListener != null)
        {
            mVisibilityListener.onVisibilityChanged(false);
        }
        if (isPrepared)
        {
            Logger.debug("IndexTodayNewsFragment_onInvisible--END-->" + "tab_today");
        }
    }

    /**
     * Does nothing here; initViews starts the loads.
     */
    @Override
    protected void lazyLoad()
    {

    }

    /**
     * 页面切换并关闭布局
     *
     * @param position 目标页序号
     */
    private void switchPage(int position)
    {
        // The panel is closed first so it does not stay over the new page. The grid position is
        // used unchanged as the page index, so grid item n opens page n.
        toggleDeployPanel(false);
        viewPager.setCurrentItem(position, true);
    }

    /**
     * 返回按钮-布局状态对应操作
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event)
    {
        // Because handled starts true, every key other than back returns true. For back, it
        // returns true only when the panel was showing and is now closing, and false otherwise so
        // the caller can handle the key. layoutTodayPop must be non-null.
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (layoutTodayPop.isShown())
            {
                toggleDeployPanel(false);
            } else
            {
                handled = false;
            }
        }
        return handled;
    }

    /**
     * GridView子内容点击事件
     */
    private void setupGridItemClick()
    {
        // The presenter fills the grid before the listener is attached. This runs on every panel
        // open, and setOnItemClickListener replaces the previous listener. A tap pages to that
        // position and hides the float button.
        mTodayPresenter.loadDeployGrid();
        gridTodayDeployPop.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                switchPage(position);
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 标题-搜索-点击事件
     */
    private void openSearch()
    {
        g.a(activity, "linear_click_index_to_search", "index_to_search");//全部-标题-搜索按钮点击数
        // The panel is closed before the presenter opens search.
        toggleDeployPanel(false);
        mTodayPresenter.toSearch();
    }

    /**
     * The tag is stored in the arguments bundle under key "tag", so it survives the system
     * re-creating the fragment.
     */
    public static IndexTodayNewsFragment newInstance(String tag)
    {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexTodayNewsFragment fragment = new IndexTodayNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opening always runs: it resets the old rotation, turns the arrow 0→180, shows the panel,
     * animates the grid in, shows the type label and sets popState to 1. Closing runs only while
     * the panel is shown: it turns the arrow 180→360 and animates the grid out. The label is
     * hidden when that animation starts and the panel when it ends, while popState becomes 0 at
     * once. rotateAnim must be non-null before the first call because it is reset first.
     */
    private static void toggleDeployPanel(boolean open)
    {
        if (open)
        {
            rotateAnim.reset();
            rotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);// 今日发布-展开按钮旋转动画
            imgTodayDeploy.startAnimation(rotateAnim);
            layoutTodayPop.setVisibility(View.VISIBLE);// 今日发布-弹出层（GridView）
            popAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            gridTodayDeployPop.startAnimation(popAnim);
            tvTodayChoseType.setVisibility(View.VISIBLE);
            popState = 1;
        } else
        {
            if (layoutTodayPop.isShown())
            {
                rotateAnim.reset();
                rotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);// 今日发布-展开按钮旋转动画
                imgTodayDeploy.startAnimation(rotateAnim);

                popAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);// 今日发布-弹出层（GridView）消失动画
                gridTodayDeployPop.startAnimation(popAnim);

                layoutDismissAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_layout_dismiss);

                popAnim.setAnimationListener(new Animation.AnimationListener()
                {
                    @Override
                    public void onAnimationStart(Animation animation)
                    {

                        tvTodayChoseType.setVisibility(View.GONE);

                    }

                    @Override
                    public void onAnimationEnd(Animation animation)
                    {
                        // The panel stays visible until the dismiss animation ends so the grid can
                        // animate out. popState is already 0 during that time, so a deploy tap
                        // then takes the open branch.
                        viewPopClose.setClickable(true);
                        layoutTodayPop.setVisibility(View.GONE);// 今日发布-弹出层（GridView）


                    }

                    @Override
                    public void onAnimationRepeat(Animation animation)
                    {

                    }
                });
                popState = 0;
            }
        }
    }

    @Override
    protected void initViews()
    {
        // The tab layout is inflated into the bound tab container and then looked up, so
        // getTabLayout already returns it by the time the presenter calls below run.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);

        // Needs mTodayPresenter from createPresenter; a null presenter throws here.
        mTodayPresenter.initTitle();
        mTodayPresenter.loadTodayData();
        mTodayPresenter.initTabs();
        mTodayPresenter.loadActivityEntry();


        linearTitleTodayRec.setOnClickListener(this);// 标题-搜索

        // Starts closed, so the first deploy tap opens the panel.
        popState = 0;// 今日发布-弹出标题默认状态=未展开
        viewPopClose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                toggleDeployPanel(false);
            }
        });

        linearTodayDeploy.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A fresh rotation is loaded before branching, which gives toggleDeployPanel a
                // non-null rotateAnim to reset on the first open. popState then decides between
                // opening and closing.
                rotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);// 今日发布-展开按钮旋转动画
                imgTodayDeploy.setAnimation(rotateAnim);
                if (popState == 0)
                {
                    setupGridItemClick();// GridView子内容的点击事件
                    toggleDeployPanel(true);
                } else if (popState == 1)
                {
                    toggleDeployPanel(false);
                    viewPager.setFocusable(false);
                }
            }
        });

        // Transparent, so content behind the web view shows through.
        web_wg_index_effects.setBackgroundColor(Color.TRANSPARENT);
        // Progress updates are ignored, and titles get the default WebChromeClient handling.
        web_wg_index_effects.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {

            }

            @Override
            public void onReceivedTitle(WebView view, String title)
            {
                super.onReceivedTitle(view, title);
            }
        });
    }

    @Override
    public void createPresenter()
    {
        // Replaces the shared static presenter with one tied to this instance.
        mTodayPresenter = new TodayNewsPresenter(this);// 创建Presenter
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Binding runs after super.onCreateView so the returned view already holds the ids that
        // IndexTodayNewsFragment$$ViewBinder looks up.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        Logger.debug("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public LinearLayout getTitleLogoLayout()
    {
        return linearIndexTitleLogo;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
    }

    @Override
    protected void onVisible()
    {
        super.onVisible();
        Logger.debug("IndexTodayNewsFragment_onVisible--START-->" + "tab_today");
        if (mVisibilityListener != null)
        {
            mVisibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    public TextView getHotSearchDesc()
    {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Overwrites the static view fields with this inflation's views, replacing any left by
        // another instance.
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeployPop = (GridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public ImageView getTitleLogo()
    {
        return imageTitleTodayLogo;
    }

    @Override
    public Activity getHostActivity()
    {
        return activity;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Stores "-1" as the current cid, then nulls every static view and animation so they do
        // not keep this view hierarchy reachable.
        CidStore.saveCurrentCid(activity.getApplicationContext(), "-1");
        pushPending = false;
        viewPager = null;
        imgTodayDeploy = null;
        gridTodayDeployPop = null;
        relativeFloatBtn = null;
        // Chained assignment: all four fields become null.
        layoutTodayPop = linearTitleTodayNew = linearFloatBtnNum = linearFloatBtnToTop = null;
        tvTodayChoseType = tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
        viewPopClose = viewCutLine = null;
        rotateAnim = popAnim = layoutDismissAnim = null;

        Logger.debug("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public BaseFragment getFragment()
    {
        return this;
    }

    @Override
    public GridView getGridView()
    {
        return gridTodayDeployPop;
    }

    @Override
    public LinearLayout getFloatCloseLayout()
    {
        return linearFloatClose;
    }

    @Override
    public ImageView getFloatContentImage()
    {
        return imageFloatContent;
    }

    @Override
    public View getCutLineIndicator()
    {
        return viewCutLineIndicator;
    }

    @Override
    public void onClick(View v)
    {
        // Only the search area uses this listener; the other views get their own anonymous
        // listeners in initViews.
        switch (v.getId())
        {
            case R.id.linear_title_search_rec:// 标题-搜索
                openSearch();
                break;

        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        Logger.debug("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    public HackyViewPager getViewPager()
    {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout()
    {
        return tabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout()
    {
        return linearErrorReload;
    }

    @Override
    public DragFloatView getDragFloatView()
    {
        return dragFloatViewBase;
    }

    /**
     * Lets an outside object follow this tab being shown and hidden through onVisible and
     * onInvisible.
     */
    public interface VisibilityListener
    {
        void onVisibilityChanged(boolean isVisible);

    }

}
