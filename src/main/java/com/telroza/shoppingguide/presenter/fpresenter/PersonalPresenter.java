/*
 * Backs the personal-center screen: it shows the cache size and installed version, checks the
 * server version, opens menu pages and update downloads as web pages, clears the cache and shares
 * the app. Version data flows through checkVersion into isNewer, which compares dot-separated
 * numbers segment by segment against the installed versionName. loadData uses that result to label
 * both the old and pro layouts. checkUpdate uses it to choose between opening the download URL and
 * showing the newest-version message. Trade and personal menu codes both go through openPage.
 */
package com.telroza.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.format.Formatter;
import android.view.View;

import com.dataoke.shoppingguide.app874487.R;
import com.telroza.shoppingguide.network.ApiClient;
import com.telroza.shoppingguide.network.ParamUtils;
import com.telroza.shoppingguide.presenter.fpresenter.contract.PersonalPresenterContract;
import com.telroza.shoppingguide.ui.fragment.view.PersonalView;
import com.telroza.shoppingguide.util.intent.StatUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * 个人中心：缓存、分享、菜单页面（交易 3000x、个人 2000x）与版本更新
 */
public class PersonalPresenter implements PersonalPresenterContract {
    private final PersonalView view;

    public PersonalPresenter(PersonalView view) {
        this.view = view;
    }

    /**
     * All API calls in this presenter go through this helper; each caller builds its own route and
     * extra params.
     */
    private Observable<Map<String, String>> values(Map<String, Object> params) {
        return ApiClient.data(ApiClient.create("https://api.shop.example/").getValues(ParamUtils.buildParams(params, view.getHostActivity())));
    }

    @Override
    public void loadData() {
        // Each version text is written to both the old and the pro view so the two layouts show
        // the same values.
        showCacheSize();
        view.getVersionNameOldView().setText(versionName());
        view.getVersionNameProView().setText(versionName());
        checkVersion(new Action1<Map<String, String>>() {
            @Override
            public void call(Map<String, String> version) {
                boolean newer = isNewer(version);
                String remind = view.getHostActivity().getString(newer ? R.string.personal_version_new : R.string.personal_version_newest);
                // The notification shows the server's version name only when it is newer;
                // otherwise it is cleared to an empty string.
                String notification = newer ? version.get("version_name") : "";
                view.getVersionNameRemindOldView().setText(remind);
                view.getVersionNameRemindProView().setText(remind);
                view.getVersionNameNotificationOldView().setText(notification);
                view.getVersionNameNotificationProView().setText(notification);
            }
        });
    }

    private void checkVersion(Action1<Map<String, String>> onVersion) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamUtils.encodeParam("app/version"));
        values(params).subscribe(onVersion);
    }

    private String versionName() {
        Activity activity = view.getHostActivity();
        try {
            // Flags 0 asks only for basic package info; a package that can't be found falls back
            // to an empty name.
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    // 服务端版本号逐段比较，大于本机版本即为新版本
    private boolean isNewer(Map<String, String> version) {
        // A null map or a missing version_name counts as not newer.
        if (version == null || version.get("version_name") == null) {
            return false;
        }
        // split takes a regular expression, so the dot has to be escaped.
        String[] latest = version.get("version_name").split("\\.");
        String[] current = versionName().split("\\.");
        for (int i = 0; i < Math.max(latest.length, current.length); i++) {
            // Missing segments count as 0 and segments compare as integers. For latest 1.10 and
            // current 1.9, index 0 gives 1 vs 1 and index 1 gives 10 vs 9, so the result is true;
            // 1.2 against 1.2.0 is equal.
            int a = i < latest.length ? Integer.parseInt(latest[i]) : 0;
            int b = i < current.length ? Integer.parseInt(current[i]) : 0;
            if (a != b) {
                return a > b;
            }
        }
        // Every segment matched, so the server version is the same and not newer.
        return false;
    }

    @Override
    public void openTradePage(int code) {
        openPage(code);
    }

    @Override
    public void openPersonalPage(int code) {
        openPage(code);
    }

    // 页面地址由接口按编号给出，以网页打开
    private void openPage(final int code) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamUtils.encodeParam("personal/page"));
        // The code is sent as given and is also passed to the web page opener as its source
        // number.
        params.put("code", code);
        values(params).subscribe(new Action1<Map<String, String>>() {
            @Override
            public void call(Map<String, String> page) {
                // A null response does nothing and no error is shown.
                if (page != null) {
                    StatUtil.openWebPage(view.getHostActivity(), page.get("url"), code);
                }
            }
        });
    }

    private void showCacheSize() {
        view.getCacheSizeView().setText(Formatter.formatFileSize(view.getHostActivity(), size(view.getHostActivity().getCacheDir())));
    }

    /**
     * Recursive. For a directory, listFiles is non-null, so its own length is replaced by the sum
     * of its children; a plain file contributes its length and an empty directory sums to 0.
     */
    private static long size(File file) {
        long size = file.length();
        File[] children = file.listFiles();
        if (children != null) {
            size = 0;
            for (File child : children) {
                size += size(child);
            }
        }
        return size;
    }

    /**
     * Depth-first: each child directory is emptied before its own delete call. The directory
     * passed in is emptied but not deleted itself, so the cache directory stays in place.
     */
    private static void delete(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
                child.delete();
            }
        }
    }

    @Override
    public void clearCache() {
        delete(view.getHostActivity().getCacheDir());
        // Recomputed after deleting so the label shows what remains.
        showCacheSize();
    }

    @Override
    public void shareApp() {
        Activity activity = view.getHostActivity();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The share text resource is a format string that takes the share URL resource as its
        // argument.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.personal_share_text, activity.getString(R.string.app_share_url)));
        activity.startActivity(intent);
    }

    @Override
    public void checkUpdateOld() {
        checkUpdate(false);
    }

    @Override
    public void checkUpdatePro() {
        checkUpdate(true);
    }

    // 有新版本时打开下载页（新版显示下载状态），否则提示已是最新版本
    private void checkUpdate(final boolean pro) {
        checkVersion(new Action1<Map<String, String>>() {
            @Override
            public void call(Map<String, String> version) {
                if (isNewer(version)) {
                    // Only the pro layout shows a download status; both variants then open the
                    // update URL with source number 0.
                    if (pro) {
                        view.getDownloadStatusView().setVisibility(View.VISIBLE);
                        view.getAppUpdateDownloadStatusView().setText(R.string.personal_downloading);
                    }
                    StatUtil.openWebPage(view.getHostActivity(), version.get("url"), 0);
                } else {
                    (pro ? view.getVersionNameNotificationProView() : view.getVersionNameNotificationOldView())
                            .setText(R.string.personal_version_newest);
                }
            }
        });
    }
}
