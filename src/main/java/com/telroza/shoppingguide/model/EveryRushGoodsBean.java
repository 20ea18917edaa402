/*
 * Holds one rush-buy item from the rush list response; Gson fills the fields by name, so they must
 * match the response keys. rushRoundTag, countTag and countTime also have setters and can be
 * changed after parsing, and RecHalfFareIngListAdapter1120 shows rushRoundTag and countTime.
 */
package com.telroza.shoppingguide.model;

/**
 * 限时抢-抢购中商品；countTime 为倒计时秒数
 */
public class EveryRushGoodsBean {
    private String id;
    private String title;
    private String pic;
    private double price;
    private String start_time;
    private String qiang_sort;
    private long server_time;
    private String rushRoundTag;
    private int countTag;
    /**
     * Seconds; the row shows a negative value as 00:00:00.
     */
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

    public String getQiang_sort() {
        return qiang_sort;
    }

    public long getServer_time() {
        return server_time;
    }

    public String getRushRoundTag() {
        return rushRoundTag;
    }

    public void setRushRoundTag(String rushRoundTag) {
        this.rushRoundTag = rushRoundTag;
    }

    public int getCountTag() {
        return countTag;
    }

    public void setCountTag(int countTag) {
        this.countTag = countTag;
    }

    public long getCountTime() {
        return countTime;
    }

    public void setCountTime(long countTime) {
        this.countTime = countTime;
    }
}
