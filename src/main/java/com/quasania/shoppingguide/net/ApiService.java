package com.quasania.shoppingguide.net;

import com.quasania.shoppingguide.model.response.ResponseDdqGoods;
import com.quasania.shoppingguide.model.response.ResponseDdqRounds;
import com.quasania.shoppingguide.model.response.ResponseNormGoods;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * 接口：路由由参数""携带（见RequestParams）
 */
public interface ApiService {
    @GET("api")
    Observable<com.quasania.shoppingguide.page.rank.bean.ResponseSnapUpTabs> getSnapUpTabs(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<com.quasania.shoppingguide.model.response.ResponseNormGoods> getSnapUpGoods(@QueryMap(encoded = true) Map<String, String> params);
    // goods lists and flash-sale rounds (issue 3)
    @GET("api")
    Observable<ResponseNormGoods> getNormGoods(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<ResponseDdqRounds> getDdqRounds(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<ResponseDdqGoods> getDdqGoods(@QueryMap(encoded = true) Map<String, String> params);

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
