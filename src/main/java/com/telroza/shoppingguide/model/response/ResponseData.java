/*
 * Gson fills both fields, and ApiClient.data reads status to decide whether data is passed on.
 */
package com.telroza.shoppingguide.model.response;

/**
 * 接口返回：status 为0时成功，data 为内容
 */
public class ResponseData<T> {
    private int status;
    private T data;

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}
