/*
 * Turns raw parameters into the string map ApiService expects and adds the app package name.
 */
package com.telroza.shoppingguide.network;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 接口参数：值做URL编码，并附上公共参数
 */
public final class ParamUtils {
    private ParamUtils() {
    }

    public static String encodeParam(String value) {
        try {
            // Form-style encoding, so a b becomes a+b; Java always supports UTF-8, so the catch
            // only satisfies the checked exception.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Map<String, String> buildParams(Map<String, Object> rawParams, Context context) {
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, Object> entry : rawParams.entrySet()) {
            // Values are only stringified, not encoded, so null becomes the text null; app is put
            // last and overrides any caller entry.
            params.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        params.put("app", encodeParam(context.getPackageName()));
        return params;
    }
}
