package com.telroza.shoppingguide.network;

import com.telroza.shoppingguide.model.response.ResponseEveryRush;
import com.telroza.shoppingguide.model.response.ResponseEveryRushIntentData;
import com.telroza.shoppingguide.model.response.ResponseHalfFare;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * 接口定义：路由由参数 r 决定
 */
public interface ApiService {
    @GET("index.php")
    Observable<ResponseEveryRush> fetchRushList(@QueryMap(encoded = true) Map<String, String> params);

    @GET("index.php")
    Observable<ResponseEveryRushIntentData> fetchRushLink(@QueryMap(encoded = true) Map<String, String> params);

    @GET("index.php")
    Observable<ResponseHalfFare> getHalfFareList(@QueryMap(encoded = true) Map<String, String> params);
}
