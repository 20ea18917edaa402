/*
 * Builds Retrofit services for ApiService and reuses one per resolved base URL; data wraps a
 * request so callers receive only the payload, on the main thread.
 */
package com.telroza.shoppingguide.network;

import com.telroza.shoppingguide.model.response.ResponseData;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 接口客户端；系统属性 shop.api.url 设置时，所有接口地址都指向它
 */
public final class ApiClient {
    public static final String API_URL_PROPERTY = "shop.api.url";
    /**
     * Keyed by the URL after the property override and guarded by the synchronized create.
     */
    private static final Map<String, ApiService> SERVICES = new HashMap<>();

    private ApiClient() {
    }

    public static synchronized ApiService create(String baseUrl) {
        // When the property is set the passed baseUrl is ignored and every caller shares the
        // service for the property URL; Retrofit requires the URL to end with a slash.
        String url = System.getProperty(API_URL_PROPERTY, baseUrl);
        ApiService service = SERVICES.get(url);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            SERVICES.put(url, service);
        }
        return service;
    }

    /**
     * 在后台请求、主线程交付接口内容；请求失败或 status 非0时交付 null
     */
    public static <T> Observable<T> data(Observable<ResponseData<T>> request) {
        // Errors become a null item, so subscribers never see onError and must check for null
        // before use.
        return request.map(response -> response.getStatus() == 0 ? response.getData() : null)
                .onErrorReturn(throwable -> null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
