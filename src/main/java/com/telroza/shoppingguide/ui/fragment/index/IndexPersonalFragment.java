/*
 * Shows the personal-center page of the home screen. It binds its layout's widgets, routes their
 * clicks to a PersonalPresenterContract, and hands the widgets back out through the PersonalView
 * getters. initViews attaches the click listeners, marks the fragment prepared and tries lazyLoad,
 * which loads data through the presenter only once the fragment is both visible and prepared.
 * onVisible and onInvisible report page start and end to Baidu StatService under one page name.
 * onDestroyView unbinds, after which every view field and getter yields null.
 */
package com.telroza.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app874487.R;
import com.telroza.shoppingguide.presenter.fpresenter.PersonalPresenter;
import com.telroza.shoppingguide.presenter.fpresenter.contract.PersonalPresenterContract;
import com.telroza.shoppingguide.ui.fragment.base.BaseFragment;
import com.telroza.shoppingguide.ui.fragment.view.PersonalView;
import com.telroza.shoppingguide.util.intent.StatUtil;

/**
 * 首页-个人中心
 */
public class IndexPersonalFragment extends BaseFragment implements View.OnClickListener, PersonalView {
    @Bind(R.id.image_personal_top_logo)
    ImageView imagePersonalTopLogo;
    @Bind(R.id.linear_to_myorder)
    LinearLayout linearToMyOrder;
    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;
    @Bind(R.id.linear_to_logistics)
    LinearLayout linearToLogistics;
    @Bind(R.id.linear_to_after_sale)
    LinearLayout linearToAfterSale;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;
    @Bind(R.id.tv_personal_cache_size)
    TextView tvPersonalCacheSize;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update_old)
    LinearLayout linearPersonalUpdateOld;
    @Bind(R.id.linear_version_name_old)
    LinearLayout linearVersionNameOld;
    @Bind(R.id.tv_personal_version_name_remind_old)
    TextView tvPersonalVersionNameRemindOld;
    @Bind(R.id.tv_personal_version_name_old)
    TextView tvPersonalVersionNameOld;
    @Bind(R.id.tv_personal_version_name_notification_old)
    TextView tvPersonalVersionNameNotificationOld;
    @Bind(R.id.linear_personal_update_pro)
    LinearLayout linearPersonalUpdatePro;
    @Bind(R.id.linear_version_name_pro)
    LinearLayout linearVersionNamePro;
    @Bind(R.id.tv_personal_version_name_remind_pro)
    TextView tvPersonalVersionNameRemindPro;
    @Bind(R.id.tv_personal_version_name_pro)
    TextView tvPersonalVersionNamePro;
    @Bind(R.id.tv_personal_version_name_notification_pro)
    TextView tvPersonalVersionNameNotificationPro;
    /**
     * Bound to the id linear_download_status, despite the Pro suffix in the field name.
     */
    @Bind(R.id.linear_download_status)
    LinearLayout linearDownloadStatusPro;
    @Bind(R.id.tv_personal_app_update_download_status)
    TextView tv_personal_app_update_download_status;

    /**
     * Set only in createPresenter. lazyLoad and onClick call through it without a null check, so
     * createPresenter must have run before lazyLoad passes its checks or any row is clicked.
     */
    private PersonalPresenterContract presenter;

    // 页面名称
    private static final String mPageName = "我的页面";

    /**
     * Puts the tag into the arguments Bundle under the key "tag". Because it goes through
     * setArguments, the value survives when the framework re-creates the fragment, which a
     * constructor argument would not.
     */
    public static IndexPersonalFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stores the view in the inherited rootView field instead of returning it. attachToRoot is
        // false, so the container only supplies layout params and the fragment manager adds the
        // view itself.
        rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fragment加载布局
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come after super.onCreateView, because the ids are looked up in the view it
        // returns. No @Bind field is usable before this line.
        ButterKnife.bind(this, view);

        return view;
    }


    @Override
    protected void onInvisible() {
        super.onInvisible();

        // The end is reported only when the inherited isPageStarted flag is set, while onVisible
        // starts the page unconditionally. The same mPageName is passed to both calls, so the two
        // events are recorded for one page.
        if (isPageStarted) {
            StatService.onPageEnd(activity.getApplicationContext(), mPageName);
        }

    }

    @Override
    protected void onVisible() {
        super.onVisible();

        // 手动统计页面
        StatService.onPageStart(activity.getApplicationContext(), mPageName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding after super.onDestroyView nulls every @Bind field, so any code that runs later
        // through the getters receives null views.
        ButterKnife.unbind(this);
    }

    @Override
    protected void lazyLoad() {
        // Both flags must hold. initViews sets isPrepared and calls this at once, so data loads
        // immediately if the fragment is already visible to the user. Otherwise nothing happens
        // here, and the load waits for a later call made while isVisibleToUser is true. Each call
        // that passes records a statistic through StatUtil and calls loadData again.
        if (isVisibleToUser && isPrepared) {

            StatUtil.record(activity);

            presenter.loadData();
        }
    }

    // 绑定监听器
    @Override
    protected void initViews() {
        // Every clickable row shares this fragment as its listener, and onClick tells the rows
        // apart by view id.
        linearToMyOrder.setOnClickListener(this);
        linearToMycar.setOnClickListener(this);
        linearToLogistics.setOnClickListener(this);
        linearToAfterSale.setOnClickListener(this);

        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);

        linearPersonalClearCache.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);

        linearPersonalUpdateOld.setOnClickListener(this);
        linearPersonalUpdatePro.setOnClickListener(this);

        // isPrepared is set only after every listener is attached, so the load triggered by the
        // next line never runs while rows lack their listeners.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void createPresenter() {
        // The presenter receives this fragment as its PersonalView.
        presenter = new PersonalPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        // getActivity returns null while the fragment is not attached to an activity, and callers
        // receive that null.
        return getActivity();
    }

    // 返回键时返回false,其他按键返回true
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Only KEYCODE_BACK yields false. For example, KEYCODE_BACK gives false and KEYCODE_MENU
        // gives true. The method is static and does not depend on any fragment state.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return false;
            default:
                return true;
        }
    }

    // 视图控件获取
    @Override
    public ImageView getTopLogoView() {
        // Each PersonalView getter returns its bound field as it stands. The result is null before
        // onCreateView binds the field and after onDestroyView unbinds it.
        return imagePersonalTopLogo;
    }

    @Override
    public TextView getCacheSizeView() {
        return tvPersonalCacheSize;
    }

    // app更新下载状态
    @Override
    public LinearLayout getDownloadStatusView() {
        // Returns the layout bound to the id linear_download_status.
        return linearDownloadStatusPro;
    }

    @Override
    public TextView getAppUpdateDownloadStatusView() {
        return tv_personal_app_update_download_status;
    }

    // Old
    @Override
    public LinearLayout getUpdateOldView() {
        return linearPersonalUpdateOld;
    }

    @Override
    public TextView getVersionNameRemindOldView() {
        return tvPersonalVersionNameRemindOld;
    }

    @Override
    public TextView getVersionNameOldView() {
        return tvPersonalVersionNameOld;
    }

    @Override
    public TextView getVersionNameNotificationOldView() {
        return tvPersonalVersionNameNotificationOld;
    }


    // Pro
    @Override
    public LinearLayout getUpdateProView() {
        return linearPersonalUpdatePro;
    }

    @Override
    public LinearLayout getVersionNameProLayout() {
        return linearVersionNamePro;
    }

    @Override
    public TextView getVersionNameRemindProView() {
        return tvPersonalVersionNameRemindPro;
    }

    @Override
    public TextView getVersionNameProView() {
        return tvPersonalVersionNamePro;
    }

    @Override
    public TextView getVersionNameNotificationProView() {
        return tvPersonalVersionNameNotificationPro;
    }

    @Override
    public LinearLayout getShareView() {
        return linearPersonalShare;
    }

    // 视图点击监听
    @Override
    public void onClick(View v) {
        // Trade entries call openTradePage with codes in the 3000x range, and personal entries
        // call openPersonalPage with codes in the 2000x range. Each new menu item needs its own id
        // here and a setOnClickListener call in initViews.
        switch (v.getId()) {
            // 个人中心菜单
            case R.id.linear_to_myorder:
                presenter.openTradePage(30002);
                break;
            case R.id.linear_to_mycar:
                presenter.openTradePage(30001);
                break;
            case R.id.linear_to_logistics:
                presenter.openTradePage(30003);
                break;
            case R.id.linear_to_after_sale:
                presenter.openTradePage(30004);
                break;

            case R.id.linear_personal_foot:
                presenter.openPersonalPage(20005);
                break;
            case R.id.linear_personal_suggestion:
                presenter.openPersonalPage(20006);
                break;
            case R.id.linear_personal_service:
                presenter.openPersonalPage(20007);
                break;

            // 设置
            case R.id.linear_personal_clear_cache:
                // 清除缓存
                presenter.clearCache();
                break;
            case R.id.linear_personal_share:
                // 分享APP
                presenter.shareApp();
                break;
            // The old and pro update rows have separate ids and separate check methods; both are
            // wired in initViews.
            case R.id.linear_personal_update_old:
                // APP更新
                presenter.checkUpdateOld();
                break;
            case R.id.linear_personal_update_pro:
                // APP更新
                presenter.checkUpdatePro();
                break;

            // 关于我们
            case R.id.linear_personal_about_us:
                // This row shares openPersonalPage with the foot, suggestion and service rows and
                // differs only in the code it passes.
                presenter.openPersonalPage(20008);
                break;
            // Any other id is ignored. A row given this listener in initViews but not matched
            // above does nothing when clicked.
            default:
                break;
        }
    }
}
