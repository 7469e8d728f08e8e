/*
 * Declares every request as a GET on the same relative path; requests differ only in their query
 * map and in the reply type that Gson parses into. Each method returns a cold RxJava 1 Observable,
 * so nothing is sent until a caller subscribes, and each subscription sends the request again.
 * With encoded = true, Retrofit puts keys and values into the URL as given, so callers must encode
 * them first, as RequestParams.encode does.
 */
package com.quasania.shoppingguide.net;

import com.quasania.shoppingguide.model.db.Goods_Search_Hot_New;
import com.quasania.shoppingguide.model.response.ResponseDdqGoods;
import com.quasania.shoppingguide.model.response.ResponseDdqRounds;
import com.quasania.shoppingguide.model.response.ResponseNormGoods;
import com.quasania.shoppingguide.page.index.nine.bean.ResponseNineNew;
import com.quasania.shoppingguide.page.index.home.bean.HomeFloatBean;
import com.quasania.shoppingguide.page.index.home.bean.HomePickGoods;
import com.quasania.shoppingguide.page.index.home.bean.HomeResponse;
import com.quasania.shoppingguide.page.index.home.bean.HomeTabBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * 接口：路由由参数""携带（见RequestParams）
 */
public interface ApiService {
    // goods lists and flash-sale rounds
    @GET("api")
    Observable<ResponseNormGoods> getNormGoods(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * Uses the same path as getNormGoods. The route entry in the map decides which reply comes
     * back, so the map must match the declared return type.
     */
    @GET("api")
    Observable<ResponseDdqRounds> getDdqRounds(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<ResponseDdqGoods> getDdqGoods(@QueryMap(encoded = true) Map<String, String> params);

    // 小编说
    @GET("api")
    Observable<com.quasania.shoppingguide.page.index.personal.bean.ResponsePageUrl> getEditorSay(@QueryMap(encoded = true) Map<String, String> params);
    // 个人中心与收藏
    @GET("api")
    Observable<com.quasania.shoppingguide.page.index.personal.bean.ResponseUserInfo> getUserInfo(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<com.quasania.shoppingguide.page.index.personal.bean.ResponsePageUrl> getPageUrl(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * Gson ignores unknown keys. A route that does not match this reply type therefore shows up as
     * empty fields, not as a parse error.
     */
    @GET("api")
    Observable<com.quasania.shoppingguide.page.index.personal.bean.ResponseAppVersion> getAppVersion(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<com.quasania.shoppingguide.page.favorite.bean.ResponseCollect> getCollectList(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * A GET carries the delete, with the ids in the query. The reply is parsed as ResponseCollect,
     * and CollectPresenterImpl only uses it as a success signal.
     */
    @GET("api")
    Observable<com.quasania.shoppingguide.page.favorite.bean.ResponseCollect> deleteCollect(@QueryMap(encoded = true) Map<String, String> params);
    // category page
    @GET("api")
    Observable<com.quasania.shoppingguide.page.index.category.bean.ResponseCategoryPro> getCategoryPro(@QueryMap(encoded = true) Map<String, String> params);

    // 9.9
    @GET("api")
    Observable<ResponseNineNew> getNineNew(@QueryMap(encoded = true) Map<String, String> params);
    // home
    @GET("api")
    Observable<HomeResponse<List<Goods_Search_Hot_New>>> getHotSearch(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * HomeResponse is generic. Retrofit passes the full parameterized type to Gson, so the data
     * field is parsed as the given element type.
     */
    @GET("api")
    Observable<HomeResponse<List<HomeTabBean>>> getHomeTabs(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<HomeResponse<HomeFloatBean>> getHomeFloat(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api")
    Observable<HomeResponse<HomePickGoods>> getHomePicks(@QueryMap(encoded = true) Map<String, String> params);

}
