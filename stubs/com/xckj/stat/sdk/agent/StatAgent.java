package com.xckj.stat.sdk.agent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the xckj statistics SDK's agent: records the page starts and ends it is given.
 */
public final class StatAgent {
    public static final List<String> EVENTS = new ArrayList<>();

    private StatAgent() {
    }

    public static void onPageStart(String pageName) {
        EVENTS.add("start:" + pageName);
    }

    public static void onPageEnd() {
        EVENTS.add("end");
    }
}
