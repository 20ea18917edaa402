/*
 * Category entry with an id and a display name, returned as a list by getTodayClassify and filled
 * by Gson from matching keys.
 */
package com.telroza.shoppingguide.model.db;

/**
 * 「精选」分类
 */
public class Today_Classify {
    private String cid;
    private String name;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
