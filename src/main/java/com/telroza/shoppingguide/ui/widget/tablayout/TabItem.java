/*
 * Holder for one tab's title, read by CustomTabLayout when it builds tabs; title is null until
 * set.
 */
package com.telroza.shoppingguide.ui.widget.tablayout;

/**
 * Tab数据：标题
 */
public class TabItem {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
