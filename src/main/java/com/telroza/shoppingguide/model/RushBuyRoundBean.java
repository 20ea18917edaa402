/*
 * One rush-buy round; being Serializable it can travel as a Bundle or Intent extra.
 * DdqFragmentAdapter titles each page with round_show, and DdqListPresenterImpl sends round,
 * URL-encoded, as the round query value.
 */
package com.telroza.shoppingguide.model;

import java.io.Serializable;

/**
 * 咚咚抢场次：round 开始时间，status 0 已开抢 1 抢购中 2 即将开始
 */
public class RushBuyRoundBean implements Serializable {
    private String round;
    private String round_show;
    private int status;

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public String getRound_show() {
        return round_show;
    }

    public void setRound_show(String round_show) {
        this.round_show = round_show;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
