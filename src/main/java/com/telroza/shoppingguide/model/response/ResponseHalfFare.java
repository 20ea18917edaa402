package com.telroza.shoppingguide.model.response;

import com.telroza.shoppingguide.model.HalfFareDataBean;

import java.util.List;

/**
 * 接口返回：限时抢-即将开始
 */
public class ResponseHalfFare extends ResponseData<List<HalfFareDataBean>> {
}
