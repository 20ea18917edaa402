/*
 * Opens a URL with an ACTION_VIEW intent tagged with a source code, and counts visits in the
 * private "stat" preferences.
 */
package com.telroza.shoppingguide.util.intent;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.telroza.shoppingguide.util.log.Logger;

/**
 * 打开网页与访问统计
 */
public final class StatUtil {
    private StatUtil() {
    }

    /**
     * @param code 来源编号（如 30000 限时抢商品），随Intent一起传出
     */
    public static void openWebPage(Context context, String url, int code) {
        Logger.log("StatUtil_openWebPage--" + code + "-->" + url);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.putExtra("code", code);
        // This flag lets the start work from a non-Activity context, such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // 记录一次访问：次数与时间
    public static void record(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("stat", Context.MODE_PRIVATE);
        // Reads the stored count and adds one, then stores the current wall-clock millis beside
        // it; apply() writes asynchronously.
        prefs.edit().putInt("visits", prefs.getInt("visits", 0) + 1)
                .putLong("last_visit", System.currentTimeMillis()).apply();
    }
}
