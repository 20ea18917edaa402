/*
 * Builds a statistics page name by joining page and id with an underscore; for example "today" and
 * "12" give "today_12".
 */
package com.telroza.shoppingguide.util;

/**
 * 统计页面名称
 */
public final class PageNameHelper {
    private PageNameHelper() {
    }

    public static String getPageName(String page, String id) {
        return page + "_" + id;
    }
}
