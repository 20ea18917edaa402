/*
 * Response whose data is an object holding a single url string, as returned by fetchRushLink.
 */
package com.telroza.shoppingguide.model.response;

/**
 * 接口返回：商品链接
 */
public class ResponseEveryRushIntentData extends ResponseData<ResponseEveryRushIntentData.IntentData> {
    public static class IntentData {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
