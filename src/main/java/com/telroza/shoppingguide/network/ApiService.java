/*
 * Declares each call as a GET on index.php with all query values in one map; the return type only
 * sets how Gson parses the body, and the RxJava adapter turns each call into an Observable.
 */
package com.telroza.shoppingguide.network;

import com.telroza.shoppingguide.model.Goods;
import com.telroza.shoppingguide.model.RushBuyRoundBean;
import com.telroza.shoppingguide.model.db.Today_Classify;
import com.telroza.shoppingguide.model.response.ResponseData;
import com.telroza.shoppingguide.model.response.ResponseEveryRush;
import com.telroza.shoppingguide.model.response.ResponseEveryRushIntentData;
import com.telroza.shoppingguide.model.response.ResponseHalfFare;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * 接口定义：路由由参数 r 决定
 */
public interface ApiService {
    /**
     * encoded = true tells Retrofit the values are already URL-encoded, so callers pass them
     * through ParamUtils.encodeParam first; the same holds for every method here.
     */
    @GET("index.php")
    Observable<ResponseEveryRush> fetchRushList(@QueryMap(encoded = true) Map<String, String> params);

    @GET("index.php")
    Observable<ResponseEveryRushIntentData> fetchRushLink(@QueryMap(encoded = true) Map<String, String> params);

    @GET("index.php")
    Observable<ResponseHalfFare> getHalfFareList(@QueryMap(encoded = true) Map<String, String> params);

    @GET("index.php")
    Observable<ResponseData<List<Goods>>> getGoodsList(@QueryMap(encoded = true) Map<String, String> params);

    @GET("index.php")
    Observable<ResponseData<List<RushBuyRoundBean>>> getRushRounds(@QueryMap(encoded = true) Map<String, String> params);

    @GET("index.php")
    Observable<ResponseData<List<Today_Classify>>> getTodayClassify(@QueryMap(encoded = true) Map<String, String> params);

    // 简单键值内容：标题、活动入口、页面地址、版本等
    @GET("index.php")
    Observable<ResponseData<Map<String, String>>> getValues(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * Returns a plain list of words; DtkSearchPresenter uses it for hot, category and suggested
     * words.
     */
    @GET("index.php")
    Observable<ResponseData<List<String>>> getWords(@QueryMap(encoded = true) Map<String, String> params);
}
