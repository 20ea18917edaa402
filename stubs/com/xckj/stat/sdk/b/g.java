package com.xckj.stat.sdk.b;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the xckj statistics SDK's own class g: a(click event), b(page start), d(page end),
 * recorded as they come.
 */
public final class g {
    public static final List<String> EVENTS = new ArrayList<>();

    private g() {
    }

    public static void a(Context context, String eventId, String label) {
        EVENTS.add("event:" + eventId + ":" + label);
    }

    public static void b(String pageName) {
        EVENTS.add("start:" + pageName);
    }

    public static void d() {
        EVENTS.add("end");
    }
}
