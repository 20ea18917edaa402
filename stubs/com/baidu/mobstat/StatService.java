package com.baidu.mobstat;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu mobile statistics SDK: records the page starts and ends it is given.
 */
public final class StatService {
    public static final List<String> EVENTS = new ArrayList<>();

    private StatService() {
    }

    public static void onPageStart(Context context, String pageName) {
        EVENTS.add("start:" + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        EVENTS.add("end:" + pageName);
    }
}
