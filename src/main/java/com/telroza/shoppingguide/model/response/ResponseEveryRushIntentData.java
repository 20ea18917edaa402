package com.telroza.shoppingguide.model.response;

/**
 * 接口返回：商品链接
 */
public class ResponseEveryRushIntentData {
    private int status;
    private IntentData data;

    public int getStatus() {
        return status;
    }

    public IntentData getData() {
        return data;
    }

    public static class IntentData {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
