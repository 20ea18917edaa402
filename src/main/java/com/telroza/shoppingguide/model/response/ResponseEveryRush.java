package com.telroza.shoppingguide.model.response;

import com.telroza.shoppingguide.model.EveryRushGoodsBean;

import java.util.List;

/**
 * 接口返回：限时抢-抢购中
 */
public class ResponseEveryRush {
    private int status;
    private List<EveryRushGoodsBean> data;

    public int getStatus() {
        return status;
    }

    public List<EveryRushGoodsBean> getData() {
        return data;
    }
}
