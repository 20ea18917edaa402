package com.telroza.shoppingguide.model.response;

import com.telroza.shoppingguide.model.EveryRushGoodsBean;

import java.util.List;

/**
 * 接口返回：限时抢-抢购中
 */
public class ResponseEveryRush extends ResponseData<List<EveryRushGoodsBean>> {
}
