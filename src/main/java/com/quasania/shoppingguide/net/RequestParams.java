/*
 * Builds the query map for ApiService: a fixed platform value, the encoded package name, and then
 * the caller's entries as strings.
 */
package com.quasania.shoppingguide.net;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数：键""携带路由，其余为接口参数；build时加入公共参数
 */
public class RequestParams {

    /**
     * Every JVM supports UTF-8, so the checked exception is not expected and is rethrown
     * unchecked. For example, "personal/collect-list" becomes "personal%2Fcollect-list".
     */
    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Map<String, String> build(Map<String, Object> params, Context context) {
        Map<String, String> result = new HashMap<>();
        result.put("platform", "android");
        result.put("app", encode(context.getPackageName()));
        // Caller entries are copied after the common ones, so a caller key named platform or app
        // replaces that value. Values are not encoded here, and a null value becomes the text
        // null.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            result.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return result;
    }
}
