package com.quasania.shoppingguide.net;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * 接口：路由由参数""携带（见RequestParams）
 */
public interface ApiService {

    // 个人中心与收藏
    @GET("api")
    Observable<com.quasania.shoppingguide.page.index.personal.bean.ResponseUserInfo> getUserInfo(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<com.quasania.shoppingguide.page.index.personal.bean.ResponsePageUrl> getPageUrl(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<com.quasania.shoppingguide.page.index.personal.bean.ResponseAppVersion> getAppVersion(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<com.quasania.shoppingguide.page.favorite.bean.ResponseCollect> getCollectList(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<com.quasania.shoppingguide.page.favorite.bean.ResponseCollect> deleteCollect(@QueryMap(encoded = true) Map<String, String> params);
}
