/*
 * Read-only item for the not-yet-started rush list, filled by Gson, with only countTime settable.
 * RecHalfFareReadyListAdapter1120 cuts the clock time out of start_time and picks its count-down
 * text from countTime.
 */
package com.telroza.shoppingguide.model;

/**
 * 限时抢-即将开始商品；countTime 为距开始的秒数
 */
public class HalfFareDataBean {
    private String id;
    private String title;
    private String pic;
    private double price;
    private String start_time;
    private long server_time;
    private long countTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public double getPrice() {
        return price;
    }

    public String getStart_time() {
        return start_time;
    }

    public long getServer_time() {
        return server_time;
    }

    public long getCountTime() {
        return countTime;
    }

    public void setCountTime(long countTime) {
        this.countTime = countTime;
    }
}
