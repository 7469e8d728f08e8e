package com.quasania.shoppingguide.net;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * 接口：路由由参数""携带（见RequestParams）
 */
public interface ApiService {

    // 小编说
    @GET("api")
    Observable<com.quasania.shoppingguide.page.index.editor.bean.ResponseEditorSay> getEditorSay(@QueryMap(encoded = true) Map<String, String> params);
}
